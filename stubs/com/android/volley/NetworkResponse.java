// Stand-in for com.android.volley.NetworkResponse of the app's Volley fork (not served by any registry).
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * The raw answer of the server: status code, body bytes and headers (several values of one header
 * joined with ";").
 */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data == null ? new byte[0] : data;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }
}

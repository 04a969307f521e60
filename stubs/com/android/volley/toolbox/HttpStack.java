// Stand-in for the HTTP stack type of the app's Volley fork (com.android.volley.toolbox), not served
// by any registry.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.IOException;

/** Sends one request and returns the raw answer. */
public interface HttpStack {
    NetworkResponse performRequest(Request<?> request) throws IOException;
}

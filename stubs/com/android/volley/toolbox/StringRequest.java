// Stand-in for com.android.volley.toolbox.StringRequest of the app's Volley fork (not served by any
// registry); the fork adds getCookies().
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/** A request whose answer is the body as a string. */
public class StringRequest extends Request<String> {

    private final Response.Listener<String> mListener;
    private volatile String mCookies;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /** The Set-Cookie header of the answer (several joined with ";"), or null before/without one. */
    public String getCookies() {
        return mCookies;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                mCookies = header.getValue();
            }
        }
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}

// Stand-in for com.android.volley.VolleyError of the app's Volley fork (not served by any registry);
// the fork adds the public field url.
package com.android.volley;

/**
 * A failed request. url is the request URL (without query), the key its cached answer is kept
 * under.
 */
public class VolleyError extends Exception {

    public final NetworkResponse networkResponse;
    public String url;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}

// Stand-in for com.android.volley.ParseError of the app's Volley fork (not served by any registry).
package com.android.volley;

/** The answer came back but could not be parsed. */
public class ParseError extends VolleyError {

    public ParseError(NetworkResponse response) {
        super(response);
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}

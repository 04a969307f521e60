// Stand-in for com.android.volley.control.L, the log helper of the app's Volley fork (not served by
// any registry).
package com.android.volley.control;

import android.util.Log;

/** Logs under the tag "VolleyHelper" while debug is on (VolleyConfiguration.Builder.builderIsDebug). */
public class L {

    private static final String TAG = "VolleyHelper";

    public static boolean isDebug = false;

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(e), e);
        }
    }
}

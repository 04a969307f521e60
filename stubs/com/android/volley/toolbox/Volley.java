// Stand-in for com.android.volley.toolbox.Volley of the app's Volley fork (not served by any registry);
// the fork's factory takes the cache folder and size.
package com.android.volley.toolbox;

import com.android.volley.RequestQueue;

import java.io.File;

public class Volley {

    /** A null stack means HttpURLConnection. */
    public static RequestQueue newRequestQueue(HttpStack stack, String cachePath, int cacheSize) {
        if (stack == null) {
            stack = new HurlStack();
        }
        return new RequestQueue(new DiskBasedCache(new File(cachePath), cacheSize), stack);
    }
}

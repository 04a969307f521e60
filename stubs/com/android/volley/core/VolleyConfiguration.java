// Stand-in for com.android.volley.core.VolleyConfiguration of the app's Volley fork (not served by any
// registry). Written from VolleyHelper and the passport/pay NetworkHelpers.
package com.android.volley.core;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.control.L;
import com.android.volley.json.GsonFactory;
import com.android.volley.json.JsonConvertFactory;
import com.android.volley.toolbox.HttpStack;

import java.io.File;

/**
 * Settings for VolleyHelper's queue. hasNoHttpConnectCache (the fallback to a cached answer when
 * the network fails) and executeParams (parameters added to every request) apply to the whole
 * process.
 */
public class VolleyConfiguration {

    /** Adds parameters or headers to every request VolleyHelper sends. */
    public interface ExecuteParams {
        void setParams(Request<?> request);
    }

    private static final int DEFAULT_CACHE_SIZE = 5 * 1024 * 1024;

    public static boolean hasNoHttpConnectCache;
    public static ExecuteParams executeParams;

    /** null means HttpURLConnection. */
    public final HttpStack httpStack;
    public final String cachePath;
    public final int cacheSize;
    public final JsonConvertFactory jsonConvertFactory;

    private VolleyConfiguration(Builder builder) {
        httpStack = builder.httpStack;
        cachePath = builder.cachePath;
        cacheSize = builder.cacheSize;
        jsonConvertFactory = builder.jsonConvertFactory;
        hasNoHttpConnectCache = builder.hasNoHttpConnectCache;
        L.isDebug = builder.isDebug;
    }

    public static class Builder {
        private HttpStack httpStack;
        private String cachePath;
        private int cacheSize = DEFAULT_CACHE_SIZE;
        private JsonConvertFactory jsonConvertFactory;
        private boolean hasNoHttpConnectCache;
        private boolean isDebug;

        public Builder(Context context) {
            cachePath = new File(context.getApplicationContext().getCacheDir(), "volley").getAbsolutePath();
        }

        public Builder builderIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder builderHasNoHttpConnectCache(boolean hasNoHttpConnectCache) {
            this.hasNoHttpConnectCache = hasNoHttpConnectCache;
            return this;
        }

        public Builder builderJsonConvertFactory(JsonConvertFactory factory) {
            this.jsonConvertFactory = factory;
            return this;
        }

        public VolleyConfiguration build() {
            if (jsonConvertFactory == null) {
                jsonConvertFactory = new GsonFactory();
            }
            return new VolleyConfiguration(this);
        }
    }
}

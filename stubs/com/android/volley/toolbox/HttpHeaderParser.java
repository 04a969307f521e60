// Stand-in for com.android.volley.toolbox.HttpHeaderParser of the app's Volley fork (not served by any
// registry).
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.Map;

public class HttpHeaderParser {

    private static final String DEFAULT_CHARSET = "UTF-8";

    /** The charset named in Content-Type, or UTF-8. */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers == null ? null : headerValue(headers, "Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        // Without a charset in Content-Type this gives UTF-8, where Volley's parseCharset falls
        // back to ISO-8859-1.
        return DEFAULT_CHARSET;
    }

    /** A cache entry for the answer, fresh for the max-age the server gave (0 when none). */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        long maxAgeMs = 0;
        // Only max-age is read and an entry is always returned; Volley also uses Date, Expires and
        // Last-Modified, and returns null for no-cache or no-store.
        String cacheControl = headerValue(response.headers, "Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.startsWith("max-age=")) {
                    try {
                        maxAgeMs = Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = headerValue(response.headers, "ETag");
        entry.ttl = now + maxAgeMs;
        entry.responseHeaders = response.headers;
        return entry;
    }

    private static String headerValue(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (name.equalsIgnoreCase(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }
}

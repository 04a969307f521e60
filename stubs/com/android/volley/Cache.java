// Stand-in for com.android.volley.Cache of the app's Volley fork (not served by any registry).
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/** Answers kept by key (the request URL). */
public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    void remove(String key);

    void clear();

    class Entry {
        public byte[] data;
        public String etag;
        public long ttl;
        public Map<String, String> responseHeaders = Collections.emptyMap();
    }
}

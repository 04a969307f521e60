/*
 * Returns null for null input; otherwise returns data.getSafeCacheable(3).
 */
package com.ralnozo.musician.util;

import com.ralnozo.musician.parcelcache.cache.Cacheable;

public class LocalBeanHelper {
    public static Cacheable getLocalCacheable(Cacheable data) {
        if (data == null) return null;
        return data.getSafeCacheable(3);
    }
}

/*
 * Runs a Cacheable through CacheManager.updateCache and returns the cache's result; null comes
 * back unchanged.
 */
package com.ralnozo.musician.net.access.filter;

import com.ralnozo.musician.parcelcache.cache.CacheManager;
import com.ralnozo.musician.parcelcache.cache.Cacheable;

public class FilterUtils {

    public static <C extends Cacheable> C updateCache(C cacheable) {
        if (cacheable != null) {
            try {
                cacheable = (C) CacheManager.updateCache(cacheable);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        return cacheable;
    }
}

/*
 * Checked exception with a fixed message, raised through CacheUtils.throwCacheExpiredException.
 */
package com.ralnozo.musician.parcelcache.exception;

/**
 * 缓存不存在或已过期
 */
public class CacheExpiredException extends Exception {

    public CacheExpiredException() {
        super("cache expired");
    }
}

/*
 * Static helpers tying Cacheable objects to cache types, table names and CacheSign keys, plus a
 * thrower for the expired-cache exception.
 */
package com.ralnozo.musician.parcelcache.utils;

import com.ralnozo.musician.parcelcache.cache.CacheSign;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.parcelcache.exception.CacheExpiredException;

/**
 * 缓存工具类
 */
public class CacheUtils {

    /**
     * 缓存类型,与 Cacheable#getCacheType() 的默认值(类名)一致
     */
    public static String getCacheType(Class<?> clazz) {
        // getName gives nested classes a "$", e.g. "a.B$C", which fmtCacheType turns into "a_B_C".
        return clazz.getName();
    }

    /**
     * 缓存类型转为数据库表名,非字母数字的字符替换为 "_"
     * 如 "com.a.User" 为 "com_a_User"
     */
    public static String fmtCacheType(String cacheType) {
        return cacheType.replaceAll("[^A-Za-z0-9_]", "_");
    }

    public static CacheSign getSign(Cacheable cacheable) {
        // The sign pairs the object's type and key, matching what SimpleCacheService queries by.
        return new CacheSign(cacheable.getCacheType(), cacheable.getCacheKey());
    }

    public static void throwCacheExpiredException() throws CacheExpiredException {
        // Always throws; usable where a throw statement is inconvenient.
        throw new CacheExpiredException();
    }
}

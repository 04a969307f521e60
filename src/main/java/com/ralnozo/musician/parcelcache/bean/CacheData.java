/*
 * Wraps one Cacheable with the type, key, parcel version and last-access time that the pool and
 * the cache thread use. The access time anchors the expiry window, and the object's memory size is
 * its weight in the LRU pool. Signs derived from type and key locate the entry in the pool.
 */
package com.ralnozo.musician.parcelcache.bean;

import android.support.annotation.NonNull;

import com.ralnozo.musician.parcelcache.cache.CacheSign;
import com.ralnozo.musician.parcelcache.cache.Cacheable;

/**
 * 缓存数据
 */

public class CacheData {
    private String cacheType;
    private String cacheKey;
    private String cachePath;
    private long cacheLastAccess;
    private int cacheParcelVersion;
    /**
     * Null for an instance built with the no-argument constructor until setCacheable is called;
     * the manager treats an entry without a Cacheable as missing.
     */
    private Cacheable mCacheable;

    public CacheData() {
    }

    public CacheData(@NonNull Cacheable cacheable) {
        mCacheable = cacheable;
        cacheType = mCacheable.getCacheType();
        cacheKey = mCacheable.getCacheKey();
        cacheParcelVersion = mCacheable.getCacheVersion();
        // Type, key and version are copied once, so later changes on the Cacheable do not show
        // here. The access time starts at creation, which opens the expiry window.
        cacheLastAccess = System.currentTimeMillis();
    }

    public int getMemorySize() {
        // Without a Cacheable the entry still weighs 1, so it takes up pool capacity.
        return mCacheable!=null?mCacheable.getMemorySize():1;
    }

    public void setCacheable(Cacheable cacheable) {
        mCacheable = cacheable;
    }

    public Cacheable getCacheable() {
        return mCacheable;
    }

    public String getCacheType() {
        return cacheType;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public long getCacheLastAccess() {
        return cacheLastAccess;
    }

    public void setCacheLastAccess(long cacheLastAccess) {
        this.cacheLastAccess = cacheLastAccess;
    }

    public int getCacheParcelVersion() {
        return cacheParcelVersion;
    }

    public void setCacheParcelVersion(int cacheParcelVersion) {
        this.cacheParcelVersion = cacheParcelVersion;
    }

    @Override
    public String toString() {
        return "CacheData{" +
                "cacheType='" + cacheType + '\'' +
                ", cacheKey='" + cacheKey + '\'' +
                ", cachePath='" + cachePath + '\'' +
                ", cacheLastAccess=" + cacheLastAccess +
                ", cacheParcelVersion=" + cacheParcelVersion +
                ", mCacheable=" + mCacheable +
                '}';
    }

    /**
     * Builds a new sign on each call; it matches stored signs through CacheSign.equals, not
     * identity.
     */
    public CacheSign getCacheSign() {
        return new CacheSign(cacheType, cacheKey);
    }
}

/*
 * An LRU map from CacheSign to CacheData whose capacity comes from the setting and whose entry
 * weight is each Cacheable's memory size, so capacity is measured in those units. Misses are
 * filled from disk through the manager. Each removed entry is handed back to the manager for
 * service notification and optional writing.
 */
package com.ralnozo.musician.parcelcache.cache;

import com.ralnozo.musician.parcelcache.bean.CacheData;
import com.ralnozo.musician.parcelcache.utils.LogUtils;

/**
 * 缓存池/ LruCache类
 */

public class CachePool extends LruCache<CacheSign, CacheData> {
    private static final String TAG = CachePool.class.getSimpleName();
    private final CacheManager mCacheManager;

    public CachePool(CacheManager cacheManager) {
        super(cacheManager.getCacheMaxSize());
        mCacheManager = cacheManager;
    }

    @Override
    protected void entryRemoved(boolean evicted, CacheSign key, CacheData oldValue, CacheData newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        mCacheManager.onDataRemoved(oldValue);
        LogUtils.log(1, TAG, "entryRemoved " + oldValue);
    }

    @Override
    protected CacheData create(CacheSign sing) {
        //load data from database
        CacheData cacheData = mCacheManager.loadData(sing);
        LogUtils.log(1, TAG, "entryCreated " + cacheData);
        return cacheData;

    }

    @Override
    protected void onCreated(CacheSign key, CacheData createdValue) {
        super.onCreated(key, createdValue);
        mCacheManager.onDataAddedPool(key, createdValue);

    }

    @Override
    protected int sizeOf(CacheSign key, CacheData value) {
        return value.getMemorySize();
    }
}

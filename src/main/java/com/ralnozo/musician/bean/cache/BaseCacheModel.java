/*
 * Default Cacheable behaviour for cached models, on top of the observable, parcelable base. The
 * cache type is the runtime class name, and the default key is an empty string. Entries expire
 * after twelve hours, with version 0 and a memory size of 0. An optional CacheUpdateInfo limits
 * which fields are updated, and onUpdateComplete discards it.
 */
package com.ralnozo.musician.bean.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ralnozo.musician.bean.BaseModel;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.parcelcache.cache.Cacheable;

public abstract class BaseCacheModel extends BaseModel implements Cacheable {
    /**
     * A null value means no field restriction is pending.
     */
    private CacheUpdateInfo mUpdateInfo;

    public CacheUpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    public void setUpdateInfo(CacheUpdateInfo updateInfo) {
        mUpdateInfo = updateInfo;
    }

    public BaseCacheModel() {

    }

    @NonNull
    @Override
    public String getCacheType() {
        return getClass().getName();
    }

    @NonNull
    @Override
    public String getCacheKey() {
        return "";
    }

    @Override
    public void update(Cacheable cacheable) {

    }

    /**
     * Without update info every field qualifies; otherwise the info decides by field name.
     */
    @Override
    public boolean canNeedUpdate(String filedName) {
        return (mUpdateInfo == null) || (mUpdateInfo.checkNeedUpdate(filedName));
    }

    public boolean hasUpdateInfo() {
        return mUpdateInfo != null;
    }

    @Override
    public int getMemorySize() {
        return 0;
    }

    @Override
    public long getCacheExpirationLength() {
        // 12 hours
        return 43200000L;
    }

    @Override
    public int getCacheVersion() {
        return 0;
    }

    /**
     * Resetting to null makes canNeedUpdate accept every field again and hasUpdateInfo return
     * false.
     */
    @Override
    public void onUpdateComplete() {
        mUpdateInfo = null;
    }

    /**
     * Final, so every subclass delegates with argument 3.
     */
    public final Cacheable getSafeCacheable() {
        return getSafeCacheable(3);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "cacheType=" + getCacheType() +
                ", cacheKey=" + getCacheKey() +
                '}';
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }

    @Override
    public void readContentValues(ContentValues values) {

    }

    @Override
    public ContentValues parseCursor(Cursor cursor) {
        return null;
    }
}

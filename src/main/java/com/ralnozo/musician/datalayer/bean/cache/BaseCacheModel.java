/*
 * Abstract cache-entry base that supplies defaults for two Cacheable contracts. The cache type is
 * the runtime class name, the key is empty, entries expire after twelve hours, and the database
 * conversions return null. A subclass supplies its CacheHelper by overriding initCacheHelper,
 * which the constructor calls. Update info, when set, limits which fields canNeedUpdate reports as
 * updatable, and onUpdateComplete clears it.
 */
package com.ralnozo.musician.datalayer.bean.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ralnozo.datacache.CacheHelper;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.parcelcache.cache.Cacheable;

public abstract class BaseCacheModel extends BaseModel implements com.ralnozo.musician.parcelcache.cache.Cacheable, com.ralnozo.datacache.Cacheable {

    transient protected CacheHelper mCacheHelper;

    private transient CacheUpdateInfo mUpdateInfo;

    public BaseCacheModel() {
        // initCacheHelper runs from this constructor before subclass field initializers, so an
        // override must not rely on subclass fields.
        mCacheHelper = initCacheHelper();
    }

    public CacheUpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    public void setUpdateInfo(CacheUpdateInfo updateInfo) {
        mUpdateInfo = updateInfo;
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

    @Override
    public boolean canNeedUpdate(String filedName) {
        // With no update info every field counts as updatable; otherwise the info decides for each
        // field name.
        return mUpdateInfo == null || mUpdateInfo.checkNeedUpdate(filedName);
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
        // 12 h × 60 min × 60 s × 1000 ms = 43,200,000 milliseconds.
        return 12 * 60 * 60 * 1000;
    }

    @Override
    public int getCacheVersion() {
        return 0;
    }

    @Override
    public void onUpdateComplete() {
        mUpdateInfo = null;
    }

    public final Cacheable getSafeCacheable() {
        return getSafeCacheable(3);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{"
            + "cacheType=" + getCacheType()
            + ", cacheKey=" + getCacheKey()
            + "}";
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

    @Override
    public CacheHelper getHelper() {
        return mCacheHelper;
    }

    protected CacheHelper initCacheHelper() {
        return null;
    }

    protected void notifyCacheChanged(int changeFlags) {
        // Requires initCacheHelper to have returned a non-null helper.
        mCacheHelper.notifyCacheChanged(changeFlags);
    }

}

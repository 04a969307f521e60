/*
 * Supplies the context, optional database callback, debug flag and pool capacity that CacheManager
 * reads.
 */
package com.ralnozo.musician.parcelcache.cache;

import android.content.Context;

import com.ralnozo.musician.parcelcache.db.DefaultCacheOpenHelper;

public interface CacheSetting{
    Context getContext();

    DefaultCacheOpenHelper.CacheDBCallback getDBCallback();

    boolean isDebug();

    int getMaxSize();
}

/*
 * Supplies the cache layer's configuration: the application context, an effectively unlimited
 * maximum size, debug mode always on, and a database callback. The callback reports schema version
 * 1 and, when the database is first created, lets the parent callback do its own setup before
 * running the table-creation SQL for the song and user caches. A new callback object is built on
 * every getDBCallback() call.
 */
package com.ralnozo.musician.application.setting;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralnozo.musician.net.access.cache.SongCacheService;
import com.ralnozo.musician.net.access.cache.UserCacheService;
import com.ralnozo.musician.parcelcache.cache.CacheSetting;
import com.ralnozo.musician.parcelcache.db.DefaultCacheOpenHelper;
import com.ralnozo.musician.parcelcache.db.DefaultDBCallback;

public class ParcelCacheSetting implements CacheSetting {

    Context mContext;

    public ParcelCacheSetting(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public DefaultCacheOpenHelper.CacheDBCallback getDBCallback() {

        return new DBCallback();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public int getMaxSize() {
        // Integer.MAX_VALUE leaves no practical size cap.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isDebug() {
        return true;
    }

    private class DBCallback extends DefaultDBCallback {

        @Override
        public int getDBVersion() {
            return 1;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            super.onCreate(db);
            // Any failure is only printed; if the song table statement throws, the user table
            // statement is never run.
            try {
                db.execSQL(SongCacheService.getCreateTableSql());
                db.execSQL(UserCacheService.getCreateTableSql());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onUpgrade(db, oldVersion, newVersion);
        }
    }
}

/*
 * Stores and reads cache entries in SQLite through the shared DefaultCacheOpenHelper. loadCache
 * queries the type's table by key, turns the first row into ContentValues with parseCursor and
 * then into an object with decode; writeCache goes the other way with encode and an insert that
 * replaces an existing row. Each call opens and closes the counted connection itself. Failures are
 * printed and swallowed, so a read error looks like a miss and a write error like no write.
 */
package com.ralnozo.musician.parcelcache.simple;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ralnozo.musician.parcelcache.cache.CacheService;
import com.ralnozo.musician.parcelcache.cache.CacheSign;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.parcelcache.db.DefaultCacheOpenHelper;
import com.ralnozo.musician.parcelcache.utils.LogUtils;

/**
 * 数据库缓存服务: 每个缓存类型一张表(表名见 DefaultCacheOpenHelper#getTableName),
 * 主键列为 {@link #getKeyColumn(CacheSign)},读写经过 encode/decode/parseCursor。
 * 是否使用数据库由 {@link #isEnableDBCache(CacheSign)} 决定,表由 CacheDBCallback 创建。
 */
public class SimpleCacheService<T extends Cacheable> extends CacheService<T> {
    private static final String TAG = SimpleCacheService.class.getSimpleName();

    public SimpleCacheService() {
        super();
    }

    /**
     * 获取数据库辅助对象
     */
    protected DefaultCacheOpenHelper getHelper() {
        // Returns null before DefaultCacheOpenHelper.init, which makes the calls below throw into
        // their catch blocks.
        return DefaultCacheOpenHelper.getInstance();
    }

    @Override
    protected Cacheable loadCache(CacheSign sign) {
        Cacheable cacheable = null;
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = getHelper().openDatabase();
            // Selects all columns of rows whose key column equals the sign's key; only the first
            // row is used.
            cursor = database.query(getHelper().getTableName(sign.getType()), null,
                    getKeyColumn(sign) + "=?", new String[]{sign.getKey()},
                    null, null, null);
            if (cursor.moveToFirst()) {
                ContentValues values = parseCursor(cursor);
                if (values != null) {
                    cacheable = decode(values);
                }
            }
            // Level 1 is below Log.VERBOSE, so LogUtils prints it as DEBUG.
            LogUtils.log(1, TAG, "loadCache " + sign + " " + cacheable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closes only when open succeeded, keeping the helper's reference count balanced.
            if (database != null) {
                getHelper().closeDatabase();
            }
        }
        return cacheable;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void writeCache(Cacheable cacheable) {
        SQLiteDatabase database = null;
        try {
            ContentValues values = encode((T) cacheable);
            // A null encoding skips the write without opening the database.
            if (values == null) {
                return;
            }
            database = getHelper().openDatabase();
            // CONFLICT_REPLACE deletes a row that clashes on a unique column, such as the key,
            // before inserting the new one.
            database.insertWithOnConflict(getHelper().getTableName(cacheable.getCacheType()), null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
            LogUtils.log(1, TAG, "writeCache " + cacheable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                getHelper().closeDatabase();
            }
        }
    }

    @Override
    public ContentValues encode(T data) {
        return data == null ? null : data.getContentValues();
    }

    @Override
    public ContentValues parseCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Copies every column of the current row; non-blob values come back as strings.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return values;
    }
}

/*
 * Keeps one process-wide SQLite helper for the cache database whose schema version, creation and
 * upgrade all come from a CacheDBCallback. init builds the singleton from the context in
 * CacheManager's setting, and getInstance returns it. openDatabase and closeDatabase share one
 * writable connection through a reference count: only the first open creates it and only the last
 * close shuts it, so every open must be paired with exactly one close.
 */
package com.ralnozo.musician.parcelcache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnozo.musician.parcelcache.cache.CacheManager;
import com.ralnozo.musician.parcelcache.utils.CacheUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 缓存数据库,建表和升级交给 {@link CacheDBCallback}
 */
public class DefaultCacheOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "parcel_cache.db";

    private static DefaultCacheOpenHelper sInstance;

    private final CacheDBCallback mCallback;

    /**
     * 共用一个数据库连接,第一次打开时创建,最后一次关闭时关闭
     */
    private final AtomicInteger mOpenCount = new AtomicInteger();
    /**
     * Shared by every caller between the first open and the last close; stays pointing at the
     * closed object after the count reaches zero.
     */
    private SQLiteDatabase mDatabase;

    private DefaultCacheOpenHelper(Context context, CacheDBCallback callback) {
        // The callback's version drives SQLiteOpenHelper's choice between onCreate and onUpgrade.
        super(context, DB_NAME, null, callback.getDBVersion());
        mCallback = callback;
    }

    /**
     * 需要在 CacheManager 设置好 CacheSetting 之后调用
     */
    public static synchronized void init(CacheDBCallback callback) {
        // Each call replaces the singleton; CacheManager.getSetting() must already be non-null or
        // this throws.
        sInstance = new DefaultCacheOpenHelper(CacheManager.getSetting().getContext(), callback);
    }

    public static synchronized DefaultCacheOpenHelper getInstance() {
        // Null until init has run.
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        mCallback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        mCallback.onUpgrade(db, oldVersion, newVersion);
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Only the transition from 0 to 1 opens the database; later callers get the same
        // connection.
        if (mOpenCount.incrementAndGet() == 1) {
            try {
                mDatabase = getWritableDatabase();
            } catch (RuntimeException e) {
                // Undoes the count when opening fails so the next call tries to open again rather
                // than returning a null connection.
                mOpenCount.decrementAndGet();
                throw e;
            }
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        // Reaching 0 closes the connection; an unpaired close would drive the count negative.
        if (mOpenCount.decrementAndGet() == 0) {
            try {
                mDatabase.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 缓存类型对应的表名
     */
    public String getTableName(String cacheType) {
        // Table names come only from the cache type, so callers must use the same type string when
        // creating the table and when reading or writing.
        return CacheUtils.fmtCacheType(cacheType);
    }

    public interface CacheDBCallback {
        int getDBVersion();

        void onCreate(SQLiteDatabase db);

        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}

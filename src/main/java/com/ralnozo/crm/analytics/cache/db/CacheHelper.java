/*
 * Creates the SQLite file holding the log_cache table and shares one writable connection among
 * callers by counting opens. openDatabase and closeDatabase must be called in pairs: the first
 * open gets the connection, the last close shuts it, and calls in between reuse the same one.
 */
package com.ralnozo.crm.analytics.cache.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class CacheHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "CacheHelper_DB_NAME";
    private static int DB_VERSION = 1;

    public static final String TABLE_NAME_CACHE = "log_cache";
    public static final String KEY_ID = "id";
    public static final String KEY_ACTION_ID = "action_id";
    public static final String KEY_DATA = "data";

    /**
     * Each row has an autoincrement integer id, an action id declared varchar(50), and a text data
     * column.
     */
    private static final String SQL_CACHE_CREATE = "create table " + TABLE_NAME_CACHE + "("
            + KEY_ID + " integer primary key autoincrement,"
            + KEY_ACTION_ID + " varchar(50),"
            + KEY_DATA + " TEXT"
            + ")";

    AtomicInteger mOpenCount = new AtomicInteger();
    private SQLiteDatabase mDB = null;

    public CacheHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public CacheHelper(Context context, DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, null, DB_VERSION, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CACHE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public synchronized SQLiteDatabase openDatabase() {
        // Example: two callers open (count 1, then 2); the first closes (1) and the connection
        // stays open; the second closes (0) and it is closed.
        if (mOpenCount.incrementAndGet() == 1) {
            mDB = this.getWritableDatabase();
        }
        return mDB;
    }

    public synchronized void closeDatabase() {
        // An extra close without a matching open pushes the count below zero, and later opens will
        // not reach 1 again.
        if (mOpenCount.decrementAndGet() == 0) {
            try {
                mDB.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

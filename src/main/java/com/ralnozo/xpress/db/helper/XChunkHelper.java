/*
 * Opens the chunk database and, when the database file is first created, creates its one table.
 * Each row holds an autoincrement id, type and id as text, and start, end and point as integers.
 * onUpgrade has no body, so a higher DB_CHUNK_VERSION leaves the existing table and rows as they
 * are.
 */
package com.ralnozo.xpress.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import static com.ralnozo.xpress.db.XDbConst.DB_CHUNK;
import static com.ralnozo.xpress.db.XDbConst.DB_CHUNK_VERSION;
import static com.ralnozo.xpress.db.XDbConst.KEY_END;
import static com.ralnozo.xpress.db.XDbConst.KEY_ID;
import static com.ralnozo.xpress.db.XDbConst.KEY_POINT;
import static com.ralnozo.xpress.db.XDbConst.KEY_START;
import static com.ralnozo.xpress.db.XDbConst.KEY_TYPE;
import static com.ralnozo.xpress.db.XDbConst.TABLE_CHUNK;
import static com.ralnozo.xpress.db.XDbConst._ID;

/**
 * 下载分段数据库
 */
public class XChunkHelper extends SQLiteOpenHelper {

    /**
     * IF NOT EXISTS keeps the statement from failing when the table is already there.
     */
    private static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_CHUNK + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_TYPE + " TEXT,"
            + KEY_ID + " TEXT,"
            + KEY_START + " INTEGER,"
            + KEY_END + " INTEGER,"
            + KEY_POINT + " INTEGER"
            + ")";

    public XChunkHelper(Context context) {
        // On a corrupt file the platform's DefaultErrorHandler deletes the database, so stored
        // chunks are lost and the open does not fail.
        super(context, DB_CHUNK, null, DB_CHUNK_VERSION, new DefaultErrorHandler());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

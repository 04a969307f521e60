/*
 * Opens the download-task database and creates its one table when the file is first created. Each
 * row holds an autoincrement id, text columns for type, id, URL and local path, and integer
 * columns for length and download state. onUpgrade has no body, so raising DB_PRESS_VERSION
 * changes neither the schema nor the rows.
 */
package com.ralnozo.xpress.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import static com.ralnozo.xpress.db.XDbConst.DB_PRESS;
import static com.ralnozo.xpress.db.XDbConst.DB_PRESS_VERSION;
import static com.ralnozo.xpress.db.XDbConst.KEY_ID;
import static com.ralnozo.xpress.db.XDbConst.KEY_LENGTH;
import static com.ralnozo.xpress.db.XDbConst.KEY_PATH;
import static com.ralnozo.xpress.db.XDbConst.KEY_PRESS_STATE;
import static com.ralnozo.xpress.db.XDbConst.KEY_TYPE;
import static com.ralnozo.xpress.db.XDbConst.KEY_URL;
import static com.ralnozo.xpress.db.XDbConst.TABLE_PRESS;
import static com.ralnozo.xpress.db.XDbConst._ID;

/**
 * 下载任务数据库
 */
public class XPressHelper extends SQLiteOpenHelper {

    /**
     * IF NOT EXISTS lets the statement run again without error when the table already exists.
     */
    private static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_PRESS + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_TYPE + " TEXT,"
            + KEY_ID + " TEXT,"
            + KEY_URL + " TEXT,"
            + KEY_PATH + " TEXT,"
            + KEY_LENGTH + " INTEGER,"
            + KEY_PRESS_STATE + " INTEGER"
            + ")";

    public XPressHelper(Context context) {
        // The platform's DefaultErrorHandler deletes a corrupt database file, so saved tasks are
        // dropped instead of the open throwing.
        super(context, DB_PRESS, null, DB_PRESS_VERSION, new DefaultErrorHandler());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

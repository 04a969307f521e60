/*
 * Version 1 database callback that creates nothing; on upgrade every user table is dropped and
 * onCreate runs again, leaving an empty database unless a subclass adds tables.
 */
package com.ralnozo.musician.parcelcache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认数据库回调: 版本 1,没有公共表;
 * 升级时缓存数据直接丢弃,删除所有表后重新调用 onCreate 建表
 */
public class DefaultDBCallback implements DefaultCacheOpenHelper.CacheDBCallback {

    @Override
    public int getDBVersion() {
        return 1;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        List<String> tables = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Lists user tables only, skipping SQLite's internal tables and the Android locale
            // table.
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type=? AND name NOT LIKE ? AND name<>?",
                    new String[]{"table", "sqlite_%", "android_metadata"});
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        for (String table : tables) {
            // Quoting lets table names that are SQL keywords be dropped.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        }
        onCreate(db);
    }
}

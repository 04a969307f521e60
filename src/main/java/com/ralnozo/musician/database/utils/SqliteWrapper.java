/*
 * Static helpers that pass query, insert, update and delete to a ContentResolver. A
 * SQLiteException is logged and turned into a marker result: null for query and insert, -1 for
 * update and delete. Callers therefore check results instead of catching, while other exception
 * types still propagate. A further helper reads one typed column from the current cursor row.
 */
package com.ralnozo.musician.database.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

/**
 * ContentResolver 操作的包装: 数据库异常只记录日志,返回空结果
 */
public final class SqliteWrapper {
    private static final String TAG = "SqliteWrapper";

    /**
     * The private constructor allows only static use.
     */
    private SqliteWrapper() {
    }

    public static Cursor query(Context context, ContentResolver resolver, Uri uri,
                               String[] projection, String selection, String[] selectionArgs,
                               String sortOrder) {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SQLiteException e) {
            Log.e(TAG, "Catch a SQLiteException when query: ", e);
            // A null here looks the same as a resolver that returned null itself, so callers need
            // a null check either way. Any non-null cursor must be closed by the caller.
            return null;
        }
    }

    public static Uri insert(Context context, ContentResolver resolver, Uri uri, ContentValues values) {
        try {
            return resolver.insert(uri, values);
        } catch (SQLiteException e) {
            Log.e(TAG, "Catch a SQLiteException when insert: ", e);
            return null;
        }
    }

    public static int update(Context context, ContentResolver resolver, Uri uri,
                             ContentValues values, String where, String[] selectionArgs) {
        try {
            return resolver.update(uri, values, where, selectionArgs);
        } catch (SQLiteException e) {
            Log.e(TAG, "Catch a SQLiteException when update: ", e);
            // -1 marks failure, which keeps it apart from 0 rows updated.
            return -1;
        }
    }

    public static int delete(Context context, ContentResolver resolver, Uri uri,
                             String where, String[] selectionArgs) {
        try {
            return resolver.delete(uri, where, selectionArgs);
        } catch (SQLiteException e) {
            Log.e(TAG, "Catch a SQLiteException when delete: ", e);
            // -1 marks failure, which keeps it apart from 0 rows deleted.
            return -1;
        }
    }

    /**
     * 读取当前行某列的值(String 或 Long);列不存在时返回 null,数字列值为 NULL 时返回 0
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Cursor cursor, String column, Class<T> type) {
        // getColumnIndex returns -1 for an unknown column, and that case maps to null.
        int index = cursor.getColumnIndex(column);
        if (index < 0) {
            return null;
        }
        if (type == String.class) {
            return (T) cursor.getString(index);
        } else if (type == Long.class) {
            // Boxed so it can be returned as T; for example, a column holding 42 yields Long 42.
            return (T) Long.valueOf(cursor.getLong(index));
        }
        // Only String and Long are supported; Integer or any other class throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("unsupported type " + type);
    }
}

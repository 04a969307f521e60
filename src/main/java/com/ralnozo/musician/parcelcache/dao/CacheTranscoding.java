package com.ralnozo.musician.parcelcache.dao;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 缓存对象与数据库数据之间的转换
 */
public interface CacheTranscoding<T> {

    /**
     * 对象转为数据库数据
     */
    ContentValues encode(T data);

    /**
     * 数据库数据转为对象
     */
    T decode(ContentValues data);

    /**
     * 从游标当前行读取数据
     */
    ContentValues parseCursor(Cursor cursor);
}

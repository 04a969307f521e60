/*
 * Base for database row objects: it holds the row id and makes each subclass supply the
 * ContentValues written for its row.
 */
package com.ralnozo.musician.database.bean;

import android.content.ContentValues;

/**
 * 数据库行对象基类,id 对应 _id 列
 */
public abstract class BaseItem {

    private long id;

    public BaseItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 写入数据库的列值
     */
    public abstract ContentValues getContentValues();
}

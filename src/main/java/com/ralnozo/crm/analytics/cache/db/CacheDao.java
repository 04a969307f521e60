/*
 * Reads and writes log actions in the log_cache table through CacheHelper. Each method opens the
 * database, does one insert, query or delete, and closes it in a finally block, so the helper's
 * shared open count goes back to where it was. All three methods synchronize on this object, so
 * one instance never runs two of them at once. Insert and delete errors are printed rather than
 * thrown.
 */
package com.ralnozo.crm.analytics.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnozo.crm.analytics.LogUtils;
import com.ralnozo.crm.analytics.action.BaseLogAction;
import com.ralnozo.crm.analytics.action.LogAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存保存数据库接口类
 */

public class CacheDao {
    private Context mContext;
    private CacheHelper mHelper;

    public CacheDao(Context context) {
        mContext = context.getApplicationContext();
        mHelper = new CacheHelper(mContext);
    }

    /**
     * 添加数据
     */
    public synchronized void add(LogAction logAction) {
        try {
            SQLiteDatabase db = mHelper.openDatabase();
            ContentValues values = new ContentValues();
            // Only the action id and the serialized string are stored; the row id comes from the
            // autoincrement column.
            values.put(CacheHelper.KEY_ACTION_ID, logAction.getActionId());
            values.put(CacheHelper.KEY_DATA, logAction.toData());
            LogUtils.d("CacheDao", CacheHelper.TABLE_NAME_CACHE + " ADD  " + values.toString());
            db.insert(CacheHelper.TABLE_NAME_CACHE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mHelper.closeDatabase();
        }
    }

    /**
     * 查询所有数据
     */
    public synchronized List<LogAction> getActionList() {
        // Opened before the try, so a failure here reaches the caller and the close in finally is
        // not run.
        SQLiteDatabase db = mHelper.openDatabase();
        List<LogAction> list = new ArrayList<LogAction>();
        Cursor cursor = null;
        try {
            cursor = db.query(CacheHelper.TABLE_NAME_CACHE, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                int index_id = cursor.getColumnIndex(CacheHelper.KEY_ID);
                int index_action_id = cursor.getColumnIndex(CacheHelper.KEY_ACTION_ID);
                int index_data = cursor.getColumnIndex(CacheHelper.KEY_DATA);
                int id = cursor.getInt(index_id);
                String actionId = cursor.getString(index_action_id);
                String data = cursor.getString(index_data);

                // Every row comes back as a BaseLogAction, whatever class was added, rebuilt from
                // the stored id and data string.
                LogAction action = new BaseLogAction(actionId);
                // The row id is kept on the action so remove can later delete exactly this row.
                action.setCacheId(id);
                action.parseData(data);

                list.add(action);
            }
            LogUtils.d("CacheDao", "getActionList " + list.toString());
        } catch (Exception e) {
            // An error partway through drops rows already read, so the caller gets all rows or an
            // empty list.
            list.clear();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mHelper.closeDatabase();
        }

        return list;
    }

    /**
     * 删除
     */
    public synchronized void remove(int cacheId) {
        try {
            SQLiteDatabase db = mHelper.openDatabase();
            // An id with no matching row deletes nothing and raises no error.
            db.delete(CacheHelper.TABLE_NAME_CACHE, CacheHelper.KEY_ID + "=?", new String[]{String.valueOf(cacheId)});
            LogUtils.d("CacheDao", "remove cacheId=" + cacheId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mHelper.closeDatabase();
        }
    }


}

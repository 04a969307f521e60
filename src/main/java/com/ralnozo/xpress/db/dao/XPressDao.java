/*
 * Persists a press per sign in the press table, holding url, path, total length and state, located
 * by type and id. The database is opened writable in the constructor and closed only on
 * finalization. query rebuilds an XPress from the first matching row, while hasSuccess and hasItem
 * answer yes-or-no questions about that row. Read errors are printed and turned into null or false
 * rather than thrown.
 */
package com.ralnozo.xpress.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnozo.xpress.db.helper.XPressHelper;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;
import com.ralnozo.xpress.util.LogUtils;

import static com.ralnozo.xpress.db.XDbConst.KEY_ID;
import static com.ralnozo.xpress.db.XDbConst.KEY_LENGTH;
import static com.ralnozo.xpress.db.XDbConst.KEY_PATH;
import static com.ralnozo.xpress.db.XDbConst.KEY_PRESS_STATE;
import static com.ralnozo.xpress.db.XDbConst.KEY_TYPE;
import static com.ralnozo.xpress.db.XDbConst.KEY_URL;
import static com.ralnozo.xpress.db.XDbConst.TABLE_PRESS;

public class XPressDao {
    private static final String TAG = "XPressDao";

    private final XPressHelper mHelper;
    private final SQLiteDatabase mDb;

    public XPressDao(Context context) {
        mHelper = new XPressHelper(context.getApplicationContext());
        mDb = mHelper.getWritableDatabase();
    }

    /**
     * Adds a row without checking for an existing one, so calling it twice for one sign stores two
     * rows; hasItem can tell whether one is already there.
     */
    public void insert(XPress press) {
        LogUtils.log(1, TAG, "insert " + press);
        ContentValues values = new ContentValues();
        values.put(KEY_TYPE, press.getSign().getType());
        values.put(KEY_ID, press.getSign().getId());
        values.put(KEY_URL, press.getUrl());
        values.put(KEY_PATH, press.getPath());
        values.put(KEY_LENGTH, press.getLength());
        values.put(KEY_PRESS_STATE, press.getPressState());
        mDb.insert(TABLE_PRESS, null, values);
    }

    public void update(XPress press) {
        LogUtils.log(1, TAG, "update " + press);
        String[] whereArgs = DaoHelper.getWhereArgs(press.getSign());

        ContentValues values = new ContentValues();
        values.put(KEY_URL, press.getUrl());
        values.put(KEY_PATH, press.getPath());
        values.put(KEY_LENGTH, press.getLength());
        values.put(KEY_PRESS_STATE, press.getPressState());
        // Type and id are only matched, never rewritten; when no row exists, nothing is written.
        mDb.update(TABLE_PRESS, values, DaoHelper.WHERE_WITH_SIGN, whereArgs);
    }

    public XPress query(XSign sign) {
        LogUtils.log(1, TAG, "query " + sign);
        Cursor cursor = null;

        try {
            cursor = mDb.query(TABLE_PRESS, null ,
                    DaoHelper.WHERE_WITH_SIGN, DaoHelper.getWhereArgs(sign),
                    null, null, null);

            // Only the first matching row is read, so with duplicate rows, whichever one the
            // cursor yields first wins.
            if (cursor.moveToFirst()) {
                return new XPress(sign,
                        cursor.getString(cursor.getColumnIndex(KEY_URL)),
                        cursor.getString(cursor.getColumnIndex(KEY_PATH)),
                        cursor.getLong(cursor.getColumnIndex(KEY_LENGTH)),
                        cursor.getInt(cursor.getColumnIndex(KEY_PRESS_STATE)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached when no row matches or the query throws.
        return null;
    }

    public void delete(XSign sign) {
        LogUtils.log(1, TAG, "delete " + sign);
        // Removes the press row only; chunk rows live in a separate database and are deleted
        // through XChunkDao.
        mDb.delete(TABLE_PRESS, DaoHelper.WHERE_WITH_SIGN, DaoHelper.getWhereArgs(sign));
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Closes the connection when the object is collected, since the class offers no explicit
        // close method.
        if (mDb != null) {
            mDb.close();
        }
    }

    /**
     * Reads only the state column. True only when the stored state is SUCCESS. A missing row or an
     * error gives false.
     */
    public boolean hasSuccess(XSign sign) {
        Cursor cursor = null;
        try {
            cursor = mDb.query(TABLE_PRESS, new String[]{KEY_PRESS_STATE},
                    DaoHelper.WHERE_WITH_SIGN, DaoHelper.getWhereArgs(sign),
                    null, null, null);

            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(KEY_PRESS_STATE)) == XPressState.SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    public boolean hasItem(XSign sign) {
        Cursor cursor = null;
        try {
            // Any row for the sign counts, whatever its state; errors give false.
            cursor = mDb.query(TABLE_PRESS, null ,
                    DaoHelper.WHERE_WITH_SIGN, DaoHelper.getWhereArgs(sign),
                    null, null, null);

            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }
}

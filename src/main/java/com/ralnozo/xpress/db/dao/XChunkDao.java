/*
 * Stores download chunks in the chunk table, one row per sign and start offset, each holding that
 * chunk's start, end and point. The database is opened writable in the constructor and kept for
 * the object's lifetime. insert acts as an upsert: it first tests for a row with the same sign and
 * start. query rebuilds XChunk objects for a sign from its rows.
 */
package com.ralnozo.xpress.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnozo.xpress.db.helper.XChunkHelper;
import com.ralnozo.xpress.model.XChunk;
import com.ralnozo.xpress.model.XSign;
import com.ralnozo.xpress.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import static com.ralnozo.xpress.db.XDbConst.KEY_END;
import static com.ralnozo.xpress.db.XDbConst.KEY_ID;
import static com.ralnozo.xpress.db.XDbConst.KEY_POINT;
import static com.ralnozo.xpress.db.XDbConst.KEY_START;
import static com.ralnozo.xpress.db.XDbConst.KEY_TYPE;
import static com.ralnozo.xpress.db.XDbConst.TABLE_CHUNK;

public class XChunkDao {

    private static final String TAG = XChunkDao.class.getSimpleName();

    private final XChunkHelper mHelper;
    private final SQLiteDatabase mDb;

    public XChunkDao(Context context) {
        // Passing the application context keeps the helper from holding a shorter-lived context.
        mHelper = new XChunkHelper(context.getApplicationContext());
        mDb = mHelper.getWritableDatabase();
    }

    private boolean haveChunk(XChunk chunk) {
        Cursor cursor = null;

        final XSign sign = chunk.getSign();
        String[] whereArgs = DaoHelper.getWhereArgsAndStart(sign, chunk.getStart());

        try {
            cursor = mDb.query(TABLE_CHUNK, null, DaoHelper.WHERE_WITH_SIGN_AND_START, whereArgs,
                    null, null, null);
            // Any matching row means the chunk already exists. A query error is printed and
            // reported as absent, so insert would then add a new row.
            return cursor.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    public void insert(XChunk chunk) {
        if (haveChunk(chunk)) {
            // An existing row is overwritten instead of adding a second row for the same sign and
            // start.
            update(chunk);
        } else {
            LogUtils.log(1, TAG, "insert " + chunk);
            final XSign sign = chunk.getSign();
            ContentValues values = new ContentValues();
            values.put(KEY_TYPE, sign.getType());
            values.put(KEY_ID, sign.getId());
            values.put(KEY_START, chunk.getStart());
            values.put(KEY_POINT, chunk.getPoint());
            values.put(KEY_END, chunk.getEnd());
            mDb.insert(TABLE_CHUNK, null, values);
        }
    }

    public void update(XChunk chunk) {
        LogUtils.log(1, TAG, "update " + chunk);

        final XSign sign = chunk.getSign();
        String[] whereArgs = DaoHelper.getWhereArgsAndStart(sign, chunk.getStart());

        ContentValues values = new ContentValues();
        // Start is rewritten, but it is also the match key, so the row's offset stays the same; in
        // effect only point and end change.
        values.put(KEY_START, chunk.getStart());
        values.put(KEY_POINT, chunk.getPoint());
        values.put(KEY_END, chunk.getEnd());
        mDb.update(TABLE_CHUNK, values, DaoHelper.WHERE_WITH_SIGN_AND_START, whereArgs);
    }

    public List<XChunk> query(XSign sign) {
        LogUtils.log(1, TAG, "query " + sign);
        Cursor cursor = null;
        List<XChunk> chunks = new ArrayList<>();
        try {
            cursor = mDb.query(TABLE_CHUNK, null, DaoHelper.WHERE_WITH_SIGN, DaoHelper.getWhereArgs(sign),
                    null, null, null);

            while (cursor.moveToNext()) {
                // Constructor order is start, end, point, which differs from the column order
                // written by insert.
                XChunk xChunk = new XChunk(sign,
                        cursor.getLong(cursor.getColumnIndex(KEY_START)),
                        cursor.getLong(cursor.getColumnIndex(KEY_END)),
                        cursor.getLong(cursor.getColumnIndex(KEY_POINT)));
                chunks.add(xChunk);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, partial results are discarded, so callers get either every row or an
            // empty list.
            chunks.clear();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return chunks;
    }

    public void delete(XChunk chunk) {
        LogUtils.log(1, TAG, "delete " + chunk);
        mDb.delete(TABLE_CHUNK, DaoHelper.WHERE_WITH_SIGN_AND_START,
                DaoHelper.getWhereArgsAndStart(chunk.getSign(), chunk.getStart()));
    }

    public void deleteAll(XSign sign) {
        LogUtils.log(1, TAG, "deleteAll " + sign);
        // Removes every chunk of the sign, whatever its start.
        mDb.delete(TABLE_CHUNK, DaoHelper.WHERE_WITH_SIGN, DaoHelper.getWhereArgs(sign));
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // The database is closed only when the object is finalized; the class offers no explicit
        // close method.
        if (mDb != null) {
            mDb.close();
        }
    }
}

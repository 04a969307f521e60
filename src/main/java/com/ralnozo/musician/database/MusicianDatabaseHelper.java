/*
 * Creates and migrates the SQLite database behind the download provider; the database holds one
 * downloadsong table. A single shared instance is handed out by getInstance. On upgrade it calls,
 * through reflection, a public method named update plus each target version in turn, so a new
 * version needs both a higher VERSION and a matching method. update2 copies finished downloads
 * whose files still exist into XPressManager. A downgrade throws the table away and rebuilds it
 * empty.
 */
package com.ralnozo.musician.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MusicianDatabaseHelper extends SQLiteOpenHelper {

    public static final String TAG = "MusicianDatabaseHelper";

    /**
     * Raising this runs onUpgrade on existing installs; each new value needs a public updateN
     * method, or the upgrade loop stops at that step.
     */
    private static final int VERSION = 2;

    private static final String DATABASE_NAME = "musician.db";

    private static MusicianDatabaseHelper sInstance = null;

    /**
     * Synchronized so that concurrent first calls share one helper; the Context from the first
     * call is kept, and contexts passed later are ignored.
     */
    public static synchronized MusicianDatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MusicianDatabaseHelper(context);
        }
        return sInstance;
    }

    private MusicianDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int diffVersion = newVersion - oldVersion;
        if (diffVersion <= 0) {
            return;
        }
        // 依次通过反射调用 updateN 方法
        for (int n = oldVersion + 1; n <= newVersion; n++) {
            String upgradeName = "update" + n;
            try {
                // getMethod finds public methods only, so each updateN must be public and take the
                // SQLiteDatabase that is passed in.
                Method upgrade = getClass().getMethod(upgradeName, db.getClass());
                upgrade.invoke(this, db);
            } catch (NoSuchMethodException ex) {
                ex.printStackTrace();
                return;
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                return;
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
                return;
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
                return;
            }
        }
    }
    
    /**
     * 如果在某些版本对数据库有过处理， 则都要在此加上对应的 update 方法
     */
    public void update1(SQLiteDatabase db) {
        dropTable(db);
        createTable(db);
    }
    
    /**
     * Copies each recorded download whose file still exists into XPressManager as a completed
     * entry, keyed by the Song class name and the song id. Rows whose files are gone are skipped,
     * and the downloadsong table itself is left unchanged.
     */
    public void update2(SQLiteDatabase db) {
        Cursor c = null;
        try {
            c = db.query(MusicianProvider.TABLE_DOWNLOAD, //
                    new String[] { MusicianDB.DownloadItemColumns.SONG_ID, MusicianDB.DownloadItemColumns.FILE_PATH, MusicianDB.DownloadItemColumns.URL }, //
                    null, null, null, null, null);
            while (c.moveToNext()) {
                String songId = c.getString(c.getColumnIndex(MusicianDB.DownloadItemColumns.SONG_ID));
                String path = c.getString(c.getColumnIndex(MusicianDB.DownloadItemColumns.FILE_PATH));
                String url = c.getString(c.getColumnIndex(MusicianDB.DownloadItemColumns.URL));
                if (FileUtils.exists(path)) {
                    // The entry returned for this sign gets its path, its length read from the
                    // file on disk, its url and the SUCCESS state before update stores it.
                    XPress xPress = XPressManager.getInstance().getXPress(new XSign(Song.class.getName(), songId));
                    xPress.setPath(path);
                    File file = new File(path);
                    xPress.setLength(file.length());
                    xPress.setUrl(url);
                    xPress.setPressState(XPressState.SUCCESS);
                    XPressManager.getInstance().update(xPress);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
     

    private void dropTable(SQLiteDatabase db) {
        try {
            // IF EXISTS makes this a no-op when the table is absent; a failure is only logged.
            db.execSQL("DROP TABLE IF EXISTS " + MusicianProvider.TABLE_DOWNLOAD);
        } catch (SQLException e) {
            LogUtils.d(TAG, "++++ouldn't drop table in downloads database");
        }

    }

    /**
     * Adds the column only when isColumnExist reports it missing. A "duplicate column name" error
     * is also swallowed, so adding the same column twice does no harm, while any other SQL error
     * is rethrown.
     */
    private void addColumn(SQLiteDatabase db, String table, String column, String type) throws SQLException {
        try {
            if (!isColumnExist(db, table, column)) {
                String addString = "ALTER TABLE " + table + " ADD COLUMN " + column + " " + type + ";";
                db.execSQL(addString);
            } else {
                LogUtils.v(TAG, "Error when alter table " + table + "." + column + "exist");
            }
        } catch (SQLException e) {
            LogUtils.i(TAG, "Error when alter table " + table + " .");
            if (!e.getMessage().contains("duplicate column name")) {
                throw e;
            }
        }
    }

    private boolean isColumnExist(SQLiteDatabase db, String tablename, String column) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still exposes the table's column names, so the check
            // reads the schema without scanning data; any error, including a missing table, yields
            // false.
            cursor = db.rawQuery("SELECT * FROM " + tablename + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(column) != -1) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    private void createTable(SQLiteDatabase db) {
        LogUtils.d(TAG, "+++DatabaseHelper create new database!!!");
        try {
            createDownloadTable(db);
        } catch (SQLException e) {
            LogUtils.d(TAG, "++++couldn't create table in downloads database");
            // Rethrown so that creation fails outright instead of leaving a database without the
            // table.
            throw e;
        }
    }

    /**
     * Any downgrade discards every download record instead of migrating it.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.d(TAG, "onDowngrade " + oldVersion + "," + newVersion);
        // restore database
        dropTable(db);
        createTable(db);
    }

    /**
     * IF NOT EXISTS lets onCreate, update1 and onDowngrade all use the same statement, whether or
     * not a drop came first.
     */
    private void createDownloadTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(MusicianProvider.TABLE_DOWNLOAD).append("(")
                .append(MusicianDB.DownloadItemColumns._ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append(MusicianDB.DownloadItemColumns.SONG_ID).append(" TEXT UNIQUE,")
                .append(MusicianDB.DownloadItemColumns.SONG_INFO).append(" TEXT,")
                .append(MusicianDB.DownloadItemColumns.URL).append(" TEXT,")
                .append(MusicianDB.DownloadItemColumns.FILE_NAME).append(" TEXT,")
                .append(MusicianDB.DownloadItemColumns.FILE_PATH).append(" TEXT,")
                .append(MusicianDB.DownloadItemColumns.CREATE_TIME).append(" INTEGER,")
                .append(MusicianDB.DownloadItemColumns.LAST_MOTIFY_TIME).append(" INTEGER,")
                .append(MusicianDB.DownloadItemColumns.STATUS).append(" INTEGER")
                .append(");");
        db.execSQL(sb.toString());
    }
}

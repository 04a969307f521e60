/*
 * Singleton that reads and writes DownloadInfo rows through the content resolver at
 * MusicianDB.DownloadItemColumns.URI, keyed by song id. Insert, update and delete go straight to
 * SqliteWrapper. Reads go through query, which turns each cursor row into a DownloadInfo and
 * closes the cursor in a finally block.
 */
package com.ralnozo.musician.database.tables;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.database.MusicianDB;
import com.ralnozo.musician.database.bean.DownloadInfo;
import com.ralnozo.musician.database.utils.SqliteWrapper;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadDBHelper {

    /**
     * Created when the class loads; the constructor reads the application context once at that
     * moment, and every method reuses it.
     */
    private static final DownloadDBHelper sInstance =
            new DownloadDBHelper(MusicianDB.DownloadItemColumns.URI);
    protected Context mContext = null;
    private Uri mDefaultUri = null;

    private DownloadDBHelper(Uri defaultUri) {
        super();
        mContext = MusicianApplicationLike.getContext();
        mDefaultUri = defaultUri;
    }

    public static DownloadDBHelper getInstance() {
        return sInstance;
    }

    public DownloadInfo getItemFromCursor(Cursor cursor) {
        return new DownloadInfo(cursor);
    }

    /**
     * 插入数据
     */
    public long insert(DownloadInfo item) {
        // Stays -1 when the song id is empty or the insert returns no Uri. Otherwise parseId reads
        // the trailing number, so a Uri ending in /7 yields 7.
        long id = -1;
        if (!StringUtils.isEmpty(item.getSongId())){
            Uri result = SqliteWrapper.insert(mContext,mContext.getContentResolver(),
                    mDefaultUri, item.getContentValues());
            if (result != null) {
                id = ContentUris.parseId(result);
            }
        }

        return id;
    }

    /**
     * 根据歌曲ID更新
     */
    public void updateBySongId(DownloadInfo item) {

        if (item == null) {
            return;
        }
        String whereClause = "song_id=?";
        String[] args = {item.getSongId()};
        // Writes every column from getContentValues to all rows with this song id.
        // last_motify_time is always refreshed, and an item with createTime 0 also resets
        // create_time.
        SqliteWrapper.update(mContext,mContext.getContentResolver(),mDefaultUri,
                item.getContentValues(),whereClause, args);
    }

    /**
     * 根据歌曲ID查询
     */
    public DownloadInfo queryBySongID(String songID){
        String whereClause = "song_id=?";
        String[] args = {songID};
        List<DownloadInfo> list = this.query(mDefaultUri, null, whereClause, args, null);
        // With no ordering given, the first row the cursor returns wins when several rows share
        // the id; no match gives null.
        return (list == null || list.size() <= 0) ? null : list.get(0);
    }
    
    /**
     * 根据歌曲ID删除
     */
    public void deleteByKey(String key){
        String whereClause = "song_id=?";
        String[] args = {key};
        SqliteWrapper.delete(mContext,mContext.getContentResolver(),mDefaultUri, whereClause, args);
    }

    public List<DownloadInfo> query(Uri uri, String[] projects, String where, String[] whereArgs, String orderBy) {
        Cursor cursor = null;
        List<DownloadInfo> items = null;
        // The list is created before the query. A thrown exception therefore returns the rows read
        // so far, or an empty list, and the cursor is still closed.
        try {
            items = new ArrayList<DownloadInfo>();
            cursor = SqliteWrapper.query(mContext, mContext.getContentResolver(),
                    uri, projects, where, whereArgs, orderBy);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    items.add(getItemFromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtils.e("BaseTable", e);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return items;
    }


}

/*
 * Caches User objects by converting them to and from ContentValues and SQLite rows keyed on uid,
 * and keeps maps of users in memory and of artist ids to uids. queryUidWithArtistId is how
 * SongCacheService links a song's artist to a user: it checks the artist map first and, on a miss,
 * queries the users table by artist_id, remembering any hit. Encoding, decoding and cursor parsing
 * use User's own methods first and fall back to the base class if they throw. getCreateTableSql
 * builds the users table.
 */
package com.ralnozo.musician.net.access.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.parcelcache.cache.CacheSign;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.parcelcache.simple.SimpleCacheService;
import com.ralnozo.musician.parcelcache.utils.CacheUtils;
import com.ralnozo.musician.parcelcache.utils.LogUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class UserCacheService extends SimpleCacheService<User> {
    private final static String TAG = UserCacheService.class.getSimpleName();

    /**
     * Holds a LinkedHashMap, so entries keep insertion order; it is filled only by
     * queryUidWithArtistIdInDB when a row is found. A miss is not stored, so a repeated lookup of
     * that artist queries the table again.
     */
    private HashMap<String, String> mArtistMapToUid = new LinkedHashMap<>();

    /**
     * Mirrors the users in memory, keyed by uid.
     */
    private HashMap<String, User> mUsers = new HashMap<>();

    public UserCacheService() {
        super();
    }

    @Override
    protected boolean hasSupportType(String type) {
        // TextUtils.equals compares the strings and treats two nulls as equal, so only the User
        // cache type string matches here.
        return TextUtils.equals(type, CacheUtils.getCacheType(User.class));
    }

    @Override
    protected boolean isEnableDBCache(CacheSign cacheSign) {
        // Database caching is on for every cache sign, which is what lets queryUidWithArtistIdInDB
        // find rows.
        return true;
    }

    @Override
    protected void onLoadToMemory(Cacheable user) {
        super.onLoadToMemory(user);
        if (user != null && user instanceof User) {
            User noParseUser = (User) user;
            // Keyed by uid, the same key removal uses.
            mUsers.put(noParseUser.getUid(), noParseUser);
        }
        LogUtils.log(1, TAG, "onLoadToMemory size=" + mUsers.size());
    }

    @Override
    protected void onRemoveFromMemory(Cacheable user) {
        super.onRemoveFromMemory(user);
        if (user != null && user instanceof User) {
            User noParseUser = (User) user;
            mUsers.remove(noParseUser.getUid());
        }
        LogUtils.log(1, TAG, "onRemoveFromMemory size=" + mUsers.size());
    }

    @Override
    public ContentValues encode(User user) {
        ContentValues cv;
        try {
            // If User's own conversion throws, the base encoder still produces a value.
            cv = user.getContentValues();
        } catch (Exception e) {
            e.printStackTrace();
            cv = super.encode(user);
        }
        return cv;
    }

    @Override
    public User decode(ContentValues cv) {
        User user;
        try {
            user = new User();
            // A fresh User is filled from cv; if that throws, the base decoder builds the result
            // instead.
            user.readContentValues(cv);
        } catch (Exception e) {
            e.printStackTrace();
            user = super.decode(cv);
        }
        return user;
    }

    @Override
    public ContentValues parseCursor(Cursor cursor) {
        ContentValues cv;
        try {
            // User's parser reads the cursor's current row; the base parser is the fallback.
            cv = new User().parseCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            cv = super.parseCursor(cursor);
        }
        return cv;
    }

    public static String getCreateTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append(" CREATE TABLE IF NOT EXISTS ");
        sb.append(CacheUtils.fmtCacheType(new User().getCacheType()));
        sb.append("(");
        // uid is the primary key and matches getKeyColumn; every other column is unconstrained
        // TEXT.
        sb.append("uid").append(" TEXT PRIMARY KEY NOT NULL,");
        sb.append("artist_status").append(" TEXT,");
        sb.append("gender").append(" TEXT,");
        sb.append("area").append(" TEXT,");
        sb.append("country").append(" TEXT,");
        sb.append("un").append(" TEXT,");
        sb.append("company").append(" TEXT,");
        sb.append("style").append(" TEXT,");
        sb.append("verify_status").append(" TEXT,");
        sb.append("avatar_url").append(" TEXT,");
        sb.append("signature").append(" TEXT,");
        sb.append("introduction").append(" TEXT,");
        sb.append("experience").append(" TEXT,");
        sb.append("achievement").append(" TEXT,");
        sb.append("dynamic_cnt").append(" TEXT,");
        sb.append("fans_cnt").append(" TEXT,");
        sb.append("follow_cnt").append(" TEXT,");
        sb.append("birth").append(" TEXT,");
        sb.append("city_id_0").append(" TEXT,");
        sb.append("city_id_1").append(" TEXT,");
        sb.append("hot").append(" TEXT,");
        sb.append("hot_listen").append(" TEXT,");
        // queryUidWithArtistIdInDB filters on this column.
        sb.append("artist_id").append(" TEXT,");
        sb.append("showstart_artist_id").append(" TEXT,");
        sb.append("genre").append(" TEXT,");
        sb.append("share_url").append(" TEXT,");
        sb.append("notice").append(" TEXT,");
        sb.append("is_rewardable").append(" TEXT,");
        sb.append("reward_status").append(" TEXT,");
        sb.append("reward_name").append(" TEXT,");
        sb.append("reward_mobile").append(" TEXT,");
        sb.append("reward_third_party_type").append(" TEXT,");
        sb.append("reward_third_party_openid").append(" TEXT,");
        sb.append("cur_relation").append(" TEXT");
        sb.append(");");


        return sb.toString();
    }

    @Override
    public String getKeyColumn(CacheSign cacheSign) {
        return "uid";
    }

    public String queryUidWithArtistId(String artist_id) {
        // A null or empty artist id returns null before any map or database lookup.
        if (TextUtils.isEmpty(artist_id)) {
            return null;
        }
        /*************
         * query in self own caches
         *************/
        LogUtils.log(1, TAG, "queryUidWithArtistId  artistId=" + artist_id);
        String uid = mArtistMapToUid.get(artist_id);
        // An empty uid found in the map counts as a miss and falls through to the database.
        return TextUtils.isEmpty(uid) ? queryUidWithArtistIdInDB(artist_id) : uid;
    }

    /**
     * query in db using artist_id
     */
    private String queryUidWithArtistIdInDB(String artist_id) {
        // These start as null so the finally block closes only what was actually opened.
        SQLiteDatabase database = null;
        Cursor cursor = null;
        String uid  = null;
        try {
            /*************
             * query in the db
             *************/
            database = getHelper().openDatabase();
            String type = CacheUtils.getCacheType(User.class);
            String tableName =   getHelper().getTableName(type);
            // Only the uid column is selected, and the artist id is passed as a bound parameter.
            cursor = database.query(tableName,
                    new String[]{"uid"},
                    "artist_id=?",
                    new String[]{artist_id},
                    null,
                    null,
                    null);
            // If several rows share the artist id, only the first is used; no ordering is given.
            if (cursor.moveToFirst()) {
                uid = cursor.getString(cursor.getColumnIndex("uid"));
                LogUtils.log(1, TAG, "queryDBUid=" + uid + " " + " artistId=" + artist_id);
                // Storing the hit lets later calls for this artist be answered from the map.
                mArtistMapToUid.put(artist_id, uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closing the cursor has its own try, so a failure there does not stop the
                // database from being closed.
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (database != null) {
                getHelper().closeDatabase();
            }
        }
        return uid;
    }
}

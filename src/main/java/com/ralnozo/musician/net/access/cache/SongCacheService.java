/*
 * Caches Song objects by converting them to and from ContentValues and SQLite rows keyed on the
 * song_id column, and keeps a map of the songs currently held in memory. When a song finishes
 * loading into memory without artist info, it asks the registered user cache service for the uid
 * matching the song's artist_id and attaches that cached User. Encoding, decoding and cursor
 * parsing use Song's own methods first and fall back to the base class if they throw.
 * getCreateTableSql builds the table these rows live in.
 */
package com.ralnozo.musician.net.access.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.parcelcache.cache.CacheManager;
import com.ralnozo.musician.parcelcache.cache.CacheService;
import com.ralnozo.musician.parcelcache.cache.CacheSign;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.parcelcache.simple.SimpleCacheService;
import com.ralnozo.musician.parcelcache.utils.CacheUtils;
import com.ralnozo.musician.parcelcache.utils.LogUtils;

import java.util.HashMap;

public class SongCacheService extends SimpleCacheService<Song> {
    private final static String TAG = SongCacheService.class.getSimpleName();

    /**
     * Mirrors the songs in memory, keyed by song id; a later song with the same id replaces the
     * earlier entry.
     */
    private HashMap<String, Song> mSongs = new HashMap<>();

    public SongCacheService() {
        super();
    }

    @Override
    protected boolean hasSupportType(String type) {
        // Only the exact fully qualified Song class name matches; any other string, or null, gives
        // false.
        return Song.class.getName().equals(type);
    }

    @Override
    protected boolean isEnableDBCache(CacheSign cacheSign) {
        // Database caching is on for every cache sign, so songs are also written to the table from
        // getCreateTableSql.
        return true;
    }

    @Override
    protected void onLoadToMemory(Cacheable song) {
        super.onLoadToMemory(song);
        // Non-Song cacheables are skipped, but the size is still logged.
        if (song != null && song instanceof Song) {
            Song noParseSong = (Song) song;
            mSongs.put(noParseSong.getSong_id(), noParseSong);
        }
        LogUtils.log(1, TAG, "onLoadToMemory size=" + mSongs.size());
    }

    @Override
    protected void onLoadedToMemory(Cacheable song) {
        super.onLoadedToMemory(song);
        if (song != null && song instanceof Song) {
            Song noParseSong = (Song) song;
            // Only songs without artist info get the lookup, so artist info that is already set is
            // never replaced.
            if (noParseSong.getArtist_info() == null) {
                try {
                    String type = CacheUtils.getCacheType(User.class);
                    // The service is looked up by the User cache type; if it is not a
                    // UserCacheService, no artist is attached.
                    CacheService service = CacheManager.getService(type);
                    if (service instanceof UserCacheService) {
                        UserCacheService userService = (UserCacheService) service;
                        String artist_id = noParseSong.getArtist_id();
                        LogUtils.log(1, TAG, "queryUidWithArtistId() " + artist_id);
                        // Returns null for an empty artist_id; otherwise it checks the user
                        // service's artist map, then its table.
                        String uid = userService.queryUidWithArtistId(artist_id);
                        if (!TextUtils.isEmpty(uid)) {
                            // The user comes from the cache by uid and may be null if it is not
                            // cached, in which case the song still has no artist.
                            User user = (User) CacheManager.getCache(CacheUtils.getCacheType(User.class), uid);
                            noParseSong.setArtist_info(user);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onRemoveFromMemory(Cacheable song) {
        super.onRemoveFromMemory(song);
        if (song != null && song instanceof Song) {
            Song noParseSong = (Song) song;
            // Uses the same song id key as onLoadToMemory, so a load followed by a remove leaves
            // the map unchanged.
            mSongs.remove(noParseSong.getSong_id());
        }
        LogUtils.log(1, TAG, "onRemoveFromMemory size=" + mSongs.size());
    }

    @Override
    public ContentValues encode(Song song) {
        LogUtils.log(1, TAG, "encode() " + song);
        ContentValues cv;
        try {
            // If Song's own conversion throws, the base encoder still produces a value.
            cv = song.getContentValues();
        } catch (Exception e) {
            e.printStackTrace();
            cv = super.encode(song);
        }
        return cv;
    }

    @Override
    public Song decode(ContentValues cv) {
        LogUtils.log(1, TAG, "encode() " + cv);
        Song song;
        try {
            // A fresh Song is filled from cv; if that throws, the base decoder builds the result
            // instead.
            song = new Song();
            song.readContentValues(cv);
        } catch (Exception e) {
            e.printStackTrace();
            song = super.decode(cv);
        }
        return song;
    }

    @Override
    public ContentValues parseCursor(Cursor cursor) {
        LogUtils.log(1, TAG, "parseCursor() " + cursor);
        ContentValues cv;
        try {
            // Song's parser reads the cursor's current row; the base parser is the fallback.
            cv = new Song().parseCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            cv = super.parseCursor(cursor);
        }
        return cv;
    }

    /**
     * The table name comes from Song's cache type formatted by CacheUtils; IF NOT EXISTS makes
     * repeated calls harmless.
     */
    public static String getCreateTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append(" CREATE TABLE IF NOT EXISTS ");
        sb.append(CacheUtils.fmtCacheType(new Song().getCacheType()));
        sb.append("(");
        // song_id is the primary key, giving one row per song, and matches getKeyColumn; every
        // other column is unconstrained TEXT.
        sb.append("song_id").append(" TEXT PRIMARY KEY NOT NULL,");
        sb.append("pid").append(" TEXT,");
        sb.append("type").append(" TEXT,");
        sb.append("is_cover").append(" TEXT,");
        sb.append("title").append(" TEXT,");
        sb.append("all_artist_id").append(" TEXT,");
        sb.append("artist_id").append(" TEXT,");
        sb.append("artist").append(" TEXT,");
        sb.append("all_artist").append(" TEXT,");
        sb.append("author").append(" TEXT,");
        sb.append("compose").append(" TEXT,");
        sb.append("songwriting").append(" TEXT,");
        sb.append("arrangements").append(" TEXT,");
        sb.append("mixed").append(" TEXT,");
        sb.append("language").append(" TEXT,");
        sb.append("tag_ids").append(" TEXT,");
        sb.append("style_ids").append(" TEXT,");
        sb.append("publishtime").append(" TEXT,");
        sb.append("style").append(" TEXT,");
        sb.append("file_duration").append(" TEXT,");
        sb.append("is_down").append(" TEXT,");
        sb.append("is_charge").append(" TEXT,");
        sb.append("hot_listen").append(" TEXT,");
        sb.append("price").append(" TEXT,");
        sb.append("max_rate").append(" TEXT,");
        sb.append("xrank").append(" TEXT,");
        sb.append("del_status").append(" TEXT,");
        sb.append("allow_cover").append(" TEXT,");
        sb.append("likes").append(" TEXT,");
        sb.append("download_count").append(" TEXT,");
        sb.append("ext").append(" TEXT,");
        sb.append("lyricText").append(" TEXT,");
        sb.append("img_url").append(" TEXT,");
        sb.append("comment_cnt").append(" TEXT,");
        sb.append("is_favorite").append(" TEXT,");
        sb.append("is_new").append(" TEXT,");
        sb.append("share_url").append(" TEXT,");
        sb.append("hasDownload").append(" TEXT,");
        sb.append("filePath").append(" TEXT,");
        sb.append("pay_code").append(" TEXT,");
        sb.append("state").append(" TEXT");
        sb.append(");");
        return sb.toString();
    }

    @Override
    public String getKeyColumn(CacheSign cacheSign) {
        // Must stay equal to the primary key column in getCreateTableSql.
        return "song_id";
    }
}

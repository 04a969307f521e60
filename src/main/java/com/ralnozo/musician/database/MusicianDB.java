/*
 * Names the provider authority, the downloads table URI and its column names, which are shared by
 * the content provider and the database helper.
 */
package com.ralnozo.musician.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class MusicianDB {
    public static final String AUTHORITY = "musician";
    /**
     * The authority with the content scheme in front; URI below adds the downloadsong path, which
     * is the one path the provider's matcher accepts.
     */
    public static final String CONTENT_AUTHORITY = "content://" + AUTHORITY;

    /**
     * Implementing BaseColumns supplies _ID, which the table uses as its autoincrement primary
     * key.
     */
    public static final class DownloadItemColumns implements BaseColumns {
        public static final Uri URI = Uri.parse(CONTENT_AUTHORITY + "/downloadsong");

        public static final String URL = "url";
        public static final String SONG_ID = "song_id";
        public static final String FILE_NAME = "file_name";
        public static final String CREATE_TIME = "create_time";
        public static final String STATUS = "status";
        public static final String FILE_PATH = "file_path";
        public static final String LAST_MOTIFY_TIME = "last_motify_time";
        public static final String SONG_INFO = "song_info";
    }
}

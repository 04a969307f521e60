/*
 * Named lists of field names, grouped by screen or request and by nesting, with suffixes USER,
 * SONG, ALBUM and LINK for nested artists, songs, albums and links. A top-level array that names
 * artist_info, album_info, songinfo_list or link_list has a matching suffixed array for that
 * nested object. Arrays with equal contents are still separate objects, so editing one leaves the
 * others unchanged. Being final fixes only the reference: elements can still be reassigned by any
 * code.
 */
package com.ralnozo.musician.net.access.filter;

public class Filters {

    /**
     * Four user fields: relation, name, avatar and status.
     */
    public static final String[] DYNAMIC_USER = {"cur_relation", "un", "avatar_url", "artist_status"};

    /**
     * No songinfo_list, so ranked albums carry only song_list and song_num, plus the artist
     * trimmed by ALBUM_RANK_USER.
     */
    public static final String[] ALBUM_RANK = {"artist_id", "song_list", "song_num", "title", "add_time", "publish_time", "update_time", "img_url", "artist_info"};
    public static final String[] ALBUM_RANK_USER = {"artist_id", "un", "avatar_url"};

    /**
     * The widest album set, adding intro, songinfo_list, is_favorite, comment_cnt and share_url to
     * ALBUM_RANK; it nests three levels, down to song artists.
     */
    public static final String[] ALBUM_INFO = {"artist_id", "song_list", "song_num", "title", "add_time", "publish_time", "update_time", "img_url", "intro", "songinfo_list", "is_favorite", "comment_cnt", "artist_info", "share_url"};
    /**
     * The same five fields as ALBUM_INFO_SONG_USER.
     */
    public static final String[] ALBUM_INFO_USER = {"artist_id", "un", "style", "avatar_url", "cur_relation"};
    public static final String[] ALBUM_INFO_SONG = {"title", "is_down", "is_charge", "img_url", "share_url", "is_favorite", "comment_cnt", "artist_info", "pay_code"};
    public static final String[] ALBUM_INFO_SONG_USER = {"artist_id", "un", "style", "avatar_url", "cur_relation"};

    /**
     * No artist_info, so this set has no nested user array.
     */
    public static final String[] USER_ALBUM_LIST = {"artist_id", "title", "publish_time", "img_url"};

    /**
     * Adds del_status compared with ALBUM_RANK, with the artist trimmed by
     * FAVORITE_ALBUM_LIST_USER.
     */
    public static final String[] FAVORITE_ALBUM_LIST = {"artist_id", "song_list", "title", "publish_time", "del_status", "artist_info", "img_url"};
    public static final String[] FAVORITE_ALBUM_LIST_USER = {"artist_id", "un", "avatar_url"};

    /**
     * Only this user set holds the reward payout fields, and it lacks cur_relation, share_url and
     * notice.
     */
    public static final String[] USER_INFO = {"artist_id", "un", "avatar_url", "gender", "birth", "area", "company", "style", "experience", "achievement", "artist_status", "country", "signature", "introduction", "fav_genre_info", "genre_info", "dynamic_cnt", "fans_cnt", "follow_cnt", "is_rewardable", "reward_status", "verify_status", "reward_name", "reward_mobile", "reward_third_party_type", "reward_third_party_openid"};
    public static final String[] GENRE_USER = {"artist_id", "un", "genre", "style", "hot", "avatar_small", "avatar_url", "artist_status", "cur_relation"};

    /**
     * Adds cur_relation, share_url and notice over USER_INFO but drops the reward fields.
     */
    public static final String[] USER_HOME_USER = {"artist_id", "un", "gender", "area", "country", "birth", "company", "style", "experience", "signature", "introduction", "achievement", "avatar_url", "artist_status", "fav_genre_info", "genre_info", "cur_relation", "dynamic_cnt", "fans_cnt", "follow_cnt", "share_url", "notice"};
    /**
     * Nested album and artist each keep one field, through USER_HOME_SONG_ALBUM and
     * USER_HOME_SONG_USER.
     */
    public static final String[] USER_HOME_SONG = {"title", "artist_id", "is_down", "is_charge", "img_url", "share_url", "is_new", "is_favorite", "artist_info", "album_info", "comment_cnt", "pay_code"};
    public static final String[] USER_HOME_SONG_ALBUM = {"title"};
    public static final String[] USER_HOME_SONG_USER = {"un"};
    public static final String[] USER_HOME_ALBUM = {"title", "publish_time", "img_url"};

    /**
     * Identical to FOLLOW_LIST_USER, in the same order.
     */
    public static final String[] FANS_LIST_USER = {"attr", "add_time", "cur_relation", "un", "avatar_url", "artist_id", "signature", "hot", "artist_status"};
    public static final String[] FOLLOW_LIST_USER = {"attr", "add_time", "cur_relation", "un", "avatar_url", "artist_id", "signature", "hot", "artist_status"};

    /**
     * Song arrays spell the time key "publishtime", while album arrays use "publish_time"; each
     * must be kept exactly as written.
     */
    public static final String[] FAVORITE_SONG_LIST_SONG = {"title", "artist_id", "publishtime", "is_down", "is_charge", "del_status", "img_url", "share_url", "is_favorite", "artist_info", "album_info", "pay_code"};
    public static final String[] FAVORITE_SONG_LIST_SONG_USER = {"artist_id", "un", "avatar_url"};
    public static final String[] FAVORITE_SONG_LIST_SONG_ALBUM = {"title"};

    /**
     * GENRE_USER's fields plus avatar_large, in a different order.
     */
    public static final String[] INDIE_ARTIST_LIST_USER = {"artist_id", "un", "genre", "style", "hot", "avatar_small", "avatar_large", "avatar_url", "cur_relation", "artist_status"};

    /**
     * The widest song set; link_list pairs with SONG_INFO_SONG_LINK, album_info with
     * SONG_INFO_SONG_ALBUM and artist_info with SONG_INFO_SONG_USER.
     */
    public static final String[] SONG_INFO_SONG = {"pid", "type", "is_cover", "title", "artist", "all_artist_id", "artist_id", "all_artist", "author", "compose", "songwriting", "arrangements", "avatar", "mixed", "language", "tag_ids", "style_ids", "publishtime", "style", "file_duration", "is_down", "is_charge", "hot", "hot_listen", "ting_hot", "price", "max_rate", "xrank", "del_status", "bg_story", "allow_cover", "likes", "download_count", "ext", "avatar_pid", "avatar_large", "img_url", "share_url", "comment_cnt", "is_favorite", "is_new", "lyricText", "is_admin", "artist_info", "link_list", "album_info", "pay_code"};
    public static final String[] SONG_INFO_SONG_USER = {"un", "style", "avatar", "avatar_url", "cur_relation"};
    public static final String[] SONG_INFO_SONG_LINK = {"file_link", "file_bitrate", "file_format", "file_extension", "file_size", "file_duration"};
    public static final String[] SONG_INFO_SONG_ALBUM = {"title"};

    public static final String[] SONG_RANK_SONG = {"title", "artist_id", "is_down", "is_charge", "img_url", "share_url", "is_favorite", "comment_cnt", "album_info", "artist_info", "pay_code"};
    public static final String[] SONG_RANK_SONG_ALBUM = {"title"};
    /**
     * Holds both uid and artist_id, unlike most other user sets here.
     */
    public static final String[] SONG_RANK_SONG_USER = {"uid", "artist_id", "un", "avatar_url"};

    /**
     * SONG_RANK_SONG's fields plus song_id and state.
     */
    public static final String[] RANK_TOP_RANK_SONG = {"song_id", "title", "artist_id", "is_down", "is_charge", "img_url", "share_url", "state", "artist_info", "is_favorite", "comment_cnt", "album_info", "pay_code"};
    public static final String[] RANK_TOP_RANK_SONG_USER = {"uid", "artist_id", "un", "avatar_url"};
    public static final String[] RANK_TOP_RANK_SONG_ALBUM = {"title"};

}

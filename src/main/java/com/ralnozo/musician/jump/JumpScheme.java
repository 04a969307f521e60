/*
 * Holds the scheme, host, path and query-parameter names used by the jump links, each read from
 * string resources when the class is first loaded. JumpAction builds Uris with these values,
 * JumpMatcher registers host and path pairs from them, and RouterActivity reads parameters by
 * them, so the three agree as long as they go through these fields. Because the fields are static
 * final, each value is fixed for the life of the process after the first access.
 */
package com.ralnozo.musician.jump;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.ralnozo.musician.R;
import com.ralnozo.musician.util.ResUtils;

public class JumpScheme {
    public static final String SCHEME = getString(R.string.jump_scheme);

    //Host
    public static final String HOST_WEBVIEW = getString(R.string.jump_host_webview);
    public static final String HOST_ALBUM = getString(R.string.jump_host_album);
    public static final String HOST_USER = getString(R.string.jump_host_user);
    public static final String HOST_PLAYER = getString(R.string.jump_host_player);
    public static final String HOST_SHARE = getString(R.string.jump_host_share);
    public static final String HOST_SONGLSIT = getString(R.string.jump_host_songlist);
    public static final String HOST_RANK = getString(R.string.jump_host_rank);
    public static final String HOST_SHOW = getString(R.string.jump_host_show);
    public static final String HOST_DYNAMIC = getString(R.string.jump_host_dynamic);
    public static final String HOST_CROWD = getString(R.string.jump_host_crowd);

    //Path
    public static final String PATH_HOME = getPath(R.string.jump_path_home);
    public static final String PATH_DETAIL = getPath(R.string.jump_path_detail);


    /**
     * These aliases are declared after PATH_HOME so they copy its already-loaded value; album,
     * user and songlist links therefore share one path and differ only by host.
     */
    public static final String PATH_ALBUM_HOME = PATH_HOME;
    public static final String PATH_USER_HOME = PATH_HOME;
    public static final String PATH_SONGLIST_HOME = PATH_HOME;

    public static final String PATH_WEBVIEW_OPEN = getPath(R.string.jump_webview_open);
    public static final String PATH_PLAYER_PLAY = getPath(R.string.jump_player_play);
    public static final String PATH_PLAYER_STOPPLAY = getPath(R.string.jump_player_stopplay);
    public static final String PATH_SHARE_NATIVE = getPath(R.string.jump_share_native);

    //参数
    public static final String PARAM_WEBVIEW_OPEN_URL = getString(R.string.jump_param_target);
    public static final String PARAM_WEBVIEW_DEFAULT_TITLE = getString(R.string.jump_param_default_title);

    public static final String PARAM_ALBUM_ID = getString(R.string.jump_param_album_id);

    public static final String PARAM_USER_UID = getString(R.string.jump_param_user_uid);

    public static final String PARAM_USER_ARTIST_ID = getString(R.string.jump_param_user_artist_id);
    public static final String PARAM_TYPE = getString(R.string.jump_param_type);
    public static final String PARAM_MODE = getString(R.string.jump_param_mode);
    public static final String PARAM_SONG_ID = getString(R.string.jump_param_song_id);

    /**
     * This names the single parameter that carries a share request as encoded JSON.
     */
    public static final String PARAM_ARGS = getString(R.string.jump_param_args);

    public static final String PARAM_SONGLIST_ID = getString(R.string.jump_param_songlist_id);
    public static final String PARAM_RANK_ID = getString(R.string.jump_param_rank_id);
    public static final String PARAM_SHOW_ID = getString(R.string.jump_param_show_id);
    public static final String PARAM_DYNAMIC_ID = getString(R.string.jump_param_dynamic_id);
    public static final String PARAM_CF_ID = getString(R.string.jump_param_cf_id);

    /**
     * Strips one leading slash, so "/a/b" becomes "a/b" and "//a" becomes "/a"; null or empty
     * input comes back unchanged. The result goes to Uri.Builder.path and UriMatcher.addURI, which
     * compares it against a Uri's path segments.
     */
    public static String getPath(@StringRes int id) {
        String path = ResUtils.getStringFromRes(id);
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    /**
     * Returns the resource text unchanged; it is used for the scheme, hosts and parameter names.
     */
    public static String getString(@StringRes int id) {
        return ResUtils.getStringFromRes(id);
    }

}

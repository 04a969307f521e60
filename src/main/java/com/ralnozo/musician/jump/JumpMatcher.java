/*
 * Maps an app-scheme Uri to an int type code by its host and path, and RouterActivity switches on
 * that code. One static UriMatcher is filled once at class load from JumpScheme's resource-backed
 * strings and is only read afterwards.
 */
package com.ralnozo.musician.jump;

import android.content.UriMatcher;
import android.net.Uri;

import com.ralnozo.musician.util.LogUtils;

public class JumpMatcher {

    /**
     * UriMatcher.NO_MATCH
     */
    public static final int NO_MATCHER = -1;

    /**
     * WebView容器打开WebUrl地址
     */
    public static final int WEBVIEW_OPEN_URL = 1;

    /**
     * 专辑首页
     */
    public static final int ALBUM_HOME = 2;

    /**
     * 用户首页
     */
    public static final int USER_HOME = 3;

    /**
     * 播放
     */
    public static final int PLAYER_PLAY = 4;

    /**
     * 分享
     */
    public static final int SHARE = 5;

    /**
     * 歌单首页
     */
    public static final int SONGLIST_HOME = 6;

    /**
     * 排行榜首页
     */
    public static final int RANK_HOME = 7;

    /**
     * 电台首页
     */
    public static final int SHOW_HOME = 8;

    /**
     * 动态详情
     */
    public static final int DYNAMIC_DETAIL = 9;

    /*
     * 众筹详情
     */
    public static final int CROWD_DETAIL = 10;

    /*
     * 停止播放
     */
    public static final int PLAYER_STOPPLAY = 11;

    /**
     * UriMatcher looks only at the authority and path segments, not the scheme, so any Uri with a
     * registered host and path matches; anything else yields NO_MATCH, which equals NO_MATCHER.
     */
    private final static UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(JumpScheme.HOST_WEBVIEW, JumpScheme.PATH_WEBVIEW_OPEN, WEBVIEW_OPEN_URL);
        sURIMatcher.addURI(JumpScheme.HOST_ALBUM, JumpScheme.PATH_ALBUM_HOME, ALBUM_HOME);
        sURIMatcher.addURI(JumpScheme.HOST_USER, JumpScheme.PATH_USER_HOME, USER_HOME);
        sURIMatcher.addURI(JumpScheme.HOST_PLAYER, JumpScheme.PATH_PLAYER_PLAY, PLAYER_PLAY);
        sURIMatcher.addURI(JumpScheme.HOST_SHARE, JumpScheme.PATH_SHARE_NATIVE, SHARE);
        sURIMatcher.addURI(JumpScheme.HOST_SONGLSIT, JumpScheme.PATH_SONGLIST_HOME, SONGLIST_HOME);
        // Several hosts share PATH_HOME or PATH_DETAIL, and HOST_PLAYER is registered twice, so
        // host and path together pick the code: the player host with the stop path gives 11, and
        // with the play path gives 4.
        sURIMatcher.addURI(JumpScheme.HOST_RANK, JumpScheme.PATH_HOME, RANK_HOME);
        sURIMatcher.addURI(JumpScheme.HOST_SHOW, JumpScheme.PATH_HOME, SHOW_HOME);
        sURIMatcher.addURI(JumpScheme.HOST_DYNAMIC, JumpScheme.PATH_DETAIL, DYNAMIC_DETAIL);
        sURIMatcher.addURI(JumpScheme.HOST_CROWD, JumpScheme.PATH_DETAIL, CROWD_DETAIL);
        sURIMatcher.addURI(JumpScheme.HOST_PLAYER, JumpScheme.PATH_PLAYER_STOPPLAY, PLAYER_STOPPLAY);
    }

    public static int matcher(Uri jumpUrl) {
        int type = sURIMatcher.match(jumpUrl);
        // This throws NullPointerException on a null Uri; use matchSchemeCode when the Uri may be
        // null.
        LogUtils.d("JumpMatcher Uri = " + jumpUrl.toString() + " matcher = " + type);
        return type;
    }

    public static boolean matchSchemeCode(Uri jumpUrl, int type) {
        return jumpUrl != null && matcher(jumpUrl) == type;
    }

}

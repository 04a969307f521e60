/*
 * Numeric result codes returned by the server, used to tell a successful request apart from token
 * expiry, logout, a deleted song and verification-code limits.
 */
package com.ralnozo.musician.common;

public class HttpConstants {
    /***
     * 请求成功
     */
    public static final int SUCCESS = 22000;
    /***
     * user token 已经失效
     */
    public static final int TOKEN_EXPIRED = 22551;

    /***
     * 用户已退出
     */
    public static final int USER_UNLOGIN = 22452;
    /***
     * 歌曲已经被删除
     */
    public static final int SONG_IS_DELETE = 23602;
    /***
     * 登录超过验证码 三次次数
     */
    public static final int VERIFY_CODE_HOUR_THREE = 22654;

    /**
     * 验证码已经超时
     */
    public static final int VERIFY_CODE_EXPIRED = 22656;

    public static final int TOKEN_NOT_EXISTS = 8;
}

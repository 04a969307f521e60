/*
 * Builds every Passport page and API address by joining the mutable HOST_ONLINE with a fixed path,
 * so each getter reads the host at the moment it is called and caches nothing. Rewriting
 * HOST_ONLINE therefore redirects all pages, all endpoints and the cookie domain together, but
 * only for URLs built after the change. Pages go under the wap prefix and endpoints under the api
 * prefix.
 */
package com.ralnozo.music.config;

import android.net.Uri;

/**
 * Passport SDK 配置：所有页面和接口地址都由HOST_ONLINE拼出。
 * HOST_ONLINE 可以在初始化前由接入方改写（例如指向测试服务器）。
 */
public final class Config {

    // 调试模式：为true时NetworkHelper不校验SSL证书
    public static boolean DEBUG_MODE = false;

    // Passport 服务地址，以"/"结尾
    public static String HOST_ONLINE = "http://passport.example/";

    // 写入WebView的cookie的有效时长（毫秒）：7天
    public static final long COOKIES_EXPIRES_TIME = 7L * 24 * 60 * 60 * 1000;

    /**
     * Neither prefix starts with a slash and both end with one, so HOST_ONLINE must end with "/";
     * for a host value "h/" the login page becomes "h/v2/wap/login.html".
     */
    private static final String WAP = "v2/wap/";
    private static final String API = "v2/api/";

    /**
     * cookie的domain：HOST_ONLINE的主机名
     */
    public static String getDomain() {
        // Uri.parse does not throw on bad input, and getHost returns null when HOST_ONLINE has no
        // scheme and authority (for example "passport/"), so the next line falls back to an empty
        // string.
        String host = Uri.parse(HOST_ONLINE).getHost();
        return host == null ? "" : host;
    }

    /**
     * 写cookie用的地址：HOST_ONLINE本身
     */
    public static String getTopDomain() {
        return HOST_ONLINE;
    }

    // 页面
    public static String getUrlLogin() {
        return HOST_ONLINE + WAP + "login.html";
    }

    public static String getUrlRegister() {
        return HOST_ONLINE + WAP + "register.html";
    }

    public static String getUrlPassport() {
        return HOST_ONLINE + WAP + "passport.html";
    }

    public static String getUrlEditPassword() {
        return HOST_ONLINE + WAP + "editPassword.html";
    }

    public static String getUrlBindMobile(boolean isSkip) {
        // The boolean is sent as a digit, so the URL always ends with "?skip=1" or "?skip=0".
        return HOST_ONLINE + WAP + "bindMobile.html?skip=" + (isSkip ? 1 : 0);
    }

    public static String getUrlSecurityCHeckMobile() {
        return HOST_ONLINE + WAP + "securityCheckMobile.html";
    }

    public static String getUrlUpgrade() {
        return HOST_ONLINE + WAP + "upgrade.html";
    }

    // 接口
    public static String getApiAuthThird() {
        return HOST_ONLINE + API + "authThird";
    }

    public static String getApiLogout() {
        return HOST_ONLINE + API + "logout";
    }

    public static String getApiAuth() {
        return HOST_ONLINE + API + "auth";
    }

    public static String getApiUserQuery() {
        return HOST_ONLINE + API + "user/query";
    }

    public static String getApiRefreshToken() {
        return HOST_ONLINE + API + "token/refresh";
    }

    public static String getApiAuthModifyUser() {
        return HOST_ONLINE + API + "user/modify";
    }

    public static String getApiCheckOpenId() {
        return HOST_ONLINE + API + "third/checkOpenId";
    }

    public static String getApiTplthirdLogin() {
        return HOST_ONLINE + API + "tplthird/login";
    }

    public static String getApiThirdLogin() {
        return HOST_ONLINE + API + "third/login";
    }

    public static String getApiBindThird() {
        return HOST_ONLINE + API + "third/bind";
    }

    public static String getApiCheckIsUpdate() {
        return HOST_ONLINE + API + "user/checkIsUpdate";
    }
}

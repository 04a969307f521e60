/*
 * Weibo logout helper built on AbsOpenAPI: the constructor hands context, app key and token to the
 * base class, and logout posts to the OAuth2 revoke endpoint asynchronously.
 */
package com.ralnozo.music.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public class LogoutAPI extends AbsOpenAPI {

    public LogoutAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    /**
     * 退出Rest接口的URL地址。
     */
    private static final String REVOKE_OAUTH_URL = "https://api.weibo.com/oauth2/revokeoauth2";

    /**
     * 退出登录接口
     * @param listener     异步请求回调接口
     */
    public void logout(RequestListener listener) {
        // The parameters are built from the app key alone, sent as POST, and the outcome is
        // delivered to the given listener.
        WeiboParameters params = new WeiboParameters(mAppKey);
        requestAsync(REVOKE_OAUTH_URL, params, "POST", listener);
    }
}

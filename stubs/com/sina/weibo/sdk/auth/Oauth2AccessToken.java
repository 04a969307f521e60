// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves in this form. Plain: it
// behaves as on a device without Weibo, and sign-in answers cancelled.
package com.sina.weibo.sdk.auth;

/** A Weibo token: uid, access token, refresh token and the time (ms) it runs out. */
public class Oauth2AccessToken {

    private String mUid;
    private String mToken;
    private String mRefreshToken;
    private long mExpiresTime;

    public Oauth2AccessToken() {
    }

    public Oauth2AccessToken(String uid, String token, String refreshToken, long expiresTime) {
        mUid = uid;
        mToken = token;
        mRefreshToken = refreshToken;
        mExpiresTime = expiresTime;
    }

    public String getUid() {
        return mUid;
    }

    public String getToken() {
        return mToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public long getExpiresTime() {
        return mExpiresTime;
    }
}

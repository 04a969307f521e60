/*
 * Lazy singleton answering who the current user is: login state and token are read fresh from
 * UserPreferencesController on each call, while the uid is read once from the stored user JSON and
 * kept in memory until setUid replaces it. logout only signs out of the SapiAccountManager
 * session.
 */
package com.ralnozo.musician.sapi;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.sapi2.SapiAccountManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.musician.util.UserPreferencesUtils;

import org.json.JSONObject;

/**
 * 当前登录账号：登录状态和 token 来自通行证（UserPreferencesController），uid 来自用户信息
 */
public class AccountManager {
    private static AccountManager instance;
    private String mUid;

    private AccountManager() {
    }

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * 通行证 token 存在即为已登录
     */
    public boolean isLogin() {
        // Login depends only on a non-empty token, not on the uid.
        return getToken() != null;
    }

    /**
     * 通行证 token，未登录时为 null
     */
    public String getToken() {
        UserPreferencesController preferences = UserPreferencesController.getInstance();
        String token = preferences == null ? null : preferences.getToken();
        // Empty token is treated the same as no token.
        return TextUtils.isEmpty(token) ? null : token;
    }

    /**
     * 当前用户的 uid，没有时为 ""。首次读取时从本地保存的用户信息中恢复。
     */
    public synchronized String getUid() {
        if (mUid == null) {
            // Set before reading, so a missing or unparsable user JSON leaves "" cached and is not
            // read again until setUid.
            mUid = "";
            UserPreferencesUtils preferences = UserPreferencesUtils.getInstance();
            String userJson = preferences == null ? null : preferences.getUser();
            if (!TextUtils.isEmpty(userJson)) {
                try {
                    // The JSON's "uid" field, "" when it is absent.
                    mUid = new JSONObject(userJson).optString("uid", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mUid;
    }

    public synchronized void setUid(String uid) {
        // Null becomes "", so getUid keeps it instead of reading the stored user again.
        mUid = uid == null ? "" : uid;
    }

    /**
     * 退出百度账号，不影响通行证的登录状态和 uid
     */
    public void logout(Context context) {
        SapiAccountManager sapiAccountManager = SapiAccountManager.getInstance();
        // Calls logout only while that session reports itself logged in.
        if (sapiAccountManager.isLogin()) {
            sapiAccountManager.logout();
        }
    }
}

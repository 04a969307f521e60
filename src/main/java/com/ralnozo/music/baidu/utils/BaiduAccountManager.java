/*
 * Wraps the Baidu SAPI account manager as a shared singleton. It reports login state, starts the
 * login activity class that PassportManager supplies, and reads bduss, uid and display name from
 * the current session, returning empty strings when logged out. login stores the caller's listener
 * and a static flag. SapiWebViewUtil reads both later through getListener and
 * isBaiduLoginEqualsLogin, so they only reach it if login ran first.
 */
package com.ralnozo.music.baidu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.ralnozo.music.PassportManager;
import com.ralnozo.music.listener.ResponseListener;

/**
 * 百度登录工具类
 *
 */

public final class BaiduAccountManager {

    /**
     * Eagerly built shared instance; mListener lives on it, so every caller sees the listener from
     * the latest login call.
     */
    private static final BaiduAccountManager instance = new BaiduAccountManager();

    private static boolean isBaiduLoginEqualsLogin = false;

    /**
     * Replaced on each login call, including with null from login(Context).
     */
    private ResponseListener mListener;

    public static BaiduAccountManager getInstance() {
        return instance;
    }

    /**
     * 获取百度是否已经登陆
     */
    public boolean isLogin() {
        boolean isLogin = false;
        // An IllegalStateException from the SAPI call is printed and reported as not logged in.
        try {
            isLogin = SapiAccountManager.getInstance().isLogin();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return isLogin;
    }

    public void login(final Context context) {
        login(context, null);
    }

    /**
     * 百度登录
     */
    public void login(Context context, ResponseListener listener) {
        mListener = listener;
        Class<?> baiduLoginActivityClass = PassportManager.getInstance().getBaiduLoginActivityClass();
        if (context != null && baiduLoginActivityClass != null) {
            // Set when login is started from inside the login activity class itself;
            // SapiWebViewUtil then keeps that activity open on failure. The flag is static and
            // recomputed on every call.
            isBaiduLoginEqualsLogin = context.getClass().getName().equals(baiduLoginActivityClass.getName());
            Intent intent = new Intent(context, baiduLoginActivityClass);
            intent.putExtra(SapiWebViewUtil.EXTRA_IS_FOR_SOCIAL, false);
            // startActivityForResult needs an Activity and uses request code 0; any other Context
            // must add FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(intent, 0);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // With a null context or no configured login activity nothing starts, and the
            // listener, if set, gets onError(2).
            if (mListener != null) {
                mListener.onError(2);
            }
        }
    }

    /**
     * 注销
     */
    public void logout(Context context) {
        // The context is unused; SAPI logout runs only while logged in.
        if (isLogin()) {
            SapiAccountManager.getInstance().logout();
        }
    }

    /**
     * 百度登录信息
     */
    public SapiAccount getAccount() {
        if (!isLogin()) {
            return null;
        }
        return SapiAccountManager.getInstance().getSession();
    }

    /**
     * 百度登录使用的bduss
     */
    public String getBduss() {
        // Returns an empty string, never null, when logged out or the session has no bduss; getUid
        // follows the same rule.
        String bduss = "";
        if (!isLogin()) {
            return bduss;
        }
        SapiAccount account = getAccount();
        if (account != null && account.bduss != null) {
            bduss = account.bduss;
        }
        return bduss;
    }

    /**
     * 百度登录后的uid
     */
    public String getUid() {
        String uid = "";
        if (!isLogin()) {
            return uid;
        }
        SapiAccount account = getAccount();
        if (account != null && account.uid != null) {
            uid = account.uid;
        }
        return uid;
    }

    public String getDisplayname() {
        String result = "";
        // getAccount already returns null when logged out. The display name is parsed as HTML to
        // plain text, and the raw value is kept if parsing throws.
        SapiAccount account = getAccount();
        if (!isLogin() || account == null || account.displayname == null) {
            return result;
        }
        try {
            result = Html.fromHtml(account.displayname).toString();
        } catch (Exception e) {
            e.printStackTrace();
            if (account != null) {
                result = account.displayname;
            }
        }
        return result;
    }

    public boolean isBaiduLoginEqualsLogin() {
        return isBaiduLoginEqualsLogin;
    }

    public ResponseListener getListener() {
        return mListener;
    }

}

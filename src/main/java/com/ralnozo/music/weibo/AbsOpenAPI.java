/*
 * Base for Weibo open API wrappers: subclasses keep the context, app key and token here and issue
 * calls through requestAsync(). requestAsync() hands the request to VolleyHelper, copies the given
 * parameters plus the access token onto it, and reports the outcome to the RequestListener.
 */
package com.ralnozo.music.weibo;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.control.VolleyHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

import java.util.Map;

/**
 * 微博开放接口的基类：带上 access_token 异步请求接口，结果回调 RequestListener（主线程）。
 */
public abstract class AbsOpenAPI {

    private static final String KEY_ACCESS_TOKEN = "access_token";

    protected Context mContext;
    protected String mAppKey;
    protected Oauth2AccessToken mAccessToken;

    public AbsOpenAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        mContext = context;
        mAppKey = appKey;
        mAccessToken = accessToken;
    }

    /**
     * @param httpMethod "GET" 或 "POST"
     */
    protected void requestAsync(String url, final WeiboParameters params, String httpMethod, final RequestListener listener) {
        // If the token, URL, params or listener is null, the request is never sent; only a
        // non-null listener hears about it, as an "argument error" exception.
        if (mAccessToken == null || url == null || params == null || listener == null) {
            if (listener != null) {
                listener.onWeiboException(new WeiboException("argument error"));
            }
            return;
        }
        // Only "POST" in any letter case selects POST; anything else, including null, sends GET.
        int method = "POST".equalsIgnoreCase(httpMethod) ? Request.Method.POST : Request.Method.GET;
        VolleyHelper.getInstance().loadData(method, new VolleyHelper.IHelperAction() {
            @Override
            public void setLoadParams(Request<?> request, int netWorkNum) {
                for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                    request.setParams(entry.getKey(), entry.getValue());
                }
                request.setParams(KEY_ACCESS_TOKEN, mAccessToken.getToken());
            }

            @Override
            public <T> void onDataLoaded(boolean success, T data, int netWorkNum, VolleyError error) {
                if (success && data != null) {
                    // The loaded data is cast to String, matching the onComplete signature.
                    listener.onComplete((String) data);
                } else {
                    // A failure without a VolleyError still reaches the listener, as an empty
                    // WeiboException.
                    listener.onWeiboException(error == null ? new WeiboException() : new WeiboException(error));
                }
            }
        }, url, 0);
    }
}

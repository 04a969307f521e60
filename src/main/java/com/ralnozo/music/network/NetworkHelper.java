/*
 * Sends the app's sign-in and account HTTP requests through a Volley helper and turns each reply
 * into listener callbacks and stored user preferences. The WeChat, QQ and Weibo methods call those
 * public APIs through VolleyHelper.loadData with an integer request code, and an anonymous
 * IHelperAction switches on that code both to fill parameters and to route the reply. getResponse
 * does the same for the app's own passport endpoints, but it builds a POST StringRequest itself,
 * adds a Cookie header per request code, reads Set-Cookie values back into a JSON string, and
 * passes the body to one handle...Response method per code. Most handlers copy success data into
 * UserPreferencesController, clear it on failure, and then call onSuccess, onFail, onError or
 * handleMessage on the supplied listener. createInstance must run before getInstance, because both
 * the instance and the Volley setup need the stored application context.
 */
package com.ralnozo.music.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.control.VolleyHelper;
import com.android.volley.core.VolleyConfiguration;
import com.android.volley.json.GsonFactory;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.ralnozo.music.PassportManager;
import com.ralnozo.music.PassportWebView;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.config.Config;
import com.ralnozo.music.config.Constant;
import com.ralnozo.music.entity.BaseRequestEntity;
import com.ralnozo.music.entity.request.AuthRequestEntity;
import com.ralnozo.music.entity.request.BindThirdRequestEntity;
import com.ralnozo.music.entity.request.CheckIsUpdateRequestEntity;
import com.ralnozo.music.entity.request.CheckOpenIdRequestEntity;
import com.ralnozo.music.entity.request.LogoutRequestEntity;
import com.ralnozo.music.entity.request.ModifyUserRequestEntity;
import com.ralnozo.music.entity.request.RefreshTokenRequestEntity;
import com.ralnozo.music.entity.request.ThirdLoginRequestEntity;
import com.ralnozo.music.entity.request.TplthirdLoginRequestEntity;
import com.ralnozo.music.entity.request.UserInfoRequestEntity;
import com.ralnozo.music.entity.response.AuthResponseEntity;
import com.ralnozo.music.entity.response.BindThirdResponseEntity;
import com.ralnozo.music.entity.response.CheckIsUpdateResponseEntity;
import com.ralnozo.music.entity.response.CheckOpenIdResponseEntity;
import com.ralnozo.music.entity.response.LoginResponseEntity;
import com.ralnozo.music.entity.response.LogoutResponseEntity;
import com.ralnozo.music.entity.response.ModifyUserResponseEntity;
import com.ralnozo.music.entity.response.QQLoginResponseEntity;
import com.ralnozo.music.entity.response.QQResponseEntity;
import com.ralnozo.music.entity.response.RefreshTokenResponseEntity;
import com.ralnozo.music.entity.response.ThirdLoginResponseEntity;
import com.ralnozo.music.entity.response.TplthirdLoginResponseEntity;
import com.ralnozo.music.entity.response.UserInfoResponseEntity;
import com.ralnozo.music.entity.response.WeChatResponseEntity;
import com.ralnozo.music.listener.BaseTokenCallback;
import com.ralnozo.music.listener.LogoutCallback;
import com.ralnozo.music.listener.RefreshTokenCallback;
import com.ralnozo.music.listener.ResponseListener;
import com.ralnozo.music.pay.network.NullHostNameVerifier;
import com.ralnozo.music.pay.utils.JsonUtil;
import com.ralnozo.music.utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

/**
 * Process-wide singleton. The private constructor initialises VolleyHelper, so every request
 * method below expects getInstance to have returned a non-null instance at least once.
 */
public final class NetworkHelper {

    /**
     * Application context saved by createInstance. Only the first non-null value is kept, and the
     * constructor reads it to build the Volley configuration.
     */
    private static Context mContext;
    /**
     * Lazily created instance. It stays null until a context has been stored and getInstance has
     * been called.
     */
    private static NetworkHelper mManager;


    /**
     * Stores the application context, not the one passed in, so the static field never holds a
     * shorter-lived context. Later calls are ignored once a context is set. This must run before
     * getInstance.
     */
    public static synchronized void createInstance(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * Returns null while no context is stored. Otherwise it builds the instance on the first call
     * and returns the same one afterwards. Both static methods are synchronized on the class, so
     * concurrent callers cannot create two instances.
     */
    public static synchronized NetworkHelper getInstance() {
        if (mContext != null && mManager == null) {
            mManager = new NetworkHelper();
        }
        return mManager;
    }

    /**
     * Selects which WeChat OAuth endpoint getWeChatResponse calls and how the reply is stored.
     * LOGIN, REFRESH_TOKEN and USER_INFO map to request codes 101, 102 and 103.
     */
    public static enum WeChatRequestType {
        LOGIN,
        REFRESH_TOKEN,
        USER_INFO;
    }

    /**
     * 忽略SSL认证
     */
    @SuppressLint("TrulyRandom")
    private NetworkHelper() {
        if (Config.DEBUG_MODE) {
            try {
                HttpsURLConnection.setDefaultHostnameVerifier(new NullHostNameVerifier());
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null,
                        new X509TrustManager[]{new NullX509TrustManager()}, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Volley is set up with a Gson converter. loadData calls that pass an entity class get a
        // parsed object in onDataLoaded, which the WeChat code casts to WeChatResponseEntity.
        // Calls without a class get a string, which the Weibo methods cast to String.
        VolleyConfiguration configuration = new VolleyConfiguration.Builder(mContext).builderIsDebug(false).builderHasNoHttpConnectCache(true).builderJsonConvertFactory(new GsonFactory()).build();
        VolleyHelper.getInstance().init(configuration);
    }

    /**
     * Overload with no login entity. In auth mode, a USER_INFO call through it sends access_token
     * and openid as null, because there is no entity to read them from.
     */
    public void getWeChatResponse(final WeChatRequestType type, final boolean isSub, final String code, final ResponseListener<WeChatResponseEntity> listener) {
        getWeChatResponse(type, isSub, code, null, listener);
    }

    /**
     * 获取微信token、刷新token或用户信息
     *
     * @param type
     * @param code
     * @param listener
     */
    public void getWeChatResponse(final WeChatRequestType type, final boolean isSub, final String code, final WeChatResponseEntity loginEntity, final ResponseListener<WeChatResponseEntity> listener) {
        String url = null;
        int netWorkNum = 0;

        // Each type fixes both the endpoint and the request code. The code comes back into
        // setLoadParams and onDataLoaded, which switch on it, so a new type needs a case in all
        // three places.
        switch (type) {
            case LOGIN:
                url = "https://api.weixin.qq.com/sns/oauth2/access_token";
                netWorkNum = 101;
                break;
            case REFRESH_TOKEN:
                url = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
                netWorkNum = 102;
                break;
            case USER_INFO:
                url = "https://api.weixin.qq.com/sns/userinfo";
                netWorkNum = 103;
                break;
        }

        // The request is built only when a URL was chosen, which each of the three enum values
        // does.
        if (!StringUtils.isEmpty(url)) {
            VolleyHelper.IHelperAction action = new VolleyHelper.IHelperAction() {

                @Override
                public void setLoadParams(Request request, int netWorkNum) {
                    switch (netWorkNum) {
                        // 微信登录
                        case 101:
                            String appId, appSecret;
                            // isSub chooses between the primary and the second WeChat app id and
                            // secret pair. The code argument is the authorization code being
                            // exchanged for a token.
                            if (!isSub) {
                                appId = UserPreferencesController.getInstance().getWeChatAppId();
                                appSecret = UserPreferencesController.getInstance().getWeChatAppSecret();
                            } else {
                                appId = UserPreferencesController.getInstance().getWeChatSubAppId();
                                appSecret = UserPreferencesController.getInstance().getWeChatSubAppSecret();
                            }
                            request.setParams("appid", appId);
                            request.setParams("secret", appSecret);
                            request.setParams("code", code);
                            request.setParams("grant_type", "authorization_code");
                            break;
                        // 刷新微信token
                        case 102:
                            // Refresh ignores isSub. It always sends the primary app id and the
                            // stored primary refresh token, even when the tokens being refreshed
                            // belong to the second app.
                            request.setParams("appid", UserPreferencesController.getInstance().getWeChatAppId());
                            request.setParams("grant_type", "refresh_token");
                            request.setParams("refresh_token", UserPreferencesController.getInstance().getWeChatRefreshToken());
                            break;
                        // 获取微信用户信息
                        case 103:
                            String accessToken = null, openId = null;
                            // In auth mode the token and openid come from the entity returned by
                            // the earlier LOGIN call, not from preferences. With a null entity
                            // both parameters stay null.
                            boolean isForAuth = PassportManager.getInstance().isForAuth();
                            if (!isForAuth) {
                                if (!isSub) {
                                    accessToken = UserPreferencesController.getInstance().getWeChatAccessToken();
                                    openId = UserPreferencesController.getInstance().getOpenId();
                                } else {
                                    accessToken = UserPreferencesController.getInstance().getWeChatSubAccessToken();
                                    openId = UserPreferencesController.getInstance().getSubOpenId();
                                }
                            } else {
                                if (loginEntity != null) {
                                    accessToken = loginEntity.getAccess_token();
                                    openId = loginEntity.getOpenid();
                                }
                            }
                            // The language parameter comes from a constant, so profile text is
                            // always requested in one fixed language.
                            request.setParams("access_token", accessToken);
                            request.setParams("openid", openId);
                            request.setParams("lang", Constant.WECHAT_CONTENT_LANG);
                            break;
                    }
                }

                @Override
                public <T> void onDataLoaded(boolean isSuccess, T response, int netWorkNum, VolleyError error) {
                    if (response != null && isSuccess) {
                        switch (netWorkNum) {
                            case 101:
                            case 102:
                            case 103:
                                // The helper has already parsed the reply into
                                // WeChatResponseEntity. It is serialised back to JSON here so its
                                // text can be re-decoded and parsed a second time.
                                String jsonString = new Gson().toJson((WeChatResponseEntity) response);
                                try {
									// 解决微信接口中的汉字转码问题  进行两头的编码转换
                                    InputStream is = new ByteArrayInputStream(jsonString.getBytes("ISO-8859-1"));
                                    // Each char is written as one ISO-8859-1 byte, and the bytes
                                    // are read back as UTF-8. Text whose chars each held one byte
                                    // of a UTF-8 sequence therefore becomes the intended
                                    // characters. Chars above 255 cannot be written this way and
                                    // turn into '?'.
                                    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                                    BufferedReader br = new BufferedReader(isr);
                                    StringBuffer sb = new StringBuffer();
                                    String read;
                                    // readLine drops line breaks. Gson's compact output has no
                                    // line breaks outside string values, so the joined text is the
                                    // same JSON.
                                    while ((read = br.readLine()) != null) {
                                        sb.append(read);
                                    }
                                    jsonString = sb.toString();
                                } catch (Exception ex) {

                                }

                                // Parsed again from the re-decoded text. If decoding threw, the
                                // empty catch leaves jsonString as the unconverted Gson output,
                                // and parsing continues with that.
                                WeChatResponseEntity entity = JsonUtil.parseJsonToBean(jsonString, WeChatResponseEntity.class);
                                //Wechat API: errcode and errmsg
                                entity.setError_code(entity.getErrcode());
                                // Copying errcode and errmsg into the shared error fields lets the
                                // zero checks below, and the listeners, treat WeChat replies like
                                // the other services.
                                entity.setError_msg(entity.getErrmsg());

                                // Outside auth mode the reply is written to preferences before the
                                // listener is told. In auth mode nothing is stored, and the caller
                                // receives the entity or the merged login entity instead.
                                boolean isForAuth = PassportManager.getInstance().isForAuth();
                                if (!isForAuth) {
                                    if (entity.getError_code() == 0) {
                                        // REFRESH_TOKEN and primary LOGIN replace the primary
                                        // openid, tokens and expiry and set the third-party name
                                        // to weixin. USER_INFO stores the profile fields. The
                                        // final else can only be a LOGIN with isSub set, which
                                        // fills the sub fields.
                                        if (type == NetworkHelper.WeChatRequestType.REFRESH_TOKEN || (type == WeChatRequestType.LOGIN && !isSub)) {
                                            UserPreferencesController.getInstance().setOpenId(entity.getOpenid());
                                            UserPreferencesController.getInstance().setThirdName("weixin");
                                            UserPreferencesController.getInstance().setWeChatAccessToken(entity.getAccess_token());
                                            UserPreferencesController.getInstance().setWeChatRefreshToken(entity.getRefresh_token());
                                            UserPreferencesController.getInstance().setWeChatExpires(entity.getExpires_in());
                                        } else if (type == NetworkHelper.WeChatRequestType.USER_INFO) {
                                            if (!isSub) {
                                                // The unionid goes to the primary or the sub third
                                                // id, but nickname, sex and head image URL are
                                                // shared fields and are overwritten for either app.
                                                UserPreferencesController.getInstance().setThirdId(entity.getUnionid());
                                            } else {
                                                UserPreferencesController.getInstance().setSubThirdId(entity.getUnionid());
                                            }
                                            UserPreferencesController.getInstance().setThirdLoginNickName(entity.getNickname());
                                            UserPreferencesController.getInstance().setThirdLoginSex(entity.getSex());
                                            UserPreferencesController.getInstance().setThirdLoginHeadImageUrl(entity.getHeadimgurl());
                                        } else {
                                            UserPreferencesController.getInstance().setSubOpenId(entity.getOpenid());
                                            UserPreferencesController.getInstance().setWeChatSubAccessToken(entity.getAccess_token());
                                            UserPreferencesController.getInstance().setWeChatSubRefreshToken(entity.getRefresh_token());
                                            UserPreferencesController.getInstance().setWeChatSubExpires(entity.getExpires_in());
                                        }
                                    } else {
                                        // Any nonzero error code, for any request type, clears
                                        // every stored user field before the listener hears about
                                        // it.
                                        UserPreferencesController.getInstance().removeAllUserInfo();
                                    }

                                    // Success or failure is decided by error_code alone: zero
                                    // calls onSuccess, any other value calls onFail with the same
                                    // entity.
                                    if (listener != null) {
                                        if (entity.getError_code() != 0) {
                                            listener.onFail(entity);
                                        } else {
                                            listener.onSuccess(entity);
                                        }
                                    }
                                } else {
                                    // In auth mode, LOGIN is reported as it is, so the caller can
                                    // pass it back as loginEntity for the following USER_INFO
                                    // call.
                                    if (type == WeChatRequestType.LOGIN) {
                                        if (listener != null) {
                                            if (entity.getError_code() != 0) {
                                                listener.onFail(entity);
                                            } else {
                                                listener.onSuccess(entity);
                                            }
                                        }
                                    } else if (type == WeChatRequestType.USER_INFO && entity.getError_code() == 0 && loginEntity != null) {
                                        loginEntity.setUnionid(entity.getUnionid());
                                        loginEntity.setNickname(entity.getNickname());
                                        loginEntity.setSex(entity.getSex());
                                        loginEntity.setHeadimgurl(entity.getHeadimgurl());

                                        if (listener != null) {
                                            if (loginEntity.getError_code() != 0) {
                                                listener.onFail(loginEntity);
                                            } else {
                                                listener.onSuccess(loginEntity);
                                            }
                                        }
                                    } else if (listener != null) {
                                        if (entity.getError_code() != 0) {
                                            listener.onFail(entity);
                                        } else {
                                            listener.onSuccess(entity);
                                        }
                                    }
                                }

                                // All three WeChat codes share this case, so only the type
                                // captured from the outer call tells them apart inside the
                                // handler.
                                break;
                        }
                    } else {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                }
            };

            // Sent as GET with WeChatResponseEntity as the target class, so the helper parses the
            // body before onDataLoaded runs.
            VolleyHelper.getInstance().loadData(Request.Method.GET, action, url, WeChatResponseEntity.class, netWorkNum);
        }

    }

    /**
     * Overload without a login entity. In auth mode, requests made through it carry no parameters
     * at all.
     */
    public void getQQUnionIdResponse(final ResponseListener<QQResponseEntity> listener) {
        getQQUnionIdResponse(null, listener);
    }

    /**
     * Asks the QQ me endpoint for the user's unionid with request code 104. Filling the parameters
     * and handling the reply are split into the two helpers below.
     */
    public void getQQUnionIdResponse(final QQLoginResponseEntity loginEntity, final ResponseListener<QQResponseEntity> listener) {
        String url = "https://graph.qq.com/oauth2.0/me";
        int netWorkNum = 104;

        VolleyHelper.IHelperAction action = new VolleyHelper.IHelperAction() {

            @Override
            public void setLoadParams(Request request, int netWorkNum) {
                handleGetQQUnionIdParams(request, netWorkNum, loginEntity);
            }

            @Override
            public <T> void onDataLoaded(boolean isSuccess, T response, int netWorkNum, VolleyError error) {
                handleGetQQUnionIdResponse(isSuccess, response, netWorkNum, listener);
            }
        };

        VolleyHelper.getInstance().loadData(Request.Method.GET, action, url, QQResponseEntity.class, netWorkNum);
    }

    /**
     * Outside auth mode the stored QQ access token is sent. In auth mode the token comes from
     * loginEntity, and with a null entity neither access_token nor unionid is added. The unionid
     * flag value comes from a constant in both branches.
     */
    private void handleGetQQUnionIdParams(Request request, int netWorkNum, QQLoginResponseEntity loginEntity) {
        switch (netWorkNum) {
            case 104:
                boolean isForAuth = PassportManager.getInstance().isForAuth();
                if (!isForAuth) {
                    String accessToken = UserPreferencesController.getInstance().getQQAccessToken();
                    request.setParams("access_token", accessToken);
                    request.setParams("unionid", Constant.TENCENT_CONTENT_UNION_ID);
                } else {
                    if (loginEntity != null) {
                        String accessToken = loginEntity.getToken();
                        request.setParams("access_token", accessToken);
                        request.setParams("unionid", Constant.TENCENT_CONTENT_UNION_ID);
                    }
                }
                break;
        }
    }

    private <T> void handleGetQQUnionIdResponse(boolean isSuccess, T response, int netWorkNum, ResponseListener<QQResponseEntity> listener) {
        if (response != null && isSuccess) {
            switch (netWorkNum) {
                case 104:
                    // The cast holds because loadData was given QQResponseEntity.class. QQ reports
                    // failures as error and error_description, which are copied into the shared
                    // fields so the zero check matches the other services.
                    QQResponseEntity entity = (QQResponseEntity) response;
                    //QQ API: error and error_description
                    entity.setError_code(entity.getError());
                    entity.setError_msg(entity.getError_description());

                    //获取UnionId
                    boolean isForAuth = PassportManager.getInstance().isForAuth();
                    // Outside auth mode, success stores the unionid as third id with name tencent,
                    // and failure clears all user info. Auth mode leaves preferences untouched but
                    // still notifies the listener.
                    if (!isForAuth) {
                        if (entity.getError_code() == 0) {
                            UserPreferencesController.getInstance().setThirdId(entity.getUnionid());
                            UserPreferencesController.getInstance().setThirdName("tencent");
                        } else {
                            UserPreferencesController.getInstance().removeAllUserInfo();
                        }
                    }
                    if (listener != null) {
                        if (entity.getError_code() != 0) {
                            listener.onFail(entity);
                        } else {
                            listener.onSuccess(entity);
                        }
                    }
                    break;
            }
        } else {
            // Transport failure or an empty reply changes no preferences and only calls onError.
            if (listener != null) {
                listener.onError();
            }
        }
    }


    /**
     * Fetches a Weibo user's profile for the given token and uid with request code 105. No entity
     * class is passed, so the reply arrives as a raw JSON string, which the Weibo RequestListener
     * receives unparsed through onComplete.
     */
    public void getWeiboUserInfoResponse(final String accessToken, final long uid, final RequestListener listener) {
        String url = "https://api.weibo.com/2/users/show.json";
        int netWorkNum = 105;

        VolleyHelper.IHelperAction action = new VolleyHelper.IHelperAction() {

            @Override
            public void setLoadParams(Request request, int netWorkNum) {
                switch (netWorkNum) {
                    case 105:
                        request.setParams(Constant.WEIBO_PARAM_ACCESS_TOKEN, accessToken);
                        // uid is a long sent in decimal text, so 1234 is sent as "1234".
                        request.setParams(Constant.WEIBO_PARAM_UID, String.valueOf(uid));
                        break;
                }
            }

            @Override
            public <T> void onDataLoaded(boolean isSuccess, T response, int netWorkNum, VolleyError error) {
                if (response != null && isSuccess) {
                    switch (netWorkNum) {
                        case 105:
                            String jsonString = (String) response;
                            if (listener != null) {
                                listener.onComplete(jsonString);
                            }
                            break;
                    }
                } else {
                    if (listener != null) {
                        // Every failure produces a new WeiboException with no message or cause, so
                        // the Volley error and status are not passed on to the listener.
                        WeiboException exception = new WeiboException();
                        listener.onWeiboException(exception);
                    }
                }
            }
        };

        VolleyHelper.getInstance().loadData(Request.Method.GET, action, url, netWorkNum);
    }

    /**
     * Revokes a Weibo access token with request code 106. The reply and failures are reported
     * exactly as in getWeiboUserInfoResponse.
     */
    public void getWeiboLogoutResponse(final String accessToken, final RequestListener listener) {
        String url = "https://api.weibo.com/oauth2/revokeoauth2";
        int netWorkNum = 106;

        VolleyHelper.IHelperAction action = new VolleyHelper.IHelperAction() {

            @Override
            public void setLoadParams(Request request, int netWorkNum) {
                switch (netWorkNum) {
                    case 106:
                        request.setParams(Constant.WEIBO_PARAM_ACCESS_TOKEN, accessToken);
                        break;
                }
            }

            @Override
            public <T> void onDataLoaded(boolean isSuccess, T response, int netWorkNum, VolleyError error) {
                if (response != null && isSuccess) {
                    switch (netWorkNum) {
                        case 106:
                            String jsonString = (String) response;
                            if (listener != null) {
                                listener.onComplete(jsonString);
                            }
                            break;
                    }
                } else {
                    if (listener != null) {
                        WeiboException exception = new WeiboException();
                        listener.onWeiboException(exception);
                    }
                }
            }
        };

        // Sent as POST, while the other third-party calls in this class use GET.
        VolleyHelper.getInstance().loadData(Request.Method.POST, action, url, netWorkNum);
    }

    /**
     * 获取网络数据
     */
    public void getResponse(final PassportManager.PassportRequestType type, final BaseRequestEntity requestEntity, final ResponseListener listener, final BaseTokenCallback callback) {
        // Maps each passport request type to its endpoint from Config and a request code from 0 to
        // 9. That code drives setCookies, setLoadParams and the reply switch, so a new type needs
        // a case in each of them.
        String url = null;
        int netWorkNum = 0;

        switch (type) {
            case LOGOUT:
                url = Config.getApiLogout();
                netWorkNum = 0;
                break;
            case AUTH:
                url = Config.getApiAuth();
                netWorkNum = 1;
                break;
            case USER_INFO:
                url = Config.getApiUserQuery();
                netWorkNum = 2;
                break;
            case REFRESH_TOKEN:
                url = Config.getApiRefreshToken();
                netWorkNum = 3;
                break;
            case MODIFY_USER:
                url = Config.getApiAuthModifyUser();
                netWorkNum = 4;
                break;
            case CHECK_OPEN_ID:
                url = Config.getApiCheckOpenId();
                netWorkNum = 5;
                break;
            case TPLTHIRD_LOGIN:
                url = Config.getApiTplthirdLogin();
                netWorkNum = 6;
                break;
            case THIRD_LOGIN:
                url = Config.getApiThirdLogin();
                netWorkNum = 7;
                break;
            case BIND_THIRD:
                url = Config.getApiBindThird();
                netWorkNum = 8;
                break;
            case CHECK_IS_UPDATE:
                url = Config.getApiCheckIsUpdate();
                netWorkNum = 9;
                break;
        }

        // Config may return an empty URL. In that case no request is built and neither the
        // listener nor the callback is ever called.
        if (!StringUtils.isEmpty(url)) {
            // Final copy of the code so the Volley listeners below can capture it.
            final int netWorkNumber = netWorkNum;
            final VolleyHelper.IHelperAction action = new VolleyHelper.IHelperAction() {
                // Remembers the request passed to setLoadParams, so onDataLoaded can read the
                // cookies the server set on that same request.
                StringRequest sourceRequest;

                @Override
                public void setLoadParams(Request request, int netWorkNum) {
                    switch (netWorkNum) {
                        // 登出
                        case 0:
                            // Logout clears all stored user info while the request is being built,
                            // before any reply arrives, so local state is gone even if the server
                            // call fails. Its credentials travel in the Cookie header that
                            // setCookies already set.
                            UserPreferencesController.getInstance().removeAllUserInfo();
                            break;
                        // 获取auth
                        case 1:
                            // Only the auth call sends the token as a form parameter. User info
                            // and refresh token, codes 2 and 3, add no parameters here and rely on
                            // the Cookie header alone.
                            if (requestEntity instanceof AuthRequestEntity) {
                                request.setParams("token", ((AuthRequestEntity) requestEntity).getToken());
                            }
                            break;
                        //获取用户修改个人信息
                        case 4:
                            handleModifyUserInfoParams(request, requestEntity);
                            break;
                        case 5:
                            handleCheckOpenIdParams(request, requestEntity);
                            break;
                        case 6:
                            handleTPlThirdLoginParams(request, requestEntity);
                            break;
                        case 7:
                            handleThirdLoginParams(request, requestEntity);
                            break;
                        case 8:
                            handleBindThridParams(request, requestEntity);
                            break;
                        case 9:
                            break;
                    }
                    // The cast holds because getResponse always passes in the StringRequest it
                    // created.
                    sourceRequest = (StringRequest) request;
                }

                @Override
                public <T> void onDataLoaded(boolean isSuccess, T response, int netWorkNum, VolleyError error) {
                    if (response != null && isSuccess) {
                        // Stays null unless the request recorded Set-Cookie text. Then it holds
                        // those name and value pairs as JSON for the refresh-token and login
                        // handlers.
                        String resultJson = null;

                        if (sourceRequest != null) {
                            String setCookie = sourceRequest.getCookies();
                            HashMap<String, String> cookieParams = new HashMap<>();
                            if (setCookie != null) {
                                // handleCookies builds a fresh map-to-JSON result from the header
                                // and does not read the null resultJson passed in. The local
                                // cookieParams map only collects pairs for that conversion.
                                resultJson = handleCookies(resultJson, setCookie, cookieParams);
                            }
                        }

                        // Codes 1, 2 and 4 can divert to the token callback on error 13 instead of
                        // the listener, and code 3 can divert to a logout callback on error 20 or
                        // 21. The other codes always report to the listener.
                        switch (netWorkNum) {
                            // 登出
                            case 0:
                                // The logout reply only notifies the listener, because the stored
                                // user info was already cleared in setLoadParams.
                                LogoutResponseEntity entity = JsonUtil.parseJsonToBean((String) response, LogoutResponseEntity.class);
                                if (listener != null) {
                                    if (entity.getError_code() != 0) {
                                        listener.onFail(entity);
                                    } else {
                                        listener.onSuccess(entity);
                                    }
                                }
                                break;
                            // 获取token和refreshToken
                            case 1:
                                handleAuthResponse((String) response, callback, listener);
                                break;
                            // 获取用户信息
                            case 2:
                                handleGetUserInfoResponse((String) response, callback, listener);
                                break;
                            // 更新token和refreshToken
                            case 3:
                                // Refresh and both third-party logins also get the cookie JSON,
                                // because their token values may arrive as cookies instead of in
                                // the body.
                                handleRefreshTokenResponse((String) response, resultJson, callback, listener);
                                break;
                            //修改个人信息
                            case 4:
                                handleModifyUserInfoResponse((String) response, callback, listener);
                                break;
                            case 5:
                                handleCheckOpenIdResponse((String) response, listener);
                                break;
                            case 6:
                                handleTPLThirdLoginResponse((String) response, resultJson, listener);
                                break;
                            case 7:
                                handleThirdLoginResponse((String) response, resultJson, listener);
                                break;
                            case 8:
                                handleBindThirdResponse((String) response, listener);
                                break;
                            case 9:
                                handleCheckUpdateResponse((String) response, listener);


                            default:
                                break;
                        }
                    } else {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                }
            };

            // Built here as a POST StringRequest, which lets setCookies add a Cookie header and
            // lets onDataLoaded read back the cookies this request received. Both Volley listeners
            // forward to the same action.onDataLoaded.
            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    action.onDataLoaded(true, response, netWorkNumber, null);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // With this flag on, a failed request falls back to the helper's cached body
                    // for the failed URL. An empty cache makes isSuccess false and leads to
                    // onError, and a non-empty cache is handled like a fresh reply.
                    if (VolleyConfiguration.hasNoHttpConnectCache) {
                        String cache = VolleyHelper.getInstance().getCache(volleyError.url);
                        action.onDataLoaded(!TextUtils.isEmpty(cache), cache, netWorkNumber, volleyError);
                    } else {
                        action.onDataLoaded(false, null, netWorkNumber, volleyError);
                    }
                }
            });

            // The order matters. Cookies are attached first, then setLoadParams adds form fields
            // and records sourceRequest (and clears user info for logout), and then the global
            // executeParams hook may adjust the request before it is queued.
            setCookies(requestEntity, netWorkNumber, request);

            // Tagging with the URL lets the Volley queue find or cancel pending requests for this
            // endpoint by tag.
            request.setTag(url);
            action.setLoadParams(request, netWorkNumber);
            if (VolleyConfiguration.executeParams != null)
                VolleyConfiguration.executeParams.setParams(request);
            VolleyHelper.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * The update check reports only by error code: zero calls onSuccess and anything else calls
     * onFail. It never touches preferences.
     */
    private void handleCheckUpdateResponse(String response, ResponseListener listener) {
        CheckIsUpdateResponseEntity entity = JsonUtil.parseJsonToBean(response, CheckIsUpdateResponseEntity.class);
        if (listener != null) {
            if (entity.getError_code() != 0) {
                listener.onFail(entity);
            } else {
                listener.onSuccess(entity);
            }
        }
    }


    /**
     * Binding a third-party account only notifies the listener. Nothing from the reply is stored
     * here.
     */
    private void handleBindThirdResponse(String response, ResponseListener listener) {
        BindThirdResponseEntity entity = JsonUtil.parseJsonToBean(response, BindThirdResponseEntity.class);
        if (listener != null) {
            if (entity.getError_code() != 0) {
                listener.onFail(entity);
            } else {
                listener.onSuccess(entity);
            }
        }
    }

    private void handleAuthResponse(String response, BaseTokenCallback callback, ResponseListener listener) {
        AuthResponseEntity entity = JsonUtil.parseJsonToBean(response, AuthResponseEntity.class);
        // Error code 13 with a RefreshTokenCallback calls needRefreshToken and skips the listener
        // entirely. With a null or different callback, 13 is reported as an ordinary onFail.
        if (entity.getError_code() == 13 && callback != null && callback instanceof RefreshTokenCallback) {
            ((RefreshTokenCallback) callback).needRefreshToken();
        } else {
            if (listener != null) {
                if (entity.getError_code() != 0) {
                    listener.onFail(entity);
                } else {
                    listener.onSuccess(entity);
                }
            }
        }
    }

    /**
     * Builds the Cookie header by request code. The passport endpoints take device id, device type
     * and token or refresh token as cookies rather than form fields. Codes 1 and 8 add nothing,
     * and neither does any code whose request entity has the wrong type, so no header is set in
     * those cases.
     */
    private void setCookies(BaseRequestEntity requestEntity, int netWorkNumber, StringRequest request) {
        HashMap<String, String> cookieParams = new HashMap<>();
        switch (netWorkNumber) {
            // 登出
            case 0:
                if (requestEntity instanceof LogoutRequestEntity) {
                    LogoutRequestEntity entity = (LogoutRequestEntity) requestEntity;
                    cookieParams.put("device_id", entity.getDeviceId());
                    cookieParams.put("device_type", String.valueOf(entity.getDeviceType()));
                    cookieParams.put("token_", entity.getToken());
                }
                break;
            // 获取用户信息
            case 2:
                if (requestEntity instanceof UserInfoRequestEntity) {
                    // User info sends only the token cookie, with no device fields.
                    cookieParams.put("token_", ((UserInfoRequestEntity) requestEntity).getToken());
                }
                break;
            // 更新token和refreshToken
            case 3:
                if (requestEntity instanceof RefreshTokenRequestEntity) {
                    RefreshTokenRequestEntity entity = (RefreshTokenRequestEntity) requestEntity;
                    cookieParams.put("device_id", entity.getDeviceId());
                    cookieParams.put("device_type", String.valueOf(entity.getDeviceType()));
                    cookieParams.put("refresh_token", entity.getRefreshToken());
                }
                break;
            // 用户修改个人信息
            case 4:
                if (requestEntity instanceof ModifyUserRequestEntity) {
                    ModifyUserRequestEntity entity = (ModifyUserRequestEntity) requestEntity;
                    cookieParams.put("device_id", entity.getDeviceId());
                    cookieParams.put("device_type", String.valueOf(entity.getDeviceType()));
                    cookieParams.put("token_", entity.getToken());
                }
                break;
            case 5:
                // Code 5 uses a fixed tpl value, whatever the request entity holds.
                cookieParams.put("tpl", "baidu_music");
                break;
            case 6:
                if (requestEntity instanceof TplthirdLoginRequestEntity) {
                    TplthirdLoginRequestEntity entity = (TplthirdLoginRequestEntity) requestEntity;
                    cookieParams.put("device_id", entity.getDeviceId());
                    cookieParams.put("device_type", String.valueOf(entity.getDeviceType()));
                    cookieParams.put("tpl", entity.getTpl());
                }
                break;
            case 7:
                if (requestEntity instanceof ThirdLoginRequestEntity) {
                    ThirdLoginRequestEntity entity = (ThirdLoginRequestEntity) requestEntity;
                    cookieParams.put("device_id", entity.getDeviceId());
                    cookieParams.put("device_type", String.valueOf(entity.getDeviceType()));
                    cookieParams.put("tpl", entity.getTpl());
                    // The bduss cookie is added only when the preferences controller reports that
                    // kind of account, and its value also comes from preferences rather than the
                    // entity.
                    if (UserPreferencesController.getInstance().isBaiduUser()) {
                        cookieParams.put("bduss", UserPreferencesController.getInstance().getBaiduBduss());
                    }
                }
                break;
            case 9:
                if (requestEntity instanceof CheckIsUpdateRequestEntity) {
                    CheckIsUpdateRequestEntity entity = (CheckIsUpdateRequestEntity) requestEntity;
                    cookieParams.put("device_id", entity.getDeviceId());
                    cookieParams.put("device_type", String.valueOf(entity.getDeviceType()));
                    cookieParams.put("token_", entity.getToken());
                }
                break;
        }

        // Skipped for an empty map, so requests without cookies get no Cookie header at all.
        if ((cookieParams != null && cookieParams.size() > 0)) {
            StringBuffer cookie = new StringBuffer();
            Iterator<Map.Entry<String, String>> iterator = cookieParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = iterator.next();
                // Pairs are joined as name=value, with ';' appended only while more entries
                // follow, so there is no trailing separator. The order is HashMap order:
                // {device_id=d1, token_=t1} may give "device_id=d1;token_=t1" or the reverse. A
                // null value gives an empty one, as in "token_=".
                cookie.append(entry.getKey().toString()).append("=").append((entry.getValue() == null ? "" : entry.getValue().toString())).append(iterator.hasNext() ? ";" : "");
            }
            request.setHeaders("Cookie", cookie.toString());
        }
    }

    /**
     * On success, stores the new token and refresh token and then fetches user info to choose a
     * handleMessage code. On failure, clears all user info and calls onFail. If the follow-up
     * fetch fails, onSuccess is called with the login entity instead.
     */
    private <T> void handleThirdLoginResponse(String response, String resultJson, ResponseListener listener) {
        ThirdLoginResponseEntity entity = JsonUtil.parseJsonToBean(response, ThirdLoginResponseEntity.class);
        if (entity.getError_code() == 0) {
            if (!StringUtils.isEmpty(resultJson)) {
                // resultJson holds the Set-Cookie pairs, so when any cookies came back, this
                // cookie-derived data replaces the data parsed from the body.
                ThirdLoginResponseEntity.ThirdLogin data = JsonUtil.parseJsonToBean(resultJson, ThirdLoginResponseEntity.ThirdLogin.class);
                entity.setData(data);
            }

            UserPreferencesController.getInstance().setToken(entity.getData().getToken_());
            UserPreferencesController.getInstance().setRefreshToken(entity.getData().getRefresh_token());

        } else {
            UserPreferencesController.getInstance().removeAllUserInfo();
        }
        if (listener != null) {
            // Third id and name are read after the preference update above. After a failure they
            // are whatever removeAllUserInfo left behind.
            final LoginResponseEntity loginEntity = new LoginResponseEntity(entity, UserPreferencesController.getInstance().getThirdId(), UserPreferencesController.getInstance().getThirdName());
            if (entity.getError_code() != 0) {
                listener.onFail(loginEntity);
            } else {
                // A user-info fetch decides the message. It is 0 when PassportManager reports a
                // bound phone, otherwise 8 for the flagged account type with a phone number, and 7
                // in every other case.
                PassportManager.getInstance().getUserInfoResponse(new ResponseListener<UserInfoResponseEntity>() {
                    @Override
                    public void onSuccess(UserInfoResponseEntity response) {
                        UserPreferencesController.getInstance().getToken();
                        // Phone number and status from this reply are stored before isBindPhone is
                        // consulted.
                        UserPreferencesController.getInstance().setPhoneNumber(response.getData().getPhone_no());
                        UserPreferencesController.getInstance().setStatus(response.getData().getStatus());
                        if (PassportManager.getInstance().isBindPhone()) {
                            listener.handleMessage(0);
                        } else {
                            if (UserPreferencesController.getInstance().isBaiduUser()) {
                                if (!StringUtils.isEmpty(response.getData().getPhone_no())) {
                                    listener.handleMessage(8);
                                } else {
                                    listener.handleMessage(7);
                                }
                            } else {
                                listener.handleMessage(7);
                            }
                        }
                    }

                    @Override
                    public void onFail(UserInfoResponseEntity response) {
                        listener.onSuccess(loginEntity);
                    }

                    @Override
                    public void onError(Integer... errorCode) {
                        listener.onSuccess(loginEntity);
                    }
                });
            }
        }
    }

    /**
     * Uses the same token handling as handleThirdLoginResponse. After success it fetches user info
     * and, only when a phone is bound, checks for an update. Every successful path ends in exactly
     * one listener.onSuccess with the login entity.
     */
    private <T> void handleTPLThirdLoginResponse(String response, String resultJson, ResponseListener listener) {
        TplthirdLoginResponseEntity entity = JsonUtil.parseJsonToBean(response, TplthirdLoginResponseEntity.class);
        if (entity.getError_code() == 0) {
            if (!StringUtils.isEmpty(resultJson)) {
                TplthirdLoginResponseEntity.TplthirdLogin data = JsonUtil.parseJsonToBean(resultJson, TplthirdLoginResponseEntity.TplthirdLogin.class);
                entity.setData(data);
            }

            UserPreferencesController.getInstance().setToken(entity.getData().getToken_());
            UserPreferencesController.getInstance().setRefreshToken(entity.getData().getRefresh_token());

        } else {
            UserPreferencesController.getInstance().removeAllUserInfo();
        }

        if (listener != null) {
            final LoginResponseEntity loginEntity = new LoginResponseEntity(entity, UserPreferencesController.getInstance().getThirdId(), UserPreferencesController.getInstance().getThirdName());
            if (entity.getError_code() != 0) {
                listener.onFail(loginEntity);
            } else {
                final ResponseListener<CheckIsUpdateResponseEntity> updateListener = new ResponseListener<CheckIsUpdateResponseEntity>() {

                    @Override
                    public void onSuccess(CheckIsUpdateResponseEntity response) {
                        // A successful update check marks both the login entity and preferences as
                        // needing an update. Failure or error leaves the flag unset but still
                        // reports the login as successful.
                        loginEntity.setNeedUpdate(true);
                        UserPreferencesController.getInstance().setNeedUpate(true);
                        listener.onSuccess(loginEntity);
                    }

                    @Override
                    public void onFail(CheckIsUpdateResponseEntity response) {
                        listener.onSuccess(loginEntity);
                    }

                    @Override
                    public void onError(Integer... errorCode) {
                        listener.onSuccess(loginEntity);
                    }

                };

                PassportManager.getInstance().getUserInfoResponse(new ResponseListener<UserInfoResponseEntity>() {

                    @Override
                    public void onSuccess(UserInfoResponseEntity response) {

                        if (PassportManager.getInstance().isBindPhone()) {
                            // Only a bound phone leads to the update check. An unbound account is
                            // reported at once, with bindPhone left unset.
                            loginEntity.setBindPhone(true);
                            PassportManager.getInstance().getCheckIsUpdate(updateListener);
                        } else {
                            listener.onSuccess(loginEntity);
                        }
                    }

                    @Override
                    public void onFail(UserInfoResponseEntity response) {
                        listener.onSuccess(loginEntity);
                    }

                    @Override
                    public void onError(Integer... errorCode) {
                        listener.onSuccess(loginEntity);
                    }
                });
            }
        }
    }

    private void handleGetUserInfoResponse(String response, BaseTokenCallback callback, ResponseListener listener) {
        UserInfoResponseEntity entity = JsonUtil.parseJsonToBean(response, UserInfoResponseEntity.class);
        // Error 13 with a RefreshTokenCallback diverts to needRefreshToken, with no preference
        // writes and no listener call.
        if (entity.getError_code() == 13 && callback != null && callback instanceof RefreshTokenCallback) {
            ((RefreshTokenCallback) callback).needRefreshToken();
        } else {
            if (entity.getError_code() == 0) {
                UserPreferencesController.getInstance().setInitUserInfo(true);
                // login_id is stored as the login id when status is 0, and as the third id for any
                // other status. The other profile fields are stored either way.
                if (entity.getData().getStatus() == 0) {
                    UserPreferencesController.getInstance().setLoginId(entity.getData().getLogin_id());
                } else {
                    UserPreferencesController.getInstance().setThirdId(entity.getData().getLogin_id());
                }
                UserPreferencesController.getInstance().setUserName(entity.getData().getUser_name());
                UserPreferencesController.getInstance().setSex(entity.getData().getSex());
                UserPreferencesController.getInstance().setPhoneNumber(entity.getData().getPhone_no());
                UserPreferencesController.getInstance().setEmail(entity.getData().getEmail());
                UserPreferencesController.getInstance().setAvatar(entity.getData().getAvatar());
                UserPreferencesController.getInstance().setStatus(entity.getData().getStatus());
                UserPreferencesController.getInstance().setRegisterDate(entity.getData().getReg_date());
            }

            if (listener != null) {
                if (entity.getError_code() != 0) {
                    listener.onFail(entity);
                } else {
                    listener.onSuccess(entity);
                }
            }
        }
    }

    /**
     * Same error-13 diversion as auth and user info. Otherwise it only notifies and stores none of
     * the modified fields.
     */
    private void handleModifyUserInfoResponse(String response, BaseTokenCallback callback, ResponseListener listener) {
        ModifyUserResponseEntity entity = JsonUtil.parseJsonToBean(response, ModifyUserResponseEntity.class);
        if (entity.getError_code() == 13 && callback != null && callback instanceof RefreshTokenCallback) {
            ((RefreshTokenCallback) callback).needRefreshToken();
        } else {
            if (listener != null) {
                if (entity.getError_code() != 0) {
                    listener.onFail(entity);
                } else {
                    listener.onSuccess(entity);
                }
            }
        }
    }

    private void handleRefreshTokenResponse(String response, String resultJson, BaseTokenCallback callback, ResponseListener listener) {
        RefreshTokenResponseEntity entity = JsonUtil.parseJsonToBean(response, RefreshTokenResponseEntity.class);
        // On success only the access token is stored, so the previously stored refresh token is
        // kept. Cookie-derived data, when present, replaces the body's data first.
        if (entity.getError_code() == 0) {
            if (!StringUtils.isEmpty(resultJson)) {
                RefreshTokenResponseEntity.RefreshToken data = JsonUtil.parseJsonToBean(resultJson, RefreshTokenResponseEntity.RefreshToken.class);
                entity.setData(data);
            }
            UserPreferencesController.getInstance().setToken(entity.getData().getToken_());
        }

        // Error 20 or 21 with a LogoutCallback clears all user info and calls needLogout without
        // notifying the listener. With a null or different callback, those codes reach onFail like
        // any other error.
        if ((entity.getError_code() == 20 || entity.getError_code() == 21) && callback != null && callback instanceof LogoutCallback) {
            UserPreferencesController.getInstance().removeAllUserInfo();
            ((LogoutCallback) callback).needLogout();
        } else {
            if (listener != null) {
                if (entity.getError_code() != 0) {
                    listener.onFail(entity);
                } else {
                    listener.onSuccess(entity);
                }
            }
        }
    }

    /**
     * Splits a Set-Cookie string on ';' and each part on its first '=' only, skipping parts whose
     * name contains path, domain, expires, max-age or version. Names are not trimmed, so "a=1;
     * path=/; b=x=y" gives a→1 and " b"→x=y, with a leading space on b. The checks are
     * case-sensitive, so "Path=/" is kept, and a repeated name keeps its last value.
     */
    private String handleCookies(String resultJson, String setCookie, HashMap<String, String> cookieParams) {
        String[] cookieValues = setCookie.split(";");
        if (cookieValues != null) {
            for (int i = 0; i < cookieValues.length; i++) {
                if (cookieValues[i].contains("=")) {
                    String[] keyPair = cookieValues[i].split("=", 2);
                    if (keyPair != null) {
                        if (keyPair.length >= 2 && !keyPair[0].contains("path") && !keyPair[0].contains("domain") && !keyPair[0].contains("expires") && !keyPair[0].contains("max-age") && !keyPair[0].contains("version")) {
                            if (cookieParams != null) {
                                cookieParams.put(keyPair[0], keyPair[1]);
                            }
                        }
                    }
                }
            }
            if (cookieParams != null) {
                // Whenever a map is given, the result is the map converted to JSON, even when it
                // is empty. The incoming resultJson comes back unchanged only when cookieParams is
                // null.
                resultJson = JsonUtil.parseMapToJson(cookieParams);
            }
        }
        return resultJson;
    }

    /**
     * 设置第三方登录参数
     *
     * @param request
     * @param requestEntity
     */
    private void handleThirdLoginParams(Request request, BaseRequestEntity requestEntity) {
        // Fixed profile fields are set first, then the optional parameters from PassportWebView in
        // ascending key order. Sex is sent as decimal text.
        if (requestEntity instanceof ThirdLoginRequestEntity) {
            ThirdLoginRequestEntity entity = (ThirdLoginRequestEntity) requestEntity;
            request.setParams("third_id", entity.getThirdId());
            request.setParams("third_name", entity.getThirdName());
            request.setParams("user_name", entity.getUserName());
            request.setParams("sex", String.valueOf(entity.getSex()));
            request.setParams("avatar", entity.getAvatar());
            HashMap<String, String> thirdLoginOptionalParams = PassportWebView.getThirdLoginOptionalParams();
            if (thirdLoginOptionalParams != null && thirdLoginOptionalParams.size() > 0) {
                Object[] keyArray = thirdLoginOptionalParams.keySet().toArray();
                // The keys are sorted as Objects, which relies on every key being a String so they
                // compare naturally. A map with keys "b" and "a" adds "a" first.
                Arrays.sort(keyArray);
                for (Object key : keyArray) {
                    request.setParams((String) key, thirdLoginOptionalParams.get(key));
                }
            }
        }
    }

    private void handleTPlThirdLoginParams(Request request, BaseRequestEntity requestEntity) {
        // Sends the same fields as handleThirdLoginParams, plus src_openid, and adds the optional
        // PassportWebView parameters in the same sorted order.
        if (requestEntity instanceof TplthirdLoginRequestEntity) {
            TplthirdLoginRequestEntity entity = (TplthirdLoginRequestEntity) requestEntity;
            request.setParams("src_openid", entity.getSrcOpenId());
            request.setParams("third_id", entity.getThirdId());
            request.setParams("third_name", entity.getThirdName());
            request.setParams("user_name", entity.getUserName());
            request.setParams("sex", String.valueOf(entity.getSex()));
            request.setParams("avatar", entity.getAvatar());
            HashMap<String, String> thirdLoginOptionalParams = PassportWebView.getThirdLoginOptionalParams();
            if (thirdLoginOptionalParams != null && thirdLoginOptionalParams.size() > 0) {
                Object[] keyArray = thirdLoginOptionalParams.keySet().toArray();
                Arrays.sort(keyArray);
                for (Object key : keyArray) {
                    request.setParams((String) key, thirdLoginOptionalParams.get(key));
                }
            }
        }
    }

    /**
     * Sends the bind fields only when the entity has the expected type. Otherwise the request goes
     * out with just its cookies, and setCookies adds none for code 8.
     */
    private void handleBindThridParams(Request request, BaseRequestEntity requestEntity) {
        if (requestEntity instanceof BindThirdRequestEntity) {
            BindThirdRequestEntity entity = (BindThirdRequestEntity) requestEntity;
            request.setParams("token", entity.getToken());
            request.setParams("login_id", entity.getLoginId());
            request.setParams("src_openid", entity.getSrcOpenId());
            request.setParams("third_id", entity.getThirdId());
            request.setParams("third_name", entity.getThirdName());
            // The boolean is sent as the text true or false.
            request.setParams("is_busi_party", String.valueOf(entity.isBusiParty()));
        }
    }

    private void handleModifyUserInfoParams(Request request, BaseRequestEntity requestEntity) {
        if (requestEntity instanceof ModifyUserRequestEntity) {
            ModifyUserRequestEntity entity = (ModifyUserRequestEntity) requestEntity;
            // Every field is sent on each call, so any field left empty on the entity is sent as
            // empty or null.
            request.setParams("login_id", entity.getLoginId());
            request.setParams("user_name", entity.getUserName());
            request.setParams("sex", Integer.toString(entity.getSex()));
            request.setParams("email", entity.getEmail());
            request.setParams("avatar", entity.getAvatar());
            request.setParams("check_code", entity.getCheckCode());
        }
    }

    private void handleCheckOpenIdParams(Request request, BaseRequestEntity requestEntity) {
        if (requestEntity instanceof CheckOpenIdRequestEntity) {
            CheckOpenIdRequestEntity entity = (CheckOpenIdRequestEntity) requestEntity;
            // The open id is sent under bdu for the flagged account type and under openid
            // otherwise. third_name comes from preferences, not from the entity.
            if (UserPreferencesController.getInstance().isBaiduUser()) {
                request.setParams("bdu", entity.getSrcOpenId());
            } else {
                request.setParams("openid", entity.getSrcOpenId());
            }
            request.setParams("third_name", UserPreferencesController.getInstance().getThirdName());
        }
    }

    private void handleCheckOpenIdResponse(String response, ResponseListener listener) {
        CheckOpenIdResponseEntity entity = JsonUtil.parseJsonToBean(response, CheckOpenIdResponseEntity.class);
        if (listener != null) {
            // Never calls onSuccess or onFail. Error code 1 gives handleMessage(9), and any other
            // code, including 0, gives handleMessage(6).
            if (entity.getError_code() == 1) {
                listener.handleMessage(9);
            } else {
                listener.handleMessage(6);
            }
        }
    }
}

/*
 * Runs account sign-in. It builds request entities from stored preferences and sends them through
 * NetworkHelper, and it runs WeChat, QQ and Weibo authorization flows that end in an openId check
 * or a user-info result. getInstance returns an instance only after createInstance has stored the
 * application context and set up UserPreferencesController and NetworkHelper; init then sets the
 * tpl and the WeChat API. The latest third-party flow's listener, type and auth-only flag live in
 * fields that later no-argument calls reuse. The QQ and Weibo handlers are kept so
 * onActivityResult can pass them the SDK results.
 */
package com.ralnozo.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralnozo.music.config.Constant;
import com.ralnozo.music.entity.BaseRequestEntity;
import com.ralnozo.music.entity.request.CheckIsUpdateRequestEntity;
import com.ralnozo.music.entity.request.CheckOpenIdRequestEntity;
import com.ralnozo.music.entity.request.LogoutRequestEntity;
import com.ralnozo.music.entity.request.RefreshTokenRequestEntity;
import com.ralnozo.music.entity.request.ThirdLoginRequestEntity;
import com.ralnozo.music.entity.request.TplthirdLoginRequestEntity;
import com.ralnozo.music.entity.request.UserInfoRequestEntity;
import com.ralnozo.music.entity.response.CheckIsUpdateResponseEntity;
import com.ralnozo.music.entity.response.CheckOpenIdResponseEntity;
import com.ralnozo.music.entity.response.LoginResponseEntity;
import com.ralnozo.music.entity.response.QQLoginResponseEntity;
import com.ralnozo.music.entity.response.QQResponseEntity;
import com.ralnozo.music.entity.response.RefreshTokenResponseEntity;
import com.ralnozo.music.entity.response.UserInfoResponseEntity;
import com.ralnozo.music.entity.response.WeChatResponseEntity;
import com.ralnozo.music.listener.LogoutCallback;
import com.ralnozo.music.listener.RefreshTokenCallback;
import com.ralnozo.music.listener.ResponseListener;
import com.ralnozo.music.network.NetworkHelper;
import com.ralnozo.music.utils.StringUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Passport SDK 入口
 * 调用步骤：
 * 1.调用PassportManager.createInstance(context);
 * 2.调用PassportManager.getInstance().init(tpl, baiduLoginActivityClass);
 * 3.登录页用PassportWebView，第三方登录用startWeChatLogin/startQQLogin/startWeiboLogin，
 *   登录态由isLogin()查询，getLogoutResponse()登出。
 *
 * listener.handleMessage 的消息码：4 正在打开第三方客户端，5 第三方客户端已返回，
 * 6/9 openId检查结果（9：未注册，需要第三方登录注册），其余见 NetworkHelper。
 * listener.onError(3)：未安装微信客户端。
 */
public final class PassportManager {

    /**
     * The application context used by every instance method; null until createInstance runs.
     */
    private static Context mContext;
    private static PassportManager mManager;

    /**
     * DEVICE_TYPE is sent as the device type on device-bound requests. The other constants are the
     * error and message codes given to listeners.
     */
    private static final int DEVICE_TYPE = 3;
    private static final int ERROR_WECHAT_NOT_INSTALLED = 3;
    private static final int MESSAGE_OPEN_THIRD_CLIENT = 4;
    private static final int MESSAGE_THIRD_CLIENT_RETURNED = 5;
    private static final int MESSAGE_OPEN_ID_CHECKED = 6;
    private static final int MESSAGE_OPEN_ID_NOT_REGISTERED = 9;

    /**
     * The Activity class for the web login page, or null when that login is not supported; it is
     * only stored and returned here.
     */
    private Class<?> mBaiduLoginActivityClass;
    private IWXAPI mApiWeChat;
    private Tencent mTencent;
    private SsoHandler mSsoHandler;
    private IUiListener mQQLoginListener;
    /**
     * The listener of the most recent third-party flow. startWeChatLogin(null) and the no-argument
     * getThirdLoginResponse and checkOpenId reuse it.
     */
    private ResponseListener mThirdLoginListener;
    private ThirdLoginType mThirdLoginType = ThirdLoginType.NORMAL;
    /**
     * Set by startWeChatAuthorization and cleared by the WeChat login, QQ and Weibo start methods.
     */
    private boolean isForAuth;

    public static synchronized void createInstance(Context context) {
        // Only the first call has an effect; later calls, even with another context, are ignored.
        // The application context is kept so that no Activity is held by the static field.
        if (mContext == null) {
            mContext = context.getApplicationContext();
            UserPreferencesController.createInstance(mContext);
            NetworkHelper.createInstance(mContext);
        }
    }

    public static synchronized PassportManager getInstance() {
        // Returns null until createInstance has run; after that it lazily builds the single
        // instance.
        if (mContext != null && mManager == null) {
            mManager = new PassportManager();
        }
        return mManager;
    }

    private PassportManager() {
    }

    /**
     * 请求类型，NetworkHelper.getResponse 按它选择接口
     */
    public enum PassportRequestType {
        LOGOUT,
        AUTH,
        USER_INFO,
        REFRESH_TOKEN,
        MODIFY_USER,
        CHECK_OPEN_ID,
        TPLTHIRD_LOGIN,
        THIRD_LOGIN,
        BIND_THIRD,
        CHECK_IS_UPDATE
    }

    /**
     * 第三方（微信）登录方式：NORMAL 普通登录，SUB 已登录用户获取子账号code，TWICE 子账号检查后再次登录
     */
    public enum ThirdLoginType {
        NORMAL,
        SUB,
        TWICE
    }

    /**
     * @param tpl 接入方
     * @param baiduLoginActivityClass 承载百度登录页（SapiWebView）的Activity，null表示不支持百度登录
     */
    public void init(Constant.TplStyle tpl, Class<?> baiduLoginActivityClass) {
        mBaiduLoginActivityClass = baiduLoginActivityClass;
        UserPreferencesController preferences = UserPreferencesController.getInstance();
        // A null tpl leaves the stored tpl and app keys untouched. Only two of the styles call
        // setThirdAppKeys.
        if (tpl != null) {
            switch (tpl) {
                case TMALL:
                    preferences.setTpl("tmall");
                    break;
                case BAIDU:
                    preferences.setTpl("baidu_music");
                    setThirdAppKeys("YOUR_WECHAT_APP_ID_1", "YOUR_WECHAT_APP_SECRET_1");
                    break;
                case MUSICIAN:
                    preferences.setTpl("baidu_musician");
                    setThirdAppKeys("YOUR_WECHAT_APP_ID_2", "YOUR_WECHAT_APP_SECRET_2");
                    break;
                case HE_VOICE:
                    preferences.setTpl("he_voice");
                    break;
                case SHOW_START:
                    preferences.setTpl("show_start");
                    break;
                default:
                    preferences.setTpl("other");
                    break;
            }
        }
        // The WeChat API is created whenever the preferences hold a WeChat app id, even one stored
        // before this call. Otherwise mApiWeChat keeps its previous value, null on first use, and
        // sendWeChatAuth then reports error 3.
        if (!StringUtils.isEmpty(preferences.getWeChatAppId())) {
            mApiWeChat = WXAPIFactory.createWXAPI(mContext, preferences.getWeChatAppId(), true);
            mApiWeChat.registerApp(preferences.getWeChatAppId());
        }
    }

    private void setThirdAppKeys(String weChatAppId, String weChatAppSecret) {
        UserPreferencesController preferences = UserPreferencesController.getInstance();
        preferences.setWeChatAppId(weChatAppId);
        preferences.setWeChatAppSecret(weChatAppSecret);
        // The sub-account WeChat id and secret are set to the same values as the main ones.
        preferences.setWeChatSubAppId(weChatAppId);
        preferences.setWeChatSubAppSecret(weChatAppSecret);
        preferences.setQQAppId("YOUR_QQ_APP_ID");
        preferences.setWeiboAppKey("YOUR_WEIBO_APP_KEY");
    }

    public Class<?> getBaiduLoginActivityClass() {
        return mBaiduLoginActivityClass;
    }

    /**
     * 已登录：保存有token
     */
    public boolean isLogin() {
        return !StringUtils.isEmpty(UserPreferencesController.getInstance().getToken());
    }

    /**
     * 当前第三方流程只是为了授权（如钱包绑定微信），不做登录
     */
    public boolean isForAuth() {
        return isForAuth;
    }

    /**
     * 已绑定手机号
     */
    public boolean isBindPhone() {
        return !StringUtils.isEmpty(UserPreferencesController.getInstance().getPhoneNumber());
    }

    public boolean isNeedUpdate() {
        return UserPreferencesController.getInstance().isNeedUpdate();
    }

    public ResponseListener getThirdLoginListener() {
        return mThirdLoginListener;
    }

    public ThirdLoginType getThirdLoginType() {
        return mThirdLoginType;
    }

    public IWXAPI getApiWeChat() {
        return mApiWeChat;
    }

    private String getDeviceId() {
        return UserPreferencesController.getInstance().getDeviceId();
    }

    /**
     * The single path for passport requests. The callback is a RefreshTokenCallback, a
     * LogoutCallback or null, depending on the caller.
     */
    private void request(PassportRequestType type, BaseRequestEntity entity, ResponseListener listener, com.ralnozo.music.listener.BaseTokenCallback callback) {
        NetworkHelper.getInstance().getResponse(type, entity, listener, callback);
    }

    /**
     * 获取用户信息。token过期时先刷新token再重试一次。
     */
    public void getUserInfoResponse(final ResponseListener listener) {
        getUserInfoResponse(listener, true);
    }

    /**
     * The retry after a refresh passes false, so a second expiry is not refreshed again and the
     * request cannot loop. An expired token therefore costs at most one refresh and two user-info
     * requests.
     */
    private void getUserInfoResponse(final ResponseListener listener, boolean refreshOnExpired) {
        UserInfoRequestEntity entity = new UserInfoRequestEntity();
        entity.setToken(UserPreferencesController.getInstance().getToken());
        RefreshTokenCallback callback = null;
        if (refreshOnExpired) {
            callback = new RefreshTokenCallback() {
                @Override
                public void needRefreshToken() {
                    // The refresh is sent with a null logout callback; its failure or error is
                    // forwarded to the caller's listener.
                    getRefreshTokenResponse(new ResponseListener<RefreshTokenResponseEntity>() {
                        @Override
                        public void onSuccess(RefreshTokenResponseEntity response) {
                            getUserInfoResponse(listener, false);
                        }

                        @Override
                        public void onFail(RefreshTokenResponseEntity response) {
                            if (listener != null) {
                                listener.onError(response.getError_code());
                            }
                        }

                        @Override
                        public void onError(Integer... errorCode) {
                            if (listener != null) {
                                listener.onError(errorCode);
                            }
                        }
                    }, null);
                }
            };
        }
        request(PassportRequestType.USER_INFO, entity, listener, callback);
    }

    public void getCheckIsUpdate(ResponseListener<CheckIsUpdateResponseEntity> listener) {
        CheckIsUpdateRequestEntity entity = new CheckIsUpdateRequestEntity();
        entity.setDeviceId(getDeviceId());
        entity.setDeviceType(DEVICE_TYPE);
        entity.setToken(UserPreferencesController.getInstance().getToken());
        request(PassportRequestType.CHECK_IS_UPDATE, entity, listener, null);
    }

    /**
     * 用refresh token换新token；refresh token失效时清除用户信息并回调logoutCallback
     */
    public void getRefreshTokenResponse(ResponseListener<RefreshTokenResponseEntity> listener, LogoutCallback logoutCallback) {
        RefreshTokenRequestEntity entity = new RefreshTokenRequestEntity();
        entity.setDeviceId(getDeviceId());
        entity.setDeviceType(DEVICE_TYPE);
        entity.setRefreshToken(UserPreferencesController.getInstance().getRefreshToken());
        request(PassportRequestType.REFRESH_TOKEN, entity, listener, logoutCallback);
    }

    /**
     * 登出：本地用户信息在请求发出时即被清除，不等服务器结果
     */
    public void getLogoutResponse(ResponseListener listener) {
        LogoutRequestEntity entity = new LogoutRequestEntity();
        entity.setDeviceId(getDeviceId());
        entity.setDeviceType(DEVICE_TYPE);
        entity.setToken(UserPreferencesController.getInstance().getToken());
        // The QQ SDK session is ended locally before the logout request, and only if startQQLogin
        // created it in this process.
        if (mTencent != null) {
            mTencent.logout(mContext);
        }
        request(PassportRequestType.LOGOUT, entity, listener, null);
    }

    /**
     * 用保存的第三方信息登录，结果交给当前第三方登录监听器
     */
    public void getThirdLoginResponse() {
        // Uses the listener stored by the latest third-party start method, which may be null.
        getThirdLoginResponse(mThirdLoginListener);
    }

    /**
     * 用保存的第三方信息登录
     */
    public void getThirdLoginResponse(ResponseListener listener) {
        UserPreferencesController preferences = UserPreferencesController.getInstance();
        getThirdLoginResponse(preferences.getThirdId(), preferences.getThirdName(), preferences.getThirdLoginNickName(),
                preferences.getThirdLoginSex(), preferences.getThirdLoginHeadImageUrl(), listener);
    }

    /**
     * Sends the given profile with the stored tpl and device fields; nickName is sent as the user
     * name.
     */
    public void getThirdLoginResponse(String thirdId, String thirdName, String nickName, int sex, String headUrl, ResponseListener listener) {
        ThirdLoginRequestEntity entity = new ThirdLoginRequestEntity();
        entity.setDeviceId(getDeviceId());
        entity.setDeviceType(DEVICE_TYPE);
        entity.setTpl(UserPreferencesController.getInstance().getTpl());
        entity.setThirdId(thirdId);
        entity.setThirdName(thirdName);
        entity.setUserName(nickName);
        entity.setSex(sex);
        entity.setAvatar(headUrl);
        request(PassportRequestType.THIRD_LOGIN, entity, listener, null);
    }

    /**
     * 已有账号（subOpenId）用第三方账号再次登录（升级）
     */
    public void getRegThirdUpdateResponse(String subOpenId, String thirdId, String thirdName, String nickName, int sex, String headUrl, ResponseListener listener) {
        // Sends the same fields as a third-party login, plus the existing account's openId as the
        // source id, as a TPLTHIRD_LOGIN request.
        TplthirdLoginRequestEntity entity = new TplthirdLoginRequestEntity();
        entity.setDeviceId(getDeviceId());
        entity.setDeviceType(DEVICE_TYPE);
        entity.setTpl(UserPreferencesController.getInstance().getTpl());
        entity.setSrcOpenId(subOpenId);
        entity.setThirdId(thirdId);
        entity.setThirdName(thirdName);
        entity.setUserName(nickName);
        entity.setSex(sex);
        entity.setAvatar(headUrl);
        request(PassportRequestType.TPLTHIRD_LOGIN, entity, listener, null);
    }

    /**
     * 检查保存的第三方openId是否已注册，结果以消息码交给当前第三方登录监听器
     */
    public void checkOpenId() {
        // Checks the stored openId, which the QQ and Weibo flows set, and reports to the latest
        // third-party listener.
        checkOpenId(UserPreferencesController.getInstance().getOpenId(), mThirdLoginListener);
    }

    /**
     * 检查openId（百度用户为bduss）是否已注册：listener.handleMessage(9) 未注册，handleMessage(6) 已注册
     */
    public void checkOpenId(String openId, ResponseListener<CheckOpenIdResponseEntity> listener) {
        // Only the openId and tpl are sent, with no device fields.
        CheckOpenIdRequestEntity entity = new CheckOpenIdRequestEntity();
        entity.setSrcOpenId(openId);
        entity.setTpl(UserPreferencesController.getInstance().getTpl());
        request(PassportRequestType.CHECK_OPEN_ID, entity, listener, null);
    }

    /**
     * 检查openId是否已注册：已注册 onSuccess，未注册 onFail（error_code 1）
     */
    public void getCheckOpenIdResponse(String openId, final ResponseListener<CheckOpenIdResponseEntity> listener) {
        checkOpenId(openId, new ResponseListener<CheckOpenIdResponseEntity>() {
            @Override
            public void handleMessage(int code) {
                if (listener == null) {
                    return;
                }
                // Builds an empty entity instead of passing on the server body. Message 9 becomes
                // onFail with error_code 1, and any other message code, not just 6, becomes
                // onSuccess.
                CheckOpenIdResponseEntity entity = new CheckOpenIdResponseEntity();
                if (code == MESSAGE_OPEN_ID_NOT_REGISTERED) {
                    entity.setError_code(1);
                    listener.onFail(entity);
                } else {
                    listener.onSuccess(entity);
                }
            }

            @Override
            public void onFail(CheckOpenIdResponseEntity response) {
                if (listener != null) {
                    listener.onFail(response);
                }
            }

            @Override
            public void onError(Integer... errorCode) {
                if (listener != null) {
                    listener.onError(errorCode);
                }
            }
        });
    }

    public void getWeChatLoginResponse(boolean isSub, String code, ResponseListener<WeChatResponseEntity> listener) {
        NetworkHelper.getInstance().getWeChatResponse(NetworkHelper.WeChatRequestType.LOGIN, isSub, code, listener);
    }

    public void getWeChatUserInfoResponse(boolean isSub, ResponseListener<WeChatResponseEntity> listener) {
        NetworkHelper.getInstance().getWeChatResponse(NetworkHelper.WeChatRequestType.USER_INFO, isSub, null, listener);
    }

    public void getWeChatUserInfoResponse(WeChatResponseEntity loginEntity, ResponseListener<WeChatResponseEntity> listener) {
        NetworkHelper.getInstance().getWeChatResponse(NetworkHelper.WeChatRequestType.USER_INFO, false, null, loginEntity, listener);
    }

    /**
     * 微信登录。listener为null时沿用当前监听器，作为子账号检查后的再次登录（TWICE）。
     */
    public void startWeChatLogin(ResponseListener listener) {
        isForAuth = false;
        // A null listener marks a second attempt: the type becomes TWICE and the previous listener
        // is kept, so its callbacks continue the same flow.
        if (listener == null) {
            mThirdLoginType = ThirdLoginType.TWICE;
        } else {
            mThirdLoginType = ThirdLoginType.NORMAL;
            mThirdLoginListener = listener;
        }
        sendWeChatAuth(mThirdLoginListener);
    }

    /**
     * 已登录用户获取微信子账号
     */
    public void startSubWeChatLogin(ResponseListener listener) {
        // Sets the type and listener before sending, so getThirdLoginType() already reports SUB
        // while the WeChat client is open.
        isForAuth = false;
        mThirdLoginType = ThirdLoginType.SUB;
        mThirdLoginListener = listener;
        sendWeChatAuth(listener);
    }

    /**
     * 只做微信授权（不登录），结果为微信用户信息
     */
    public void startWeChatAuthorization(ResponseListener<WeChatResponseEntity> listener) {
        // In this auth-only flow isForAuth is set and the type is NORMAL. The listener replaces
        // any earlier third-party listener.
        isForAuth = true;
        mThirdLoginType = ThirdLoginType.NORMAL;
        mThirdLoginListener = listener;
        sendWeChatAuth(listener);
    }

    private void sendWeChatAuth(ResponseListener listener) {
        // A missing API (init found no app id) and a device without the WeChat client both end
        // here with onError(3) and no message codes.
        if (mApiWeChat == null || !mApiWeChat.isWXAppInstalled()) {
            if (listener != null) {
                listener.onError(ERROR_WECHAT_NOT_INSTALLED);
            }
            return;
        }
        if (listener != null) {
            // Message 4 is sent only after the client check passes, just before the request.
            listener.handleMessage(MESSAGE_OPEN_THIRD_CLIENT);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is "passport_" plus the current time in milliseconds, so requests sent in
        // different milliseconds differ.
        req.state = "passport_" + System.currentTimeMillis();
        // If the request cannot be sent, the listener gets message 5 and then onError() with no
        // codes, as if the client had returned.
        if (!mApiWeChat.sendReq(req) && listener != null) {
            listener.handleMessage(MESSAGE_THIRD_CLIENT_RETURNED);
            listener.onError();
        }
    }

    /**
     * QQ登录：取得openId和token后获取unionId和用户信息，再检查openId（handleMessage 6/9）
     */
    public void startQQLogin(Activity activity, final ResponseListener listener) {
        isForAuth = false;
        mThirdLoginListener = listener;
        final UserPreferencesController preferences = UserPreferencesController.getInstance();
        // The QQ SDK instance is created once, with the QQ app id stored at that moment; a later
        // init with other keys does not replace it.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(preferences.getQQAppId(), mContext);
        }
        if (listener != null) {
            listener.handleMessage(MESSAGE_OPEN_THIRD_CLIENT);
        }
        // Kept in a field so that onActivityResult can hand QQ results to this listener.
        mQQLoginListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // Message 5 is sent on every completion, before the response is checked.
                if (listener != null) {
                    listener.handleMessage(MESSAGE_THIRD_CLIENT_RETURNED);
                }
                if (!(response instanceof JSONObject)) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                final QQLoginResponseEntity loginEntity = new QQLoginResponseEntity();
                loginEntity.parseOpenIdAndToken((JSONObject) response);
                // When isNeedAuth() is false, the parsed openId and token are not used and the
                // flow ends with onError().
                if (!loginEntity.isNeedAuth()) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                preferences.setQQAccessToken(loginEntity.getToken());
                // An expires value that is not a number leaves the stored QQ expiry unchanged, and
                // the login still continues.
                try {
                    preferences.setQQExpires(Long.parseLong(loginEntity.getExpires()));
                } catch (NumberFormatException ignored) {
                }
                preferences.setOpenId(loginEntity.getOpenId());
                // The same token, expiry string and openId are set on the SDK instance, whose QQ
                // token getQQUserInfo then uses.
                mTencent.setAccessToken(loginEntity.getToken(), loginEntity.getExpires());
                mTencent.setOpenId(loginEntity.getOpenId());
                // Only a successful union id lookup continues to getQQUserInfo. A failure is
                // rewrapped as a LoginResponseEntity with the same code and message.
                NetworkHelper.getInstance().getQQUnionIdResponse(loginEntity, new ResponseListener<QQResponseEntity>() {
                    @Override
                    public void onSuccess(QQResponseEntity response) {
                        getQQUserInfo(loginEntity, listener);
                    }

                    @Override
                    public void onFail(QQResponseEntity response) {
                        if (listener != null) {
                            listener.onFail(toLoginEntity(response.getError_code(), response.getError_msg()));
                        }
                    }

                    @Override
                    public void onError(Integer... errorCode) {
                        if (listener != null) {
                            listener.onError(errorCode);
                        }
                    }
                });
            }

            @Override
            public void onError(UiError error) {
                if (listener != null) {
                    listener.handleMessage(MESSAGE_THIRD_CLIENT_RETURNED);
                    // The SDK error is turned into a code and message by setErrorMessage and sent
                    // as a LoginResponseEntity failure.
                    QQLoginResponseEntity entity = new QQLoginResponseEntity();
                    entity.setErrorMessage(error);
                    listener.onFail(toLoginEntity(entity.getError_code(), entity.getError_msg()));
                }
            }

            @Override
            public void onCancel() {
                // Cancelling sends only message 5; the listener gets no success, failure or error
                // callback.
                if (listener != null) {
                    listener.handleMessage(MESSAGE_THIRD_CLIENT_RETURNED);
                }
            }
        };
        mTencent.login(activity, "all", mQQLoginListener);
    }

    private void getQQUserInfo(final QQLoginResponseEntity loginEntity, final ResponseListener listener) {
        new UserInfo(mContext, mTencent.getQQToken()).getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // A non-JSON reply is tolerated: the profile fields stored below then come from
                // loginEntity as it was, and the openId check still runs.
                if (response instanceof JSONObject) {
                    loginEntity.parseUserInfo((JSONObject) response);
                }
                UserPreferencesController preferences = UserPreferencesController.getInstance();
                preferences.setThirdLoginNickName(loginEntity.getNickName());
                preferences.setThirdLoginSex(loginEntity.getSex());
                preferences.setThirdLoginHeadImageUrl(loginEntity.getAvatar());
                checkOpenId(loginEntity.getOpenId(), listener);
            }

            @Override
            public void onError(UiError error) {
                if (listener != null) {
                    QQLoginResponseEntity entity = new QQLoginResponseEntity();
                    entity.setErrorMessage(error);
                    listener.onFail(toLoginEntity(entity.getError_code(), entity.getError_msg()));
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 微博登录：取得token后获取用户信息，再检查openId（handleMessage 6/9）
     */
    public void startWeiboLogin(Activity activity, final ResponseListener listener) {
        isForAuth = false;
        mThirdLoginListener = listener;
        // Message 4 comes before authorization starts, and each of the three authorization
        // outcomes sends message 5.
        if (listener != null) {
            listener.handleMessage(MESSAGE_OPEN_THIRD_CLIENT);
        }
        // A new SsoHandler per call replaces the previous one, so onActivityResult forwards only
        // to the latest Weibo attempt.
        mSsoHandler = new SsoHandler(activity);
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken token) {
                if (listener != null) {
                    listener.handleMessage(MESSAGE_THIRD_CLIENT_RETURNED);
                }
                final UserPreferencesController preferences = UserPreferencesController.getInstance();
                // The tokens and expiry are stored before the uid check, so they stay saved even
                // when the flow later fails.
                preferences.setWeiboAccessToken(token.getToken());
                preferences.setWeiboRefreshToken(token.getRefreshToken());
                preferences.setWeiboExpires(token.getExpiresTime());
                long uid;
                try {
                    // The Weibo uid must parse as a long for the user-info request; otherwise the
                    // flow stops with onError().
                    uid = Long.parseLong(token.getUid());
                } catch (NumberFormatException e) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                NetworkHelper.getInstance().getWeiboUserInfoResponse(token.getToken(), uid, new RequestListener() {
                    @Override
                    public void onComplete(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String gender = json.optString("gender");
                            // idstr falls back to the uid. thirdName is fixed to sina, and the uid
                            // string doubles as the openId.
                            preferences.setThirdId(json.optString("idstr", token.getUid()));
                            preferences.setThirdName("sina");
                            preferences.setOpenId(token.getUid());
                            preferences.setThirdLoginNickName(json.optString("screen_name"));
                            // Gender mapping: m gives 1, f gives 2, and anything else, including a
                            // missing field, gives 0.
                            preferences.setThirdLoginSex("m".equals(gender) ? 1 : "f".equals(gender) ? 2 : 0);
                            preferences.setThirdLoginHeadImageUrl(json.optString("avatar_large"));
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.onError();
                            }
                            return;
                        }
                        // The openId check runs only after the profile fields are stored, so a
                        // later getThirdLoginResponse() can send them.
                        checkOpenId(token.getUid(), listener);
                    }

                    @Override
                    public void onWeiboException(WeiboException e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                if (listener != null) {
                    listener.handleMessage(MESSAGE_THIRD_CLIENT_RETURNED);
                }
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                if (listener != null) {
                    listener.handleMessage(MESSAGE_THIRD_CLIENT_RETURNED);
                    // Weibo connect failures always report error code 0, with the SDK message when
                    // one is given.
                    listener.onFail(toLoginEntity(0, errorMessage == null ? null : errorMessage.getErrorMessage()));
                }
            }
        });
    }

    /**
     * 由接入方处理的其他第三方登录
     */
    public void startOtherThirdLogin(String thirdName, JSONObject entityJson, ResponseListener listener) {
        // Nothing is stored and no request is made; the listener alone handles the flow.
        if (listener != null) {
            listener.onOtherThirdLogin(thirdName, entityJson);
        }
    }

    /**
     * 登录页Activity需转发onActivityResult，QQ和微博的登录结果由此回到SDK
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once a QQ or Weibo login has started, every result is passed to both SDKs whatever the
        // request code. Each handler is the one from the latest start of its kind.
        if (mQQLoginListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQLoginListener);
        }
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Wraps an error code and message in a LoginResponseEntity, the failure shape the QQ and Weibo
     * flows hand to onFail.
     */
    private static LoginResponseEntity toLoginEntity(int errorCode, String errorMsg) {
        LoginResponseEntity entity = new LoginResponseEntity();
        entity.setError_code(errorCode);
        entity.setError_msg(errorMsg);
        return entity;
    }
}

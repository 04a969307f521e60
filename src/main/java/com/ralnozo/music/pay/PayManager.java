/*
 * Runs client-side payment for one app process. The singleton holds the chosen channel, the
 * listener, the return URL and the pending order id. It asks the server through NetworkHelper for
 * channel-specific pay data, then hands that data to the Alipay SDK, the WeChat API,
 * CmbPayActivity or the JD SDK. There are two entry paths. startPay with a url fetches an auth
 * response and then a union-pay order; startPay with an order id requests the order directly. Both
 * end in the same dispatch on mPayChannel and isWithholdPay. Results reach the one listener from
 * the Alipay task, from onActivityResult for JD, or from onResume after a wallet redirect.
 */
package com.ralnozo.music.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.jdpaysdk.author.JDPayAuthor;
import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.pay.config.Config;
import com.ralnozo.music.pay.config.Constant;
import com.ralnozo.music.pay.entity.BasePayRequestEntity;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.music.pay.entity.request.AliPayAgreementSignRequestEntity;
import com.ralnozo.music.pay.entity.request.AliPayRequestEntity;
import com.ralnozo.music.pay.entity.request.CmbPayRequestEntity;
import com.ralnozo.music.pay.entity.request.JDPayRequestEntity;
import com.ralnozo.music.pay.entity.request.PayFeedbackRequestEntity;
import com.ralnozo.music.pay.entity.request.PayRequestEntity;
import com.ralnozo.music.pay.entity.request.PayShowRequestEntity;
import com.ralnozo.music.pay.entity.request.WeChatPayRequestEntity;
import com.ralnozo.music.pay.entity.response.AliPayResponseEntity;
import com.ralnozo.music.pay.entity.response.AliPaySignInfoResponseEntity;
import com.ralnozo.music.pay.entity.response.AliPaySignResponseEntity;
import com.ralnozo.music.pay.entity.response.AliPayUnifiedOrderPayResponseEntity;
import com.ralnozo.music.pay.entity.response.AliPayWithholdPayResponseEntity;
import com.ralnozo.music.pay.entity.response.AuthPayResponseEntity;
import com.ralnozo.music.pay.entity.response.CmbUnifiedOrderPayResponseEntity;
import com.ralnozo.music.pay.entity.response.JDPayResponseEntity;
import com.ralnozo.music.pay.entity.response.JDUnifiedOrderPayResponseEntity;
import com.ralnozo.music.pay.entity.response.PayShowResponseEntity;
import com.ralnozo.music.pay.entity.response.WeChatUnifiedOrderPayResponseEntity;
import com.ralnozo.music.pay.listener.PayResponseListener;
import com.ralnozo.music.pay.network.NetworkHelper;
import com.ralnozo.music.pay.utils.CheckAppExistUtil;
import com.ralnozo.music.pay.utils.CmbPayActivity;
import com.ralnozo.music.pay.utils.JsonUtil;
import com.ralnozo.music.pay.utils.PayTypeExchangeUtil;
import com.ralnozo.music.pay.utils.StringUtils;
import com.ralnozo.music.pay.utils.WeChatPayUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 调用步骤：
 * 1.调用Passport SDK登录，调用PayManager.createInstance(mActivity.getApplicationContext());
 * 2.调用PayManager.getInstance().init（）
 * 3.调用PayManager.getInstance().startPay（）
 * 4.处理PayResponseListener回调的onFail()方法、onSuccess()方法、handleMessage()方法
 */
@SuppressLint("DefaultLocale")
public class PayManager {

    /**
     * Created lazily by getInstance, and only once createInstance has stored a context; until then
     * getInstance returns null.
     */
    private static PayManager mManager;
    /**
     * Application context captured by the first createInstance call; later calls never replace it.
     */
    private static Context mContext;

    /**
     * Order id of the payment in flight. The channel handlers set it, the result paths read it,
     * and every final success or failure clears it.
     */
    private String mOrderId;
    /**
     * The single listener shared by all flows. Every callback reads this field when it fires, so a
     * new start call made before an earlier flow finishes redirects that flow's remaining
     * callbacks to the new listener.
     */
    private PayResponseListener mPayListener;
    /**
     * Set by startPay; it selects the cast and handler in the success callbacks and the pay type
     * sent with feedback. The sign methods leave it unchanged.
     */
    private PayChannel mPayChannel;
    /**
     * Stays null until a non-empty WeChat app id is registered; while it is null, WeChat pay is
     * refused with onError(0).
     */
    private IWXAPI mWeChatApi;
    private String mWeChatAppId;
    /**
     * getJDPayResponse needs this; if it is empty, a JD pay fails through failWithOrderId instead
     * of launching the SDK.
     */
    private String mJDAppId;
    /**
     * App id sent with pay-show and sign requests. The value -1 makes startPayShow send nothing.
     */
    private int mTpl;
    /**
     * Last channel list returned by startPayShow; it is not replaced when a response is null.
     */
    private List<PayType> mPayTypeList;
    private String mReturnUrl;
    /**
     * Set just before the JD SDK is launched. onActivityResult only handles result code 1024 while
     * this is true, and then clears it.
     */
    private boolean isJDPaying;
    /**
     * Delayed check started by onResume, kept so cancelCheckResultTask can stop it.
     */
    private AsyncTask mCheckResultTask;
    /**
     * True while the user has been sent to the Alipay wallet by a redirect URL. If it is still
     * true when the onResume check finishes, the flow is reported as a user cancel.
     */
    private boolean isAliPaySigning;
    /**
     * For the ALIPAY channel, picks between reading the server reply as a withhold redirect (true)
     * or as a unified-order string for the SDK (false).
     */
    private boolean isWithholdPay;

    /**
     * Must run before getInstance. Only the application context is kept, so a passed Activity is
     * not held by the static field.
     */
    public synchronized static void createInstance(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * Synchronized together with createInstance so that two threads cannot both build an instance.
     */
    public synchronized static PayManager getInstance() {
        if (mContext != null && mManager == null) {
            mManager = new PayManager();
        }
        return mManager;
    }

    private PayManager() {
        // Every network call below goes through NetworkHelper.getInstance(), which relies on this
        // creation running first.
        NetworkHelper.createInstance(mContext);
    }

    /**
     * Maps the style to mTpl and, for some styles, to app ids; with isNeedPayShow it also fetches
     * the channel list, whose result is only stored.
     */
    public void init(Constant.TplStyle tpl, boolean isNeedPayShow) {
        setTpl(tpl);

        if (isNeedPayShow) {
            startPayShow();
        }
    }

    /**
     * Explicit variant: a null app id keeps the previously set id, while the WeChat registration
     * step still runs again.
     */
    public void init(int tpl, String appIdWeChat, String appIdJD, boolean isNeedPayShow) {
        setTpl(tpl);
        setAppIdWeChat(appIdWeChat);
        setAppIdJD(appIdJD);

        if (isNeedPayShow) {
            startPayShow();
        }
    }

    /**
     * A null tpl leaves mTpl as it was, which is 0 for a fresh instance. For example, BAIDU gives
     * mTpl 1 and registers a WeChat id, TMALL gives 0 and leaves the app ids untouched, and OTHER
     * gives -1, which disables startPayShow.
     */
    private void setTpl(Constant.TplStyle tpl) {
        if (tpl != null) {
            switch (tpl) {
                case TMALL:
                    mTpl = 0;
                    break;

                case BAIDU:
                    mTpl = 1;
                    setAppIdWeChat("YOUR_WECHAT_APP_ID_1");
                    setAppIdJD("YOUR_JD_APP_ID");
                    break;

                case MUSICIAN:
                    mTpl = 2;
                    setAppIdWeChat("YOUR_WECHAT_APP_ID_2");
                    setAppIdJD("YOUR_JD_APP_ID");
                    break;

                case HE_VOICE:
                    mTpl = 3;
                    setAppIdWeChat("");
                    setAppIdJD("");
                    break;

                case SHOW_START:
                    mTpl = 4;
                    setAppIdWeChat("");
                    setAppIdJD("");
                    break;

                case OTHER:
                    mTpl = -1;
                    break;

                default:
                    break;
            }
        }
    }

    private void setTpl(int tpl) {
        mTpl = tpl;
    }

    public PayChannel getPayChannel() {
        return mPayChannel;
    }

    public PayResponseListener getPayListener() {
        return mPayListener;
    }

    public String getOrderId() {
        return mOrderId;
    }

    /**
     * Called after every final pay result, so a later result path finds no stale order id.
     */
    public void clearOrderId() {
        mOrderId = null;
    }

    /**
     * Holds the value from the last startPay, or the sign scheme URL after startAliPaySign.
     */
    public String getReturnUrl() {
        return mReturnUrl;
    }

    public boolean isWithholdPay() {
        return isWithholdPay;
    }

    public void resetAliPaySigning() {
        isAliPaySigning = false;
    }

    /**
     * A null id keeps the old one, but regToWeChat runs anyway. Each call with a non-empty id
     * therefore creates and registers a new IWXAPI.
     */
    private void setAppIdWeChat(String appId) {
        if (appId != null) {
            mWeChatAppId = appId;
        }
        regToWeChat();
    }

    private void regToWeChat() {
        // With no usable id, mWeChatApi keeps its previous value, which may be null.
        if (!StringUtils.isEmpty(mWeChatAppId)) {
            mWeChatApi = WXAPIFactory.createWXAPI(mContext, mWeChatAppId, true);
            mWeChatApi.registerApp(mWeChatAppId);
        }
    }

    public IWXAPI getApiWeChat() {
        return mWeChatApi;
    }

    private void setAppIdJD(String appId) {
        if (appId != null) {
            mJDAppId = appId;
        }
    }

    /**
     * Start Pay
     *
     * @param payChannel    Pay Channel
     * @param context       Context
     * @param url           API
     * @param params        Post Data
     * @param headerParams  Header Data
     * @param responseEntity Response object
     * @param successCode   Success Code
     * @param returnUrl     Return Url For Pay Result Page
     * @param isGetRequest  Is Get Request Or Post Request
     * @param isWithhold    Is Withhold Pay Or Single Pay
     * @param listener      PayResponseListener
     */
    public void startPay(PayChannel payChannel, final Context context, String url, Map<String, String> params,
                         Map<String, String> headerParams, AuthPayResponseEntity responseEntity, int successCode, String returnUrl, boolean isGetRequest,
                         boolean isWithhold, PayResponseListener listener) {
        // A null channel returns without any callback and leaves the stored state as it was.
        if (payChannel != null) {
            // State is stored before dispatch because the asynchronous callbacks and later
            // onActivityResult or onResume read these fields, not the arguments.
            mPayChannel = payChannel;
            mReturnUrl = returnUrl;
            mPayListener = listener;
            isWithholdPay = isWithhold;

            // BAIDU_BALANCE, BAIDU_BANK and APPLE fall to default: the fields are updated, but no
            // request is made and the listener gets no callback.
            switch (payChannel) {
                case ALIPAY:
                case CMB:
                case JD:
                    getAuthPayResponse(context, url, params, headerParams, responseEntity, successCode, isGetRequest);
                    break;

                case WECHAT:
                    // WeChat needs a registered API, an installed app and API support. Otherwise
                    // onError(0) is sent, with no handleMessage before it.
                    if (mWeChatApi != null && mWeChatApi.isWXAppInstalled() && mWeChatApi.isWXAppSupportAPI()) {
                        getAuthPayResponse(context, url, params, headerParams, responseEntity, successCode, isGetRequest);
                    } else {
                        if (mPayListener != null) {
                            mPayListener.onError(0);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Start Pay
     *
     * @param payChannel   Pay Channel
     * @param context      Context
     * @param orderId      Order Id
     * @param returnUrl     Return Url For Pay Result Page
     * @param payTimeout    Pay Timeout
     * @param isWithhold    Is Withhold Pay Or Single Pay
     * @param payMode       Pay Mode
     * @param aliPaySignType 支付宝签约类型
     * @param signScene     签约场景
     * @param payMerchant   商户
     * @param listener      PayResponseListener
     */
    public void startPay(PayChannel payChannel, final Context context, String orderId, String returnUrl, int payTimeout, boolean isWithhold,
                         int payMode, int aliPaySignType, String signScene, String payMerchant, PayResponseListener listener) {
        if (payChannel != null) {
            // The pay type is derived from the channel before the state is stored; it is sent in
            // the order request.
            int payType = PayTypeExchangeUtil.getPayType(payChannel);
            mPayChannel = payChannel;
            mReturnUrl = returnUrl;
            mPayListener = listener;
            isWithholdPay = isWithhold;

            switch (payChannel) {
                case ALIPAY:
                case CMB:
                case JD:
                    // Unlike the url path, handleMessage(0) is sent here, before getPayResponse;
                    // the url path sends it inside getAuthPayResponse.
                    if (mPayListener != null) {
                        mPayListener.handleMessage(0);
                    }
                    getPayResponse(context, orderId, payType, payTimeout, payMode, aliPaySignType, signScene, payMerchant);
                    break;

                case WECHAT:
                    if (mWeChatApi != null && mWeChatApi.isWXAppInstalled() && mWeChatApi.isWXAppSupportAPI()) {
                        if (mPayListener != null) {
                            mPayListener.handleMessage(0);
                        }
                        getPayResponse(context, orderId, payType, payTimeout, payMode, aliPaySignType, signScene, payMerchant);
                    } else {
                        if (mPayListener != null) {
                            mPayListener.onError(0);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * First step of the url path. The auth reply's data map becomes the parameters of the
     * union-pay request, and failures end waiting with handleMessage(1) before onFail or onError.
     */
    private void getAuthPayResponse(final Context context, String url, Map<String, String> params,
                                    Map<String, String> headerParams, AuthPayResponseEntity responseEntity, int successCode,
                                    boolean isGetRequest) {
        if (mPayListener != null) {
            mPayListener.handleMessage(0);
        }

        // A null responseEntity is replaced with a default AuthPayResponseEntity, so callers can
        // omit their own subtype.
        AuthPayResponseEntity entity = responseEntity == null ? new AuthPayResponseEntity() : responseEntity;

        Config.API_AUTH = url;
        NetworkHelper.getInstance().getAuthResponse(params, headerParams, entity, successCode, isGetRequest, new PayResponseListener<AuthPayResponseEntity>() {
            @Override
            public void onSuccess(final AuthPayResponseEntity response) {
                // handleMessage(1) is not sent here, because waiting carries on through the
                // union-pay request and the channel step.
                getUnionPayResponse(context, response.getData());
            }

            @Override
            public void onFail(AuthPayResponseEntity response) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(1);
                    mPayListener.onFail(response);
                }
            }

            @Override
            public void onError(Integer... errorCode) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(1);
                    mPayListener.onError(errorCode);
                }
            }

            @Override
            public void handleMessage(int messageCode) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(messageCode);
                }
            }
        });
    }

    /**
     * The reply is cast by mPayChannel, so NetworkHelper must return the subtype that matches the
     * channel; a mismatch throws ClassCastException. For example, ALIPAY with isWithholdPay yields
     * AliPayWithholdPayResponseEntity and the redirect path, while ALIPAY without it yields the
     * unified-order entity and the SDK path.
     */
    private void getUnionPayResponse(final Context context, Map<String, String> params) {
        NetworkHelper.getInstance().getUnionPayResponse(params, new PayResponseListener<BasePayResponseEntity>() {
            @Override
            public void onSuccess(BasePayResponseEntity response) {
                switch (mPayChannel) {
                    case ALIPAY:
                        if (isWithholdPay) {
                            AliPayWithholdPayResponseEntity aliPayResponse = (AliPayWithholdPayResponseEntity) response;
                            AliPayWithholdPayResponseEntity.AliPayWithholdPayInfo aliPayRequest = aliPayResponse.getData();

                            getAliPayWithholdResponse(context, aliPayRequest);
                        } else {
                            AliPayUnifiedOrderPayResponseEntity aliPayResponse = (AliPayUnifiedOrderPayResponseEntity) response;
                            AliPayRequestEntity aliPayRequest = aliPayResponse.getData();

                            getAliPayResponse(context, aliPayRequest);
                        }
                        break;

                    case WECHAT:
                        WeChatUnifiedOrderPayResponseEntity weChatResponse = (WeChatUnifiedOrderPayResponseEntity) response;
                        WeChatPayRequestEntity weChatRequest = weChatResponse.getData();

                        getWeChatPayResponse(weChatRequest);
                        break;

                    case CMB:
                        CmbUnifiedOrderPayResponseEntity cmbResponse = (CmbUnifiedOrderPayResponseEntity) response;
                        CmbPayRequestEntity cmbRequest = cmbResponse.getData();

                        getCmbPayResponse(context, cmbRequest);
                        break;

                    case JD:
                        JDUnifiedOrderPayResponseEntity jdResponse = (JDUnifiedOrderPayResponseEntity) response;
                        JDPayRequestEntity jdRequest = jdResponse.getData();

                        getJDPayResponse(context, jdRequest);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFail(BasePayResponseEntity response) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(1);
                    mPayListener.onFail(response);
                }
            }

            @Override
            public void onError(Integer... errorCode) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(1);
                    mPayListener.onError(errorCode);
                }
            }

            @Override
            public void handleMessage(int messageCode) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(messageCode);
                }
            }
        });
    }

    /**
     * Order-id path: it builds the pay request from the arguments and stored state, then
     * dispatches on mPayChannel exactly as getUnionPayResponse does.
     */
    private void getPayResponse(final Context context, final String orderId, final int payType, int payTimeout, int payMode,
                                int aliPaySignType, String signScene, String payMerchant) {
        PayRequestEntity requestEntity = new PayRequestEntity();
        requestEntity.setOrderId(orderId);
        requestEntity.setPayType(payType);
        requestEntity.setPayClientType(PayTypeExchangeUtil.getPayClientType(mPayChannel));
        // This request sends client type 4, while the pay-show and feedback requests send 2.
        requestEntity.setClientType(4);
        // WeChatPayUtil.getIp supplies the user IP for every channel, not only WeChat.
        requestEntity.setUserIP(WeChatPayUtil.getIp());
        requestEntity.setReturnUrl(mReturnUrl);
        requestEntity.setPayTimeout(payTimeout);
        requestEntity.setPayMode(payMode);
        requestEntity.setAliPaySignType(aliPaySignType);
        requestEntity.setSignScene(signScene);
        requestEntity.setPayMerchant(payMerchant);

        NetworkHelper.getInstance().getPayResponse(requestEntity, new PayResponseListener<BasePayResponseEntity>() {
            @Override
            public void onSuccess(BasePayResponseEntity response) {
                switch (mPayChannel) {
                    case ALIPAY:
                        if (isWithholdPay) {
                            AliPayWithholdPayResponseEntity aliPayResponse = (AliPayWithholdPayResponseEntity) response;
                            AliPayWithholdPayResponseEntity.AliPayWithholdPayInfo aliPayRequest = aliPayResponse.getData();

                            getAliPayWithholdResponse(context, aliPayRequest);
                        } else {
                            AliPayUnifiedOrderPayResponseEntity aliPayResponse = (AliPayUnifiedOrderPayResponseEntity) response;
                            AliPayRequestEntity aliPayRequest = aliPayResponse.getData();

                            getAliPayResponse(context, aliPayRequest);
                        }
                        break;

                    case WECHAT:
                        WeChatUnifiedOrderPayResponseEntity weChatResponse = (WeChatUnifiedOrderPayResponseEntity) response;
                        WeChatPayRequestEntity weChatRequest = weChatResponse.getData();

                        getWeChatPayResponse(weChatRequest);
                        break;

                    case CMB:
                        CmbUnifiedOrderPayResponseEntity cmbResponse = (CmbUnifiedOrderPayResponseEntity) response;
                        CmbPayRequestEntity cmbRequest = cmbResponse.getData();

                        getCmbPayResponse(context, cmbRequest);
                        break;

                    case JD:
                        JDUnifiedOrderPayResponseEntity jdResponse = (JDUnifiedOrderPayResponseEntity) response;
                        JDPayRequestEntity jdRequestEntity = jdResponse.getData();

                        getJDPayResponse(context, jdRequestEntity);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFail(BasePayResponseEntity response) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(1);
                    // The order id passed in is stamped on the failure, so the listener knows
                    // which order failed even though mOrderId is not set yet on this path.
                    response.setOrderId(orderId);
                    mPayListener.onFail(response);
                }
            }

            @Override
            public void onError(Integer... errorCode) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(1);
                    mPayListener.onError(errorCode);
                }
            }

            @Override
            public void handleMessage(int messageCode) {
                if (mPayListener != null) {
                    mPayListener.handleMessage(messageCode);
                }
            }
        });
    }

    /**
     * WeChat reports its result outside this class, so only mOrderId is kept here; no
     * handleMessage(1) or final callback is sent. It relies on the mWeChatApi check made in
     * startPay.
     */
    private void getWeChatPayResponse(WeChatPayRequestEntity entity) {
        mOrderId = entity.getOrderId();

        PayReq req = new PayReq();
        req.appId = entity.getAppId();
        req.partnerId = entity.getPartnerId();
        req.prepayId = entity.getPrepayId();
        req.nonceStr = entity.getNonceStr();
        req.timeStamp = entity.getTimestamp();
        req.packageValue = entity.getPackageValue();
        req.sign = entity.getSign();
        mWeChatApi.sendReq(req);
    }

    /**
     * Runs the Alipay SDK and turns its result map into an AliPayResponseEntity. The pending order
     * id is set first so that both outcomes carry it.
     */
    private void getAliPayResponse(final Context context, AliPayRequestEntity entity) {
        mOrderId = entity.getOrderId();

        final String orderInfo = entity.getOrderInfoString();

        // Without an Activity context or a non-empty order string the pay does not start; waiting
        // ends and onFail is sent.
        if (context instanceof Activity && !StringUtils.isEmpty(orderInfo)) {
            // payV2 blocks until the SDK returns, so it runs in doInBackground. The result is then
            // handled in onPostExecute on the main thread.
            AsyncTask<String, Void, Map<String, String>> payTask = new AsyncTask<String, Void, Map<String, String>>() {
                @Override
                protected Map<String, String> doInBackground(String... params) {
                    PayTask alipay = new PayTask((Activity) context);
                    return alipay.payV2(params[0], true);
                }

                @Override
                protected void onPostExecute(Map<String, String> result) {
                    if (mPayListener != null) {
                        mPayListener.handleMessage(1);
                    }

                    AliPayResponseEntity payResult = new AliPayResponseEntity(result);
                    payResult.setOrderId(mOrderId);

                    // A numeric resultStatus is copied into errcode. A non-numeric status is
                    // ignored and errcode keeps its default.
                    if (!StringUtils.isEmpty(payResult.getResultStatus())) {
                        try {
                            payResult.setErrcode(Integer.parseInt(payResult.getResultStatus()));
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    payResult.setErrmsg(payResult.getMemo());

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Success is a text match of resultStatus against ALIPAY_SUCCESS_CODE; any
                    // other status, including a missing one, is a failure.
                    if (TextUtils.equals(resultStatus, String.valueOf(Config.ALIPAY_SUCCESS_CODE))) {
                        if (mPayListener != null) {
                            mPayListener.onSuccess(payResult);
                        }
                    } else {
                        // A cancel is detected on the parsed errcode, so a non-numeric status is
                        // never marked as a user cancel.
                        if (payResult.getErrcode() == Config.ALIPAY_USER_CANCEL_CODE) {
                            payResult.setUserCancel(true);
                        }

                        // Feedback is sent before onFail and only on failure; startPayFeedback
                        // skips it when no order id is present.
                        startPayFeedback(mOrderId, payResult.getResultStatus(), payResult.getMemo(), null);

                        if (mPayListener != null) {
                            mPayListener.onFail(payResult);
                        }
                    }

                    // Cleared after both success and failure, so the next flow starts without an
                    // order id.
                    clearOrderId();
                }
            };

            payTask.execute(orderInfo);
        } else {
            if (mPayListener != null) {
                mPayListener.handleMessage(1);
            }

            failWithOrderId(new BasePayResponseEntity());
        }
    }

    /**
     * Reports a failure with the pending order id, if there is one, and clears that id.
     */
    private void failWithOrderId(BasePayResponseEntity responseEntity) {
        if (!StringUtils.isEmpty(mOrderId)) {
            responseEntity.setOrderId(mOrderId);

            clearOrderId();
        }

        if (mPayListener != null) {
            mPayListener.onFail(responseEntity);
        }
    }

    /**
     * Shared by withhold pay and agreement signing. Only withhold info sets mOrderId; a sign
     * entity supplies just the redirect URL and leaves mOrderId as it was.
     */
    private void getAliPayWithholdResponse(Context context, BasePayRequestEntity entity) {
        String redirectUrl = null;

        if (entity != null) {
            if (entity instanceof AliPayWithholdPayResponseEntity.AliPayWithholdPayInfo) {
                mOrderId = ((AliPayWithholdPayResponseEntity.AliPayWithholdPayInfo) entity).getOrderId();
                redirectUrl = ((AliPayWithholdPayResponseEntity.AliPayWithholdPayInfo) entity).getRedirectUrl();
            } else if (entity instanceof AliPaySignResponseEntity.AliPaySign) {
                redirectUrl = ((AliPaySignResponseEntity.AliPaySign) entity).getRedirectUrl();
            }
        }

        if (!StringUtils.isEmpty(redirectUrl)) {
            // The redirect is only opened when the wallet package is installed; otherwise the flow
            // fails right away with errcode 4.
            if (CheckAppExistUtil.checkAppExist(context, Config.ALIPAY_WALLET_PACKAGE_NAME)) {
                // The flag is set before startActivity, so the onResume check that runs when the
                // user returns sees it.
                isAliPaySigning = true;
                Uri uri = Uri.parse(redirectUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } else {
                if (mPayListener != null) {
                    mPayListener.handleMessage(1);
                }

                int errCode = 4;
                String errStr = "UNINSTALLED ALIPAY WALLET ERROR";

                BasePayResponseEntity responseEntity = new BasePayResponseEntity();
                responseEntity.setErrcode(errCode);
                responseEntity.setErrmsg(errStr);

                // Feedback and the order id on the failure need a pending order; a sign flow,
                // which has none, only gets onFail.
                if (!StringUtils.isEmpty(mOrderId)) {
                    startPayFeedback(mOrderId, String.valueOf(errCode), errStr, null);

                    responseEntity.setOrderId(mOrderId);

                    clearOrderId();
                }

                if (mPayListener != null) {
                    mPayListener.onFail(responseEntity);
                }
            }
        } else {
            if (mPayListener != null) {
                mPayListener.handleMessage(1);
            }

            failWithOrderId(new BasePayResponseEntity());
        }
    }

    /**
     * Sends handleMessage(1) before validating, so waiting ends both when CmbPayActivity is
     * launched and when the data is missing.
     */
    private void getCmbPayResponse(final Context context, CmbPayRequestEntity entity) {
        if (entity != null) {
            mOrderId = entity.getOrderId();
        }

        if (mPayListener != null) {
            mPayListener.handleMessage(1);
        }

        // Redirect URL and post data must both be present. If either is missing, errcode 1 goes to
        // feedback and to onFail, and the order id is cleared.
        if (entity == null || entity.getRedirectUrl() == null || entity.getPostData() == null) {
            int errCode = 1;
            String errStr = "CMB URL OR POST DATA NULL ERROR";

            startPayFeedback(mOrderId, String.valueOf(errCode), errStr, null);

            if (mPayListener != null) {
                BasePayResponseEntity response = new BasePayResponseEntity();
                response.setErrcode(errCode);
                response.setErrmsg(errStr);
                response.setOrderId(mOrderId);
                mPayListener.onFail(response);
            }

            clearOrderId();
        } else {
            Intent intent = new Intent(context, CmbPayActivity.class);
            // The entity travels as the Serializable extra "request", so CmbPayRequestEntity must
            // implement Serializable or this cast fails.
            intent.putExtra("request", (Serializable) entity);
            context.startActivity(intent);
        }
    }

    private void getJDPayResponse(final Context context, JDPayRequestEntity entity) {
        if (entity != null) {
            mOrderId = entity.getOrderId();
        }

        if (mPayListener != null) {
            mPayListener.handleMessage(1);
        }

        // When these checks fail, onFail is called and mOrderId is cleared.
        if (StringUtils.isEmpty(mJDAppId) || entity == null || context == null || !(context instanceof Activity)) {
            failWithOrderId(new BasePayResponseEntity());
            return;
        }

        // Set before the SDK starts, so onActivityResult accepts the result code 1024 that comes
        // back.
        isJDPaying = true;
        JDPayAuthor jdPayAuthor = new JDPayAuthor();
        jdPayAuthor.author((Activity) context, entity.getJdOrderId(), entity.getMerchant(), mJDAppId, entity.getSign());
    }

    /**
     * Start Sign Entry
     *
     * @param context   Context
     * @param signScene 签约场景
     * @param listener  PayResponseListener
     */
    public void startAliPaySign(Context context, String signScene, PayResponseListener listener) {
        // Uses the stored token and bduss when logged in; otherwise it sends onError(2) without a
        // request.
        if (PassportManager.getInstance().isLogin()) {
            startAliPaySign(context, signScene, UserPreferencesController.getInstance().getToken(),
                    UserPreferencesController.getInstance().getBaiduBduss(), listener);
        } else {
            if (listener != null) {
                listener.onError(2);
            }
        }
    }

    /**
     * Start Sign
     *
     * @param context   Context
     * @param signScene 签约场景
     * @param token     用户的Token
     * @param bduss     用户的Bduss
     * @param listener  PayResponseListener
     */
    public void startAliPaySign(final Context context, String signScene, String token, String bduss, PayResponseListener listener) {
        // Replaces the return URL and the listener but not mPayChannel, so any feedback sent
        // during this flow uses the channel of the last startPay.
        mReturnUrl = Config.getAliPaySignSchemeUrl();
        mPayListener = listener;

        // If neither token nor bduss is present the error is 2, even when signScene is also
        // missing; only when a credential exists does a missing signScene give 3.
        if ((StringUtils.isEmpty(token) && StringUtils.isEmpty(bduss)) || StringUtils.isEmpty(signScene)) {
            if (mPayListener != null) {
                if (StringUtils.isEmpty(token) && StringUtils.isEmpty(bduss)) {
                    mPayListener.onError(2);
                } else {
                    mPayListener.onError(3);
                }
            }
        } else {
            AliPayAgreementSignRequestEntity requestEntity = new AliPayAgreementSignRequestEntity();
            requestEntity.setAppId(mTpl);
            requestEntity.setPayType(PayTypeExchangeUtil.getPayType(PayChannel.ALIPAY));
            requestEntity.setPayClientType(PayTypeExchangeUtil.getPayClientType(PayChannel.ALIPAY));
            requestEntity.setSignScene(signScene);
            requestEntity.setSignMethod(3);
            requestEntity.setReturnUrl(mReturnUrl);

            // Each credential is only set when present, so the request can carry either one or
            // both.
            if (!StringUtils.isEmpty(token)) {
                requestEntity.setToken(token);
            }

            if (!StringUtils.isEmpty(bduss)) {
                requestEntity.setBduss(bduss);
            }

            NetworkHelper.getInstance().getAliPaySignResponse(requestEntity, 5, new PayResponseListener<AliPaySignResponseEntity>() {
                @Override
                public void onSuccess(final AliPaySignResponseEntity response) {
                    // Waiting starts only after the server replies; the wallet redirect then
                    // continues through getAliPayWithholdResponse.
                    if (mPayListener != null) {
                        mPayListener.handleMessage(0);
                    }

                    AliPaySignResponseEntity.AliPaySign entity = response.getData();

                    getAliPayWithholdResponse(context, entity);
                }

                @Override
                public void handleMessage(int messageCode) {
                    if (mPayListener != null) {
                        mPayListener.handleMessage(messageCode);
                    }
                }

                @Override
                public void onFail(AliPaySignResponseEntity response) {
                    if (mPayListener != null) {
                        mPayListener.onFail(response);
                    }
                }

                @Override
                public void onError(Integer... errorCode) {
                    if (mPayListener != null) {
                        mPayListener.onError(errorCode);
                    }
                }
            });
        }
    }

    /**
     * Start Unsign
     *
     * @param signScene 签约场景
     * @param listener  PayResponseListener
     */
    public void startAliPayUnsign(String signScene, PayResponseListener listener) {
        if (PassportManager.getInstance().isLogin()) {
            startAliPayUnsign(signScene, UserPreferencesController.getInstance().getToken(),
                    UserPreferencesController.getInstance().getBaiduBduss(), listener);
        } else {
            if (listener != null) {
                listener.onError(2);
            }
        }
    }

    /**
     * Start Unsign
     *
     * @param signScene 签约场景
     * @param token     用户的Token
     * @param bduss     用户的Bduss
     * @param listener  PayResponseListener
     */
    public void startAliPayUnsign(String signScene, String token, String bduss, PayResponseListener listener) {
        // Replaces the shared listener and hands it straight to NetworkHelper, so the server
        // result reaches the caller without passing through this class.
        mPayListener = listener;

        if ((StringUtils.isEmpty(token) && StringUtils.isEmpty(bduss)) || StringUtils.isEmpty(signScene)) {
            if (mPayListener != null) {
                if (StringUtils.isEmpty(token) && StringUtils.isEmpty(bduss)) {
                    mPayListener.onError(2);
                } else {
                    mPayListener.onError(3);
                }
            }
        } else {
            // Unlike the sign request, this one carries no pay client type, sign method or return
            // URL.
            AliPayAgreementSignRequestEntity requestEntity = new AliPayAgreementSignRequestEntity();
            requestEntity.setAppId(mTpl);
            requestEntity.setPayType(PayTypeExchangeUtil.getPayType(PayChannel.ALIPAY));
            requestEntity.setSignScene(signScene);

            if (!StringUtils.isEmpty(token)) {
                requestEntity.setToken(token);
            }

            if (!StringUtils.isEmpty(bduss)) {
                requestEntity.setBduss(bduss);
            }

            NetworkHelper.getInstance().getAliPaySignResponse(requestEntity, 6, mPayListener);
        }
    }

    /**
     * Get Sign Info
     *
     * @param signScene 签约场景
     * @param listener  PayResponseListener
     */
    public void startAliPaySignInfo(String signScene, PayResponseListener<AliPaySignInfoResponseEntity> listener) {
        if (PassportManager.getInstance().isLogin()) {
            startAliPaySignInfo(signScene, UserPreferencesController.getInstance().getToken(),
                    UserPreferencesController.getInstance().getBaiduBduss(), listener);
        } else {
            if (listener != null) {
                listener.onError(2);
            }
        }
    }

    /**
     * Get Sign Info
     *
     * @param signScene 签约场景
     * @param token     用户的Token
     * @param bduss     用户的Bduss
     * @param listener  PayResponseListener
     */
    public void startAliPaySignInfo(String signScene, String token, String bduss, PayResponseListener<AliPaySignInfoResponseEntity> listener) {
        // Leaves mPayListener untouched; the result goes only to the listener passed in.
        if ((StringUtils.isEmpty(token) && StringUtils.isEmpty(bduss)) || StringUtils.isEmpty(signScene)) {
            if (listener != null) {
                if (StringUtils.isEmpty(token) && StringUtils.isEmpty(bduss)) {
                    listener.onError(2);
                } else {
                    listener.onError(3);
                }
            }
        } else {
            AliPayAgreementSignRequestEntity requestEntity = new AliPayAgreementSignRequestEntity();
            requestEntity.setAppId(mTpl);
            requestEntity.setSignScene(signScene);

            if (!StringUtils.isEmpty(token)) {
                requestEntity.setToken(token);
            }

            if (!StringUtils.isEmpty(bduss)) {
                requestEntity.setBduss(bduss);
            }

            NetworkHelper.getInstance().getAliPaySignResponse(requestEntity, 7, listener);
        }
    }

    /**
     * Get Pay Channels
     */
    private void startPayShow() {
        // Called from init with no listener, so the result is only stored in mPayTypeList.
        startPayShow(null);
    }

    /**
     * Get Pay Channels
     *
     * @param listener PayResponseListener
     */
    public void startPayShow(final PayResponseListener<PayShowResponseEntity> listener) {
        // Skipped when mTpl is -1 (the OTHER style); nothing is sent and the listener is never
        // called.
        if (mTpl != -1) {
            PayShowRequestEntity requestEntity = new PayShowRequestEntity();
            requestEntity.setAppId(mTpl);
            requestEntity.setClientType(2);

            NetworkHelper.getInstance().getPayShowResponse(requestEntity, new PayResponseListener<PayShowResponseEntity>() {
                @Override
                public void onSuccess(PayShowResponseEntity response) {
                    if (response != null) {
                        mPayTypeList = response.getData();
                    }
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                }

                @Override
                public void handleMessage(int messageCode) {
                    if (listener != null) {
                        listener.handleMessage(messageCode);
                    }
                }

                @Override
                public void onFail(PayShowResponseEntity response) {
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
    }

    public List<PayType> getPayTypeList() {
        return mPayTypeList;
    }

    /**
     * 收银台错误反馈
     *
     * @param orderId      订单号
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     * @param listener     PayResponseListener
     */
    public void startPayFeedback(String orderId, String errorCode, String errorMessage, PayResponseListener<BasePayResponseEntity> listener) {
        // Nothing is sent unless a channel has been chosen by startPay and an order id is given.
        // With a null listener the result of the request is not reported.
        if (mPayChannel != null) {
            int payType = PayTypeExchangeUtil.getPayType(mPayChannel);

            if (!StringUtils.isEmpty(orderId)) {
                PayFeedbackRequestEntity requestEntity = new PayFeedbackRequestEntity();
                requestEntity.setClientType(2);
                requestEntity.setPayType(payType);
                requestEntity.setOrderId(orderId);
                requestEntity.setErrCode(errorCode);
                requestEntity.setErrMsg(errorMessage);

                NetworkHelper.getInstance().getPayFeedbackResponse(requestEntity, listener);
            }
        }
    }

    /**
     * The host Activity must forward its results here for JD pay to finish. A null intent is
     * ignored and isJDPaying stays set.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        // Only result code 1024 while a JD pay is in progress is handled; any other result leaves
        // the flag and the order untouched.
        if (1024 == resultCode && isJDPaying) {
            isJDPaying = false;

            boolean isSuccess = false;
            boolean isCancel = false;

            // Starts as the fail text, so a missing or unparsable result is reported as a failure
            // carrying that text.
            String payStatus = Config.JD_PAY_FAIL_STATUS_WORDS;

            String result = data.getStringExtra("jdpay_Result");

            if (!StringUtils.isEmpty(result)) {
                JDPayResponseEntity entity = JsonUtil.parseJsonToBean(result, JDPayResponseEntity.class);

                if (entity != null) {
                    payStatus = entity.getPayStatus();

                    if (!StringUtils.isEmpty(payStatus)) {
                        // Statuses are compared ignoring case. Success wins; the cancel or nothing
                        // status marks a user cancel; any other status counts as a plain failure.
                        if (payStatus.toLowerCase().equals(Config.JD_PAY_SUCCESS_STATUS_WORDS.toLowerCase())) {
                            isSuccess = true;
                        } else if (payStatus.toLowerCase().equals(Config.JD_PAY_CANCEL_STATUS_WORDS.toLowerCase())
                                || payStatus.toLowerCase().equals(Config.JD_PAY_NOTHING_STATUS_WORDS.toLowerCase())) {
                            isCancel = true;
                        }
                    }
                }
            }

            BasePayResponseEntity response = new BasePayResponseEntity();

            if (isSuccess) {
                if (mPayListener != null) {
                    mPayListener.onSuccess(response);
                }
            } else {
                response.setErrcode(Config.JD_PAY_FAIL_CODE);
                response.setErrmsg(payStatus);

                if (isCancel) {
                    response.setErrcode(Config.JD_PAY_CANCEL_CODE);
                    response.setUserCancel(true);
                }

                if (!StringUtils.isEmpty(mOrderId)) {
                    response.setOrderId(mOrderId);
                    // Feedback is only sent when an order id is pending, using the error code
                    // finally chosen, either the fail code or the cancel code.
                    getInstance().startPayFeedback(mOrderId, String.valueOf(response.getErrcode()), response.getErrmsg(), null);
                }

                if (mPayListener != null) {
                    mPayListener.onFail(response);
                }
            }

            clearOrderId();
        }
    }

    /**
     * The host should call this on resume. After 300 ms, if the Alipay signing flag is still set,
     * the flow is reported as a user cancel through failWithOrderId.
     */
    public void onResume() {
        mCheckResultTask = new AsyncTask<Object, Void, Void>() {
            @Override
            protected Void doInBackground(Object... params) {
                try {
                    // The delay leaves a window in which resetAliPaySigning can clear the flag, so
                    // a result delivered on return is not also reported as a cancel.
                    Thread.sleep(300L);
                } catch (InterruptedException e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The isCancelled check lets cancelCheckResultTask suppress the cancel report.
                if (!isCancelled() && isAliPaySigning) {
                    isAliPaySigning = false;

                    if (mPayListener != null) {
                        mPayListener.handleMessage(1);
                    }

                    BasePayResponseEntity responseEntity = new BasePayResponseEntity();
                    responseEntity.setUserCancel(true);
                    failWithOrderId(responseEntity);
                }
            }
        };

        mCheckResultTask.execute();
    }

    public void cancelCheckResultTask() {
        // Only a task in the RUNNING state is cancelled; a pending or finished task is left alone
        // and the field keeps it.
        if (mCheckResultTask != null && !mCheckResultTask.isCancelled() && mCheckResultTask.getStatus() == AsyncTask.Status.RUNNING) {
            mCheckResultTask.cancel(true);
            mCheckResultTask = null;
        }
    }

    /**
     * startPay only acts on ALIPAY, WECHAT, CMB and JD; for the other values it stores state and
     * does nothing else.
     */
    public enum PayChannel {
        ALIPAY, WECHAT, BAIDU_BALANCE, BAIDU_BANK, APPLE, CMB, JD
    }
}

/*
 * Holds the payment endpoints and result codes. Each getApi method appends its path to HOST_ONLINE
 * at call time, so rewriting HOST_ONLINE redirects all later calls without touching the getters.
 * API_AUTH and API_UNION_PAY stay null until something assigns them.
 */
package com.ralnozo.music.pay.config;

/**
 * Pay SDK 配置：交易系统接口地址都由 HOST_ONLINE 拼出，HOST_ONLINE 可由接入方在初始化时改写。
 */
public final class Config {

    // 交易系统地址，以"/"结尾
    public static String HOST_ONLINE = "https://payment.example/tradesystemapi/v1/tradeSystem/pay/";

    // 签权接口，由 PayManager.startPay 每次设置
    public static String API_AUTH;
    // 统一下单接口，由签权结果中的 url 设置
    public static String API_UNION_PAY;

    // 招行一网通支付成功后跳转的地址
    public static final String CMB_PAY_SUCCESS_CALLBACK_URL = "https://payment.example/cmbpay/success";

    // 支付宝
    public static final int ALIPAY_SUCCESS_CODE = 9000;
    public static final int ALIPAY_USER_CANCEL_CODE = 6001;
    public static final String ALIPAY_WALLET_PACKAGE_NAME = "com.eg.android.AlipayGphone";
    // 签约成功后回跳地址中带的标记
    public static final String ALIPAY_SIGN_SUCCESS_KEY_WORDS = "is_success=T";
    // 签约完成后支付宝回跳本应用的地址，由 AliPayWithholdActivity 接收
    private static final String ALIPAY_SIGN_SCHEME_URL = "ralnozopay://alipaysign";

    // 京东支付结果
    public static final String JD_PAY_SUCCESS_STATUS_WORDS = "JDP_PAY_SUCCESS";
    public static final String JD_PAY_CANCEL_STATUS_WORDS = "JDP_PAY_CANCEL";
    public static final String JD_PAY_NOTHING_STATUS_WORDS = "JDP_PAY_NOTHING";
    public static final String JD_PAY_FAIL_STATUS_WORDS = "JDP_PAY_FAIL";
    public static final int JD_PAY_FAIL_CODE = -1;
    /**
     * Same value as WECHAT_USER_CANCEL_CODE, so a bare -2 does not tell which channel was
     * cancelled.
     */
    public static final int JD_PAY_CANCEL_CODE = -2;

    // 微信支付用户取消
    public static final int WECHAT_USER_CANCEL_CODE = -2;

    // 统一下单
    public static String getApiPay() {
        // Plain concatenation: with the default host this yields .../pay/unifiedOrder, but a host
        // set without the trailing slash would give .../payunifiedOrder.
        return HOST_ONLINE + "unifiedOrder";
    }

    // 可用支付方式
    public static String getApiPayShow() {
        return HOST_ONLINE + "payShow";
    }

    // 收银台错误反馈
    public static String getApiPayFeedback() {
        return HOST_ONLINE + "payFeedback";
    }

    // 支付宝代扣签约
    public static String getApiAliPaySign() {
        return HOST_ONLINE + "aliPaySign";
    }

    // 支付宝代扣解约
    public static String getApiAliPayUnsign() {
        return HOST_ONLINE + "aliPayUnsign";
    }

    // 支付宝代扣签约信息
    public static String getApiAliPaySignInfo() {
        return HOST_ONLINE + "aliPaySignInfo";
    }

    /**
     * The only way to read the private sign-back scheme URL from outside this class.
     */
    public static String getAliPaySignSchemeUrl() {
        return ALIPAY_SIGN_SCHEME_URL;
    }
}

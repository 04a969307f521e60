/*
 * Fixed request values for the QQ, WeChat and Weibo calls, and an enum of the integrating
 * channels.
 */
package com.ralnozo.music.config;

/**
 * Passport SDK 常量
 */
public final class Constant {

    // QQ获取unionid时的参数值：1 表示需要返回unionid
    public static final String TENCENT_CONTENT_UNION_ID = "1";
    // 微信用户信息的语言
    public static final String WECHAT_CONTENT_LANG = "zh_CN";
    // 微博接口参数名
    public static final String WEIBO_PARAM_ACCESS_TOKEN = "access_token";
    public static final String WEIBO_PARAM_UID = "uid";

    /**
     * 接入方（渠道），决定tpl的取值
     */
    public enum TplStyle {
        /**
         * Inserting or reordering constants changes each one's ordinal, which matters to any code
         * that stores ordinals.
         */
        TMALL,
        BAIDU,
        MUSICIAN,
        HE_VOICE,
        SHOW_START,
        OTHER
    }
}

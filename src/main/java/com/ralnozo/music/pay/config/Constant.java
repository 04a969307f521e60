package com.ralnozo.music.pay.config;

/**
 * Pay SDK 常量
 */
public final class Constant {

    /**
     * 接入方（渠道），PayManager.setTpl 把它换成 appId
     */
    public enum TplStyle {
        TMALL,
        BAIDU,
        MUSICIAN,
        HE_VOICE,
        SHOW_START,
        OTHER
    }
}

/*
 * Collects per-platform keys and the handler class through chained setters; the fields are
 * package-private, so package code reads them directly. WXCheckSignature starts true, and every
 * other field stays null until set.
 */
package com.ralnozo.thirdpartyshare;

public class TShareSetting {

    String WXAppID;

    boolean WXCheckSignature = true;

    String WeiBoAppKey;

    String QQAppID;

    Class handleClass;

    public TShareSetting setWXAppID(String WXAppID) {
        this.WXAppID = WXAppID;
        return this;
    }

    public TShareSetting setWXCheckSignature(boolean WXCheckSignature) {
        this.WXCheckSignature = WXCheckSignature;
        return this;
    }

    public TShareSetting setWeiBoAppKey(String weiBoAppKey) {
        WeiBoAppKey = weiBoAppKey;
        return this;
    }

    public TShareSetting setQQAppID(String QQAppID) {
        this.QQAppID = QQAppID;
        return this;
    }

    public TShareSetting setHandleClass(Class handleClass) {
        this.handleClass = handleClass;
        return this;
    }
}

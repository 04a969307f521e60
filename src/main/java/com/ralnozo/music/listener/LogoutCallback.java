/*
 * Single-method listener; needLogout is the only hook it adds to BaseTokenCallback.
 */
package com.ralnozo.music.listener;

/**
 * 刷新token失败（error_code 20、21）时回调，用户信息已被清除，调用方应退出登录。
 */
public interface LogoutCallback extends BaseTokenCallback {
    void needLogout();
}

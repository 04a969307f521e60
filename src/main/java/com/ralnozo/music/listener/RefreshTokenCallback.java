/*
 * Single-method listener; needRefreshToken is the only hook it adds to BaseTokenCallback.
 */
package com.ralnozo.music.listener;

/**
 * token过期（error_code 13）时回调，调用方应刷新token。
 */
public interface RefreshTokenCallback extends BaseTokenCallback {
    void needRefreshToken();
}

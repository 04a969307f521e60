package com.ralnozo.music.listener;

/**
 * 需要登录态的请求的回调基类：token过期时由NetworkHelper回调其子接口。
 */
public interface BaseTokenCallback {
}

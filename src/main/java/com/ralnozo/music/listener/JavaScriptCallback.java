/*
 * Lets a host receive a JavaScript call string to run, and a separate request to start a web
 * login.
 */
package com.ralnozo.music.listener;

public interface JavaScriptCallback {
    void onCallback(String script);
    void onQQWebLogin();
}

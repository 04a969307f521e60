/*
 * Declares a method marked @JavascriptInterface, so page scripts in a WebView can call it once
 * this object is registered.
 */
package com.ralnozo.musician.module.web;

import android.webkit.JavascriptInterface;

public class JsInterface {
    @JavascriptInterface
    public void showToast() {
    }
}

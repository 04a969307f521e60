/*
 * Keeps one JsCallJava bridge per client, plus a flag so the bridge script is loaded at most once
 * per page load.
 */
package com.ralnozo.music.utils;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 注入JS桥的WebChromeClient：页面加载到一定进度时注入 JsCallJava 的接口脚本，
 * 页面通过 prompt 调用的 Java 方法在 onJsPrompt 中执行，结果作为 prompt 的返回值。
 */
public class InjectedChromeClient extends WebChromeClient {
    private final JsCallJava mJsCallJava;
    private boolean mIsInjectedJS;

    public InjectedChromeClient(String injectedName, Class<?> injectedCls) {
        mJsCallJava = new JsCallJava(injectedName, injectedCls);
    }

    public InjectedChromeClient(JsCallJava jsCallJava) {
        mJsCallJava = jsCallJava;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 新页面开始加载时进度会回到低值，此时重新注入
        if (newProgress <= 25) {
            // Example: progress 10 clears the flag, 30 injects and sets it, and 70 and 100 skip;
            // the next page's low progress clears it again.
            mIsInjectedJS = false;
        } else if (!mIsInjectedJS) {
            view.loadUrl(mJsCallJava.getPreloadInterfaceJS());
            mIsInjectedJS = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Returning true tells the WebView the prompt was handled, so no dialog appears and the
        // page gets the call's result as the prompt value.
        result.confirm(mJsCallJava.call(view, message));
        return true;
    }
}

package com.ralnozo.musician.util.helper;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows HTML text in a WebView that is part of a page.
 */
public class WebViewHelper {

    private final WebView mWebView;

    public WebViewHelper(WebView webView) {
        mWebView = webView;
    }

    /**
     * Sets the view up for inline content: no zoom, no scroll bars, and JavaScript only when
     * asked for.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void init(boolean javaScriptEnabled) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Loads an HTML fragment as a page.
     */
    public void loadContent(String html) {
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}

/*
 * WebView that submits a payment form by POST and checks each navigation against the success
 * callback URL, recording a match in a flag. startCmbPay clears the flag before posting, so each
 * attempt starts from false; after that the flag only moves to true until the next start. Callers
 * read isPaySuccess afterwards, and the keyboard helpers hide the soft keyboard and drop page
 * focus.
 */
package com.ralnozo.music.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralnozo.music.pay.config.Config;
import com.ralnozo.music.pay.entity.request.CmbPayRequestEntity;

/**
 * 招行一网通支付页：把预下单返回的表单数据POST到招行地址，
 * 页面跳到 Config.CMB_PAY_SUCCESS_CALLBACK_URL 即为支付成功。
 */
public class PayWebView extends WebView {

    private boolean isPaySuccess;

    @SuppressLint("SetJavaScriptEnabled")
    public PayWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                checkPaySuccess(url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                checkPaySuccess(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error instead of proceeding.
                handler.cancel();
            }
        });
    }

    private void checkPaySuccess(String url) {
        // Prefix match, so the success URL followed by a query string such as ?order=1 still
        // counts.
        if (url != null && url.startsWith(Config.CMB_PAY_SUCCESS_CALLBACK_URL)) {
            isPaySuccess = true;
        }
    }

    /**
     * 打开招行支付页：postData 为表单串，以 POST 提交到 redirectUrl
     */
    public void startCmbPay(CmbPayRequestEntity entity) {
        isPaySuccess = false;
        String postData = entity.getPostData() == null ? "" : entity.getPostData();
        // getBytes uses the platform default charset, which is UTF-8 on Android, to encode the
        // form string.
        postUrl(entity.getRedirectUrl(), postData.getBytes());
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    /**
     * 收起软键盘
     */
    public void notifyCloaseKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * 键盘已不可见时，让页面的输入框也失去焦点，避免再次弹出
     */
    public void closeKeyboardIfInvisible(boolean currentKeyboardIsVisible) {
        if (!currentKeyboardIsVisible) {
            clearFocus();
            notifyCloaseKeyboard();
        }
    }
}

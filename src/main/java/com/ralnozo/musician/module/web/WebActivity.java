/*
 * In-app web page. onCreate sets up the title bar and WebView and then calls loadFromIntent, which
 * reads the target URL and default title from the intent's data URI; onNewIntent repeats this for
 * an activity that is reused. WebViewModel holds the page state: normal, network error or
 * parameter error. loadFromIntent, loadUrl and main-page load errors switch between these states.
 * Links that UriUtils.isHttpUrl accepts stay in the WebView; other links go to Jump. Back steps
 * through the web history before the page closes.
 */
package com.ralnozo.musician.module.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.databinding.ActivityWebBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.jump.JumpScheme;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.UriUtils;
import com.ralnozo.musician.util.ViewUtils;

/**
 * 应用内网页: 打开 musician://webview/open?target=<网址>&default_title=<标题>
 * (Jump.openUrlForWebActivity)。页面里的应用内 Scheme 交给 Jump 打开。
 */
public class WebActivity extends MusicianActivity {

    private ActivityWebBinding mBinding;
    private WebViewModel mViewModel;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Null when the intent had no target; onReceivedError compares failing URLs against it.
     */
    private String mUrl;
    /**
     * When non-empty, page titles reported by the WebView are ignored.
     */
    private String mDefaultTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        mViewModel = new WebViewModel();
        mBinding.setVm(mViewModel);

        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowWebClose(true);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.llRoot.setPadding(mBinding.llRoot.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.llRoot.getPaddingRight(), mBinding.llRoot.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        setBackView(mBinding.titleBar.ivPlayBack);
        mBinding.titleBar.ivWebClose.setOnClickListener(this);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);

        initWebView();
        loadFromIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it and not the one that first
        // started the activity.
        setIntent(intent);
        loadFromIntent(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebView webView = mBinding.vWv;
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for pages to call the "ncp" interface added below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Exposes a JsInterface object to page scripts under the name "ncp".
        webView.addJavascriptInterface(new JsInterface(), "ncp");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (UriUtils.isHttpUrl(uri)) {
                    // Returning false lets the WebView load this URL itself.
                    return false;
                }
                // 应用内 Scheme 由 Jump 打开, 其他 Scheme 交给能处理它的应用
                if (UriUtils.isMusicianScheme(uri)) {
                    Jump.openSchemeUri(WebActivity.this, url);
                } else {
                    Jump.openOthersSchemeUri(WebActivity.this, url);
                }
                // Returning true stops the WebView from loading a URL that is not an http link.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only a failure of the main URL shows the network error state; failures of other
                // requests on the page are ignored.
                if (TextUtils.equals(failingUrl, mUrl)) {
                    mViewModel.setPageState(WebViewModel.PAGE_NET_ERROR);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 没有默认标题时显示网页的标题
                if (TextUtils.isEmpty(mDefaultTitle) && !TextUtils.isEmpty(title)) {
                    mTitleDisplay.setTitle(title);
                }
            }
        });
    }

    /**
     * The builder encoded both values once before adding them as query parameters, so each is
     * decoded once more after getQueryParameter.
     */
    private void loadFromIntent(Intent intent) {
        // A null intent or missing data leaves both values null, which ends in the parameter error
        // state.
        Uri data = intent == null ? null : intent.getData();
        // Both values are reset so a new intent without them does not keep the previous page's URL
        // or title.
        mUrl = null;
        mDefaultTitle = null;
        // Opaque URIs such as mailto: are skipped, because getQueryParameter throws
        // UnsupportedOperationException on them.
        if (data != null && data.isHierarchical()) {
            mUrl = UriUtils.decode(data.getQueryParameter(JumpScheme.PARAM_WEBVIEW_OPEN_URL));
            mDefaultTitle = UriUtils.decode(data.getQueryParameter(JumpScheme.PARAM_WEBVIEW_DEFAULT_TITLE));
        }
        // A null default title clears the title; onReceivedTitle can fill it in later.
        mTitleDisplay.setTitle(mDefaultTitle);
        // A missing target or a non-http target shows the parameter error state, and nothing is
        // loaded.
        if (TextUtils.isEmpty(mUrl) || !UriUtils.isHttpUrl(Uri.parse(mUrl))) {
            mViewModel.setPageState(WebViewModel.PAGE_PARAMETER_ERROR);
            return;
        }
        loadUrl();
    }

    private void loadUrl() {
        // The reload button calls this method too, so every retry checks the network again first.
        if (!NetWorkUtils.isConnected()) {
            mViewModel.setPageState(WebViewModel.PAGE_NET_ERROR);
            return;
        }
        // The state is set back to normal before loading, so a successful retry hides the error
        // view.
        mViewModel.setPageState(WebViewModel.PAGE_NORMAL);
        mBinding.vWv.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.titleBar.ivWebClose) {
            finish();
        } else if (v == mBinding.inNetworkError.tvReload) {
            loadUrl();
        }
    }

    /**
     * 返回键先退回网页的上一页
     */
    @Override
    public boolean isInterceptBack() {
        // True while the WebView has a previous page; onInterceptBack then steps back one page.
        return mBinding.vWv.canGoBack();
    }

    @Override
    public void onInterceptBack() {
        mBinding.vWv.goBack();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity finishes its own teardown.
        mBinding.vWv.destroy();
        super.onDestroy();
    }
}

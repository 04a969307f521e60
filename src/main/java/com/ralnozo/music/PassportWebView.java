/*
 * Hosts an embedded browser that runs the account pages for login, registration, profile, password
 * change, phone binding, account upgrade and security-phone checks, and reports their results to a
 * ResponseListener. Each start method stores the listener, installs the browser and chrome
 * clients, clears all cookies and writes a fresh set for its request type, then loads the page
 * address from Config. Page JavaScript calls back through the JavaScriptListener singleton, which
 * can load another URL or begin the web login flow. The same callbacks switch the optional
 * progress bar, title bar, timeout view and no-network view on and off. The back key and the error
 * view's return button share one rule: step back in browser history, otherwise tell the listener,
 * otherwise finish the hosting Activity.
 */
package com.ralnozo.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ralnozo.music.config.Config;
import com.ralnozo.music.entity.response.LoginResponseEntity;
import com.ralnozo.music.entity.response.UserInfoResponseEntity;
import com.ralnozo.music.listener.JavaScriptCallback;
import com.ralnozo.music.listener.JavaScriptListener;
import com.ralnozo.music.listener.ResponseListener;
import com.ralnozo.music.ui.ErrorView;
import com.ralnozo.music.ui.PassTitleView;
import com.ralnozo.music.pay.utils.DensityUtil;
import com.ralnozo.music.utils.InjectedChromeClient;
import com.ralnozo.music.utils.PassportWebViewUtil;
import com.ralnozo.music.utils.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

/**
 * Title: WebView that inject javascript interface to communicate with javascript.
 */
public final class PassportWebView extends RelativeLayout {
    /**
     * attribute
     */
    private Context mContext;
    /**
     * Inner browser that fills this layout; the optional timeout, no-network and progress views
     * are added as its children, not as children of this layout.
     */
    private WebView mWebView;
    /**
     * Kept after addView because setThirdLoginTitleView later adds a BELOW rule to this same
     * object, which moves the browser under the title bar.
     */
    private RelativeLayout.LayoutParams mWebViewParams;
    /**
     * Set only by setListener at the start of each start call; it is then passed to the JavaScript
     * bridge, and handleMessage(0) is sent to it when back has no history left.
     */
    private ResponseListener mListener;
    private JavaScriptListener mJavaScriptListener;
    private ProgressBar mProgressBar;//horizontal progress bar
    private View mTimeOutView;//the timeout view
    private View mNoNetWorkView;//the no network view
    private PassTitleView mThirdLoginTitleView;//the third login title view
    /**
     * Built in initSettings and handed to PassportWebViewUtil.addCustomView, so the default error
     * views share the back and refresh behaviour defined there.
     */
    private ErrorView.ErrorViewOnClickListener mErrorViewOnClickListener;

    //device params
    private String mDeviceId;
    /**
     * Read once at construction from UserPreferencesController, so a device id or tpl stored later
     * is not seen until a new instance is built.
     */
    private String mTpl;
    /**
     * Static, so it is shared by every instance; each setCookies call overwrites it, and the
     * non-deprecated start methods overwrite it with null.
     */
    private static HashMap<String, String> mThirdLoginOptionalParams;
    /**
     * Raised by setClient and lowered by the first onPageFinished afterwards, so history is
     * cleared once per start call.
     */
    private boolean mIsOpenNewWeb;

    /**
     * All three constructors run the same steps in the same order, differing only in the arguments
     * passed on to WebView.
     */
    public PassportWebView(Context context) {
        super(context);
        mWebView = new WebView(context);
        mWebViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(mWebView, mWebViewParams);
        // mContext has to be assigned before initSettings, which passes it to addCustomView and
        // may cast it to Activity, and before setJavaScriptAndLocalStorageSettings, which reads
        // its cache directory.
        mContext = context;
        initSettings();
        initDeviceParams();
        setJavaScriptAndLocalStorageSettings();
    }

    /**
     * Same steps as the one-argument constructor, with the XML attributes handed to the inner
     * WebView too.
     */
    public PassportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context, attrs);
        mWebViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(mWebView, mWebViewParams);
        mContext = context;
        initSettings();
        initDeviceParams();
        setJavaScriptAndLocalStorageSettings();
    }

    /**
     * Same steps again, also passing defStyle to the inner WebView.
     */
    public PassportWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mWebView = new WebView(context, attrs, defStyle);
        mWebViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(mWebView, mWebViewParams);
        mContext = context;
        initSettings();
        initDeviceParams();
        setJavaScriptAndLocalStorageSettings();
    }

    /**
     * Tags the user agent, builds the shared back and refresh handler, installs the default custom
     * views and routes the hardware back key through that same back rule.
     */
    private void initSettings() {
        String ua = mWebView.getSettings().getUserAgentString();
        // The suffix goes after the platform's user agent, so the pages still see the normal
        // browser string with the SDK tag on its end.
        mWebView.getSettings().setUserAgentString(ua + " tpassSDK/tpassSDKandroid");


        mErrorViewOnClickListener = new ErrorView.ErrorViewOnClickListener() {
            @Override
            public void onReturn() {
                // Back rule: if there is history, step back and hide the error views; otherwise
                // report code 0 to the listener; with no listener, close the hosting Activity when
                // the context is one.
                if (mWebView.canGoBack()) {
                    goBack();
                } else {
                    if (mListener != null) {
                        mListener.handleMessage(0);
                    } else {
                        if (mContext instanceof Activity) {
                            ((Activity) mContext).finish();
                        }
                    }
                }
            }

            @Override
            public void onRefresh() {
                // Reloading clears the error, so the timeout view is hidden here; the no-network
                // view is left as it is.
                mWebView.reload();
                if (mTimeOutView != null && mTimeOutView.getVisibility() == View.VISIBLE) {
                    mTimeOutView.setVisibility(View.INVISIBLE);
                }
            }
        };

        // Must run after mErrorViewOnClickListener is assigned, because the helper receives it.
        PassportWebViewUtil.addCustomView(mContext, this, mErrorViewOnClickListener);

        mWebView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the matching ACTION_UP does not trigger a second
                // step back.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (mWebView.canGoBack()) {
                        goBack();
                        return true;
                    } else {
                        if (mListener != null) {
                            mListener.handleMessage(0);
                            return true;
                        }
                    }
                }
                // Returning false with no history and no listener leaves the back key to the
                // Activity's own handling.
                return false;
            }
        });
    }

    private void initDeviceParams() {
        mDeviceId = UserPreferencesController.getInstance().getDeviceId();
        mTpl = UserPreferencesController.getInstance().getTpl();
    }

    /**
     * set JavaScript, DomStorage, AppCache and file access.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setJavaScriptAndLocalStorageSettings() {
        //set JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        //set DomStorage
        mWebView.getSettings().setDomStorageEnabled(true);
        //set AppCache
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // The app cache lives in the application's cache directory; its size limit of 8 * 1024 *
        // 1024 = 8388608 bytes is set just above.
        String appCachePath = mContext.getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // createInstance has to come before getInstance; onDetachedFromWindow calls
        // destroyInstance, pairing the bridge's lifetime with this view's attachment.
        JavaScriptListener.createInstance(mContext);
        mJavaScriptListener = JavaScriptListener.getInstance();
    }

    /**
     * Must be called before setClient, which copies mListener into the JavaScript bridge.
     */
    private void setListener(ResponseListener listener) {
        mListener = listener;
    }

    /**
     * Installs fresh clients on every start call so the bridge carries the current listener; it
     * also raises mIsOpenNewWeb so the new flow starts with empty history.
     */
    private void setClient() {
        mJavaScriptListener.setListener(mListener);
        mJavaScriptListener.setCallback(new JavaScriptCallback() {
            @Override
            public void onCallback(String url) {
                // Pages may send an empty URL; only non-empty ones are loaded.
                if (!StringUtils.isEmpty(url)) {
                    mWebView.loadUrl(url);
                }
            }

            @Override
            public void onQQWebLogin() {
                startQQWebLogin();
            }
        });
        mIsOpenNewWeb = true;
        // The browser client drives the title bar, history clearing and the timeout view; the
        // chrome client drives the progress bar.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mThirdLoginTitleView != null) {
                    // Substring match: any URL containing one of these three third-party login
                    // addresses counts as a third-party page.
                    if (url.contains("https://xui.ptlogin2.qq.com/cgi-bin/xlogin")
                            || url.contains("https://api.weibo.com/oauth2/authorize")
                            || url.contains("http://m.weibo.cn/reg/index")) {
                        // The title bar is only shown while neither error view is visible, so it
                        // does not appear over an error screen.
                        if (mThirdLoginTitleView.getVisibility() != View.VISIBLE
                                && (mTimeOutView == null || mTimeOutView.getVisibility() != View.VISIBLE)
                                && (mNoNetWorkView == null || mNoNetWorkView.getVisibility() != View.VISIBLE)) {
                            mThirdLoginTitleView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other page hides the title bar again, so it only stays up on the
                        // third-party pages.
                        if (mThirdLoginTitleView.getVisibility() == View.VISIBLE) {
                            mThirdLoginTitleView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // With history cleared after a flow's first page, canGoBack is false there, so
                // back goes to the listener instead of to a page from an earlier flow.
                if (mIsOpenNewWeb) {
                    // Runs once per start call: every start call goes through setClient.
                    mWebView.clearHistory();
                    mIsOpenNewWeb = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the title bar is hidden and the timeout view is shown in its
                // place; the onRefresh or back path hides that view again.
                if (mThirdLoginTitleView != null) {
                    if (mThirdLoginTitleView.getVisibility() == View.VISIBLE) {
                        mThirdLoginTitleView.setVisibility(View.GONE);
                    }
                }
                if (mTimeOutView != null) {
                    if (mTimeOutView.getVisibility() != View.VISIBLE) {
                        mTimeOutView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error is cancelled, so the page does not load and the browser reports
                // the failure instead.
                handler.cancel();
            }
        });
        // The chrome client is built with the interface name AppPassportInterface and the
        // JavaScriptListener class, so page scripts reach the bridge through that name.
        mWebView.setWebChromeClient(new InjectedChromeClient("AppPassportInterface", JavaScriptListener.class) {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts and confirms are passed straight to InjectedChromeClient unchanged.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressBar != null) {
                    // At 100 the bar is hidden; below that it is shown again only if it was GONE,
                    // so a bar set INVISIBLE elsewhere stays hidden while its progress still
                    // updates.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if (mProgressBar.getVisibility() == GONE)
                            mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }

        });
    }

    /**
     * Steps back one page and hides whichever error view is showing, since the earlier page
     * replaces the failed one.
     */
    private void goBack() {
        mWebView.goBack();
        if (mTimeOutView != null && mTimeOutView.getVisibility() == View.VISIBLE) {
            mTimeOutView.setVisibility(View.INVISIBLE);
        }
        if (mNoNetWorkView != null && mNoNetWorkView.getVisibility() == View.VISIBLE) {
            mNoNetWorkView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears all cookies, then writes the request type's base cookies and then the caller's
     * optional cookies, each as name=value with expiry, Config domain and path /; for example
     * tpl=x becomes tpl=x;expires=<GMT date>;domain=<domain>;path=/.
     */
    @SuppressLint("NewApi")
    private void setCookies(PassportWebRequestType requestType, HashMap<String, String> optionalCookiesParamMap) {
        ArrayList<BasicNameValuePair> paramValuePairs = null;
        // LOGIN and REGISTER share the device cookies; an unmatched type leaves the list null, so
        // only optional cookies are written.
        switch (requestType) {
            case LOGIN:
            case REGISTER: {
                paramValuePairs = getDeviceParams();
                break;
            }
            case PASSPORT: {
                paramValuePairs = getPassprotParams();
                break;
            }
            case EDIT_PASSWORD: {
                paramValuePairs = getPasswordParamsForCookies();
                break;
            }
            case BIND_PHONE: {
                paramValuePairs = getThirdLoginBindPhoneParams();
                break;
            }
            case UPDATE: {
                paramValuePairs = getThirdLoginUpdateParams();
                break;
            }
            case SECURITY: {
                paramValuePairs = getThirdLoginSecurityPhoneParams();
                break;
            }
            default:
                break;
        }

        // The map is stored before it is checked, so a null or empty map still replaces the static
        // copy.
        setThirdLoginOptionalParams(optionalCookiesParamMap);
        ArrayList<BasicNameValuePair> optionalParams = null;
        if (optionalCookiesParamMap != null && optionalCookiesParamMap.size() > 0) {
            optionalParams = new ArrayList<BasicNameValuePair>();
            Set<String> paramKeySet = optionalCookiesParamMap.keySet();
            Object[] keys = paramKeySet.toArray();
            // Keys are sorted so optional cookies are written in a fixed order: keys b and a are
            // written as a then b.
            Arrays.sort(keys);
            for (Object key : keys) {
                optionalParams.add(new BasicNameValuePair((String) key, optionalCookiesParamMap.get(key)));
            }
        }
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        //because of Build.VERSION.SDK_INT>=21, thredpartyCookies is closed default, so it needs to set default true.
        if (Build.VERSION.SDK_INT >= 21 && mWebView != null) {
            // From API 21 third-party cookies are off by default, so they are turned on for this
            // browser; older versions only need cookies accepted in general.
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
        // Every cookie is removed, including those of earlier flows, so only the cookies written
        // below remain.
        cookieManager.removeAllCookie();
        // The expiry is now plus Config.COOKIES_EXPIRES_TIME milliseconds, one date shared by
        // every cookie in this call.
        Date exprisesData = new Date(System.currentTimeMillis() + Config.COOKIES_EXPIRES_TIME);
        if (paramValuePairs != null) {
            for (BasicNameValuePair param : paramValuePairs) {
                // Values are written as is; if an optional key matches a base name, the later
                // cookie with the same name, domain and path replaces the earlier one.
                String cookieString = param.getName() + "=" + param.getValue();
                String expValue = String.format(";expires=%s", exprisesData.toGMTString());
                String domainValue = String.format(";domain=%s", Config.getDomain());
                String pathValue = String.format(";path=%s", "/");
                cookieManager.setCookie(Config.getTopDomain(), cookieString + expValue + domainValue + pathValue);
            }
        }
        if (optionalParams != null) {
            for (BasicNameValuePair param : optionalParams) {
                String cookieString = param.getName() + "=" + param.getValue();
                String expValue = String.format(";expires=%s", exprisesData.toGMTString());
                String domainValue = String.format(";domain=%s", Config.getDomain());
                String pathValue = String.format(";path=%s", "/");
                cookieManager.setCookie(Config.getTopDomain(), cookieString + expValue + domainValue + pathValue);
            }
        }
        // sync pushes the new cookies out before the caller's loadUrl runs.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Clears every cookie held by the CookieManager, not only the ones setCookies wrote.
     */
    public void removeCookies() {
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * @return the device id, device type and tpl params.
     */
    private ArrayList<BasicNameValuePair> getDeviceParams() {
        // These three pairs are the base of every cookie set except PASSPORT's, which uses
        // getPassprotParams instead.
        ArrayList<BasicNameValuePair> paramValuePairs = new ArrayList<BasicNameValuePair>();
        paramValuePairs.add(new BasicNameValuePair("device_id", mDeviceId));
        // device_type is always the fixed value 3, sent as the string "3".
        paramValuePairs.add(new BasicNameValuePair("device_type", String.valueOf(3)));
        paramValuePairs.add(new BasicNameValuePair("tpl", mTpl));
        return paramValuePairs;
    }

    /**
     * Picks the login id by account type: NORMAL uses the stored login id, THIRD the stored third
     * id, any other type none.
     */
    private ArrayList<BasicNameValuePair> getLoginId() {
        ArrayList<BasicNameValuePair> paramValuePairs = null;
        String loginId = null;
        LoginResponseEntity.AccountType accountType = UserPreferencesController.getInstance().getAccountType();
        switch (accountType) {
            case NORMAL: {
                loginId = UserPreferencesController.getInstance().getLoginId();
                break;
            }
            case THIRD: {
                loginId = UserPreferencesController.getInstance().getThirdId();
                break;
            }
            default:
                break;
        }
        // Returns null instead of an empty list when there is no id, and getPassprotParams checks
        // for that.
        if (!StringUtils.isEmpty(loginId)) {
            paramValuePairs = new ArrayList<BasicNameValuePair>();
            paramValuePairs.add(new BasicNameValuePair("login_id", loginId));
        }
        return paramValuePairs;
    }

    /**
     * PASSPORT cookies carry login_id when one exists, then phone, with no device or tpl pairs.
     */
    private ArrayList<BasicNameValuePair> getPassprotParams() {
        ArrayList<BasicNameValuePair> paramValuePairs = new ArrayList<BasicNameValuePair>();
        ArrayList<BasicNameValuePair> loginIdPairs = getLoginId();
        if (loginIdPairs != null) {
            paramValuePairs.addAll(loginIdPairs);
        }
        paramValuePairs.add(new BasicNameValuePair("phone", UserPreferencesController.getInstance().getPhoneNumber()));
        return paramValuePairs;
    }

    //third-party-login
    private ArrayList<BasicNameValuePair> getThirdLoginUpdateParams() {
        // UPDATE cookies are the device pairs plus the stored token under the name token_.
        ArrayList<BasicNameValuePair> paramValuePairs = new ArrayList<BasicNameValuePair>();
        paramValuePairs.addAll(getDeviceParams());
        paramValuePairs.add(new BasicNameValuePair("token_", UserPreferencesController.getInstance().getToken()));
        return paramValuePairs;
    }

    /**
     * SECURITY cookies: device pairs, token_, third-party id, name, URL-encoded nickname, sex,
     * avatar and phone, in that order.
     */
    private ArrayList<BasicNameValuePair> getThirdLoginSecurityPhoneParams() {
        ArrayList<BasicNameValuePair> paramValuePairs = new ArrayList<BasicNameValuePair>();
        paramValuePairs.addAll(getDeviceParams());
        paramValuePairs.add(new BasicNameValuePair("token_", UserPreferencesController.getInstance().getToken()));
        paramValuePairs.add(new BasicNameValuePair("third_id", UserPreferencesController.getInstance().getThirdId()));
        paramValuePairs.add(new BasicNameValuePair("third_name", UserPreferencesController.getInstance().getThirdName()));
        // The nickname is URL-encoded as UTF-8, so "a b" becomes "a+b"; if encoding throws,
        // user_name is left out and the other pairs still follow.
        try {
            paramValuePairs.add(new BasicNameValuePair("user_name", URLEncoder.encode(UserPreferencesController.getInstance().getThirdLoginNickName(), "utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appending "" turns whatever getThirdLoginSex returns into its string form.
        paramValuePairs.add(new BasicNameValuePair("sex", UserPreferencesController.getInstance().getThirdLoginSex() + ""));
        paramValuePairs.add(new BasicNameValuePair("avatar", UserPreferencesController.getInstance().getThirdLoginHeadImageUrl()));
        paramValuePairs.add(new BasicNameValuePair("phone", UserPreferencesController.getInstance().getPhoneNumber()));
        // When the stored third-party name equals this literal, the stored token is cleared after
        // it has been read into the list, so a later flow sends an empty token_.
        if ("baidu".equals(UserPreferencesController.getInstance().getThirdName())) {
            UserPreferencesController.getInstance().setToken("");
        }
        return paramValuePairs;
    }

    /**
     * BIND_PHONE cookies are the SECURITY set without phone, including the same token clearing at
     * the end.
     */
    private ArrayList<BasicNameValuePair> getThirdLoginBindPhoneParams() {
        ArrayList<BasicNameValuePair> paramValuePairs = new ArrayList<BasicNameValuePair>();
        paramValuePairs.addAll(getDeviceParams());
        paramValuePairs.add(new BasicNameValuePair("token_", UserPreferencesController.getInstance().getToken()));
        paramValuePairs.add(new BasicNameValuePair("third_id", UserPreferencesController.getInstance().getThirdId()));
        paramValuePairs.add(new BasicNameValuePair("third_name", UserPreferencesController.getInstance().getThirdName()));
        try {
            paramValuePairs.add(new BasicNameValuePair("user_name", URLEncoder.encode(UserPreferencesController.getInstance().getThirdLoginNickName(), "utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramValuePairs.add(new BasicNameValuePair("sex", UserPreferencesController.getInstance().getThirdLoginSex() + ""));
        paramValuePairs.add(new BasicNameValuePair("avatar", UserPreferencesController.getInstance().getThirdLoginHeadImageUrl()));
        if ("baidu".equals(UserPreferencesController.getInstance().getThirdName())) {
            UserPreferencesController.getInstance().setToken("");
        }
        return paramValuePairs;
    }

    /**
     * EDIT_PASSWORD cookies are the device pairs plus token_, the same as UPDATE.
     */
    private ArrayList<BasicNameValuePair> getPasswordParamsForCookies() {
        ArrayList<BasicNameValuePair> paramValuePairs = new ArrayList<BasicNameValuePair>();
        paramValuePairs.addAll(getDeviceParams());
        paramValuePairs.add(new BasicNameValuePair("token_", UserPreferencesController.getInstance().getToken()));
        return paramValuePairs;
    }

    @SuppressWarnings("unused")
    private HashMap<String, String> getPasswordParamsForUrl() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("phone", UserPreferencesController.getInstance().getPhoneNumber());
        return paramMap;
    }

    private void setThirdLoginOptionalParams(HashMap<String, String> thirdLoginOptionalParams) {
        mThirdLoginOptionalParams = thirdLoginOptionalParams;
    }

    /**
     * Returns the map given to the latest setCookies call on any instance, which may be null.
     */
    public static HashMap<String, String> getThirdLoginOptionalParams() {
        return mThirdLoginOptionalParams;
    }

    public void setNoNetworkView(View noNetWorkView) {
        // A new view replaces the old one inside the browser and starts INVISIBLE; onRefresh and
        // goBack hide it again once shown.
        if (noNetWorkView != null) {
            if (mNoNetWorkView != null) {
                mWebView.removeView(mNoNetWorkView);
            }
            mNoNetWorkView = noNetWorkView;
            mNoNetWorkView.setVisibility(View.INVISIBLE);
            mWebView.addView(mNoNetWorkView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // Passing null detaches the current view from the browser.
            if (mNoNetWorkView != null) {
                mWebView.removeView(mNoNetWorkView);
            }
        }
    }

    /**
     * Same replacement rule as setNoNetworkView; onReceivedError makes this view VISIBLE.
     */
    public void setTimeoutView(View timeoutView) {
        if (timeoutView != null) {
            if (mTimeOutView != null) {
                mWebView.removeView(mTimeOutView);
            }
            mTimeOutView = timeoutView;
            mTimeOutView.setVisibility(View.INVISIBLE);
            mWebView.addView(mTimeOutView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            if (mTimeOutView != null) {
                mWebView.removeView(mTimeOutView);
            }
        }
    }

    public void setProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            if (mProgressBar != null) {
                mWebView.removeView(mProgressBar);
            }
            mProgressBar = progressBar;
            // Added without layout params and with its visibility unchanged; onProgressChanged
            // later shows, hides and updates it.
            mWebView.addView(progressBar);
        } else {
            if (mProgressBar != null) {
                mWebView.removeView(mProgressBar);
            }
        }
    }

    /**
     * @param titleView
     */
    @SuppressLint("NewApi")
    public void setThirdLoginTitleView(PassTitleView titleView) {
        // The title bar is added to this layout rather than to the browser, 45 dp high and GONE
        // until onPageStarted sees a third-party page.
        if (titleView != null) {
            if (mThirdLoginTitleView != null) {
                removeView(mThirdLoginTitleView);
            }
            mThirdLoginTitleView = titleView;
            mThirdLoginTitleView.setVisibility(GONE);
            // View.generateViewId exists only from API 17, so older versions use the helper's
            // generator; the id is what the BELOW rule refers to.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mThirdLoginTitleView.setId(PassportWebViewUtil.generateViewId());
            } else {
                mThirdLoginTitleView.setId(View.generateViewId());
            }
            addView(mThirdLoginTitleView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 45)));
            // The rule is added to the same params object the browser was added with, so the
            // browser sits below the title bar.
            mWebViewParams.addRule(BELOW, mThirdLoginTitleView.getId());
        } else {
            if (mThirdLoginTitleView != null) {
                removeView(mThirdLoginTitleView);
            }
        }
    }

    /**
     * Applies the same content to both error views when they are ErrorView instances; empty
     * strings and zero resource ids leave that part unchanged.
     */
    public void setErrorViewContent(String title, String str, int returnIconResId, int imageResId) {
        if (mNoNetWorkView != null && mNoNetWorkView instanceof ErrorView) {
            if (!StringUtils.isEmpty(title)) {
                ((ErrorView) mNoNetWorkView).setTitle(title);
            }
            if (!StringUtils.isEmpty(str)) {
                ((ErrorView) mNoNetWorkView).setString(str);
            }
            if (returnIconResId != 0) {
                ((ErrorView) mNoNetWorkView).setReturnIcon(returnIconResId);
            }
            if (imageResId != 0) {
                ((ErrorView) mNoNetWorkView).setImage(imageResId);
            }
        }
        // The timeout view gets the same title, text, icon and image as the no-network view.
        if(mTimeOutView != null && mTimeOutView instanceof ErrorView) {
            if (!StringUtils.isEmpty(title)) {
                ((ErrorView) mTimeOutView).setTitle(title);
            }
            if (!StringUtils.isEmpty(str)) {
                ((ErrorView) mTimeOutView).setString(str);
            }
            if (returnIconResId != 0) {
                ((ErrorView) mTimeOutView).setReturnIcon(returnIconResId);
            }
            if (imageResId != 0) {
                ((ErrorView) mTimeOutView).setImage(imageResId);
            }
        }
    }

    /**
     * Only non-empty titles and non-zero icon ids are applied, and nothing happens before a title
     * view is set.
     */
    public void setThirdLoginTitleViewContent(String title, int returnResId) {
        if (mThirdLoginTitleView != null) {
            if (!StringUtils.isEmpty(title)) {
                mThirdLoginTitleView.setTitle(title);
            }
            if (returnResId != 0) {
                mThirdLoginTitleView.setReturnIcon(returnResId);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroys the bridge singleton that setJavaScriptAndLocalStorageSettings created in the
        // constructor.
        JavaScriptListener.destroyInstance();
    }

    /**
     * start login.
     *
     * @param listener
     */
    public void startLogin(ResponseListener<LoginResponseEntity> listener) {
        // Every start method follows this order: listener, then clients so the bridge gets that
        // listener, then cookies, then loading the page.
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.LOGIN, null);
        mWebView.loadUrl(Config.getUrlLogin());
    }

    /**
     * start login.
     *
     * @param listener
     * @param optionalCookiesParamMap you can set your optional params in cookies, when request to server it will be set in cookies automatically
     * @deprecated
     */
    @Deprecated
    public void startLogin(ResponseListener<LoginResponseEntity> listener, HashMap<String, String> optionalCookiesParamMap) {
        // Same as startLogin, but also writes the given map as sorted optional cookies and keeps
        // it for getThirdLoginOptionalParams.
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.LOGIN, optionalCookiesParamMap);
        mWebView.loadUrl(Config.getUrlLogin());
    }

    /**
     * start register.
     *
     * @param listener
     */
    public void startRegister(ResponseListener<LoginResponseEntity> listener) {
        // Uses the same device cookies as login, but loads the registration page.
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.REGISTER, null);
        mWebView.loadUrl(Config.getUrlRegister());
    }

    /**
     * start register.
     *
     * @param listener
     * @param optionalCookiesParamMap you can set your optional params in cookies, when request to server it will be set in cookies automatically
     * @deprecated
     */
    @Deprecated
    public void startRegister(ResponseListener<LoginResponseEntity> listener, HashMap<String, String> optionalCookiesParamMap) {
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.REGISTER, optionalCookiesParamMap);
        mWebView.loadUrl(Config.getUrlRegister());
    }

    /**
     * start passport.
     *
     * @param listener
     */
    public void startPassport(ResponseListener<UserInfoResponseEntity> listener) {
        // Writes login_id and phone cookies, which are read from UserPreferencesController at call
        // time.
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.PASSPORT, null);
        mWebView.loadUrl(Config.getUrlPassport());
    }

    /**
     * start passport.
     *
     * @param listener
     * @param optionalCookiesParamMap you can set your optional params in cookies, when request to server it will be set in cookies automatically
     * @deprecated
     */
    @Deprecated
    public void startPassport(ResponseListener<UserInfoResponseEntity> listener, HashMap<String, String> optionalCookiesParamMap) {
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.PASSPORT, optionalCookiesParamMap);
        mWebView.loadUrl(Config.getUrlPassport());
    }

    /**
     * start edit password.
     *
     * @param listener
     */
    public void startEditPassword(ResponseListener listener) {
        // Sends the token_ cookie with the device pairs; getPasswordParamsForUrl is not used here.
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.EDIT_PASSWORD, null);
        mWebView.loadUrl(Config.getUrlEditPassword());
    }

    /**
     * start edit password.
     *
     * @param listener
     * @param optionalCookiesParamMap you can set your optional params in cookies, when request to server it will be set in cookies automatically
     * @deprecated
     */
    @Deprecated
    public void startEditPassword(ResponseListener listener, HashMap<String, String> optionalCookiesParamMap) {
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.EDIT_PASSWORD, optionalCookiesParamMap);
        mWebView.loadUrl(Config.getUrlEditPassword());
    }

    /**
     * isSkip only picks the address from Config.getUrlBindMobile; the cookies are the same either
     * way.
     */
    public void startBindPhone(ResponseListener listener, boolean isSkip) {
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.BIND_PHONE, null);
        mWebView.loadUrl(Config.getUrlBindMobile(isSkip));
    }
    /**
     * Loads the security-check page with the SECURITY cookie set, which includes the phone number.
     */
    public void startSecurityPhone(ResponseListener listener) {
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.SECURITY, null);
        mWebView.loadUrl(Config.getUrlSecurityCHeckMobile());
    }

    /**
     * start third login bind phone
     *
     * @param listener
     * @param optionalCookiesParamMap you can set your optional params in cookies, when request to server it will be set in cookies automatically
     * @deprecated
     */
    @Deprecated
    public void startBindPhone(ResponseListener listener, HashMap<String, String> optionalCookiesParamMap) {
        // Always asks Config for the bind address with isSkip false.
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.BIND_PHONE, optionalCookiesParamMap);
        mWebView.loadUrl(Config.getUrlBindMobile(false));
    }

    /**
     * Loads the upgrade page with device and token_ cookies.
     */
    public void startUpdate(ResponseListener listener) {
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.UPDATE, null);
        mWebView.loadUrl(Config.getUrlUpgrade());
    }

    /**
     * @param listener
     * @param optionalCookiesParamMap you can set your optional params in cookies, when request to server it will be set in cookies automatically
     * @deprecated
     */
    @Deprecated
    public void startUpdate(ResponseListener listener, HashMap<String, String> optionalCookiesParamMap) {
        setListener(listener);
        setClient();
        setCookies(PassportWebRequestType.UPDATE, optionalCookiesParamMap);
        mWebView.loadUrl(Config.getUrlUpgrade());
    }

    private void startQQWebLogin() {
        // Builds the web login address as the Config base, then ? and four name=value pairs joined
        // by &, in the order third_name, req_name, from, url, with every value appended verbatim.
        StringBuilder sb = new StringBuilder(Config.getApiAuthThird());
        String name = "third_name", value = "Tencent",
                name2 = "req_name", value2 = "Tpass",
                name3 = "from", value3 = "wap",
                name4 = "url", value4 = "http://passport.example/v2/wap/authJump.html";
        sb.append("?").append(name).append("=").append(value).append("&")
                .append(name2).append("=").append(value2).append("&")
                .append(name3).append("=").append(value3).append("&")
                .append(name4).append("=").append(value4);
        mWebView.loadUrl(sb.toString());
    }

    //the enum of passport web request type
    public enum PassportWebRequestType {
        /**
         * Each constant picks a cookie set in setCookies; LOGIN and REGISTER share one.
         */
        LOGIN,
        REGISTER,
        PASSPORT,
        EDIT_PASSWORD,
        BIND_PHONE,
        UPDATE,
        SECURITY
    }
}

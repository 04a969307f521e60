// Stand-in for the Baidu passport SDK (com.baidu.sapi2), which no registry serves. Plain: there is no
// Baidu account service here, so no Baidu session ever exists and sign-in answers cancelled.
package com.baidu.sapi2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.baidu.sapi2.shell.listener.AuthorizationListener;
import com.baidu.sapi2.utils.enums.SocialType;

/**
 * The Baidu login page. Without a Baidu account service every page closes at once through the
 * finish callback, as when the user closes it: the caller sees a cancelled sign-in.
 */
public class SapiWebView extends WebView {

    public interface OnBackCallback {
        void onBack();
    }

    public interface OnFinishCallback {
        void onFinish();
    }

    public interface ChangePwdCallback {
        void onSuccess();
    }

    private OnBackCallback mOnBackCallback;
    private OnFinishCallback mOnFinishCallback;
    private ChangePwdCallback mChangePwdCallback;
    private AuthorizationListener mAuthorizationListener;
    private Handler mSocialLoginHandler;
    private View mNoNetworkView;
    private View mTimeoutView;
    private ProgressBar mProgressBar;

    public SapiWebView(Context context) {
        super(context);
    }

    public SapiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SapiWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBackCallback(OnBackCallback callback) {
        mOnBackCallback = callback;
    }

    public void setOnFinishCallback(OnFinishCallback callback) {
        mOnFinishCallback = callback;
    }

    public void setChangePwdCallback(ChangePwdCallback callback) {
        mChangePwdCallback = callback;
    }

    public void setAuthorizationListener(AuthorizationListener listener) {
        mAuthorizationListener = listener;
    }

    public void setSocialLoginHandler(Handler handler) {
        mSocialLoginHandler = handler;
    }

    public void setNoNetworkView(View view) {
        mNoNetworkView = view;
    }

    public void setTimeoutView(View view) {
        mTimeoutView = view;
    }

    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public void loadLogin() {
        closeCancelled();
    }

    public void loadSocialLogin(SocialType type) {
        closeCancelled();
    }

    public void loadForgetPwd() {
        closeCancelled();
    }

    private void closeCancelled() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnFinishCallback != null) {
                    mOnFinishCallback.onFinish();
                }
            }
        });
    }
}

/*
 * Runs a SAPI social-login page in a SapiWebView for the SocialType passed under EXTRA_SOCIAL_TYPE
 * and returns the outcome as an activity result. onCreate reads the type, finishing when it is
 * neither QQ nor SINA_WEIBO, and then setupViews wires back navigation, finish and authorization
 * callbacks before loading the page. Success returns RESULT_AUTH_SUCCESS with no data intent.
 * Failure returns RESULT_AUTH_FAILURE with the code and message under EXTRA_RESULT_CODE and
 * EXTRA_RESULT_MSG.
 */
package com.ralnozo.musician.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.shell.listener.AuthorizationListener;
import com.baidu.sapi2.utils.enums.SocialType;
import com.ralnozo.musician.R;

/**
 * 第三方社交账号授权登录
 */

public class SocialLoginActivity extends Activity {
    /** 授权结果码 */
    public static final String EXTRA_RESULT_CODE = "result_code";

    /** 授权结果msg */
    public static final String EXTRA_RESULT_MSG = "result_msg";

    /** 传递Social Type */
    public static final String EXTRA_SOCIAL_TYPE = "social_type";

    /** 授权成功 */
    public static final int RESULT_AUTH_SUCCESS = 1001;

    /** 授权失败 */
    public static final int RESULT_AUTH_FAILURE = 1002;

    /** 平台类型 */
    private SocialType socialType;

    private SapiWebView sapiWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_sapi_webview);

        // Null when the extra is absent, which then fails the type check below.
        socialType = (SocialType) getIntent().getSerializableExtra(EXTRA_SOCIAL_TYPE);
        if (socialType != SocialType.QQ && socialType != SocialType.SINA_WEIBO) {
            finish();
        }

        setupViews();
    }

    protected void setupViews() {
        sapiWebView = (SapiWebView) findViewById(R.id.sapi_webview);
        // Back walks the web view history first and closes the activity only from the first page.
        sapiWebView.setOnBackCallback(new SapiWebView.OnBackCallback() {

            @Override
            public void onBack() {
                if (sapiWebView.canGoBack()) {
                    sapiWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        sapiWebView.setOnFinishCallback(new SapiWebView.OnFinishCallback() {

            @Override
            public void onFinish() {
                finish();
            }
        });
        sapiWebView.setAuthorizationListener(new AuthorizationListener() {

            @Override
            public void onSuccess() {
                setResult(RESULT_AUTH_SUCCESS);
                finish();
            }

            @Override
            public void onFailed(int resultCode, String resultMsg) {
                // The failure code and the message text go back to the caller in the result
                // intent.
                Intent data = new Intent();
                data.putExtra(EXTRA_RESULT_CODE, resultCode);
                data.putExtra(EXTRA_RESULT_MSG, resultMsg);
                setResult(RESULT_AUTH_FAILURE, data);
                finish();
            }
        });
        sapiWebView.loadSocialLogin(socialType);
    }
}

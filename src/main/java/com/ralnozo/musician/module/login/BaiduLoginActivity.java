/*
 * Activity that shows a login web view and hands its lifecycle to SapiWebViewUtil. The helper is
 * built after the layout is set, receives activity results, and is torn down in onDestroy.
 */
package com.ralnozo.musician.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnozo.music.baidu.utils.SapiWebViewUtil;
import com.ralnozo.musician.R;

/**
 * 百度帐号登录 (SapiWebView)。is_for_social 为 true 时是 QQ/微博授权页, 结果交回启动它的登录页。
 * 登录流程与结果都由 SapiWebViewUtil 处理。
 */
public class BaiduLoginActivity extends Activity {

    private SapiWebViewUtil mSapiWebViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sapi_webview);
        // Must come after setContentView, because the web view with this id exists only once the
        // layout is inflated.
        mSapiWebViewUtil = new SapiWebViewUtil(this, R.id.sapi_webview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 第三方授权页的结果
        mSapiWebViewUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSapiWebViewUtil.onDestroy();
    }
}

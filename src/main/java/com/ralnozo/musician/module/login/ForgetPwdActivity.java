/*
 * Hosts a SapiWebView that runs the password recovery flow inside a plain activity with a title
 * bar. setupViews finds the title views and registers the back, finish and password-change
 * callbacks on the web view. Only after that does it start loading the flow, so every callback is
 * in place before the page can fire one. Back actions, whether from the title button or from the
 * page, step through web history first and close the activity only when no history is left.
 */
package com.ralnozo.musician.module.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.sapi2.SapiWebView;
import com.ralnozo.musician.R;

public class ForgetPwdActivity extends Activity implements View.OnClickListener {

    private SapiWebView sapiWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sapi_webview_forget_pwd);
        // Must run after setContentView, because setupViews looks up views in that layout.
        setupViews();
    }

    protected ImageView mLeftBtn;
    protected TextView mTitle;

    protected void setupViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mLeftBtn = (ImageView) findViewById(R.id.title_btn_left);
        // The activity handles this click itself and matches the button by reference in onClick.
        mLeftBtn.setOnClickListener(this);

        setBtnVisibility(View.VISIBLE, View.INVISIBLE);
        setTitleText(R.string.sapi_forget_password_title);

        sapiWebView = (SapiWebView) findViewById(R.id.sapi_webview);

        sapiWebView.setOnBackCallback(new SapiWebView.OnBackCallback() {
            @Override
            public void onBack() {
                // A back request from the page follows the same history-first rule as the title
                // button.
                ForgetPwdActivity.this.goBack();
            }
        });

        sapiWebView.setOnFinishCallback(new SapiWebView.OnFinishCallback() {
            @Override
            public void onFinish() {
                ForgetPwdActivity.this.finish();
            }
        });

        sapiWebView.setChangePwdCallback(new SapiWebView.ChangePwdCallback() {
            @Override
            public void onSuccess() {
                // On success, a short toast confirms the change and the activity closes.
                Toast.makeText(ForgetPwdActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                ForgetPwdActivity.this.finish();
            }
        });

        // Runs last so that the callbacks above are registered before the page loads.
        sapiWebView.loadForgetPwd();
    }

    @Override
    public void onClick(View v) {
        if (v == mLeftBtn) {
            onLeftBtnClick();
        }
    }

    public void setBtnVisibility(int leftVisibility, int rightVisibility) {
        if (mLeftBtn != null) {
            mLeftBtn.setVisibility(leftVisibility);
        }
    }

    public void setTitleText(int titleId) {
        if (mTitle != null) {
            mTitle.setText(titleId);
        }
    }

    protected void onLeftBtnClick() {
        goBack();
    }

    private void goBack(){
        // Example: once the flow has moved through three pages, two presses return to the first
        // page and a third press closes the activity.
        if (sapiWebView.canGoBack()) {
            sapiWebView.goBack();
        } else {
            finish();
        }
    }

}

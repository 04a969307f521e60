/*
 * Hosts a PassportWebView that runs one of four account flows (login, password change, phone
 * binding or account upgrade), chosen by the int extra under INTENT_PAGE_TYPE; an unknown value
 * falls back to login. Each flow reports back through a ResponseListener whose callbacks show
 * toasts and, when isNeedClose() allows, end the page. Login and some phone-binding outcomes end
 * through getUidOrFinish, which reports success or failure to the shared MineViewModel before
 * finishing. The login listener is kept in a field so that onActivityResult can forward message
 * codes to it. One ProgressDialog is created lazily, shown while a third-party client opens, and
 * dismissed on resume.
 */
package com.ralnozo.musician.module.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.PassportWebView;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.baidu.utils.SapiWebViewUtil;
import com.ralnozo.music.entity.BaseResponseEntity;
import com.ralnozo.music.entity.response.LoginResponseEntity;
import com.ralnozo.music.listener.ResponseListener;
import com.ralnozo.music.utils.StringUtils;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class LoginActivity extends Activity {
    /**
     * Extra key written by showLoginPage and read in initView; the four INTENT_* constants below
     * are the values it carries.
     */
    public static final String INTENT_PAGE_TYPE = "page_type";
    public static final int INTENT_LOGIN = 0;
    public static final int INTENT_CHANGE_PASSWORD = 1;
    public static final int INTENT_BIND_PHONE = 2;
    public static final int INTENT_UPDATE = 3;
    /**
     * Root view whose top padding is set to the status bar height when an immersive status bar is
     * supported.
     */
    private View mRoot;
    private PassportWebView mPassportView;
    /**
     * Receives logout, loginOk and loginFail so the rest of the app learns how an account flow
     * ended.
     */
    private MineViewModel mViewModel;
    /**
     * Held in a field rather than passed inline, because onActivityResult calls its handleMessage
     * after the login flow has started.
     */
    private ResponseListener<LoginResponseEntity> mLoginListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there depends on it.
        setContentView(R.layout.activity_login);
        // Looked up by a string key in ViewModelManager; the cast assumes the object registered
        // under that key is a MineViewModel.
        mViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        initView();
    }

    private void initView() {
        // A launch without the extra gets INTENT_LOGIN, so the default branch of the switch below
        // runs.
        int loginType = getIntent().getIntExtra(INTENT_PAGE_TYPE, INTENT_LOGIN);
        mRoot = findViewById(R.id.root);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Only the top padding changes, to the status bar height; the other three paddings are
            // copied unchanged so the layout's own spacing is kept.
            mRoot.setPadding(mRoot.getPaddingLeft(), ViewUtils
                            .getStatusBarHeight(),
                    mRoot.getPaddingRight(), mRoot.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color
                    .play_background));
        }
        mPassportView = (PassportWebView) findViewById(R.id.passportView);
        // Null title and text arguments, with the return icon and error image drawables supplied
        // for the error view.
        mPassportView.setErrorViewContent(null, null, R.drawable
                .passport_return_icon, R.drawable.passport_error_image);
        mPassportView.setThirdLoginTitleViewContent(null, R.drawable
                .passport_return_icon);

        // Used only by the login flow and by onActivityResult; the other flows build their own
        // listeners below.
        mLoginListener = new ResponseListener<LoginResponseEntity>() {
            @Override
            public void onSuccess(LoginResponseEntity loginResponseEntity) {
                // Success and failure both end through getUidOrFinish, which checks AccountManager
                // instead of the response entity. So the view model hears loginOk or loginFail
                // according to account state, not according to which callback fired.
                if (isNeedClose()) {
                    getUidOrFinish();
                }
            }

            @Override
            public void onFail(LoginResponseEntity loginResponseEntity) {
                if (isNeedClose()) {
                    getUidOrFinish();
                }
            }

            @Override
            public void onError(Integer... integers) {
                // A null or empty code list is treated like an unrecognised code: the page closes
                // through getUidOrFinish.
                if (integers == null || integers.length <= 0) {
                    if (isNeedClose()) {
                        getUidOrFinish();
                    }
                    return;
                }
                // Only the first code is looked at; any further codes are ignored.
                switch (integers[0]) {
                    case 3:
                        Toast.makeText(LoginActivity.this, "请先安装微信客户端", Toast
                                .LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(LoginActivity.this, "未找到百度登录页面", Toast
                                .LENGTH_SHORT).show();
                        break;
                    // Code 1 logs out and calls finish() directly, so neither loginOk nor
                    // loginFail reaches the view model on this path.
                    case 1:
                        Toast.makeText(LoginActivity.this, "用户信息过期，请重新登录", Toast
                                .LENGTH_SHORT).show();
                        mViewModel.logout();
                        if (isNeedClose()) {
                            finish();
                        }
                        break;
                    // Code 0 shows a toast and then closes like the default case, with the outcome
                    // again decided by AccountManager.isLogin().
                    case 0:
                        Toast.makeText(LoginActivity.this, "获取用户信息失败", Toast
                                .LENGTH_SHORT).show();
                        if (isNeedClose()) {
                            getUidOrFinish();
                        }
                        break;
                    default:
                        if (isNeedClose()) {
                            getUidOrFinish();
                        }
                        break;
                }
            }

            @Override
            public void handleMessage(int which) {
                switch (which) {
                    case 0:
                        // Code 0 is also the value onActivityResult sends when the returned intent
                        // has no message extra, so that case closes the page.
                        if (isNeedClose()) {
                            getUidOrFinish();
                        }
                        break;
                    // Code 1 only shows a toast and leaves the page open.
                    case 1:
                        Toast.makeText(LoginActivity.this, "您需要进行二次授权", Toast
                                .LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(LoginActivity.this, "升级被取消", Toast
                                .LENGTH_SHORT)
                                .show();
                        if (isNeedClose()) {
                            getUidOrFinish();
                        }
                        break;
                    // For a user flagged by isBaiduUser, cancelling phone binding wipes the stored
                    // user info and leaves the page open. Any other user closes through
                    // getUidOrFinish.
                    case 2:
                        Toast.makeText(LoginActivity.this, "绑定手机号被取消", Toast
                                .LENGTH_SHORT).show();
                        if (UserPreferencesController.getInstance().isBaiduUser()) {
                            UserPreferencesController.getInstance()
                                    .removeAllUserInfo();
                        } else {
                            if (isNeedClose()) {
                                getUidOrFinish();
                            }
                        }
                        break;
                    case 9:
                        // Code 9 only asks PassportManager for the third-party login response; the
                        // page stays as it is.
                        PassportManager.getInstance().getThirdLoginResponse();
                        break;
                    case 4:
                        // Codes 4 and 5 form a pair: 4 shows the progress dialog while a
                        // third-party client opens, and 5 hides it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProgreessDialog("正在打开第三方客户端，请稍候...");
                            }
                        });
                        break;
                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        });
                        break;
                    case 6:
                        // Codes 6 and 7 both start phone binding and differ only in the
                        // isFirstLogin flag passed to bindPhone.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindPhone(true);
                            }
                        });
                        break;
                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindPhone(false);
                            }
                        });
                        break;
                    // Unlike code 2, code 10 clears the stored user info for every user and then
                    // closes.
                    case 10:
                        Toast.makeText(LoginActivity.this, "绑定手机号被取消", Toast
                                .LENGTH_SHORT)
                                .show();
                        UserPreferencesController.getInstance().removeAllUserInfo();
                        if (isNeedClose()) {
                            getUidOrFinish();
                        }
                        break;
                    case 8:
                        // Code 8 starts the security-phone flow, whose callbacks never close this
                        // page.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkSecrity();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(int which) {
                switch (which) {
                    case 2:
                        Toast.makeText(LoginActivity.this, "绑定手机号成功", Toast
                                .LENGTH_SHORT)
                                .show();
                        if (isNeedClose()) {
                            getUidOrFinish();
                        }
                        break;
                    case 3:
                        Toast.makeText(LoginActivity.this, "升级成功", Toast
                                .LENGTH_SHORT)
                                .show();
                        if (isNeedClose()) {
                            getUidOrFinish();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Only the login branch uses mLoginListener and getUidOrFinish. The password-change and
        // upgrade branches close with a plain finish(), so the view model is not told loginOk or
        // loginFail there.
        switch (loginType) {
            case INTENT_BIND_PHONE:
                bindPhone(false);
                break;
            case INTENT_CHANGE_PASSWORD:
                // A raw ResponseListener; only success code 1 counts as a changed password.
                mPassportView.startEditPassword(new ResponseListener() {
                    @Override
                    public void onSuccess(int which) {
                        switch (which) {
                            case 1:
                                Toast.makeText(LoginActivity.this, "密码修改成功",
                                        Toast.LENGTH_SHORT).show();
                                if (isNeedClose()) {
                                    finish();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFail(BaseResponseEntity loginResponseEntity) {
                        Toast.makeText(LoginActivity.this, "密码修改失败，请重试",
                                Toast.LENGTH_SHORT).show();
                        if (isNeedClose()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Integer... integers) {
                        // With no error code this listener shows a toast but, unlike the other
                        // listeners, does not close the page.
                        if (integers == null || integers.length <= 0) {
                            Toast.makeText(LoginActivity.this, "密码修改遇到错误",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        switch (integers[0]) {
                            // Expired user info logs out and closes; every other code only shows a
                            // toast and keeps the page open.
                            case 1:
                                Toast.makeText(LoginActivity.this, "用户信息过期，请重新登录",
                                        Toast.LENGTH_SHORT).show();
                                mViewModel.logout();
                                if (isNeedClose()) {
                                    finish();
                                }
                                break;
                            default:
                                Toast.makeText(LoginActivity.this, "密码修改遇到错误",
                                        Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void handleMessage(int which) {
                        switch (which) {
                            case 0:
                                if (isNeedClose()) {
                                    finish();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case INTENT_UPDATE:
                // Upgrade flow: success code 3, and message codes 0 and 3, close the page.
                mPassportView.startUpdate(new ResponseListener() {
                    @Override
                    public void onSuccess(int which) {
                        switch (which) {
                            case 3:
                                Toast.makeText(LoginActivity.this, "升级成功",
                                        Toast.LENGTH_SHORT).show();
                                if (isNeedClose()) {
                                    finish();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void handleMessage(int which) {
                        switch (which) {
                            case 0:
                                if (isNeedClose()) {
                                    finish();
                                }
                                break;
                            case 3:
                                Toast.makeText(LoginActivity.this, "升级被取消",
                                        Toast.LENGTH_SHORT).show();
                                if (isNeedClose()) {
                                    finish();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFail(BaseResponseEntity loginResponseEntity) {
                        Toast.makeText(LoginActivity.this, "绑定手机号失败，请重试",
                                Toast.LENGTH_SHORT).show();
                        if (isNeedClose()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Integer... integers) {
                        // A missing error code and any code other than 1 simply close the page;
                        // code 1 also logs out first.
                        if (integers == null || integers.length <= 0) {
                            if (isNeedClose()) {
                                finish();
                            }
                            return;
                        }
                        switch (integers[0]) {
                            case 1:
                                Toast.makeText(LoginActivity.this, "用户信息过期，请重新登录",
                                        Toast.LENGTH_SHORT).show();
                                mViewModel.logout();
                                if (isNeedClose()) {
                                    finish();
                                }
                                break;
                            default:
                                if (isNeedClose()) {
                                    finish();
                                }
                                break;
                        }
                    }
                });
                break;
            case INTENT_LOGIN:
            default:
                mPassportView.startLogin(mLoginListener);
                break;
        }
    }

    /**
     * Always finishes. Before that it tells the view model loginOk when AccountManager reports a
     * logged-in account, otherwise loginFail.
     */
    private void getUidOrFinish() {
        if (AccountManager.getInstance().isLogin()) {
            mViewModel.loginOk();
            finish();
        } else {
            mViewModel.loginFail();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a third-party client would otherwise leave the dialog from message code
        // 4 on screen, since nothing else dismisses it when code 5 is not sent.
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_BAIDU: the result carries a message code for the login listener
        if (resultCode == SapiWebViewUtil.RESULT_BAIDU) {
            // The code is read as an int with default 0, so an intent without the extra reaches
            // handleMessage as 0 and closes the page through getUidOrFinish.
            int msg_code = data.getIntExtra(SocialLoginActivity
                    .EXTRA_RESULT_MSG,
                    0);
            mLoginListener.handleMessage(msg_code);
        } else {
            // Every other result is handed to PassportManager.
            PassportManager.getInstance().onActivityResult(requestCode,
                    resultCode, data);
        }
    }

    /**
     * Starts phone binding, passing isFirstLogin through unchanged. Success code 2 closes through
     * getUidOrFinish, while the other closing paths use a plain finish() that leaves the view
     * model untouched.
     */
    private void bindPhone(boolean isFirstLogin) {
        mPassportView.startBindPhone(new ResponseListener() {
            @Override
            public void onSuccess(int which) {
                switch (which) {
                    case 2:
                        Toast.makeText(LoginActivity.this, "升级成功",
                                Toast.LENGTH_SHORT).show();
                        if (isNeedClose()) {
                            getUidOrFinish();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void handleMessage(int which) {
                switch (which) {
                    case 0:
                        if (isNeedClose()) {
                            finish();
                        }
                        break;
                    case 2:
                        Toast.makeText(LoginActivity.this, "绑定手机号被取消", Toast
                                .LENGTH_SHORT).show();
                        // Same rule as message code 2 of the login listener: a user flagged by
                        // isBaiduUser has stored info wiped and the page stays open; any other
                        // user closes.
                        if (UserPreferencesController.getInstance().isBaiduUser()) {
                            UserPreferencesController.getInstance()
                                    .removeAllUserInfo();
                        } else {
                            if (isNeedClose()) {
                                finish();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail(BaseResponseEntity loginResponseEntity) {
                Toast.makeText(LoginActivity.this, "升级失败，请重试",
                        Toast.LENGTH_SHORT).show();
                if (isNeedClose()) {
                    finish();
                }
            }

            @Override
            public void onError(Integer... integers) {
                // A missing error code closes the page; code 1 additionally logs out before
                // closing.
                if (integers == null || integers.length <= 0) {
                    if (isNeedClose()) {
                        finish();
                    }
                    return;
                }
                switch (integers[0]) {
                    case 1:
                        Toast.makeText(LoginActivity.this, "用户信息过期，请重新登录",
                                Toast.LENGTH_SHORT).show();
                        mViewModel.logout();
                        if (isNeedClose()) {
                            finish();
                        }
                        break;
                    default:
                        if (isNeedClose()) {
                            finish();
                        }
                        break;
                }
            }
        }, isFirstLogin);
    }

    /**
     * Starts the security-phone flow. The success callbacks only defer to the superclass and the
     * failure and error callbacks are empty, so this page neither toasts nor closes when the flow
     * ends.
     */
    private void checkSecrity() {
        mPassportView.startSecurityPhone(new ResponseListener() {
            @Override
            public void onSuccess(int which) {
                super.onSuccess(which);
            }

            @Override
            public void onSuccess(BaseResponseEntity response) {
                super.onSuccess(response);
            }

            @Override
            public void onFail(BaseResponseEntity loginResponseEntity) {
            }

            @Override
            public void onError(Integer... integers) {
            }
        });
    }

    /**
     * Created on first use in showProgreessDialog and reused afterwards; null until then.
     */
    private ProgressDialog pDialog;

    /**
     * A null or empty note does nothing. If the dialog is already showing, its message is not
     * replaced.
     */
    public void showProgreessDialog(String progressNote) {
        if (!StringUtils.isEmpty(progressNote)) {
            if (pDialog == null) {
                pDialog = new ProgressDialog(this);
            }
            if (!pDialog.isShowing()) {
                pDialog.show();
                pDialog.setMessage(progressNote);
                pDialog.setCanceledOnTouchOutside(false);
                // Back dismisses the dialog. Returning false leaves the key event unconsumed, so
                // normal back handling still runs.
                pDialog.setOnKeyListener(new DialogInterface
                        .OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            try {
                                dismissProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * The pageType argument is one of the INTENT_* page types and is stored under INTENT_PAGE_TYPE.
     */
    public static void showLoginPage(Context context, int pageType) {
        // The activity is started with no intent flags; only the page type is added.
        Intent intent1 = new Intent(context, LoginActivity.class);
        intent1.putExtra(INTENT_PAGE_TYPE, pageType);
        context.startActivity(intent1);
    }

    /**
     * Does nothing when the dialog was never created or is hidden; an exception thrown by dismiss
     * is printed rather than passed on.
     */
    public void dismissProgressDialog() {
        try {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

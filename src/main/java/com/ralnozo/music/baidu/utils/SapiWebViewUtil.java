/*
 * Drives a SapiWebView inside a login activity, in one of two modes chosen by the
 * EXTRA_IS_FOR_SOCIAL intent extra. In social mode it loads the social login page for the
 * SocialType extra and only hands the outcome back to its parent through setResult. In normal mode
 * it adds progress and error views and loads the login page. On success it copies session data
 * into UserPreferencesController, fetches the portrait, then calls PassportManager.checkOpenId and
 * relays its messages. A social login request from the page starts the same activity class in
 * social mode, and its result must be forwarded by the host through onActivityResult into the same
 * authorization listener; the host should also call onDestroy.
 */
package com.ralnozo.music.baidu.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.result.GetUserInfoResult;
import com.baidu.sapi2.shell.listener.AuthorizationListener;
import com.baidu.sapi2.utils.enums.SocialType;
import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.entity.BaseResponseEntity;
import com.ralnozo.music.entity.response.CheckOpenIdResponseEntity;
import com.ralnozo.music.entity.response.LoginResponseEntity;
import com.ralnozo.music.listener.ResponseListener;
import com.ralnozo.music.ui.ErrorView;
import com.ralnozo.music.utils.StringUtils;

/**
 * 百度登录帮助工具类
 *
 */
@SuppressLint("HandlerLeak") public final class SapiWebViewUtil {


    /**
     * Intent extra keys passed between the normal and the social instance of the login activity.
     */
    public static final String EXTRA_IS_FOR_SOCIAL = "is_for_social";
    private static final String EXTRA_SOCIAL_TYPE = "social_type";
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_RESULT_MSG = "result_msg";

    /**
     * REQUEST_SOCIAL_LOGIN is compared with requestCode and the RESULT_AUTH codes with resultCode,
     * so sharing 1001 does not clash.
     */
    private static final int REQUEST_SOCIAL_LOGIN = 1001;
    private static final int RESULT_AUTH_SUCCESS = 1001;
    private static final int RESULT_AUTH_FAILURE = 1002;

    /**
     * Result code set when a checkOpenId message finishes the activity; the message code travels
     * as an int under EXTRA_RESULT_MSG.
     */
    public static final int RESULT_BAIDU = 1003;


    /**
     * All instance fields stay null if the constructor returns at its guard.
     */
    private Activity mActivity;
    private boolean mIsForSocial;
    private SapiWebView mSapiWebView;
    private SocialType mSocialType;
    private AuthorizationListener mAuthorizationListener;

    public SapiWebViewUtil(final Activity activity, int id) {
        // Captured once here, so a later login call does not change the listener that these web
        // view callbacks use.
        final ResponseListener listener = BaiduAccountManager.getInstance().getListener();
        Class<?> baiduLoginActivityClass = PassportManager.getInstance().getBaiduLoginActivityClass();
        if (activity == null || id == 0) {
            return;
        }
        mActivity = activity;
        Intent intent = activity.getIntent();
        // Defaults to false, so an intent without the extra runs normal login.
        mIsForSocial = intent.getBooleanExtra(EXTRA_IS_FOR_SOCIAL, false);
        mSapiWebView = (SapiWebView) activity.findViewById(id);
        if (mIsForSocial) {
            try {
                if (mSapiWebView != null) {
                    // Set by the parent from SocialType.getSocialType(msg.what) in the social
                    // login handler below.
                    mSocialType = (SocialType) activity.getIntent().getSerializableExtra(EXTRA_SOCIAL_TYPE);
                    mSapiWebView.setOnFinishCallback(new SapiWebView.OnFinishCallback() {
                        @Override
                        public void onFinish() {
                            activity.finish();
                        }
                    });
                    mSapiWebView.setOnBackCallback(new SapiWebView.OnBackCallback() {
                        @Override
                        public void onBack() {
                            // Back walks the page history first and closes the activity only when
                            // no history is left.
                            if (mSapiWebView.canGoBack()) {
                                mSapiWebView.goBack();
                            } else {
                                activity.finish();
                            }
                        }
                    });
                    // The social instance reports only to its parent: success carries no data, and
                    // failure carries the error code and message that onActivityResult reads back.
                    mAuthorizationListener = new AuthorizationListener() {

                        @Override
                        public void onSuccess() {
                            activity.setResult(RESULT_AUTH_SUCCESS);
                            activity.finish();
                        }

                        @Override
                        public void onFailed(int errorNo, String errorMsg) {
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_RESULT_CODE, errorNo);
                            intent.putExtra(EXTRA_RESULT_MSG, errorMsg);
                            activity.setResult(RESULT_AUTH_FAILURE, intent);
                            activity.finish();
                        }
                    };
                    mSapiWebView.setAuthorizationListener(mAuthorizationListener);
                }
                // Runs even without a web view, in which case it does nothing; any exception in
                // setup is discarded.
                startBaiduSocialLogin();
            } catch (Exception e) {

            }

        } else {
            try {
                if (mSapiWebView != null) {
                    // Only normal mode gets the progress bar and the no-network and timeout views.
                    addCustomView(activity, mSapiWebView);
                    mSapiWebView.setOnFinishCallback(new SapiWebView.OnFinishCallback() {
                        @Override
                        public void onFinish() {
                            activity.finish();
                        }
                    });
                    mSapiWebView.setOnBackCallback(new SapiWebView.OnBackCallback() {
                        @Override
                        public void onBack() {
                            if (mSapiWebView.canGoBack()) {
                                mSapiWebView.goBack();
                            } else {
                                activity.finish();
                            }
                        }
                    });
                    mAuthorizationListener = new AuthorizationListener() {

                        @Override
                        public void onSuccess() {
                            // With no session this callback does nothing at all. Otherwise it goes
                            // on only if logged in with non-empty bduss and uid; for example, a
                            // uid with an empty bduss gives listener.onError() with no code.
                            SapiAccount account = BaiduAccountManager.getInstance().getAccount();
                            if (account != null) {
                                String bduss = BaiduAccountManager.getInstance().getBduss();
                                String thirdId = BaiduAccountManager.getInstance().getUid();
                                // Stores the third-party identity with the fixed name "baidu" and
                                // sex 0 before the portrait is known.
                                String thirdName = "baidu";
                                if (BaiduAccountManager.getInstance().isLogin() && !StringUtils.isEmpty(bduss) && !StringUtils.isEmpty(thirdId)) {
                                    UserPreferencesController.getInstance().setThirdId(thirdId);
                                    UserPreferencesController.getInstance().setThirdName(thirdName);
                                    UserPreferencesController.getInstance().setBaiduBduss(bduss);
                                    UserPreferencesController.getInstance().setThirdLoginNickName(BaiduAccountManager.getInstance().getDisplayname());
                                    UserPreferencesController.getInstance().setThirdLoginSex(0);
                                    // Every outcome goes on to saveBaiduLoginPortraitAndLogin:
                                    // success passes the portrait, while failure or an expired
                                    // bduss passes null.
                                    SapiAccountManager.getInstance()
                                            .getAccountService()
                                            .getUserInfo(new GetUserInfoCallback() {
                                                public void onSuccess(GetUserInfoResult result) {
                                                    saveBaiduLoginPortraitAndLogin(result.portrait);
                                                }

                                                public void onFailure(GetUserInfoResult result) {
                                                    saveBaiduLoginPortraitAndLogin(null);
                                                }

                                                public void onStart() {
                                                }

                                                public void onFinish() {

                                                }

                                                @Override
                                                public void onBdussExpired(GetUserInfoResult result) {
                                                    saveBaiduLoginPortraitAndLogin(null);
                                                }
                                            }, bduss);
                                } else if (listener != null) {
                                    listener.onError();
                                }
                            }

                        }

                        @Override
                        public void onFailed(int errorCode, String errorMessage) {
                            // Clears all stored user info, wraps the SAPI code and message in a
                            // LoginResponseEntity for the listener, and keeps the activity open
                            // only when login was started from the login activity class itself.
                            UserPreferencesController.getInstance().removeAllUserInfo();
                            LoginResponseEntity loginEntity = new LoginResponseEntity();
                            loginEntity.setError_code(errorCode);
                            loginEntity.setError_msg(errorMessage);
                            if (listener != null) {
                                listener.onFail(loginEntity);
                            }
                            if (!BaiduAccountManager.getInstance().isBaiduLoginEqualsLogin()) {
                                activity.finish();
                            }
                        }
                    };
                    mSapiWebView.setAuthorizationListener(mAuthorizationListener);
                    if (baiduLoginActivityClass != null) {
                        // msg.what is mapped to a SocialType, and the same login activity class is
                        // opened in social mode; its answer returns through onActivityResult.
                        mSapiWebView.setSocialLoginHandler(new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                Intent intent = new Intent(activity, baiduLoginActivityClass);
                                intent.putExtra(EXTRA_IS_FOR_SOCIAL, true);
                                intent.putExtra(EXTRA_SOCIAL_TYPE, SocialType.getSocialType(msg.what));
                                activity.startActivityForResult(intent, REQUEST_SOCIAL_LOGIN);
                            }
                        });
                    }

                }

                // Loads the login page, which does nothing when no web view was found.
                startBaiduLogin();

            } catch (Exception e) {

            }

        }
    }

    /**
     * Receives the messages relayed from checkOpenId. Code 9 asks PassportManager for the
     * third-party login response with this same listener, so its messages loop back here. Codes 0,
     * 6, 7 and 8 finish the activity with RESULT_BAIDU and the code in EXTRA_RESULT_MSG, while
     * other codes and the fail and error calls do nothing.
     */
    private ResponseListener<BaseResponseEntity> responseEntityResponseListener = new ResponseListener<BaseResponseEntity>() {
        @Override
        public void onFail(BaseResponseEntity response) {
        }

        @Override
        public void onError(Integer... errorCode) {
        }

        @Override
        public void handleMessage(int msgCode) {
            // Used only by case 6; the other cases build their own intents.
            Intent intent = new Intent();
            switch (msgCode) {
                case 9:
                    PassportManager.getInstance().getThirdLoginResponse(responseEntityResponseListener);
                    break;
                case 6:
                    intent.putExtra(EXTRA_RESULT_MSG, msgCode);
                    mActivity.setResult(RESULT_BAIDU, intent);
                    mActivity.finish();
                    break;
                case 0:
                    Intent intent1 = new Intent();
                    intent1.putExtra(EXTRA_RESULT_MSG, msgCode);
                    mActivity.setResult(RESULT_BAIDU, intent1);
                    mActivity.finish();
                    break;
                case 7:
                    Intent intent3 = new Intent();
                    intent3.putExtra(EXTRA_RESULT_MSG, msgCode);
                    mActivity.setResult(RESULT_BAIDU, intent3);
                    mActivity.finish();
                    break;
                case 8:
                    Intent intent2 = new Intent();
                    intent2.putExtra(EXTRA_RESULT_MSG, msgCode);
                    mActivity.setResult(RESULT_BAIDU, intent2);
                    mActivity.finish();
                    break;
            }
        }
    };



    private void saveBaiduLoginPortraitAndLogin(String portrait) {
        // portrait is null when user info could not be fetched. The bduss is read back from
        // preferences, where the success callback stored it just before.
        UserPreferencesController.getInstance().setThirdLoginHeadImageUrl(portrait);
        PassportManager.getInstance().checkOpenId(UserPreferencesController.getInstance().getBaiduBduss(), new ResponseListener<CheckOpenIdResponseEntity>() {

            @Override
            public void handleMessage(int messageCode) {
                responseEntityResponseListener.handleMessage(messageCode);
            }

            @Override
            public void onError(Integer... errorCode) {
                // Unlike the constructor, this reads the listener current at callback time.
                ResponseListener listener = BaiduAccountManager.getInstance().getListener();
                if (listener != null) {
                    listener.onError(errorCode);
                }
                // The activity stays open only when login was started from the login activity
                // class itself.
                if (!BaiduAccountManager.getInstance().isBaiduLoginEqualsLogin()) {
                    mActivity.finish();
                }
            }

            @Override
            public void onFail(CheckOpenIdResponseEntity response) {
                ResponseListener listener = BaiduAccountManager.getInstance().getListener();
                if (listener != null) {
                    listener.onFail(response);
                }
                if (!BaiduAccountManager.getInstance().isBaiduLoginEqualsLogin()) {
                    mActivity.finish();
                }
            }
        });
    }


    // 开始百度登录
    private void startBaiduLogin() {
        if (mSapiWebView != null) {
            // Loads the ordinary login page.
            mSapiWebView.loadLogin();
        }

    }

    // 开始百度第三方登录
    private void startBaiduSocialLogin() {
        if (mSapiWebView != null) {
            // Uses mSocialType from the intent, which may be null if the extra was absent.
            mSapiWebView.loadSocialLogin(mSocialType);
        }
    }

    /**
     * The host activity must forward its onActivityResult here. Only the social child's request is
     * handled, and other result codes such as a cancel are ignored. Success runs the same success
     * path as a direct login, and failure takes the code, defaulting to 0, and the message from
     * the data.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SOCIAL_LOGIN) {
            if (resultCode == RESULT_AUTH_SUCCESS) {
                mAuthorizationListener.onSuccess();
            } else if (resultCode == RESULT_AUTH_FAILURE) {
                mAuthorizationListener.onFailed(data.getIntExtra(EXTRA_RESULT_CODE, 0),
                        data.getStringExtra(EXTRA_RESULT_MSG));
            }
        }
    }

    /**
     * Removes the added progress and error views, then destroys the web view; call it from the
     * host's onDestroy.
     */
    public final void onDestroy() {
        if (mSapiWebView != null) {
            mSapiWebView.removeAllViews();
            mSapiWebView.destroy();
        }

    }


    /**
     * 添加自定义视图
     */
    private void addCustomView(Context context, SapiWebView sapiWebView) {
        // Attaches the progress bar, then the no-network view, then the timeout view.
        setProgressBar(context, sapiWebView);
        setNoNetworkView(context, sapiWebView);
        setTimeoutView(context, sapiWebView);
    }

    /**
     * 设置无网络时的视图
     */
    private void setNoNetworkView(Context context, SapiWebView sapiWebView) {
        ErrorView errorView = new ErrorView(context);
        // Text shown when there is no network.
        errorView.setString("网络不通，请稍候重试");
        sapiWebView.setNoNetworkView(errorView);
    }

    /**
     * 设置连接超时时的视图
     */
    private void setTimeoutView(Context context, SapiWebView sapiWebView) {
        ErrorView errorView = new ErrorView(context);
        // Text shown when the connection times out.
        errorView.setString("网络连接失败，请稍候重试");
        sapiWebView.setTimeoutView(errorView);
    }

    /**
     * 设置进度条
     */
    private void setProgressBar(Context context, SapiWebView sapiWebView) {
        // Horizontal progress bar, full width and 4 pixels tall, placed at (0, 0) through
        // AbsoluteLayout parameters.
        ProgressBar progressBar =
                new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, 4, 0, 0);
        progressBar.setLayoutParams(params);
        sapiWebView.setProgressBar(progressBar);
    }




}

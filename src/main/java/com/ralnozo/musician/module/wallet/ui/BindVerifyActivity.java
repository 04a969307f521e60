/*
 * Shows a screen where the user asks for a verification code to be sent to a phone number and then
 * submits it for checking; the phone number and the wallet action being confirmed (bind, unbind or
 * change bind) arrive as Intent extras. The action picks the title, body text, attention icon and
 * confirm label. A successful send starts a 60 second countdown that disables the request button.
 * A code the server accepts is returned to the caller as the "verify_code" extra with RESULT_OK,
 * and the screen then closes.
 */
package com.ralnozo.musician.module.wallet.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.ActivityBindVerifyBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.helper.TouchHideKeyboardHelper;

/**
 * {@link com.ralnozo.musician.module.wallet.ui.BindVerifyActivity} 绑定验证码页面
 */
public class BindVerifyActivity extends MusicianActivity {

    public static final String FUNCTION = "function";
    public static final String PHONE_NUMBER = "phone_number";
    /**
     * Cooldown in milliseconds (60 000) before another code can be requested; the timer below
     * ticks once per second within it.
     */
    public static final long CHECK_CODE_TIME = 1000 * 60;
    private final String TAG = BindVerifyActivity.class.getSimpleName();

    private ActivityBindVerifyBinding mBinding;
    /**
     * Filled from the Intent in initViews; function picks the layout text and phoneNumber is both
     * shown masked and sent unmasked to the server.
     */
    private int function;
    private String phoneNumber;
    private TitleBarDisplay mTitleDisplay;
    private TouchHideKeyboardHelper mTouchHideKeyboardHelper;
    /**
     * Kept as a field so the asynchronous onNext below can put the submitted code into the result
     * Intent; it is overwritten on every confirm click.
     */
    private String checkCode;
    private CountDownTimer mCountDownTimer = new CountDownTimer(CHECK_CODE_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 45 800 ms left shows as "(45)".
            mBinding.getCheckCode.setText(getString(R.string.retry_get_check_code) + " (" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restores the button to the enabled, white state that startCountDownTimer took away,
            // so the user can request a new code.
            mBinding.getCheckCode.setEnabled(true);
            mBinding.getCheckCode.setTextColor(getResources().getColor(R.color.white));
            mBinding.getCheckCode.setText(getString(R.string.retry_get_check_code));
        }
    };

    public void startCountDownTimer() {
        // Disables and greys the button before starting, so it cannot be pressed again until
        // onFinish re-enables it.
        mBinding.getCheckCode.setEnabled(false);
        mBinding.getCheckCode.setTextColor(getResources().getColor(R.color.text_hint));
        mCountDownTimer.start();

    }

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        // initViews and initListener both dereference mBinding, so they rely on this having run
        // first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_verify);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra falls back to REQUEST_FOR_BIND. Any value other than REQUEST_FOR_UNBIND
        // or REQUEST_FOR_CHANGE_BIND gets the default bind layout below.
        function = getIntent().getIntExtra(FUNCTION, WalletSettingActivity.REQUEST_FOR_BIND);
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);

        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setTitle("钱包设置");
        mTouchHideKeyboardHelper = new TouchHideKeyboardHelper(mBinding.checkCode, mBinding.getCheckCode);
        mBinding.layoutRoot.setOnTouchListener(mTouchHideKeyboardHelper);

        // A null or empty number shows the unknown placeholder instead of being masked.
        if (!StringUtils.isEmpty(phoneNumber)) {
            mBinding.phoneNumber.setText(getShowPhoneNumber(phoneNumber));
        } else {
            mBinding.phoneNumber.setText(R.string.un_know);
        }

        // Only the unbind case shows the attention icon and labels the button "complete"; change
        // bind and plain bind both label it "next".
        switch (function) {
            case WalletSettingActivity.REQUEST_FOR_UNBIND:
                mBinding.verifyTitle.setText(getString(R.string.unbind_wechat_title_text));
                mBinding.verifyContent.setText(getString(R.string.unbind_wechat_content_text));
                mBinding.iconAttention.setVisibility(View.VISIBLE);
                mBinding.complete.setText(getString(R.string.complete));
                break;
            case WalletSettingActivity.REQUEST_FOR_CHANGE_BIND:
                mBinding.verifyTitle.setText(getString(R.string.change_bind_wechat_title_text));
                mBinding.verifyContent.setText(getString(R.string.change_bind_wechat_content_text));
                mBinding.iconAttention.setVisibility(View.GONE);
                mBinding.complete.setText(getString(R.string.next));
                break;
            default:
                mBinding.verifyTitle.setText(getString(R.string.bind_wechat));
                mBinding.verifyContent.setText(getString(R.string.bind_wechat_content_text));
                mBinding.iconAttention.setVisibility(View.GONE);
                mBinding.complete.setText(getString(R.string.next));
                break;

        }
        mBinding.titleBar.setDisplay(mTitleDisplay);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Replaces only the top padding with the status bar height and keeps the other three
            // paddings unchanged.
            mBinding.layoutRoot.setPadding(mBinding.layoutRoot.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.layoutRoot.getPaddingRight(), mBinding.layoutRoot.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
    }

    /**
     * Masks digits 4 to 7 of the phone number with "****".
     */
    private String getShowPhoneNumber(String mobile) {
        // For example, "12345678901" becomes "123****8901"; a number of seven characters or fewer
        // is returned unmasked.
        return mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        initTitleBarListener(mBinding.titleBar);
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);
        ViewUtils.setClick(this, mBinding.getCheckCode, mBinding.complete);

        mBinding.checkCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button is enabled only once at least six characters are entered;
                // deleting back to five disables and greys it again.
                if (s.length() < 6) {
                    mBinding.complete.setEnabled(false);
                    mBinding.complete.setTextColor(getResources().getColor(R.color.text_hint));
                } else {
                    mBinding.complete.setEnabled(true);
                    mBinding.complete.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // A request needs a non-empty phone number and a network connection; the countdown
            // starts only in onNext, after the server accepts the send, so a failed send leaves
            // the button usable.
            case R.id.get_check_code:
                if (!StringUtils.isEmpty(phoneNumber)) {
                    if (NetWorkUtils.isConnected()) {
                        UserAccess.sendVerifyCode(phoneNumber)
                                .subscribe(new ApiSubscribe<Object>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtils.e(TAG, e);
                                        // The server error's own message is shown to the user
                                        // as-is.
                                        ToastUtils.showShortToast(e.getMessage());
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        ToastUtils.showShortToast("已发送验证码");
                                        startCountDownTimer();
                                    }
                                });
                    } else {
                        ToastUtils.showNetFailToast();
                    }
                } else {
                    ToastUtils.showShortToast("手机号错误");
                }
                break;
            case R.id.complete:
                // An empty code is rejected locally without a request; any non-empty code is sent
                // with the unmasked phone number.
                checkCode = mBinding.checkCode.getText().toString();
                if (!StringUtils.isEmpty(checkCode)) {
                    UserAccess.checkVerifyCode(phoneNumber, checkCode)
                            .subscribe(new ApiSubscribe<Object>() {
                                @Override
                                public void onError(Throwable e) {
                                    LogUtils.e(TAG, e);
                                    // Any failure of the check, whether a wrong code or a network
                                    // error, is reported with the same wrong-code message.
                                    ToastUtils.showShortToast("请输入正确的验证码");
                                }

                                @Override
                                public void onNext(Object o) {
                                    ToastUtils.showShortToast("验证成功");
                                    Intent resultIntent = new Intent();
                                    // The caller reads the verified code from this "verify_code"
                                    // extra; setResult must come before finish so the result is
                                    // delivered.
                                    resultIntent.putExtra("verify_code", checkCode);
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                }
                            });
                } else {
                    ToastUtils.showShortToast("请输入正确的验证码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending onTick or onFinish from touching the binding after the
        // activity is destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRotationUpdate(int degree) {
        // Keeps the title bar player icon rotated to match the playback rotation angle.
        super.onRotationUpdate(degree);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }
}

/*
 * Runs a wallet setting screen in one of two modes, chosen by the FUNCTION_FOR_OPEN extra. In
 * settings mode it loads a BindRewardInfo from the network and redraws its views from that model's
 * property-change callbacks. Bind, change-bind and unbind go through BindVerifyActivity, and
 * onActivityResult routes RESULT_OK back into startWeChatAuthorization, which either authorizes
 * and then calls bindReward or changeBindReward, or calls unbindReward with the returned code. In
 * open mode nothing is fetched: authorization fills the model locally, the views are updated by
 * hand, and the complete button returns those fields to the caller as the activity result.
 * initViews and the other hooks depend on mBinding having been set by bindLayout first.
 */
package com.ralnozo.musician.module.wallet.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Handler;
import android.view.View;

import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.music.PassportManager;
import com.ralnozo.music.entity.response.WeChatResponseEntity;
import com.ralnozo.music.listener.ResponseListener;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.reward.BindRewardInfo;
import com.ralnozo.musician.databinding.ActivityWalletSettingBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

public class WalletSettingActivity extends MusicianActivity {

    /**
     * Intent extra key read once in initViews; true selects the open flow, while a missing or
     * false value gives the settings flow.
     */
    public static final String FUNCTION_FOR_OPEN = "function_for_open";

    /**
     * Assigned in bindLayout; every other method dereferences it, so any hook that runs before
     * bindLayout would fail.
     */
    private ActivityWalletSettingBinding mBinding;
    /**
     * Shared by both modes: in settings mode it is filled by getBindRewardInfo and the bind calls,
     * whose changes reach the views through the callback in initViews; in open mode only the
     * authorization success handler writes it.
     */
    private BindRewardInfo mBindRewardInfo;
    private boolean isForOpen;
    private TitleBarDisplay mTitleDisplay;


    /**
     * Each value serves both as the startActivityForResult request code and as the "function"
     * extra sent to BindVerifyActivity; onActivityResult hands it back to startWeChatAuthorization
     * to pick the action.
     */
    public static final int REQUEST_FOR_BIND = 0x01;
    public static final int REQUEST_FOR_UNBIND = 0x02;
    public static final int REQUEST_FOR_CHANGE_BIND = 0x03;


    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_setting);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to false, so a launch without the extra opens the settings flow.
        isForOpen = getIntent().getBooleanExtra(FUNCTION_FOR_OPEN, false);
        mBindRewardInfo = new BindRewardInfo();
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        // The player icon in the title bar is shown only in settings mode.
        mTitleDisplay.setShowIvPlayer(!isForOpen);
        if (!isForOpen) {
            mTitleDisplay.setTitle("钱包设置");
            // Registered only in settings mode, so in open mode setter calls on the model trigger
            // no view changes, and the bind_wechat handler updates the views itself. Example: an
            // openid going from empty to non-empty hides the explanation and bind button and shows
            // the bound-account panel.
            mBindRewardInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // generated binding ids: openid, avatar url, error state
                    if (propertyId == BR.third_party_openid) {
                        if (!StringUtils.isEmpty(mBindRewardInfo.getThird_party_openid())) {
                            mBinding.explain.setVisibility(View.GONE);
                            mBinding.bindWechat.setVisibility(View.GONE);
                            mBinding.bindWechatSetting.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.explain.setVisibility(View.VISIBLE);
                            mBinding.bindWechatSetting.setVisibility(View.GONE);
                            mBinding.bindWechat.setVisibility(View.VISIBLE);
                        }
                    } else if (propertyId == BR.third_party_avatar_url) {
                        // An empty avatar URL falls back to the grey placeholder drawable rather
                        // than leaving the previous image.
                        if (!StringUtils.isEmpty(mBindRewardInfo.getThird_party_avatar_url())) {
                            ImageLoader.loadImageWithView(WalletSettingActivity.this, mBindRewardInfo.getThird_party_avatar_url(), mBinding.weChatAvatar);
                        } else {
                            mBinding.weChatAvatar.setImageResource(R.drawable.admire_icon_wechat_put_the_ash);
                        }
                    } else if (propertyId == BR.error) {
                        // An error hides the settings and shows the no-network text with reload;
                        // clearing it hides the progress view and reveals the settings layout.
                        if (mBindRewardInfo.isError()) {
                            mBinding.settingLayout.setVisibility(View.GONE);
                            mBinding.icNoNetwork.tvNetworkError.setText(getString(R.string.no_network_message));
                            mBinding.icNoNetwork.tvReload.setVisibility(View.VISIBLE);
                            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
                            mBinding.settingLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // Puts up the loading or no-network placeholder at once; the result is ignored here
            // because requestData checks the network again before fetching.
            checkNetwork();
        } else {
            // Open mode fetches nothing, so the settings layout is shown straight away with the
            // progress view hidden.
            mTitleDisplay.setTitle("开通赞赏(3/3)");
            mTitleDisplay.setHideLine(true);
            mBinding.bindWechatHintFirstText.setText(getString(R.string.bind_wechat_hint));
            mBinding.bindWechatHintSecondText.setVisibility(View.GONE);
            mBinding.phoneInfo.setVisibility(View.GONE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
            mBinding.settingLayout.setVisibility(View.VISIBLE);
        }
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Adds the status bar height as top padding so content starts below the bar; the other
            // three paddings are kept as they were.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
        // The layout reads mBindRewardInfo through this binding variable.
        mBinding.setInfo(mBindRewardInfo);
    }

    @Override
    protected void requestData(boolean isFirst) {
        super.requestData(isFirst);
        // Fetches only in settings mode and only when connected; checkNetwork also resets the
        // placeholder each time, so a reload shows the loading state before the request.
        if (!isForOpen && checkNetwork()) {
            mBindRewardInfo.getBindRewardInfo();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        initTitleBarListener(mBinding.titleBar);
        setBackView(mBinding.titleBar.ivPlayBack);
        // 右侧即为播放图标
        setPlayerView(mBinding.titleBar.ivPlayer);
        // Routes taps on these five views to onClick below.
        ViewUtils.setClick(this, mBinding.icNoNetwork.tvReload, mBinding.bindWechat, mBinding.complete, mBinding.unbindWechat, mBinding.changeBindWechat);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.change_bind_wechat:
                // Change-bind does nothing in open mode.
                if (isForOpen || isForOpen) {
                    break;
                }

                // The bound mobile number is required because it is passed to BindVerifyActivity
                // as "phone_number"; without it a toast is shown and no dialog opens. On confirm,
                // a RESULT_OK from that activity makes onActivityResult start a new authorization.
                if (!StringUtils.isEmpty(mBindRewardInfo.getTrueMobile())) {
                    DialogUtils.showCommonDialog(this, null, getString(R.string.change_bind_wechat_reward_tips), null, getString(R.string.continue_wallet_setting), new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(WalletSettingActivity.this, BindVerifyActivity.class);
                            intent.putExtra("function", REQUEST_FOR_CHANGE_BIND);
                            intent.putExtra("phone_number", mBindRewardInfo.getTrueMobile());
                            startActivityForResult(intent, REQUEST_FOR_CHANGE_BIND);
                        }
                    });
                } else {
                    ToastUtils.showShortToast("未获取到手机号，无法更换绑定");
                }
                break;

            case R.id.unbind_wechat:
                if (isForOpen) {
                    break;
                }
                // Same guard as change-bind, but the verification result is expected to carry
                // "verify_code", which startWeChatAuthorization passes to unbindReward.
                if (!StringUtils.isEmpty(mBindRewardInfo.getTrueMobile())) {
                    DialogUtils.showCommonDialog(this, null, getString(R.string.unbind_wechat_reward_tips), null, getString(R.string.continue_wallet_setting), new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(WalletSettingActivity.this, BindVerifyActivity.class);
                            intent.putExtra("function", REQUEST_FOR_UNBIND);
                            intent.putExtra("phone_number", mBindRewardInfo.getTrueMobile());
                            startActivityForResult(intent, REQUEST_FOR_UNBIND);
                        }
                    });

                } else {
                    ToastUtils.showShortToast("未获取到手机号，无法解绑");
                }

                break;

            case R.id.complete:
                // Complete acts only in open mode; in settings mode the tap is ignored.
                if (isForOpen) {
                    // The openid is set only by a successful authorization in the open-mode
                    // bind_wechat branch, so completing before that shows a failure toast.
                    if (!StringUtils.isEmpty(mBindRewardInfo.getThird_party_openid())) {
                        if (NetWorkUtils.isConnected()) {
                            Intent intent = new Intent();
                            // The type is sent as a String; the extras are keyed by the model's
                            // field names, and RESULT_OK plus finish return them to the activity
                            // that started this one.
                            intent.putExtra("third_party_type", String.valueOf(mBindRewardInfo.getThird_party_type()));
                            intent.putExtra("third_party_openid", mBindRewardInfo.getThird_party_openid());
                            intent.putExtra("third_party_nickname", mBindRewardInfo.getThird_party_nickname());
                            intent.putExtra("third_party_avatar_url", mBindRewardInfo.getThird_party_avatar_url());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.showNetFailToast();
                        }
                    } else {
                        ToastUtils.showShortToast("获取绑定信息失败");
                    }
                }
                break;

            case R.id.bind_wechat:
                if (isForOpen) {
                    // In open mode authorization starts at once with no verification step, and no
                    // server bind call is made here; the result only fills the local model.
                    PassportManager.getInstance().startWeChatAuthorization(new ResponseListener<WeChatResponseEntity>() {
                        @Override
                        public void onSuccess(WeChatResponseEntity response) {
                            // Type 2 is stored with the response fields; since no property
                            // callback exists in this mode, the avatar and buttons are updated
                            // directly below.
                            mBindRewardInfo.setThird_party_type(2);
                            mBindRewardInfo.setThird_party_avatar_url(response.getHeadimgurl());
                            mBindRewardInfo.setThird_party_nickname(response.getNickname());
                            mBindRewardInfo.setThird_party_openid(response.getOpenid());
                            if (!StringUtils.isEmpty(mBindRewardInfo.getThird_party_avatar_url())) {
                                ImageLoader.loadImageWithView(WalletSettingActivity.this, mBindRewardInfo.getThird_party_avatar_url(), mBinding.weChatAvatar);
                            } else {
                                mBinding.weChatAvatar.setImageResource(R.drawable.admire_icon_wechat_put_the_ash);
                            }
                            // After a success the button text changes and the complete row
                            // appears; tapping bind again reruns authorization and overwrites the
                            // stored fields.
                            mBinding.bindWechatButton.setText(getString(R.string.button_change_bind_wechat_text));
                            mBinding.iconAdd.setVisibility(View.GONE);
                            mBinding.rlComplete.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void handleMessage(int statusCode) {
                            // Status 4 shows the progress dialog and 5 dismisses it, and other
                            // codes are ignored; runOnUiThread keeps the dialog calls on the main
                            // thread whatever thread the listener is called on.
                            switch (statusCode) {
                                case 4:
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
                            }
                        }


                        @Override
                        public void onFail(WeChatResponseEntity errorInfo) {
                            ToastUtils.showShortToast("授权失败，错误码：" + errorInfo.getError_code());
                        }

                        @Override
                        public void onError(Integer... code) {
                            // A null or empty code array and any first code other than 3 all get
                            // the same generic failure toast.
                            if (code != null && code.length > 0) {
                                switch (code[0]) {
                                    case 3:
                                        ToastUtils.showShortToast("请先安装微信客户端");
                                        break;
                                    default:
                                        ToastUtils.showShortToast("授权过程中出现错误，绑定失败");
                                        break;
                                }
                            } else {
                                ToastUtils.showShortToast("授权过程中出现错误，绑定失败");
                            }
                        }
                    });


                } else if (!StringUtils.isEmpty(mBindRewardInfo.getTrueMobile())) {
                    // Settings-mode binding skips BindVerifyActivity and goes straight to
                    // authorization; passing null data is fine because the bind branch never reads
                    // it.
                    startWeChatAuthorization(REQUEST_FOR_BIND, null);
                } else {
                    ToastUtils.showShortToast("未获取到手机号，无法绑定");
                }
                break;

            case R.id.tv_reload:
                // Reruns the fetch with isFirst false, which goes through the same network check
                // and placeholder reset.
                requestData(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRotationUpdate(int rotation) {
        super.onRotationUpdate(rotation);
        // 右上角更新
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, rotation);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any progress dialog left up by a status 4 message when the screen returns to
        // the foreground.
        dismissProgressDialog();
    }

    /**
     * Hides the settings layout in both cases; it returns true with the loading text and no reload
     * button, or false with the no-network text and reload visible. The settings layout comes back
     * only through the error callback or open-mode setup.
     */
    private boolean checkNetwork() {
        if (NetWorkUtils.isConnected()) {
            mBinding.settingLayout.setVisibility(View.GONE);
            mBinding.icNoNetwork.tvNetworkError.setText(getString(R.string.loading_text));
            mBinding.icNoNetwork.tvReload.setVisibility(View.GONE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
            return true;
        } else {
            mBinding.settingLayout.setVisibility(View.GONE);
            mBinding.icNoNetwork.tvNetworkError.setText(getString(R.string.no_network_message));
            mBinding.icNoNetwork.tvReload.setVisibility(View.VISIBLE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues, so a cancelled verification does nothing; request codes other
        // than the three constants pass through startWeChatAuthorization without any action.
        if (resultCode == RESULT_OK) {
            startWeChatAuthorization(requestCode, data);
        }
    }

    private void startWeChatAuthorization(int requestCode, Intent data) {
        if (requestCode == REQUEST_FOR_BIND || requestCode == REQUEST_FOR_CHANGE_BIND) {
            // Authorization is posted to run 300 ms later on the Handler created here rather than
            // immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PassportManager.getInstance().startWeChatAuthorization(new ResponseListener<WeChatResponseEntity>() {
                        @Override
                        public void onSuccess(WeChatResponseEntity weChatResponseEntity) {
                            // The captured requestCode picks bindReward or changeBindReward, both
                            // called with type 2 and the response's openid, nickname and avatar;
                            // the views change later through the model's property callbacks.
                            if (requestCode == REQUEST_FOR_BIND) {
                                mBindRewardInfo.bindReward(2, weChatResponseEntity.getOpenid(), weChatResponseEntity.getNickname(), weChatResponseEntity.getHeadimgurl());
                            } else if (requestCode == REQUEST_FOR_CHANGE_BIND) {
                                mBindRewardInfo.changeBindReward(2, weChatResponseEntity.getOpenid(), weChatResponseEntity.getNickname(), weChatResponseEntity.getHeadimgurl());
                            }
                        }

                        @Override
                        public void handleMessage(int statusCode) {
                            switch (statusCode) {
                                case 4:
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
                            }
                        }


                        @Override
                        public void onFail(WeChatResponseEntity errorInfo) {
                            ToastUtils.showShortToast("授权失败，错误码：" + errorInfo.getError_code());
                        }

                        @Override
                        public void onError(Integer... code) {
                            if (code != null && code.length > 0) {
                                switch (code[0]) {
                                    case 3:
                                        ToastUtils.showShortToast("请先安装微信客户端");
                                        break;
                                    default:
                                        ToastUtils.showShortToast("授权过程中出现错误，授权失败");
                                        break;
                                }
                            } else {
                                ToastUtils.showShortToast("授权过程中出现错误，授权失败");
                            }
                        }
                    });

                }
            }, 300L);

        } else if (requestCode == REQUEST_FOR_UNBIND) {
            // Unbinding needs no authorization; null data is ignored silently, and an empty
            // "verify_code" shows a toast instead of calling unbindReward.
            if (data != null) {
                String verifyCode = data.getStringExtra("verify_code");
                if (!StringUtils.isEmpty(verifyCode)) {
                    mBindRewardInfo.unbindReward(verifyCode);
                } else {
                    ToastUtils.showShortToast("请输入正确的验证码");
                }
            }
        }
    }
}

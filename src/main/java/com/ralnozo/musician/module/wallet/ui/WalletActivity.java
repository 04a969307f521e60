/*
 * Shows the wallet screen: the balance, the reward status panels and links to the payment, income,
 * withdrawal, setting and open-reward screens. It takes two shared view models from
 * ViewModelManager: MineViewModel for the user and WalletViewModel for the withdraw rule and
 * balance. initData fills the views from them and runs on create, on every resume and whenever a
 * UserInfoChangeMsg arrives. When no user is held, it only asks MineViewModel for user info, and
 * the views are filled on a later initData call.
 */
package com.ralnozo.musician.module.wallet.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.ActivityWalletBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.HomeMsg;
import com.ralnozo.musician.message.user.UserInfoChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.wallet.vm.WalletViewModel;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends MusicianActivity {

    private static final String TAG = WalletActivity.class.getSimpleName();

    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

    private TitleBarDisplay mTitleDisplay;
    private ActivityWalletBinding mBinding;
    private MineViewModel mViewModel;
    private WalletViewModel mWalletViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // Both view models are looked up by string key before the layout is inflated, so initData
       // can use them on its first call.
       mViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
       mWalletViewModel = (WalletViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Walletwallet");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);

        if (null != savedInstanceState) {
            this.mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (null == this.mTitleDisplay) {
            this.mTitleDisplay = new TitleBarDisplay();
        }
        this.mTitleDisplay.setShowPlayBack(true);
        this.mTitleDisplay.setShowTvTitle(true);
        this.mTitleDisplay.setShowIvPlayer(true);
        this.mTitleDisplay.setTitle("我的钱包");
        this.mBinding.titleBar.setDisplay(this.mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        // initData runs here, before the title bar and click handlers are attached, and runs again
        // from onResume.
        initData();
        initTitleBarListener(this.mBinding.titleBar);
        initListeners();
        ViewUtils.setClick(this, mBinding.tvPaymentRecord, mBinding.tvIncomeHistory, mBinding.tvWithdrawalsHistory, mBinding.tvWalletSetting, mBinding.frRewardOpen, mBinding.tvWithcrashRule);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // This is called on every pass, whether or not a user is held.
        mWalletViewModel.showWithcrashRule();
        if (mViewModel.getUser() != null) {
            mBinding.setUser(mViewModel.getUser());
            // Both reward panels are hidden first, so at most one of them shows afterwards. Status
            // 1 or 4 shows the open panel, 2 shows the verify panel, 3 hides the reward hint, and
            // any other value leaves both panels hidden.
            mBinding.frRewardOpen.setVisibility(View.GONE);
            mBinding.frRewardVerify.setVisibility(View.GONE);
            // Show the matching reward panel for the user's reward status
            switch (mViewModel.getUser().getReward_status()) {
                case 1:
                    mBinding.frRewardOpen.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mBinding.frRewardVerify.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mBinding.tvRewardHint.setVisibility(View.GONE);
                    break;
                case 4:
                    mBinding.frRewardOpen.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Re-fetches the view model if it is null before asking for user info, since this
            // branch sets no views itself.
            if (mViewModel == null) {
                mViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
            }
            mViewModel.getUserInfo();
        }
    }

    public void initListeners() {
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);
    }

    /**
     * Shows the withdraw rule dialog when non-empty rule text is held. Otherwise it runs initData,
     * which calls the wallet view model's showWithcrashRule again, so a later tap can find the
     * rule.
     */
    private void showWithcrashRule() {
        if (mWalletViewModel.getWithDrawRule() != null && !StringUtils.isEmpty(mWalletViewModel.getWithDrawRule().getWithdraw_rule())) {
            DialogUtils.showDrawalsDialog(this, mWalletViewModel.getWithDrawRule().getWithdraw_rule());
        } else {
           initData();
        }
    }

    /**
     * Runs on the main thread because it writes to views. Only change type GET_WALLET_INFO_SUCCESS
     * is handled, and it requires the withdraw rule to be loaded already, because getWithDrawRule()
     * is used without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(final HomeMsg msg) {
        int type = msg.getChangeType();
        switch (type) {
            case Message.GET_WALLET_INFO_SUCCESS:
                // Shows the withdrawable amount from the withdraw rule, prefixed with a currency
                // sign.
                mBinding.tvWallentAccount.setText("¥" + mWalletViewModel.getWithDrawRule().getWithdrawable_amount());
                break;
        }
    }

    /**
     * Refreshes the user fields and reward panels whenever user info changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(UserInfoChangeMsg msg){
        initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Handles the views registered through ViewUtils.setClick in onCreate. The rule link opens
        // the dialog, and the other views open screens through Router.
        switch (v.getId()) {
            case R.id.tv_withcrash_rule:
                showWithcrashRule();
                break;
            case R.id.tv_payment_record:
                Router.openPaymentRecordActivity(this);
                break;
            case R.id.tv_wallet_setting:
                Router.openWalletSettingActivity(this);
                break;
            case R.id.fr_reward_open:
                Router.openOpenRewardActivity(this);
                break;
            case R.id.tv_income_history:
                Router.openIncomeActivity(this);
                break;
            case R.id.tv_withdrawals_history:
                Router.openWithdrawalsHistoryActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRotationUpdate(int rotation) {
        super.onRotationUpdate(rotation);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, rotation);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mViewModel == null) {
            mViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        }
        mViewModel.getUserInfo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }
}

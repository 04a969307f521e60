/*
 * Shows the settings screen: a title bar, a SettingFragment placed in fl_setting, and account rows
 * for phone binding, account upgrade, password and logout. The rows' visibility and enabled state
 * are recomputed from the login state on every onResume, so changes made while away are picked up
 * when the user returns. Each account row opens LoginActivity with its page type. Logout, after a
 * confirm dialog, calls logout on a MineViewModel shared through ViewModelManager and closes the
 * screen.
 */
package com.ralnozo.musician.module.setting;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.ActivitySettingsBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.login.LoginActivity;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 设置界面
 */
public class SettingActivity extends MusicianActivity {
    private ActivitySettingsBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Shared view model fetched by key in bindLayout and used again for logout.
     */
    private MineViewModel mViewModel;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // Fetches the view model stored under this key and casts it, so the key must name a
        // MineViewModel or the cast throws ClassCastException; the binding then receives it as vm.
        mViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        mBinding.setVm(mViewModel);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleDisplay = new TitleBarDisplay();

        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(getString(R.string.setting));
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowIvPlayer(true);
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        // Replaces whatever is in fl_setting with a new SettingFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_setting, SettingFragment.newInstance())
                .commit();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registers clicks for the four account rows; onClick routes them by id.
        ViewUtils.setClick(this,
                mBinding.llPhoneBind,
                mBinding.llUpgrade,
                mBinding.llPassword,
                mBinding.llLogout);
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out: hides the phone, upgrade and password rows with their dividers, leaving
        // logout as the only account row shown.
        if (!PassportManager.getInstance().isLogin()) {
            mBinding.llPhoneBind.setVisibility(View.GONE);
            mBinding.dividerPhoneBind.setVisibility(View.GONE);
            mBinding.llUpgrade.setVisibility(View.GONE);
            mBinding.dividerUpgrade.setVisibility(View.GONE);
            mBinding.llPassword.setVisibility(View.GONE);
            mBinding.dividerPassword.setVisibility(View.GONE);
        } else {
            // Logged in with a bound phone: the row is disabled, its text greyed and the bound
            // label shown.
            if (PassportManager.getInstance().isBindPhone()) {
                mBinding.llPhoneBind.setEnabled(false);
                mBinding.tvPhoneBind.setTextColor(getResources().getColor(R.color.text_light));
                mBinding.tvPhoneBindStatus.setText(R.string.text_bound);
            }

            // The upgrade row stays only when the passport reports that an update is needed.
            if (!PassportManager.getInstance().isNeedUpdate()) {
                mBinding.llUpgrade.setVisibility(View.GONE);
                mBinding.dividerUpgrade.setVisibility(View.GONE);
            }

            // Any status other than 0 disables the password row, greys its text and hides its
            // icon. This method only hides or disables rows; it never restores their visibility or
            // enabled state.
            if (UserPreferencesController.getInstance().getStatus() != 0) {
                mBinding.llPassword.setEnabled(false);
                mBinding.tvPassword.setTextColor(getResources().getColor(R.color.text_light));
                mBinding.ivPassword.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData(boolean isFirst) {
        super.requestData(isFirst);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each row opens the login screen with its own LoginActivity page type:
            // INTENT_BIND_PHONE, INTENT_UPDATE or INTENT_CHANGE_PASSWORD. These must stay in line
            // with what Router.openLoginActivity expects.
            case R.id.llPhoneBind:
                Router.openLoginActivity(this, LoginActivity.INTENT_BIND_PHONE);
                break;
            case R.id.llUpgrade:
                Router.openLoginActivity(this, LoginActivity.INTENT_UPDATE);
                break;
            case R.id.llPassword:
                Router.openLoginActivity(this, LoginActivity.INTENT_CHANGE_PASSWORD);
                break;
            case R.id.ll_logout:
                // Confirm logs out through the shared view model and then closes settings; cancel
                // does nothing.
                DialogUtils.showLogoutDialog(this, new DialogUtils.DialogOnClickListener() {
                    @Override
                    public void onConfirm() {
                        mViewModel.logout();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Rotates the title bar's player icon to the angle the base class reports.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }
}

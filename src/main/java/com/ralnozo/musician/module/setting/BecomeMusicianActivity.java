/*
 * Shows the become-a-musician guide: a static layout under a title bar with title, back and player
 * icons, plus a status-bar inset when the bar is immersive. Beyond the title bar icons it wires no
 * clicks and loads no data; the other lifecycle overrides only call the base class.
 */
package com.ralnozo.musician.module.setting;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.ActivityBecomeMusicianBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

/**
 * 我要成为音乐人引导
 */
public class BecomeMusicianActivity extends MusicianActivity {
    private ActivityBecomeMusicianBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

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
        // Inflates the guide layout; initViews, initListener and onRotationUpdate all read
        // mBinding, so it must be set before they run.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_become_musician);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleDisplay = new TitleBarDisplay();

        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setTitle(getString(R.string.become_musician));
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // Pads the root by the status bar height at the top, keeping the other paddings, and tints
        // the bar to the play background colour.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Passes the title bar's back and player icons to the base class.
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);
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
        }
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Rotates the player icon to the angle the base class reports.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }
}

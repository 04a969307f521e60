/*
 * Shows an about page for the sample account below the shared title bar. onCreate binds the
 * layout, then restores or builds the title bar display and forces its flags and title. When
 * immersive mode is supported, it pads the root below the transparent status bar. Finally it
 * passes the title bar to initTitleBarListener.
 */
package com.ralnozo.musician.module.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.databinding.ActivityAboutTpassBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

public class AboutTPassActivity extends MusicianActivity implements View.OnClickListener {

    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

    private ActivityAboutTpassBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_tpass);

        if (savedInstanceState != null) {
            // If there is no saved state or the key is absent, this leaves the field null, and the
            // check below builds a fresh display.
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }

        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }

        // These run after any restore, so a restored display always ends up with these flags and
        // this title.
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setTitle("示例账号");

        mBinding.titleBar.setDisplay(mTitleDisplay);
        // 适配透明状态栏时, 添加 padding, 防止初始化布局时被挡住
        if (ViewUtils.checkSupportImmerseStateBar()) {
            int top = ViewUtils.getStatusBarHeight();
            // Only the top padding changes, to the status bar height; left, right and bottom keep
            // their layout values.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), top, mBinding.root.getPaddingRight(),
                    mBinding.root.getPaddingBottom());
            // Colors the status bar with the play_background color so it matches the page.
            ViewUtils.setStaturBarColor(this , ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);
        initView();
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();

    }

}

/*
 * Confirms a finished report with a title bar whose back arrow and publish text both close the
 * screen. onCreate configures the title bar and status bar, then relabels the publish text as
 * "close". onClick finishes for either view.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.databinding.ActivityReportSuccessBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

/**
 * 举报成功
 */

public class ReportActivitySuccess extends MusicianActivity {

    private ActivityReportSuccessBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_success);

        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowPlayBack(true);
        // The publish slot is shown only so it can act as a close button.
        mTitleDisplay.setShowTvPublish(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(getString(R.string.report));
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()){
            mBinding.root.setPadding( mBinding.root.getPaddingLeft(),  ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this,ResUtils.getColor(R.color.play_background));
        }

        initTitleBarListener(mBinding.titleBar);
        ViewUtils.setClick(this, mBinding.titleBar.ivPlayBack,mBinding.titleBar.tvPublish);
        // Replaces the publish label so the same view reads as "close".
        mBinding.titleBar.tvPublish.setText(getString(R.string.close));


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back and close behave the same: both end this screen and return to the previous one.
        switch (v.getId()) {
            case R.id.iv_PlayBack://返回键
                finish();
                break;
            case R.id.tvPublish:
                finish();
                break;

        }
    }

}

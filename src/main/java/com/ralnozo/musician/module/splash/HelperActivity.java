/*
 * First-launch help page. A tap on the root view and the back key both go through goToHome, which
 * turns off the show-help preference, starts HomeActivity and finishes this page.
 */
package com.ralnozo.musician.module.splash;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.databinding.ActivityHelperBinding;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.util.UserPreferencesUtils;

/**
 * 首次启动的帮助提示页: 点击 (或返回键) 后不再显示, 进入首页
 */
public class HelperActivity extends MusicianActivity {

    private ActivityHelperBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_helper);
        mBinding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only a tap on the root view leaves this
        // page.
        super.onClick(v);
        if (v == mBinding.getRoot()) {
            goToHome();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply closes this page without opening home.
        goToHome();
    }

    private void goToHome() {
        // The preference is switched off before home starts, so leaving by either a tap or back
        // has the same effect.
        UserPreferencesUtils.getInstance().setShowHelp(false);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}

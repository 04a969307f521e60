/*
 * Shows a login guide screen with an animated GIF and two choices. Tapping either login control
 * opens LoginActivity in INTENT_LOGIN mode through Router and finishes this screen, so back does
 * not return to the guide. The close control only finishes.
 */
package com.ralnozo.musician.module.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ActivityTpassGuideBinding;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

/**
 * 登录引导页
 */
public class TPassGuideActivity extends MusicianActivity implements View.OnClickListener {
    private ActivityTpassGuideBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tpass_guide);
        // Same status-bar treatment as LoginActivity: the top padding becomes the status bar
        // height and the other paddings are kept.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils
                            .getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color
                    .play_background));
        }
        initView();
        // These three views are registered with this activity as click listener, and they are the
        // only ids onClick handles.
        ViewUtils.setClick(this, mBinding.ivLogin, mBinding.tvLogin, mBinding.ivTpassGuideClose);
    }

    private void initView() {
        // asGif makes Glide decode the drawable as an animation instead of a still frame.
        Glide.with(this).load(R.drawable.tpass_guide).asGif().into
                (mBinding.ivTpassGuide);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_login:
            // The image and the text share one action, so both open the login page.
            case R.id.tv_login:
                Router.openLoginActivity(this, LoginActivity.INTENT_LOGIN);
                finish();
                break;
            case R.id.iv_tpass_guide_close:
                finish();
                break;
        }
    }
}

/*
 * Hosts a CategoryFragment under a title bar whose text comes from a string resource id passed in
 * the intent. onCreate reads the title, inflates the layout, sets up the title bar and status bar
 * padding, hands the back and player icons to the base activity, and then places the fragment.
 * Player rotation updates turn the title bar's player icon.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.ActivityUserRecommendBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.ui.fragment.CategoryFragment;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

public class UserRecommendActivity extends MusicianActivity {

    private int titleRes;
    private ActivityUserRecommendBinding mBinding;
    private TitleBarDisplay mDisplay;
    private CategoryFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent may carry a string resource id under "TITLE_RESOURCE". Without it, the
        // follow-screen title resource is used.
        titleRes = getIntent().getIntExtra("TITLE_RESOURCE", R.string.user_follow_activity_title);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_recommend);
        mDisplay = new TitleBarDisplay();
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvPlayer(true);
        mDisplay.setTitle(ResUtils.getStringFromRes(titleRes));
        mBinding.inTitle.setDisplay(mDisplay);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Moves content below the status bar height when the status bar is immersive, keeping
            // the other paddings.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        // The back and player views are passed to the base activity, so this class has no onClick
        // of its own.
        setBackView(mBinding.inTitle.ivPlayBack);
        setPlayerView(mBinding.inTitle.ivPlayer);
        mFragment = CategoryFragment.getInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace, rather than add, clears whatever is in flFragment. Each onCreate, including one
        // after recreation, therefore ends with a single fresh CategoryFragment there.
        fragmentTransaction.replace(R.id.flFragment, mFragment).commit();
    }

    @Override
    public void onRotationUpdate(int cover) {
        super.onRotationUpdate(cover);
        PlayRotationManager.rotationPlayIcon(mBinding.inTitle.ivPlayer, cover);
    }
}

/*
 * Screen shown after a reward is paid. It reads a RewardViewModel from the "reward_info" intent
 * extra and binds that model and its song to the layout. It shows a title bar with only a close
 * button and offers three share buttons that pass the song to ShareUtils.shareReward with a
 * channel type. bindLayout sets the content view, initViews fills the fields, initListener
 * attaches clicks, and setBasicData binds the fields that initViews filled.
 */
package com.ralnozo.musician.module.reward.ui;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ActivityRewardSuccessBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.reward.vm.RewardViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.ViewUtils;

public class RewardSuccessActivity extends MusicianActivity {
    private ActivityRewardSuccessBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private RewardViewModel mRewardViewModel;
    private Song mRewardSong;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reward_success);
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Records a page-show event with Baidu Mobile Stat, with a label and a count of 1.
        StatService.onEvent(getApplicationContext(), "reward_success_pageshow", "eventLabel", 1);

        // If the extra is missing, both the model and mRewardSong stay null. The layout is then
        // bound with nulls, and the share actions receive a null song.
        mRewardViewModel = getIntent().getParcelableExtra("reward_info");
        if (mRewardViewModel != null) {
            mRewardSong = mRewardViewModel.getSong();
        }

        // Only the close button is shown in the title bar; the player icon, back button, title
        // text and bottom line are hidden.
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(false);
        mTitleDisplay.setShowPlayBack(false);
        mTitleDisplay.setShowTvTitle(false);
        mTitleDisplay.setShowClose(true);
        mTitleDisplay.setHideLine(true);
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // On devices that support an immersive status bar, the top padding is set to the status
        // bar height so content starts below the bar. The bar is then colored with
        // play_background.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(),
                    ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The player view is registered even though the title bar hides the player icon.
        setPlayerView(mBinding.titleBar.ivPlayer);
        setBackView(mBinding.titleBar.ivClose);
        // This activity handles clicks for the three share views in onClick.
        ViewUtils.setClick(this, mBinding.wechatShare, mBinding.wechatMomentsShare, mBinding.weiboShare);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
        mBinding.setSong(mRewardSong);
        mBinding.setVm(mRewardViewModel);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Ids not listed below have no extra handling
        // here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.wechat_share:
                ShareUtils.shareReward(v.getContext(), mRewardSong, ShareUtils.ShareType.WECHAT);
                break;
            case R.id.wechat_moments_share:
                ShareUtils.shareReward(v.getContext(), mRewardSong, ShareUtils.ShareType.WECHAT_MOMENTS);
                break;
            case R.id.weibo_share:
                ShareUtils.shareReward(v.getContext(), mRewardSong, ShareUtils.ShareType.WEIBO);
                break;
        }
    }
}

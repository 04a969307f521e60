/*
 * Hosts the user's own favorites as tabbed pages, with UserFavoriteAdapter supplying fragments to
 * a ViewPager that both the TabLayout and the tab strip follow. Each of the five favorite list
 * change messages only redraws the tab strip from the adapter. On destroy, the activity asks
 * ViewModelManager to drop the view model registered as "ViewModel User favorite", which is the
 * key the tab fragments use to fetch it.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.ActivityFavoriteBinding;
import com.ralnozo.musician.message.user.UserFavoriteAlbumListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteCrowdListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteShowStartListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteSongListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteSonglistListChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.user.adapter.UserFavoriteAdapter;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户自己的收藏列表
 *
 */

public class UserFavoriteActivity extends MusicianActivity {

    private ActivityFavoriteBinding mBinding;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;
    private UserFavoriteAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_favorite);

        // A saved TitleBarDisplay is reused on recreation, and without one a fresh instance is
        // built. The flags and title are set again either way.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }

        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }

        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowIvPlayer(true);
        //设置title栏的显示
        mTitleDisplay.setTitle("我的收藏");
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // With an immersive status bar, the root's top padding is set to the status bar height
        // while the other sides are kept, and the bar takes the player background colour.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(),
                    ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(),
                    mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        initTitleBarListener(mBinding.titleBar);
        //设置监听
        initListeners();
        mAdapter = new UserFavoriteAdapter(getSupportFragmentManager());
        mBinding.viewpager.setAdapter(mAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // destroy and recreate the fragments and their list state.
        mBinding.viewpager.setOffscreenPageLimit(5);
        // TabLayout and the tab strip both track the same ViewPager, so swiping or tapping a tab
        // keeps all three in step.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        mBinding.vpTabStrip.setViewPager(mBinding.viewpager);

    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }

    public void initListeners() {
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This key must match the one the tab fragments pass to getViewModel.
        ViewModelManager.getInstance().requestDestroyViewModel("ViewModel User favorite");
    }

    /**
     * Each favorite list change re-renders the tab strip from the adapter, whichever tab it
     * concerns. The five handlers differ only in the message type that EventBus matches on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCountChanged(UserFavoriteSonglistListChangeMsg msg) {
        // The binding check skips the redraw if a message arrives while mBinding is still unset.
        if (mBinding != null) {
            mBinding.vpTabStrip.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCountChanged(UserFavoriteSongListChangeMsg msg) {
        if (mBinding != null) {
            mBinding.vpTabStrip.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCountChanged(UserFavoriteAlbumListChangeMsg msg) {
        if (mBinding != null) {
            mBinding.vpTabStrip.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCountChanged(UserFavoriteShowStartListChangeMsg msg) {
        if (mBinding != null) {
            mBinding.vpTabStrip.notifyDataSetChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCountChanged(UserFavoriteCrowdListChangeMsg msg) {
        if (mBinding != null) {
            mBinding.vpTabStrip.notifyDataSetChanged();
        }
    }
}

/*
 * Shows a user's albums in a pull-to-refresh list. The user_id comes from the intent, and the
 * UserAlbumListViewModel is the shared one registered as "ViewModel User album" in
 * ViewModelManager. onRefresh asks that view model to load. The result does not come back as a
 * return value: a UserWorksAlbumChangeMsg event arrives, and onData stops the spinner and redraws
 * the adapter. The first load starts from onCreate.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.databinding.ActivityWorksAlbumBinding;
import com.ralnozo.musician.message.user.UserWorksAlbumChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.user.adapter.UserAlbumListAdapter;
import com.ralnozo.musician.module.user.vm.UserAlbumListViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐人的专辑列表 (作品->专辑->更多); 数据在共享的 "ViewModel User album" 中
 */
public class UserAlbumListActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener {

    private ActivityWorksAlbumBinding mBinding;
    private UserAlbumListViewModel mViewModel;
    private UserAlbumListAdapter mAdapter;
    private TitleBarDisplay mTitleDisplay;
    /**
     * May be null or empty; in that case onRefresh makes no request.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userid = getIntent().getStringExtra("user_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_works_album);
        // The name must be registered with a UserAlbumListViewModel, or this cast throws
        // ClassCastException.
        mViewModel = (UserAlbumListViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User album");

        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setTitle("专辑");
        mBinding.titleBar.setDisplay(mTitleDisplay);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            // With an immersive status bar, the root is pushed down by the status bar height so
            // the title bar is not hidden under it.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);

        mAdapter = new UserAlbumListAdapter();
        mBinding.rvAlbums.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mBinding.rvAlbums.addItemDecoration(RecycleViewUtils.getDefaultDivider());
        mBinding.rvAlbums.setAdapter(mAdapter);
        mBinding.srlAlbums.setOnRefreshListener(this);
        // The first load calls the refresh callback directly instead of waiting for a pull.
        onRefresh(mBinding.header);
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        // Without a user id there is nothing to load, so the spinner stops and no request is sent.
        if (TextUtils.isEmpty(userid)) {
            mBinding.srlAlbums.setRefreshing(false);
            return;
        }
        // When offline, a toast is shown and the spinner stops; the view model is not called.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            mBinding.srlAlbums.setRefreshing(false);
            return;
        }
        // Nothing is returned here; the page waits for the change message handled in onData.
        mViewModel.getUserAlbumList(userid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(UserWorksAlbumChangeMsg msg) {
        // Any album change message stops the spinner and redraws the list, including ones this
        // page did not request.
        mBinding.srlAlbums.setRefreshing(false);
        mAdapter.notifyDataSetChanged();
    }
}

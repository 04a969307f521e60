/*
 * Shows the list of users that a given user follows, with pull-to-refresh and load-more paging.
 * The user id comes from the launching intent, and requests go through a follow view model that
 * this activity creates itself. Results come back as follow-list events, and each success event is
 * applied only if its user id matches this page. Refresh resets the pager and has-more flag before
 * asking for the first page, while load-more asks for the next page. Both success and error events
 * end the refresh spinner and the footer's loading state.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.ActivityUserBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.user.FollowListChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.user.adapter.UserFollowAdapter;
import com.ralnozo.musician.module.user.vm.UserFollowViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注页面
 */
public class UserFollowActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener, LoadMoreListener {
    private ActivityUserBinding mBinding;
    private LoadMoreViewModel mLoadMoreViewModel;
    private UserFollowViewModel mViewModel;
    private UserFollowAdapter mUserFollowAdapter;

    /**
     * Bundle key for the saved title-bar display settings.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;
    /**
     * The user whose follows are shown; it is also used to filter incoming events, so an empty or
     * missing id makes every success event be ignored.
     */
    private String userid;
    private PagingHelper mPagingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        // Read from the intent extra "user_id"; it can be null if the caller did not set it.
        userid = getIntent().getStringExtra("user_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user);
        mViewModel = new UserFollowViewModel();
        // A restored display object is reused when present; a new one is made otherwise, and the
        // same flags and title are applied to both below.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setTitle("关注");
        mBinding.titleBar.setDisplay(mTitleDisplay);
        // With an immersive status bar, the content is drawn under it, so the root gets extra top
        // padding equal to the status bar height and the bar is tinted.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        mBinding.setVm(mViewModel);
        mBinding.layoutNodata.setText(R.string.text_user_empty_follow);
        initTitleBarListener(mBinding.titleBar);
        initListeners();
        // The adapter is given the view model so it can read the followed-user list directly.
        mUserFollowAdapter = new UserFollowAdapter(mViewModel);
        mBinding.rvUsers.setLayoutManager(new WrapContentLinearLayoutManager(getApplicationContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_line_default)
                .colorResId(R.color.divider_line_default)
                .build();
        mBinding.rvUsers.addItemDecoration(decoration);
        mBinding.rvUsers.setAdapter(mUserFollowAdapter);
        // Pull-to-refresh calls onRefresh, which restarts paging from the beginning.
        mBinding.srlUsers.setOnRefreshListener(this);
        mLoadMoreViewModel = mBinding.rvUsers.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);

        // The first load goes through the refresh path, so paging and the has-more flag start out
        // reset.
        onRefresh(mBinding.header);
    }

    public void initListeners() {
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_reload:
                onRefresh(mBinding.header);
                break;
            default:
                break;
        }
    }

    /**
     * Main-thread handler for follow-list results; success events for another user's list are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFollowListSuccess(FollowListChangeMsg changeMsg) {
        switch (changeMsg.getChangeType()) {
            case Message.STATE_ALL_CHANGE:
                // Other pages can request follow lists for other users, so only events for this
                // activity's user id update this list.
                if (!TextUtils.isEmpty(userid) && userid.equals(changeMsg.getUserId())) {
                    if (changeMsg.isLastData()) {
                        mLoadMoreViewModel.setHaveMoreData(false);
                    }
                    // Uses the full number of followed users held by the view model, which sets
                    // the paging position for the next load-more.
                    mPagingHelper.setTotalItemCount(mViewModel.followUsersSize());
                    mBinding.srlUsers.setRefreshing(false);
                    mUserFollowAdapter.notifyDataSetChanged();
                    // empty list or content
                    mViewModel.setPageState(mViewModel.followUsersSize() <= 0 ? BaseViewModel.PAGE_NO_DATA : BaseViewModel.PAGE_NORMAL);
                    mLoadMoreViewModel.loadMoreComplete();
                }
                break;
            // Errors carry no user check, so any follow-list error switches this page to the
            // network-error view, even when rows were shown before.
            case Message.STATE_ERROR:
                // load error
                mViewModel.setPageState(BaseViewModel.PAGE_NET_ERROR);
                mLoadMoreViewModel.loadMoreError();
                mBinding.srlUsers.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        // Resets the pager before reading page and size, so a refresh asks for the first page
        // again.
        mPagingHelper.clean();
        // Turns load-more back on in case an earlier last-page event turned it off.
        mLoadMoreViewModel.setHaveMoreData(true);
        mViewModel.requestFollowList(userid,mPagingHelper.getPage(),mPagingHelper.getSize());
    }

    @Override
    public void onStateChanged(LoadMoreViewModel vm) {

    }

    /**
     * Uses the same request as refresh, but without resetting, so the pager's current position is
     * used.
     */
    @Override
    public void onLoadMore() {
        mViewModel.requestFollowList(userid,mPagingHelper.getPage(),mPagingHelper.getSize());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the manager to release the view model registered under the follow key when the
        // activity goes away.
        ViewModelManager.getInstance().requestDestroyViewModel("ViewModel User follow");
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer,degree);
    }
}

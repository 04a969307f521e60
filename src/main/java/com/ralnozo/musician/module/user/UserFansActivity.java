/*
 * Shows one user's paged fan list, for the user id passed in the "user_id" intent extra. onCreate
 * wires the title bar, list, pull-to-refresh header and load-more footer, then calls onRefresh to
 * ask UserFansViewModel for the first batch. Results come back as FansListChangeMsg events, which
 * onData handles on the main thread by updating the paging helper's item count, the adapter, the
 * page state and the footer. Pull-to-refresh and the reload button both go through onRefresh.
 * Scrolling to the end goes through onLoadMore, which requests with the helper's current page and
 * size without resetting it.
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
import com.ralnozo.musician.message.user.FansListChangeMsg;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.user.adapter.UserFansAdapter;
import com.ralnozo.musician.module.user.vm.UserFansViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * title: UserFansActivity
 * description: 单个用户的粉丝列表
 *
 */
public class UserFansActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener, LoadMoreListener {

    private ActivityUserBinding mBinding;
    private PagingHelper mPagingHelper;
    private LoadMoreViewModel mLoadMoreViewModel;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private UserFansAdapter mFansListAdapter;
    private UserFansViewModel mViewModel;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Read once in onCreate and may be null or empty if the extra is missing. In that case onData
     * ignores every loaded-data message.
     */
    private String userid;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userid = getIntent().getStringExtra("user_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user);
        mViewModel = new UserFansViewModel();
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);

        // A TitleBarDisplay saved under IS_TITLE_DISPLAY is reused when the activity is recreated,
        // otherwise a new one is built. Either way the flags and title below are applied again.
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
        mTitleDisplay.setTitle("粉丝");
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // When the status bar is immersive, the root's top padding becomes the status bar height
        // and the other sides keep their padding, so content starts below the status bar. The
        // status bar is tinted to the player background colour.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(),
                    ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(),
                    mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        //暂无粉丝
        mBinding.layoutNodata.setText(R.string.text_user_empty_fans);

        initTitleBarListener(mBinding.titleBar);
        //设置监听
        initListeners();
        mFansListAdapter = new UserFansAdapter(mViewModel);
        mBinding.rvUsers.setLayoutManager(new WrapContentLinearLayoutManager(getApplicationContext()));
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_line_default).colorResId(R.color.divider_line_default).build();
        mBinding.rvUsers.addItemDecoration(itemDecoration);
        mBinding.rvUsers.setAdapter(mFansListAdapter);
        mBinding.srlUsers.setOnRefreshListener(this);
        // The load-more state belongs to the RecyclerView widget itself. This activity becomes its
        // listener so that onLoadMore fires when more rows are wanted.
        mLoadMoreViewModel = mBinding.rvUsers.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mBinding.setVm(mViewModel);
        // The initial load uses the same path as pull-to-refresh, so the helper is cleared and
        // load-more is re-enabled before the first request.
        onRefresh(mBinding.header);
        // The user-info refresh request is posted only when the network is connected. Without a
        // connection nothing is posted.
        if (NetWorkUtils.isConnected()) {
            EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
        }
    }

    public void initListeners() {
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // The reload button in the network-error view restarts from a cleared helper, just
            // like a pull-to-refresh.
            case R.id.tv_reload:
                onRefresh(mBinding.header);
                break;
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(FansListChangeMsg fansListChangeMsg) {

        switch (fansListChangeMsg.getChangeType()) {

            // request failed
            case Message.STATE_ERROR:
                mViewModel.setPageState(BaseViewModel.PAGE_NET_ERROR);
                mLoadMoreViewModel.loadMoreError();
                mBinding.srlUsers.setRefreshing(false);
                break;
            // data loaded
            case Message.STATE_ALL_CHANGE:
                // Data messages for a different user are dropped before the list is touched, and
                // so is every data message when this screen has no user id. In both cases the
                // refresh spinner keeps its state.
                if (TextUtils.isEmpty(userid)||!userid.equals(fansListChangeMsg.getUserId())){
                    return;
                }
                // Once a message is flagged as the last batch, the footer stops offering more.
                // Only onRefresh turns it back on.
                if (fansListChangeMsg.isLastData()) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                // The helper's total is the view model's fan count at this point, and the next
                // request reads getPage() from the helper.
                mPagingHelper.setTotalItemCount(mViewModel.fansUsersSize());
                mBinding.srlUsers.setRefreshing(false);
                mFansListAdapter.notifyDataSetChanged();
                // The page state comes from the same count: 0 fans gives PAGE_NO_DATA, where the
                // empty-fans text applies, while 12 fans give PAGE_NORMAL.
                mViewModel.setPageState(mViewModel.fansUsersSize() <= 0
                        ? BaseViewModel.PAGE_NO_DATA
                        : BaseViewModel.PAGE_NORMAL);
                mLoadMoreViewModel.loadMoreComplete();
                break;
        }
    }

    @Override
    public void onRefresh(BaseHeaderView header) {
        // Clearing the helper and resetting has-more-data together undo an earlier last-batch
        // result, so a refresh can page through the list again.
        mPagingHelper.clean();
        mLoadMoreViewModel.setHaveMoreData(true);
        mViewModel.requestFansList(userid,mPagingHelper.getPage(),mPagingHelper.getSize());
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, nothing is reset here. The request uses whatever page and size the
        // helper holds after the last data message.
        mViewModel.requestFansList(userid,mPagingHelper.getPage(),mPagingHelper.getSize());

    }

    @Override
    public void onStateChanged(LoadMoreViewModel viewModel) {

    }


    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Turns the title-bar player icon to the given degree after the base class has handled the
        // update.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }

}

/*
 * Shows a paged, pull-to-refresh list of withdrawal records. onCreate sets up the title bar and
 * the list, then calls requestWithDraw to load page 0. After that, the refresh header and the
 * list's load-more trigger call requestWithDraw with true or false. Each response is merged into
 * the single mWithDrawHistroy object, which is handed to the adapter. onRefreshView and the
 * empty-list check then choose between showing the list, the no-network panel or the no-message
 * text.
 */
package com.ralnozo.musician.module.wallet.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.wallet.WithDrawHistroy;
import com.ralnozo.musician.databinding.ActivityWithdrawalsHistoryBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.wallet.adapter.WithDrawHistroyAdapter;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.RewardAccess;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

public class WithdrawalsHistoryActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener,
        LoadMoreListener {
    private ActivityWithdrawalsHistoryBinding mBinding;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;
    private WithDrawHistroyAdapter adapter;
    /**
     * Page index sent with each request: refresh resets it to 0, each load-more adds one before
     * sending, and a failed load-more takes it back.
     */
    private int page = 0;
    /**
     * Number of records asked for per page.
     */
    private static final int size = 20;
    /**
     * Accumulated result across pages; built from the first response and then appended to in
     * place, so the adapter keeps receiving the same object.
     */
    private WithDrawHistroy mWithDrawHistroy;
    private LoadMoreViewModel mLoadMoreViewModel;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawals_history);
        if (savedInstanceState != null) {
            // Restores the title bar settings when the activity is recreated; the flags below are
            // applied in both cases.
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setTitle("提现明细");
        mBinding.titleBar.setDisplay(mTitleDisplay);
        // TitleBar支持状态栏沉浸时，设置paddingTop
        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Pushes content below the status bar by its height, keeping the other paddings.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root
                    .getPaddingRight(), mBinding.root.getPaddingBottom());
            // 设置状态栏颜色
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);
        initListeners();
        mBinding.srlWithDraw.setOnRefreshListener(this);
        adapter = new WithDrawHistroyAdapter<>();
        mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.rvWithDraw.setLayoutManager(mLinearLayoutManager);
        mBinding.rvWithDraw.setAdapter(adapter);
        mLoadMoreViewModel = mBinding.rvWithDraw.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mLoadMoreViewModel.setLoadMessage(false);
        // Hidden at first; onRefreshView decides later from the connection state.
        mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        mBinding.inNetworkError.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestWithDraw(true);
            }
        });
        requestWithDraw(true);
        // Runs before any response arrives, so when offline the no-network panel appears at once.
        onRefreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When offline, nothing is requested and page is left unchanged; the refresh spinner stops
     * and load-more is marked failed. On refresh, load-more is re-enabled before the request is
     * sent.
     */
    private void requestWithDraw(boolean isRefresh) {
        if (!NetWorkUtils.isConnected()) {
            mBinding.srlWithDraw.setRefreshing(false);
            mLoadMoreViewModel.loadMoreError();
            return;
        }
        if (isRefresh) {
            page = 0;
            // Re-enables load-more in case an earlier response reported that no more data was
            // left.
            mLoadMoreViewModel.setHaveMoreData(true);
        } else {
            page++;
        }
        // Copied for the callback: clean says whether to drop the old rows, and requested is the
        // page this call set, used to tell whether a later call has moved page since.
        final boolean clean = isRefresh;
        final int requested = page;
        RewardAccess.getWithDrawHistroy(page, size).subscribe(new ApiSubscribe<WithDrawHistroy>() {
            @Override
            public void onNext(WithDrawHistroy history) {
                super.onNext(history);
                if (clean) {
                    // On refresh the accumulated list is emptied rather than replaced, so the new
                    // page is appended to an empty list below.
                    if (mWithDrawHistroy != null && mWithDrawHistroy.getList() != null)
                        mWithDrawHistroy.getList().clear();
                    mLoadMoreViewModel.setHaveMoreData(true);
                    adapter.notifyDataSetChanged();
                }
                mBinding.srlWithDraw.setRefreshing(false);
                // Later pages keep the existing object, append its rows and take the total and
                // has_more from the latest response; the first response is adopted as it is.
                if (mWithDrawHistroy != null && mWithDrawHistroy.getList() != null) {
                    mWithDrawHistroy.setWithdraw_amount(history.getWithdraw_amount());
                    mWithDrawHistroy.setHas_more(history.isHas_more());
                    mWithDrawHistroy.getList().addAll(history.getList());
                } else {
                    mWithDrawHistroy = history;
                }
                // Once the server reports no more data, load-more stays off until a refresh sets
                // it back.
                if (!mWithDrawHistroy.isHas_more()) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                onRefreshView();
                adapter.setWithDrawHistroy(mWithDrawHistroy);
                adapter.notifyDataSetChanged();
                mLoadMoreViewModel.loadMoreComplete();
                // Runs after onRefreshView, so an empty result hides the list that onRefreshView
                // may have just shown.
                if (mWithDrawHistroy != null
                        && mWithDrawHistroy.getList() != null && !mWithDrawHistroy.getList().isEmpty()) {
                    mBinding.srlWithDraw.setVisibility(View.VISIBLE);
                    mBinding.tvNoMessage.setVisibility(View.GONE);
                } else {
                    mBinding.srlWithDraw.setVisibility(View.GONE);
                    mBinding.tvNoMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Example: with page at 2, load-more sets it to 3; if that fails and no other call
                // has changed page, it returns to 2, so the next load-more asks for 3 again.
                // Refresh failures leave page where the refresh set it.
                if (!clean && page == requested) page--;
                onRefreshView();
                mBinding.srlWithDraw.setRefreshing(false);
                mLoadMoreViewModel.loadMoreError();
            }
        });
    }

    @Override
    public void onRefresh(BaseHeaderView b) {
        requestWithDraw(true);
    }

    @Override
    public void onLoadMore() {
        requestWithDraw(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

    }

    /**
     * Picks the list or the no-network panel from the connection state alone; the caller handles
     * the empty-list text.
     */
    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            mBinding.srlWithDraw.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.srlWithDraw.setVisibility(View.GONE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    public void initListeners() {
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Turns the player icon in the title bar to the given angle.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }
}

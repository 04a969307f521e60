/*
 * Shows a paged list of income records in a pull-to-refresh RecyclerView, with a load-more footer
 * and a no-network panel. Every load goes through requestInCome. A refresh or reload sends empty
 * cursors and clears the list, and load more sends the id and time of the last loaded record.
 * Responses are merged into the single mInComeDetail, which the adapter renders, and an empty
 * result swaps the list for an empty-message view.
 */
package com.ralnozo.musician.module.wallet.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.wallet.InComeDetail;
import com.ralnozo.musician.databinding.ActivityIncomeBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.wallet.adapter.InComeHistroyAdapter;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.RewardAccess;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

public class IncomeActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener, LoadMoreListener {
    /**
     * Bundle key under which a saved TitleBarDisplay is read back in onCreate.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

    private TitleBarDisplay mTitleDisplay;
    private ActivityIncomeBinding mBinding;
    /**
     * Holds every page loaded so far; later pages are appended to its list, and its last item
     * supplies the cursor for the next request.
     */
    private InComeDetail mInComeDetail;
    private InComeHistroyAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private LoadMoreViewModel mLoadMoreViewModel;
    private PagingHelper mPagingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_income);

        // A restored TitleBarDisplay is reused if present; either way the four settings below are
        // applied again.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }

        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setTitle("收入明细");

        mBinding.titleBar.setDisplay(mTitleDisplay);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        initTitleBarListener(mBinding.titleBar);
        initListeners();
        mBinding.srlInCome.setOnRefreshListener(this);
        // mInComeDetail is still null at this point; the adapter gets data later through
        // setmInComeDetail in the first successful response.
        adapter = new InComeHistroyAdapter(mInComeDetail);

        mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.rvInCome.setLayoutManager(mLinearLayoutManager);
        mBinding.rvInCome.setAdapter(adapter);

        mLoadMoreViewModel = mBinding.rvInCome.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        // Load more starts enabled; it is turned off when a response reports no more data and on
        // again by the next refresh.
        mLoadMoreViewModel.setLoadMessage(false);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        mBinding.inNetworkError.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestInCome(true);
            }
        });

        // The first load is a clean one; onRefreshView then shows either the list or the
        // no-network panel based on the current connection.
        requestInCome(true);

        onRefreshView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 请求收入明细
     */
    private void requestInCome(final boolean clean) {

        // When offline, no request is sent. The refresh spinner is stopped and load more is
        // marked failed.
        if (!NetWorkUtils.isConnected()) {
            mBinding.srlInCome.setRefreshing(false);
            mLoadMoreViewModel.loadMoreError();
        } else {
            // Page size comes from PagingHelper and is sent on every request, clean or not.
            int size = mPagingHelper.getSize();
            String last_id = "";
            // The cursor is empty for a clean request or when nothing is loaded yet, so the server
            // returns the first page.
            if (clean || (mInComeDetail == null) || (mInComeDetail.getList() == null) || (mInComeDetail.getList() != null && mInComeDetail.getList().size() <= 0)) {
                last_id = "";
            } else {
                // Otherwise the last loaded record is the cursor; if it has reward_id "r20", the
                // next request sends "r20" with that record's reward_time as a string.
                last_id = mInComeDetail.getList().get(mInComeDetail.getList().size() - 1).getReward_id();
            }

            String last_time = "";
            if (clean || (mInComeDetail == null) || (mInComeDetail.getList() == null) || (mInComeDetail.getList() != null && mInComeDetail.getList().size() <= 0)) {
                last_time = "";
            } else {
                last_time = String.valueOf(mInComeDetail.getList().get(mInComeDetail.getList().size() - 1).getReward_time());
            }


            RewardAccess.getInComeDetail(size, last_id, last_time).subscribe(new ApiSubscribe<InComeDetail>() {
                @Override
                public void onNext(InComeDetail detail) {
                    super.onNext(detail);

                    // On refresh the old records are dropped before merging, so the new first page
                    // replaces them instead of being appended, and load more is re-armed.
                    if (clean) {
                        mPagingHelper.clean();
                        if ((mInComeDetail != null) && (mInComeDetail.getList() != null)) {
                            mInComeDetail.getList().clear();
                        }
                        mLoadMoreViewModel.setHaveMoreData(true);
                        adapter.notifyDataSetChanged();
                    }

                    mBinding.srlInCome.setRefreshing(false);
                    // An existing detail with a list takes the new totals and income info and
                    // appends the new records; otherwise the response becomes the held detail.
                    if (mInComeDetail != null && mInComeDetail.getList() != null) {
                        mInComeDetail.setTotal_count(detail.getTotal_count());
                        mInComeDetail.setIncome_info(detail.getIncome_info());
                        mInComeDetail.getList().addAll(detail.getList());
                    } else {
                        mInComeDetail = detail;
                    }
                    // Only a false result turns load more off here; turning it back on happens
                    // only in the clean branch above.
                    if (!mInComeDetail.hasMoreData()) {
                        mLoadMoreViewModel.setHaveMoreData(false);
                    }
                    onRefreshView();
                    // Runs after onRefreshView so an empty result hides the list that
                    // onRefreshView may just have shown.
                    if (mInComeDetail == null || mInComeDetail.getList() == null || mInComeDetail.getList().isEmpty()) {
                        mBinding.srlInCome.setVisibility(View.GONE);
                        mBinding.tvNoMessage.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.srlInCome.setVisibility(View.VISIBLE);
                        mBinding.tvNoMessage.setVisibility(View.GONE);
                    }
                    adapter.setmInComeDetail(mInComeDetail);
                    adapter.notifyDataSetChanged();
                    // Ends the load-more state after the adapter has been refreshed with the
                    // merged data.
                    mLoadMoreViewModel.loadMoreComplete();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure the loaded records stay as they were; only the spinner and the
                    // load-more footer are reset.
                    mBinding.srlInCome.setRefreshing(false);
                    mLoadMoreViewModel.loadMoreError();
                }
            });
        }

    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Pull-to-refresh reloads from the first page; scrolling to the end asks for the next
        // page.
        requestInCome(true);
    }

    @Override
    public void onLoadMore() {
        requestInCome(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

    }

    /**
     * Chooses between the list and the no-network panel from the current connectivity alone,
     * regardless of what data is loaded.
     */
    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            //显示内容
            mBinding.srlInCome.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.srlInCome.setVisibility(View.GONE);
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
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }

}

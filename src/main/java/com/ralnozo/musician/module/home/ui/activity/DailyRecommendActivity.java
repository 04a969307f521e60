/*
 * Shows a pull-to-refresh list of daily recommendations under a title bar, fetched page by page
 * through HomeAccess. requestData reads the page and size from mPagingHelper, then either replaces
 * mDatas (page 0) or appends to it, and pushes the whole list to the adapter. The swipe header,
 * the load-more view model and the network-reload button all lead back into requestData. Each
 * response ends the refresh spinner and updates the state container and the more-data flag.
 */
package com.ralnozo.musician.module.home.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.databinding.ActivityCommonRecyclerBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.home.adapter.DailyRecommendAdapter;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

public class DailyRecommendActivity extends FrameworkActivity
        implements BaseHeaderView.OnRefreshListener, LoadMoreListener {

    private ActivityCommonRecyclerBinding mBinding;
    private LoadMoreViewModel mLoadMoreViewModel;
    private PagingHelper mPagingHelper;

    private DailyRecommendAdapter mAdapter;

    /**
     * Accumulates every page loaded so far; the adapter is handed this same list after each
     * response instead of only the new page.
     */
    private List<RecommendDaily> mDatas = new ArrayList<>();


    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        TitleBarDisplay display = getTitleBarDisplay();
        display.setTitle("每日推荐");
        display.setShowTvTitle(true);
        display.setShowPlayBack(true);
        display.setShowIvPlayer(true);
    }


    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        // Inflated without a parent; the root view is returned to the framework activity, which
        // places it on screen.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_common_recycler, null, false);
        mLoadMoreViewModel = mBinding.recyclerView.getViewModel();
        // Scroll-triggered paging starts switched off, but requestData still keeps the more-data
        // flag current through setHaveMoreData.
        mLoadMoreViewModel.setLoadMoreEnable(false);
        return mBinding.getRoot();

    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        return super.inflateImmerseView(inflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
        RecyclerView.ItemDecoration divider = RecycleViewUtils.getHorizontalDivider(R.dimen.divider_card_height, R.color.divider_default, false);
        mBinding.recyclerView.addItemDecoration(divider);
        mAdapter = new DailyRecommendAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.swipeRefresh.setOnRefreshListener(this);
        // The retry button on the no-network state reissues the request with whatever page the
        // paging helper currently holds.
        mBinding.stateContainer.setNetWorkReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
        // The list stays in the loading state until requestData's onNext switches it to content or
        // onError switches it to no-network.
        mBinding.stateContainer.changeState("STATE_LOADING");
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The page is captured as final so both callbacks judge the response by the page that was
        // actually requested, even if the helper changes before the reply arrives.
        final int page = mPagingHelper.getPage();
        int size = mPagingHelper.getSize();
        HomeAccess.getRecommendDailyList(page, size).subscribe(new ApiSubscribe<PagingModel<RecommendDaily>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failure on the first page replaces the screen with the no-network state;
                // a failure on a later page keeps the items already shown and just reports a
                // load-more error.
                if (page == 0) {
                    mBinding.stateContainer.changeState("STATE_NO_NETWORK");
                }
                mLoadMoreViewModel.loadMoreError();
                mBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onNext(PagingModel<RecommendDaily> recommendDailyPagingModel) {
                super.onNext(recommendDailyPagingModel);
                mBinding.stateContainer.changeState("STATE_CONTENT");
                // A page-0 response replaces the list rather than appending to it, and it resets
                // the more-data flag so an earlier end-of-list does not carry over.
                if (page == 0) {
                    mDatas.clear();
                    mLoadMoreViewModel.setHaveMoreData(true);
                }
                List<RecommendDaily> list = recommendDailyPagingModel.getList();
                if (list != null) {
                    mDatas.addAll(list);
                    // A short page marks the end of the data. For example, with 20 items per page
                    // and 12 returned, haveMoreData becomes false. A null list adds nothing and
                    // leaves the flag as it was.
                    if (list.size() < mPagingHelper.getPageItemCount()) {
                        mLoadMoreViewModel.setHaveMoreData(false);
                    }
                }
                mAdapter.setDatas(mDatas);
                mAdapter.notifyDataSetChanged();
                mLoadMoreViewModel.loadMoreComplete();
                // Records the accumulated item count in the paging helper after each successful
                // response.
                mPagingHelper.setTotalItemCount(mDatas.size());
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // The helper is cleaned before requestData runs, so the page and size read there come from
        // the cleared state.
        mPagingHelper.clean();
        requestData();
    }

}

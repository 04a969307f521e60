/*
 * Pages through all crowdfunding projects in a recycler view that offers pull-to-refresh and
 * load-more. PagingHelper supplies the page number and page size of 10 for each request. A refresh
 * or a reload calls requestData(true), and onLoadMore calls requestData(false) to go on from the
 * current page. Each response either replaces or extends mProjects, passes the whole list to the
 * adapter, and reports the new total back to PagingHelper before the next request reads getPage. A
 * failure on page 0 switches the state container to the no-network view, and its reload button
 * starts a full refresh.
 */
package com.ralnozo.musician.module.crowd.ui;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.databinding.ActivityCommonRecyclerBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.crowd.adapter.CrowdListAdapter;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.CrowdAccess;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

public class CrowdListActivity extends FrameworkActivity implements LoadMoreListener, BaseHeaderView.OnRefreshListener {
    private ActivityCommonRecyclerBinding mBinding;
    private CrowdListAdapter mAdapter;
    /**
     * Gathers every page loaded so far; the same list instance goes to the adapter after each
     * response.
     */
    private List<CrowdProject> mProjects = new ArrayList<>();
    private LoadMoreViewModel mLoadMoreViewModel;
    private PagingHelper mPagingHelper;


    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();

        TitleBarDisplay display = getTitleBarDisplay();
        display.setTitle("全部众筹");
        display.setShowPlayBack(true);
        display.setShowIvPlayer(true);
        display.setShowTvTitle(true);
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_common_recycler, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        return super.inflateImmerseView(inflater);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        // A page size of 10 means a response with fewer than 10 projects marks the end of the
        // data.
        mPagingHelper.setPageItemCount(10);

        mAdapter = new CrowdListAdapter();
        mAdapter.setEnablePadding(true);

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.swipeRefresh.setOnRefreshListener(this);
        // The load-more state belongs to the recycler view widget; this activity only switches it
        // on and listens to it.
        mLoadMoreViewModel = mBinding.recyclerView.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mLoadMoreViewModel.setListener(this);
        // The reload button inside the "STATE_NO_NETWORK" view routes its click to onClick.
        mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload,
                this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                requestData();
                break;
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The no-argument form always does a full refresh from the first page.
        requestData(true);
    }

    @Override
    protected void requestData(boolean isSwipeRequest) {
        super.requestData(isSwipeRequest);
        // Each request assumes more data exists until a short page turns that off.
        mLoadMoreViewModel.setHaveMoreData(true);

        // A refresh starts again from the first page at the full page size.
        if (isSwipeRequest) {
            mPagingHelper.clean();
        }
        // Page and size are held in locals that the callbacks capture, so a later request that
        // moves PagingHelper does not change how this response is merged.
        int page = mPagingHelper.getPage();
        int size = mPagingHelper.getSize();
        CrowdAccess.getProjectList(page, size).subscribe(new ApiSubscribe<PagingModel<CrowdProject>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.swipeRefresh.setRefreshing(false);
                mLoadMoreViewModel.loadMoreComplete();
                // Only a failure on the first page replaces the content with the no-network view;
                // a failed load-more keeps the projects already shown.
                if (page == 0) {
                    mBinding.stateContainer.changeState("STATE_NO_NETWORK");
                }
            }

            @Override
            public void onNext(PagingModel<CrowdProject> model) {
                super.onNext(model);

                mBinding.swipeRefresh.setRefreshing(false);
                // The content state is shown even when the model or its list is null.
                mBinding.stateContainer.changeState("STATE_CONTENT");

                List<CrowdProject> projects = null;
                if (model != null) {
                    projects = model.getList();
                }

                // Page 0 replaces the list and later pages append. For example, a first page of 10
                // gives 10 items and load-more stays on; a next page of 4 gives 14 items and
                // setHaveMoreData(false) is called.
                if (page == 0) {
                    mProjects.clear();
                }

                // A null list leaves mProjects unchanged and does not switch off load-more.
                if (projects != null) {
                    mProjects.addAll(projects);
                    if (projects.size() < size) {
                        mLoadMoreViewModel.setHaveMoreData(false);
                    }
                }

                mAdapter.setDatas(mProjects);
                // Reports the running total so PagingHelper can work out the next page.
                mPagingHelper.setTotalItemCount(mProjects.size());
                mLoadMoreViewModel.loadMoreComplete();
            }
        });
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    public void onLoadMore() {
        // Load-more continues from the current PagingHelper position without resetting it.
        requestData(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        requestData(true);
    }
}

/*
 * Lists a user's crowdfunding projects one page at a time. initFrameworkSetting reads "user_id"
 * and sets up the title. initViews creates a PagingHelper for 10 items per page, the adapter and
 * the load-more recycler. requestData asks the helper for page and size, calls CrowdAccess and
 * merges the result into mProjects. Scrolling to the end (onLoadMore) and the reload button both
 * call requestData again.
 */
package com.ralnozo.musician.module.user;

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
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserInfoCrowdListActivity extends FrameworkActivity implements LoadMoreListener {
	private ActivityCommonRecyclerBinding mBinding;
	private String mUid;
	private List<CrowdProject> mProjects = new ArrayList<>();
	private CrowdListAdapter mAdapter;
	private LoadMoreViewModel mLoadMoreViewModel;
	private PagingHelper mPagingHelper;

	@Override
	protected void initFrameworkSetting() {
		super.initFrameworkSetting();

		mUid = getIntent().getStringExtra("user_id");
		TitleBarDisplay display = getTitleBarDisplay();
		display.setTitle("众筹");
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
		// Each request asks for 10 items, and a page shorter than this marks the end of the list.
		mPagingHelper.setPageItemCount(10);
		mAdapter = new CrowdListAdapter();
		// Pull-to-refresh is turned off, so new rows come only from load-more and reload.
		mBinding.swipeRefresh.setEnabled(false);

		LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
		mBinding.recyclerView.addItemDecoration(RecycleViewUtils.getDefaultDivider());
		mBinding.recyclerView.setLayoutManager(layoutManager);
		mBinding.recyclerView.setAdapter(mAdapter);

		mLoadMoreViewModel = mBinding.recyclerView.getViewModel();
		mLoadMoreViewModel.setLoadMoreEnable(true);
	}

	@Override
	protected void initListener() {
		super.initListener();
		mLoadMoreViewModel.setListener(this);
		// The reload button in the no-network state view triggers a new request through onClick.
		mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);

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
		// The "more data" flag is reset before every request so that an earlier end-of-list cannot
		// block this one.
		mLoadMoreViewModel.setHaveMoreData(true);
		// Page and size are captured at request time, so the callbacks judge the response against
		// the request that produced it.
		final int page = mPagingHelper.getPage();
		final int size = mPagingHelper.getSize();
		CrowdAccess.getUserProjectList(mUid, page, size).subscribe(new ApiSubscribe<PagingModel<CrowdProject>>() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mLoadMoreViewModel.loadMoreComplete();
				// Only a failed first page switches to the no-network view. A failed later page
				// just stops the load-more indicator and keeps the rows already shown.
				if (page == 0) {
					mBinding.stateContainer.changeState("STATE_NO_NETWORK");
				}
			}

			@Override
			public void onNext(PagingModel<CrowdProject> bean) {
				super.onNext(bean);
				mBinding.stateContainer.changeState("STATE_CONTENT");
				List<CrowdProject> projects = null;
				if (bean != null) {
					projects = bean.getList();
				}
				// Page 0 replaces the list and later pages append to it.
				if (page == 0) {
					mProjects.clear();
				}
				if (projects != null) {
					mProjects.addAll(projects);
					// A short page ends paging. For example, with size 10, a reply of 7 items
					// turns load-more off, while a full 10 leaves it on for another request.
					if (projects.size() < size) {
						mLoadMoreViewModel.setHaveMoreData(false);
					}
				}
				mAdapter.setDatas(mProjects);
				// The number of items held is handed back to the helper before the next request
				// asks it for page and size.
				mPagingHelper.setTotalItemCount(mProjects.size());
				mLoadMoreViewModel.loadMoreComplete();
				if (bean != null) {
					// The title shows the server's total, not the loaded count. With total_count
					// 25 it reads "众筹(25)" even when only 10 items are loaded.
					getTitleBarDisplay().setTitle("众筹" + '(' + bean.getTotal_count() + ')');
				}
			}
		});
	}

	@Override
	protected void onDataChanged() {
		super.onDataChanged();
	}

	@Override
	public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

	}

	/**
	 * Reaching the end of the list fetches the next page through the same path as the first load.
	 */
	@Override
	public void onLoadMore() {
		requestData();
	}
}

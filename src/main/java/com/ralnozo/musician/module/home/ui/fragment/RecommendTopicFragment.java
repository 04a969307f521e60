/*
 * Shows a paged list of RecommendDaily entries, choosing the topic or the artist topic request
 * from the page type passed in the arguments. onRefresh is the single load path, used for the
 * first load, for pull-to-refresh and by the reload button. It checks connectivity, requests the
 * page that the PagingHelper reports and updates the shared mDatas list in the response. A
 * first-page response replaces the list, later pages append to it, and a short page turns off
 * load-more, while the state container switches between the loading, content and no-network views.
 */
package com.ralnozo.musician.module.home.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.databinding.FragmentRecommendTopicBinding;
import com.ralnozo.musician.module.home.adapter.RecommendTopicAdapter;
import com.ralnozo.musician.module.home.ui.activity.RecommendTopicActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 推荐专题Fragment
 */
public class RecommendTopicFragment extends MusicianFragment implements BaseHeaderView.OnRefreshListener {

    /**
     * Accumulates every loaded page; the adapter is given this same list after each response.
     */
    private List<RecommendDaily> mDatas = new ArrayList<>();
    private FragmentRecommendTopicBinding mBinding;
    private RecommendTopicAdapter mAdapter;
    private LoadMoreViewModel mLoadMoreViewModel;
    private PagingHelper mPagingHelper;
    private int mPageType;

    /**
     * The page type selects the request: PAGE_TYPE_TOPIC loads topics and PAGE_TYPE_ARTIST loads
     * artist topics.
     */
    public static RecommendTopicFragment getInstance(int pageType) {
        RecommendTopicFragment instance = new RecommendTopicFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_PAGE_TYPE", pageType);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, mPageType keeps its default of 0.
        if (arguments != null) {
            // A missing argument falls back to PAGE_TYPE_TOPIC, the topic list.
            mPageType = arguments.getInt("EXTRA_PAGE_TYPE", RecommendTopicActivity.PAGE_TYPE_TOPIC);
        }
        // Created in onCreate rather than with the view, so the current page is kept if the view
        // is recreated.
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_topic, container, false);
        // The recycler exposes its own load-more view model, which the request callbacks use to
        // report more data, errors and completion.
        mLoadMoreViewModel = mBinding.recycler.getViewModel();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new RecommendTopicAdapter(mPageType);
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(mBinding.getRoot().getContext()));
        mBinding.recycler.setAdapter(mAdapter);
        // Transparent dividers act as spacing before the first item, between items and after the
        // last.
        HorizontalDividerItemDecoration.Builder builder = RecycleViewUtils.getDefaultDividerBuild();
        RecyclerView.ItemDecoration itemDecoration = builder
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.recommend_topic_spacing)
                .showLastDivider()
                .showFirstDivider()
                .build();
        mBinding.recycler.addItemDecoration(itemDecoration);
        mBinding.stateContainer.setNetWorkReloadListener(this);
        // The loading state shows until the first response or failure replaces it.
        mBinding.stateContainer.changeState("STATE_LOADING");
        // The first load is posted so that it runs after this view setup completes.
        mBinding.swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                onRefresh(mBinding.header);
            }
        });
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

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        if (!NetWorkUtils.isConnected()) {
            mBinding.swipeRefresh.setRefreshing(false);
            // With nothing loaded yet the no-network page replaces the list; otherwise the loaded
            // items stay and only a toast is shown.
            if (mPagingHelper.getPage() == 0) {
                mBinding.stateContainer.changeState("STATE_NO_NETWORK");
            } else {
                ToastUtils.showNetFailToast();
            }
        } else {
            // Captured as final so the callback can tell whether this request was for the first
            // page.
            final int page = mPagingHelper.getPage();
            Observable<PagingModel<RecommendDaily>> observable = null;
            // Page types other than the two known ones build no request.
            switch (mPageType) {
                case RecommendTopicActivity.PAGE_TYPE_TOPIC:
                    observable = HomeAccess.getTopicList(page, mPagingHelper.getSize());
                    break;
                case RecommendTopicActivity.PAGE_TYPE_ARTIST:
                    observable = HomeAccess.getArtistTopicList(page, mPagingHelper.getSize());
                    break;
            }
            if (observable != null) {
                observable.subscribe(new ApiSubscribe<PagingModel<RecommendDaily>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failure while the helper is still at page 0 shows the no-network
                        // page; load-more is told of the error in every case.
                        if (mPagingHelper.getPage() == 0) {
                            mBinding.stateContainer.changeState("STATE_NO_NETWORK");
                        }
                        mLoadMoreViewModel.loadMoreError();
                        mBinding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(PagingModel<RecommendDaily> recommendDailyPagingModel) {
                        super.onNext(recommendDailyPagingModel);
                        mBinding.stateContainer.changeState("STATE_CONTENT");
                        // A first-page response replaces everything and re-enables load-more,
                        // which is how pull-to-refresh resets the list.
                        if (page == 0) {
                            mDatas.clear();
                            mLoadMoreViewModel.setHaveMoreData(true);
                        }
                        List<RecommendDaily> list = recommendDailyPagingModel.getList();
                        if (list != null) {
                            mDatas.addAll(list);
                            // A page shorter than getPageItemCount is treated as the last one.
                            // Example: a page size of 20 with 12 items returned ends load-more.
                            if (list.size() < mPagingHelper.getPageItemCount())
                                mLoadMoreViewModel.setHaveMoreData(false);
                        }
                        mAdapter.setDatas(mDatas);
                        mAdapter.notifyDataSetChanged();
                        mLoadMoreViewModel.loadMoreComplete();
                        // Reports the total loaded count back to the paging helper after each
                        // success.
                        mPagingHelper.setTotalItemCount(mDatas.size());
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });
            }
        }
    }
}

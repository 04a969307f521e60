/*
 * Shows a pull-to-refresh, load-more list of users for one genre, which arrives in the intent
 * under "MUSICIANSTYLE". The lifecycle hooks share state: the view model created in receiverIntent
 * is bound in bindLayout, and the title display built in initViews is filled in setBasicData.
 * Refresh, reload and load-more all call requestData. It fetches one page, appends it to
 * mUserList, hands the list to the adapter, and updates PagingHelper, the load-more footer and the
 * page state.
 */
package com.ralnozo.musician.module.category.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.genre.MusicianStyle;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ActivityCategoryListBinding;
import com.ralnozo.musician.module.category.ui.adapter.CategoryListAdapter;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌手分类
 */

public class CategoryListActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener, LoadMoreListener {

    private static final String TAG = CategoryListActivity.class.getSimpleName();

    /**
     * binding
     */
    private ActivityCategoryListBinding mBinding;

    private TitleBarDisplay mDisplay;

    /**
     * Accumulates users across pages. It is cleared only when a first-page response arrives, and
     * the whole list is handed to the adapter each time.
     */
    private List<User> mUserList = new ArrayList<>();

    private LoadMoreViewModel mLoadMoreViewModel;
    /**
     * ViewModel
     */
    private CategoryViewModel mViewModel;
    private CategoryListAdapter mAdapter;

    /**
     * When this is null, requestData returns without fetching and the title falls back to a string
     * resource.
     */
    private MusicianStyle mMusicianStyle;

    private PagingHelper mPagingHelper;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        // Created here so it already exists when bindLayout binds it to the layout.
        mViewModel = new CategoryViewModel();
        Intent intent = getIntent();
        if (intent != null) {
            mMusicianStyle = intent.getParcelableExtra("MUSICIANSTYLE");
        }
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_list);
        mBinding.setVm(mViewModel);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mDisplay = new TitleBarDisplay();
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvPlayer(true);
        mBinding.setDisplay(mDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Adds the status bar height to the top padding so content starts below the immersive
            // status bar, and keeps the other three paddings unchanged.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initView();

    }

    @Override
    protected void initListener() {
        super.initListener();
        setBackView(mBinding.inTitle.ivPlayBack);
        setPlayerView(mBinding.inTitle.ivPlayer);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
    }

    private void initView() {
        mBinding.rcArtist.setLayoutManager(new WrapContentLinearLayoutManager(mBinding.getRoot().getContext()));
        mBinding.rcArtist.setHasFixedSize(true);
        mBinding.srlCategory.setOnRefreshListener(this);
        mBinding.srlCategory.setOpenLoadMore(true);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_line_default)
                .colorResId(R.color.divider_line_default)
                .build();
        mBinding.rcArtist.addItemDecoration(decoration);
        mAdapter = new CategoryListAdapter();
        // The load-more view model belongs to the RecyclerView widget itself. The activity
        // registers as its listener here, and onDestroy removes it.
        mLoadMoreViewModel = mBinding.rcArtist.getViewModel();
        mLoadMoreViewModel.setListener(this);
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mBinding.rcArtist.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                // Reloading after a network error restarts from the first page.
                requestData(true);
                break;
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
        mDisplay.setTitle(mMusicianStyle != null ? mMusicianStyle.getGenre_name() : ResUtils.getStringFromRes(R.string.musician));
    }

    @Override
    protected void requestData(final boolean isFirst) {
        super.requestData(isFirst);
        if (mMusicianStyle == null) {
            return;
        }
        // A refresh resets paging and re-enables load-more; a load-more asks for the page after the
        // items loaded so far (auto mode counts it from the total), so a failed page is asked for
        // again.
        if (isFirst) {
            mPagingHelper.clean();
            mLoadMoreViewModel.setHaveMoreData(true);
        }

        mViewModel.requestArtistWithGenre(mMusicianStyle.getGenre_id(), mPagingHelper.getPageStr(), mPagingHelper.getSizeStr()).subscribe(new ApiSubscribe<PagingModel<User>>() {
            @Override
            public void onNext(PagingModel<User> userPagingModel) {
                super.onNext(userPagingModel);
                // A null response or null list stops both the load-more and refresh indicators and
                // leaves the list and page state untouched.
                if (userPagingModel == null || userPagingModel.getList() == null) {
                    mLoadMoreViewModel.loadMoreComplete();
                    mBinding.srlCategory.setRefreshing(false);
                    return;
                }

                // Clearing only after a successful first page keeps the previous list on screen if
                // the refresh fails.
                if (isFirst) {
                    mUserList.clear();
                }

                List<User> list = userPagingModel.getList();

                // A short page means no more data. For example, if the page item count is 20 and
                // 12 users arrive, further load-more is disabled.
                if (list.size() < mPagingHelper.getPageItemCount()) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }


                mUserList.addAll(list);
                // The adapter receives the same list instance every time, followed by a full
                // data-set refresh.
                mAdapter.setDataList(mUserList);
                mAdapter.notifyDataSetChanged();

                mViewModel.setPageState(BaseViewModel.PAGE_NORMAL);
                // Must run after addAll so that the recorded total includes the page just
                // received.
                mPagingHelper.setTotalItemCount(mUserList.size());
                mLoadMoreViewModel.loadMoreComplete();
                mBinding.srlCategory.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.srlCategory.setRefreshing(false);
                mLoadMoreViewModel.loadMoreError();

                // Only a failure while getPage() is 0 switches to the network-error page. A failed
                // later page keeps the loaded users and just shows the footer error state.
                if (mPagingHelper.getPage() == 0) {
                    mViewModel.setPageState(BaseViewModel.PAGE_NET_ERROR);
                }

            }
        });
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreComplete) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener so the widget's view model no longer refers to this destroyed
        // activity.
        mBinding.rcArtist.getViewModel().setListener(null);
    }
}

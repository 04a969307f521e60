/*
 * Shows the signed-in user's favourite shows as a paged list that loads more rows as the user
 * scrolls. The fragment asks the shared favourite view model for one page at a time and gets each
 * result back as a list-change event. On each event it updates the pager, the adapter, the
 * load-more footer and the state container. The state container switches between content, an empty
 * message and a no-network view with a reload button, and each reload or load-more goes through
 * the same loadData request.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.databinding.LayoutLoadMoreRecycleBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.user.UserFavoriteShowStartListChangeMsg;
import com.ralnozo.musician.module.user.adapter.UserFavoriteShowStartAdapter;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 演出
 */

public class UserFavoriteShowStartFragment extends MusicianFragment implements LoadMoreListener {
    private LayoutLoadMoreRecycleBinding mBinding;
    /**
     * Load-more controller owned by the recycler view; it reports scroll-to-end through onLoadMore
     * and is told when a page finishes, fails or is the last one.
     */
    private LoadMoreViewModel mLoadMoreViewModel;

    private UserFavoriteViewModel mViewModel;
    /**
     * Set to the loaded list size after each successful result; loadData reads the next page and
     * size from it.
     */
    private PagingHelper mPagingHelper;
    private UserFavoriteShowStartAdapter mAdapter;

    public static UserFavoriteShowStartFragment getInstance() {
        return new UserFavoriteShowStartFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_load_more_recycle, container, false);

        // The dimension is applied to the left and right sides only, so rows get horizontal insets
        // but no top or bottom gap.
        int padding = ResUtils.getDimensionPixelSize(R.dimen.padding_left);
        mBinding.rvLoadMore.setPadding(padding, 0, padding, 0);

        // Looked up by the same key as the song and song list fragments, so the favourite lists it
        // holds are read from one view model.
        mViewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        mLoadMoreViewModel = mBinding.rvLoadMore.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        // Wires the reload button inside the no-network view to this fragment's onClick.
        mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
        mBinding.stateContainer.setDefaultNoDataMsg(getContext().getResources().getString(R.string.no_fav_showstart));

        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new UserFavoriteShowStartAdapter();
        mBinding.rvLoadMore.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        mBinding.rvLoadMore.addItemDecoration(RecycleViewUtils.getDefaultDivider());
        mBinding.rvLoadMore.setAdapter(mAdapter);
        // The first page is requested once the adapter is attached, so the result event has an
        // adapter to refresh.
        loadData();
    }

    /**
     * Delivered on the main thread, so views and the adapter can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(UserFavoriteShowStartListChangeMsg msg) {
        switch (msg.getChangeType()) {
            case Message.STATE_ALL_CHANGE:
                // Once the last page has arrived, the footer stops asking for more; nothing here
                // turns it back on.
                if (msg.isLastData()) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                // The size counts every row loaded so far. For example, after two pages of 20 it
                // is 40, and the next request is worked out from that.
                mPagingHelper.setTotalItemCount(mViewModel.getFavoriteShowStartInfos().size());
                mAdapter.notifyDataSetChanged();
                mLoadMoreViewModel.loadMoreComplete();
                // An empty adapter after a successful load shows the "no favourite shows" message
                // set in onCreateView; otherwise the list is shown.
                mBinding.stateContainer.changeState(mAdapter.getItemCount() == 0 ? "STATE_NO_DATA" : "STATE_CONTENT");
                break;
            case Message.STATE_ERROR:
                // The no-network view replaces the list only while no rows have loaded. If the
                // first page fails, the count is 0 and the reload view appears; if a later page
                // fails with 40 rows loaded, the list stays and only the footer shows the error.
                if (mPagingHelper.getTotalItemCount() == 0) {
                    mBinding.stateContainer.changeState("STATE_NO_NETWORK");
                }
                mLoadMoreViewModel.loadMoreError();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for a single page; the reply comes back later through onData, not as a return value.
     */
    private void loadData() {
        mViewModel.getFavoriteShowStart(mPagingHelper.getPage(), mPagingHelper.getSize());
    }

    /**
     * Reuses the same request, since the pager already holds the position after the rows loaded so
     * far.
     */
    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onStateChanged(LoadMoreViewModel vm) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the reload button is handled here; other ids are left to the base class call above.
        switch (v.getId()) {
            case R.id.tv_reload:
                loadData();
                break;
            default:
                break;
        }
    }
}

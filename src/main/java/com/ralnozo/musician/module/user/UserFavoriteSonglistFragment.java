/*
 * Shows the user's favourite song lists as a paged list that loads more as the user scrolls. Each
 * page is requested from the shared favourite view model, and the result comes back as a
 * list-change event. The handler updates the pager, the adapter, the load-more footer and the
 * content, empty or no-network state. The reload button and load-more both send the same page
 * request again.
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
import com.ralnozo.musician.message.user.UserFavoriteSonglistListChangeMsg;
import com.ralnozo.musician.module.user.adapter.UserFavoriteSonglistAdapter;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 歌单
 */

public class UserFavoriteSonglistFragment extends MusicianFragment implements LoadMoreListener {

    private LayoutLoadMoreRecycleBinding mBinding;
    private LoadMoreViewModel mLoadMoreViewModel;
    private UserFavoriteViewModel mViewModel;
    private PagingHelper mPagingHelper;
    private UserFavoriteSonglistAdapter mAdapter;

    public static UserFavoriteSonglistFragment getInstance() {
        return new UserFavoriteSonglistFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_load_more_recycle, container, false);
        // Uses the same key as the other favourite fragments, so song lists are read from that
        // shared view model.
        mViewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        mLoadMoreViewModel = mBinding.rvLoadMore.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        // The reload button in the no-network view calls back into onClick here.
        mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);

        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new UserFavoriteSonglistAdapter();
        mBinding.rvLoadMore.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        mBinding.rvLoadMore.addItemDecoration(RecycleViewUtils.getDefaultDivider());
        mBinding.rvLoadMore.setAdapter(mAdapter);
        loadData();
    }

    /**
     * Delivered on the main thread; it handles success and error for song list pages only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(UserFavoriteSonglistListChangeMsg msg) {
        switch (msg.getChangeType()) {
            case Message.STATE_ALL_CHANGE:
                if (msg.isLastData()) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                // Uses the size of every song list loaded so far, not just the last page, so the
                // next request follows on from there.
                mPagingHelper.setTotalItemCount(mViewModel.getSonglists().size());
                mAdapter.notifyDataSetChanged();
                mLoadMoreViewModel.loadMoreComplete();
                // No custom empty message is set for this fragment, so an empty result shows the
                // container's default no-data text.
                mBinding.stateContainer.changeState(mAdapter.getItemCount() == 0 ? "STATE_NO_DATA" : "STATE_CONTENT");
                break;
            case Message.STATE_ERROR:
                // A failed first page, with count 0, swaps in the reload view; a failure after
                // rows have loaded keeps them and only marks the footer.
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
     * Requests a page asynchronously; onData receives the outcome.
     */
    private void loadData(){
        mViewModel.getFavoriteSonglistList(mPagingHelper.getPage(), mPagingHelper.getSize());
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onStateChanged(LoadMoreViewModel vm) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the reload id is handled; other clicks are left to the base class.
        switch (view.getId()){
            case R.id.tv_reload:
                loadData();
                break;
            default:
                break;
        }
    }
}

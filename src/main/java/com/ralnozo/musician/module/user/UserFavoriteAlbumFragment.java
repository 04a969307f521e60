/*
 * Shows one tab of paged favorite albums, taking its data and request method from the
 * UserFavoriteViewModel fetched from ViewModelManager by key and shared with the other favorite
 * tabs. onViewCreated sets up the list, shows the loading state and calls loadData. The result
 * arrives as a UserFavoriteAlbumListChangeMsg, which onData handles on the main thread by
 * recording the count in the paging helper and choosing the content, no-data or no-network state.
 * Load-more and the reload button call loadData again with the helper's current page and size.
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
import com.ralnozo.musician.databinding.FragmentFavoriteAlbumBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.user.UserFavoriteAlbumListChangeMsg;
import com.ralnozo.musician.module.user.adapter.UserFavoriteAlbumAdapter;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFavoriteAlbumFragment extends MusicianFragment implements LoadMoreListener {
    private FragmentFavoriteAlbumBinding mBinding;
    private UserFavoriteViewModel mViewModel;
    private LoadMoreViewModel mLoadMoreViewModel;
    private PagingHelper mPagingHelper;
    private UserFavoriteAlbumAdapter mUserFavoriteAlbumAdapter;

    public static UserFavoriteAlbumFragment getInstance() {
        return new UserFavoriteAlbumFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_album, container, false);
        // The cast requires the manager to hold a UserFavoriteViewModel under this key. The
        // hosting activity releases that key on destroy.
        mViewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        mLoadMoreViewModel = mBinding.rvAlbums.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserFavoriteAlbumAdapter = new UserFavoriteAlbumAdapter();
        mBinding.rvAlbums.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        mBinding.rvAlbums.addItemDecoration(RecycleViewUtils.getDefaultDivider());
        mBinding.rvAlbums.setAdapter(mUserFavoriteAlbumAdapter);
        // Clicks on the reload button inside the no-network view come back to this fragment's
        // onClick.
        mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload,this);
        mBinding.stateRoot.setDefaultNoDataMsg("暂未收藏专辑");

        // Stays in the loading state until the first message arrives.
        mBinding.stateRoot.changeState("STATE_LOADING");
        loadData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(UserFavoriteAlbumListChangeMsg message) {
        switch (message.getChangeType()) {
            // request failed
            case Message.STATE_ERROR:
                // A failure replaces the screen with the no-network view only when nothing has
                // been loaded yet. With a count of 0 the view switches, but with 20 albums already
                // shown only the footer reports the error.
                if(mPagingHelper.getTotalItemCount()==0){
                    mBinding.stateRoot.changeState("STATE_NO_NETWORK");
                }
                mLoadMoreViewModel.loadMoreError();
                break;
            // data loaded
            case Message.STATE_ALL_CHANGE:
                mBinding.stateRoot.changeState("STATE_CONTENT");

                // A last-batch flag stops the footer asking for more, and nothing in this fragment
                // turns it back on.
                if (message.isLastData()){
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                // The helper's total is the view model's album count, and the next loadData reads
                // its page from the helper.
                mPagingHelper.setTotalItemCount(mViewModel.getAlbums().size());
                mUserFavoriteAlbumAdapter.notifyDataSetChanged();
                mLoadMoreViewModel.loadMoreComplete();
                // The final state depends on the adapter's count. 0 items shows the no-data view
                // with the default message set in onViewCreated, and any other count shows the
                // list.
                mBinding.stateRoot.changeState(mUserFavoriteAlbumAdapter.getItemCount()==0?"STATE_NO_DATA":"STATE_CONTENT");
                break;
        }
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_reload:
                // Retries with the helper's current page and size, without clearing the helper.
                loadData();
                break;
        }
    }

    private void loadData() {
        mViewModel.getFavoriteAlbumList(mPagingHelper.getPage(),mPagingHelper.getSize());

    }

    @Override
    public void onStateChanged(LoadMoreViewModel viewModel) {

    }

    @Override
    public void onLoadMore() {
        loadData();

    }
}

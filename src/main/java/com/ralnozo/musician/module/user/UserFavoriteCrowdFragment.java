/*
 * Shows one tab of paged favorite crowd projects, using the UserFavoriteViewModel shared through
 * ViewModelManager under the same key as the other favorite tabs. onCreateView wires the load-more
 * footer, the reload button and the empty message, and onViewCreated sets up the list and calls
 * loadData. For each UserFavoriteCrowdListChangeMsg, onData runs on the main thread and either
 * reports a failure or hands the view model's project list to the adapter and chooses the no-data
 * or content state.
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
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.databinding.LayoutLoadMoreRecycleBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.user.UserFavoriteCrowdListChangeMsg;
import com.ralnozo.musician.module.crowd.adapter.CrowdListAdapter;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFavoriteCrowdFragment extends MusicianFragment implements LoadMoreListener {

    private UserFavoriteViewModel mViewModel;
    private LayoutLoadMoreRecycleBinding mBinding;
    private CrowdListAdapter mAdapter;
    private LoadMoreViewModel mLoadMoreViewModel;
    private PagingHelper mPagingHelper;

    public static UserFavoriteCrowdFragment getInstance() {
        return new UserFavoriteCrowdFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_load_more_recycle, container, false);
        mViewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        mLoadMoreViewModel = mBinding.rvLoadMore.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        // The reload button inside the no-network view is routed to this fragment's onClick.
        mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
        // The empty message is looked up through getContext() during onCreateView, while the
        // fragment is attached.
        mBinding.stateContainer.setDefaultNoDataMsg(getContext().getResources().getString(R.string.no_fav_crowd));
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new CrowdListAdapter();
        mAdapter.setEnablePadding(true);
        mBinding.rvLoadMore.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        mBinding.rvLoadMore.setAdapter(mAdapter);
        loadData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(UserFavoriteCrowdListChangeMsg message) {
        switch (message.getChangeType()) {
            // request failed
            case Message.STATE_ERROR:
                // Only an empty list gives way to the no-network view. With a count of 0 the view
                // switches, but with 10 projects already shown only the footer marks the error.
                if (mPagingHelper.getTotalItemCount() == 0) {
                    mBinding.stateContainer.changeState("STATE_NO_NETWORK");
                }
                mLoadMoreViewModel.loadMoreError();
                break;
            // data loaded
            case Message.STATE_ALL_CHANGE:
                // A last-batch flag turns load-more off for the rest of this fragment's life, and
                // no code here turns it back on.
                if (message.isLastData()){
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                // The adapter gets the view model's current list each time. Its size becomes the
                // helper's total, from which the next loadData reads its page.
                ArrayList<CrowdProject> projects = mViewModel.getCrowdProjects();
                mPagingHelper.setTotalItemCount(projects.size());
                mAdapter.setDatas(projects);
                mAdapter.notifyDataSetChanged();
                mLoadMoreViewModel.loadMoreComplete();
                // 0 items shows the no-data view with the crowd empty message, and any other count
                // shows the list.
                mBinding.stateContainer.changeState(mAdapter.getItemCount() == 0 ? "STATE_NO_DATA" : "STATE_CONTENT");
                break;
        }
    }

    private void loadData() {
        mViewModel.getFavoriteCrowd(mPagingHelper.getPage(), mPagingHelper.getSize());

    }


    @Override
    public void onStateChanged(LoadMoreViewModel viewModel) {

    }

    @Override
    public void onLoadMore() {
        // Load-more and reload share loadData, and neither one clears the helper.
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                loadData();
                break;
        }
    }
}

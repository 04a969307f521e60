/*
 * Shows the album rank list in a two-column grid on a page whose state view model switches between
 * a normal and a network-error view. The grid is first filled from the list already held by the
 * shared album view model, then a fresh request is made. The result comes back as an
 * AlbumRankChangeMessage: an error switches the page to the network-error state, and a full change
 * diffs the adapter's old list against the new one. The reload button repeats the request.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.databinding.FragmentAlbumListBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.infos.AlbumRankChangeMessage;
import com.ralnozo.musician.module.album.ui.adapter.AlbumListAdapter;
import com.ralnozo.musician.module.dynamic.vm.item.AlbumViewModel;
import com.ralnozo.musician.module.home.adapter.holder.TwoItemDecoration;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.DefaultViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.diff.ModelUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class AlbumListFragment extends MusicianFragment {
    private FragmentAlbumListBinding mBinding;
    /**
     * Bound to the layout's vm variable in onCreateView; onDataChanged sets its page state to
     * PAGE_NET_ERROR or PAGE_NORMAL.
     */
    private BaseViewModel mPageStateViewModel = new DefaultViewModel();
    private AlbumListAdapter mAdapter;

    public static AlbumListFragment getInstance() {
        return new AlbumListFragment();
    }

    @NonNull
    private AlbumViewModel getViewModel() {
        // Looked up by key on every call, not cached; the cast assumes the entry under this key is
        // an AlbumViewModel.
        return (AlbumViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Info album");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_album_list, container,
                false);
        mBinding.setVm(mPageStateViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new AlbumListAdapter();
        mBinding.rvAlbums.setAdapter(mAdapter);
        int itemSpace = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space);
        TwoItemDecoration singlesItemDecoration = new TwoItemDecoration(itemSpace);
        mBinding.rvAlbums.addItemDecoration(singlesItemDecoration);
        mBinding.rvAlbums.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
        // Whatever list the view model already holds is shown at once, so the grid is not blank
        // while the request runs; a full notify is enough for this first fill.
        List<Album> list = getViewModel().getAlbumRankList();
        mAdapter.setDataList(list);
        mAdapter.notifyDataSetChanged();
        // Nothing is returned here; the outcome arrives later through onDataChanged.
        getViewModel().requestAlbumRankList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                getViewModel().requestAlbumRankList();
                break;
        }
    }

    /**
     * MAIN thread mode is required because the handler changes page state and the adapter, which
     * both touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChanged(AlbumRankChangeMessage message) {
        switch (message.getChangeType()) {
            case Message.STATE_ERROR:
                mPageStateViewModel.setPageState(BaseViewModel.PAGE_NET_ERROR);
                break;
            case Message.STATE_ALL_CHANGE:
                mPageStateViewModel.setPageState(BaseViewModel.PAGE_NORMAL);
                final List<Album> newDataList = getViewModel().getAlbumRankList();
                // The adapter's current list is the old side of the diff, so it must be read
                // before setDataList replaces it below.
                List<Album> oldDataList = mAdapter.getDataList();
                ModelUtils.notifyListChangeToAdapter(oldDataList, newDataList, false).subscribe(new Action1<DiffUtil.DiffResult>() {
                    @Override
                    public void call(DiffUtil.DiffResult diffResult) {
                        // The new list is installed before the updates are dispatched, so the
                        // adapter's item count already matches the new size when the RecyclerView
                        // applies the diff.
                        mAdapter.setDataList(newDataList);
                        diffResult.dispatchUpdatesTo(mAdapter);
                    }
                });
                break;
        }
    }
}

/*
 * A two-column grid of song lists with load-more. A fragment is built either from a tag id, and
 * then fetches the list itself, or from a preloaded list plus a flag saying the categories failed
 * to load. Paging runs through PagingHelper: loadData reads the page and size, requests that
 * slice, replaces the list on page 0 or appends to it on later pages, and records the new total
 * after each load. While the flag is set, the first response whose first entry carries a tag list
 * is posted as a TagSonglistMessage, so the hosting activity can build its category tabs.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.databinding.FragmentSonglistListBinding;
import com.ralnozo.musician.message.song.TagSonglistMessage;
import com.ralnozo.musician.module.album.ui.adapter.SonglistListAdapter;
import com.ralnozo.musician.module.home.adapter.holder.TwoItemDecoration;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 歌单列表
 */
public class SonglistListFragment extends MusicianFragment implements LoadMoreListener {
    /**
     * Fields are filled in onCreateView and onViewCreated and must exist before loadData runs.
     */
    private FragmentSonglistListBinding mBinding;

    private SonglistListAdapter mAdapter;
    private List<SongList> mSongLists = new ArrayList<>();
    private LoadMoreViewModel mLoadMoreViewModel;
    private PagingHelper mPagingHelper;
    private String mTagId;
    private ArrayList<SongList> mInitSongLists;
    /**
     * Set from the arguments and cleared after the first tag list is posted, so at most one
     * message is sent per fragment.
     */
    private boolean mTagInitFailure;

    public static SonglistListFragment getInstance(String tagId) {
        final SonglistListFragment fragment = new SonglistListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SONG_LIST_TAG_ID", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SonglistListFragment getInstance(ArrayList<SongList> songLists, boolean tagInitFailure) {
        SonglistListFragment fragment = new SonglistListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("SONG_LISTS", songLists);
        bundle.putBoolean("TAG_INIT_FAILURE", tagInitFailure);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Each factory sets only its own keys, so mTagId is null for a list-built fragment and
        // mInitSongLists is null for a tag-built one.
        mTagId = bundle.getString("SONG_LIST_TAG_ID");
        mInitSongLists = bundle.getParcelableArrayList("SONG_LISTS");
        mTagInitFailure = bundle.getBoolean("TAG_INIT_FAILURE", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_songlist_list, container, false);
        // 设置加载更多
        mLoadMoreViewModel = mBinding.rvSonglist.getViewModel();
        // This fragment listens for load-more and receives onLoadMore, which calls loadData for
        // the next page.
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new SonglistListAdapter();
        // 没有歌单数据
        mBinding.stateRoot.setDefaultNoDataMsg("啊！暂时没有歌单 ∑(っ °Д °;)っ");
        int itemSpace = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space);
        TwoItemDecoration singlesItemDecoration = new TwoItemDecoration(itemSpace);
        mBinding.rvSonglist.addItemDecoration(singlesItemDecoration);
        mBinding.rvSonglist.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.rvSonglist.setAdapter(mAdapter);
        mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
        // A preloaded empty list is treated as a failed load and shows the reload view. Otherwise
        // the list is shown and, with a page size of 20, 12 preloaded items turn load-more off.
        if (mInitSongLists != null) {
            mLoadMoreViewModel.setHaveMoreData(true);
            if (mInitSongLists.size() == 0) {
                mBinding.stateRoot.changeState("STATE_NO_NETWORK");
                mLoadMoreViewModel.loadMoreComplete();
            } else {
                mSongLists.clear();
                if (mInitSongLists.size() < mPagingHelper.getSize()) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                mLoadMoreViewModel.loadMoreComplete();
                mSongLists.addAll(mInitSongLists);
                mAdapter.setLists(mSongLists);
                mAdapter.notifyDataSetChanged();
                // Records how many items are held so the paging helper's count matches the
                // preloaded list.
                mPagingHelper.setTotalItemCount(mSongLists.size());
            }
        } else {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    private void loadData() {
        final int size = mPagingHelper.getSize();
        final int page = mPagingHelper.getPage();
        // Reset before each request so an earlier short page does not keep load-more off after a
        // reload.
        mLoadMoreViewModel.setHaveMoreData(true);
        // A missing tag is sent as an empty string.
        if (mTagId == null) {
            mTagId = "";
        }
        MusicAccess.getTagSonglistList(String.valueOf(page), String.valueOf(size), mTagId)
                .subscribe(new ApiSubscribe<List<SongList>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first page replaces the grid with the no-network view; a failed
                        // later page only shows a toast and keeps the items already shown.
                        if (page == 0) {
                            mBinding.stateRoot.changeState("STATE_NO_NETWORK");
                        } else {
                            ToastUtils.showNetFailToast();
                        }
                        mLoadMoreViewModel.loadMoreComplete();
                    }

                    @Override
                    public void onNext(List<SongList> songLists) {
                        super.onNext(songLists);
                        songLists = songLists == null ? new ArrayList<SongList>() : songLists;

                        // Posted only while the flag is set and the first entry has a tag list, so
                        // the activity gets the category data once.
                        if (mTagInitFailure && songLists.size() > 0 && songLists.get(0) != null
                                && songLists.get(0).getSonglist_tag_list() != null) {
                            mTagInitFailure = false;
                            EventBus.getDefault().post(new TagSonglistMessage().setSonglist((ArrayList) songLists));
                        }

                        // Page 0 replaces the shown items, so a reload starts the list fresh.
                        if (page == 0) {
                            mSongLists.clear();
                        }
                        boolean addFlag = true;
                        // On an untagged first page whose only entry has an empty id, that entry
                        // is not added to the shown lists.
                        if (StringUtils.isEmpty(mTagId) && page == 0 && songLists.size() == 1 && StringUtils.isEmpty(songLists.get(0).getId())) {
                            addFlag = false;
                        }
                        if (addFlag) {
                            mSongLists.addAll(songLists);
                        }

                        // A page shorter than the page size ends load-more; for a size of 20, a
                        // reply of 7 turns it off.
                        if (songLists.size() < mPagingHelper.getSize()) {
                            mLoadMoreViewModel.setHaveMoreData(false);
                        }
                        mLoadMoreViewModel.loadMoreComplete();
                        mAdapter.setLists(mSongLists);
                        // With nothing to show after the merge, the root switches to the no-data
                        // view that carries the default message set in onViewCreated.
                        mBinding.stateRoot.changeState(mAdapter.getItemCount() > 0 ? "STATE_CONTENT" : "STATE_NO_DATA");
                        mAdapter.notifyDataSetChanged();
                        mPagingHelper.setTotalItemCount(mSongLists.size());
                    }
                });
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {
    }
}

/*
 * Shows the user's favourite songs as a paged list under a header with the total count and a
 * play-all button. Pages are requested from the shared favourite view model, and each result comes
 * back as a list-change event. The handler refreshes the adapter, the load-more footer, the count
 * and the content, empty or no-network state. A separate audio-change event redraws the rows so
 * they follow playback. Play-all hands the loaded songs to the player view model, starting from
 * the first one.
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
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.FragmentFavoriteSongBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteSongListChangeMsg;
import com.ralnozo.musician.module.icon.IconText;
import com.ralnozo.musician.module.user.adapter.UserFavoriteSongAdapter;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 歌曲
 */

public class UserFavoriteSongFragment extends MusicianFragment implements LoadMoreListener {
    private FragmentFavoriteSongBinding mBinding;
    private UserFavoriteViewModel mViewModel;
    private LoadMoreViewModel mLoadMoreViewModel;
    private UserFavoriteSongAdapter mUserFavoriteSongAdapter;
    /**
     * Records how many songs have loaded so far, which is used for paging and for choosing the
     * error view.
     */
    private PagingHelper mPagingHelper;
    public static UserFavoriteSongFragment getInstance() {
        return new UserFavoriteSongFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_song, container, false);
        mViewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        mLoadMoreViewModel = mBinding.rvSongs.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mPagingHelper = new PagingHelper();
        // Songs are fetched in pages of 500 rather than the helper's default size, so most users
        // get their whole list in one request.
        mPagingHelper.setPageItemCount(500);
        mPagingHelper.setAutoSwap(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserFavoriteSongAdapter = new UserFavoriteSongAdapter();
        mBinding.rvSongs.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        mBinding.rvSongs.addItemDecoration(RecycleViewUtils.getDefaultDivider());
        mBinding.rvSongs.setAdapter(mUserFavoriteSongAdapter);
        // Colours the play-all icon with the default holder colour in the IconText's default status.
        mBinding.inPlayAll.ivPlay.setText(new IconText().setText(IconText.STATUS.DEFAULT,ResUtils.getStringFromRes(R.string.icon_single_play)).setColor(IconText.STATUS.DEFAULT,ResUtils.getColor(R.color.holder_more_default)));
        // Routes taps on the play-all row to onClick, where its root id is matched against
        // in_play_all.
        ViewUtils.setClick(this,mBinding.inPlayAll.getRoot());
        mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK",R.id.tv_reload,this);
        mBinding.stateRoot.setDefaultNoDataMsg("暂未收藏歌曲");
        // Shows the loading view until the first result or error event replaces it.
        mBinding.stateRoot.changeState("STATE_LOADING");
        loadData();
    }

    private void loadData(){
        // Fire-and-forget: the songs arrive later through onData via the shared view model.
        mViewModel.getFavoriteSongList(mPagingHelper.getPage(), mPagingHelper.getSize());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(UserFavoriteSongListChangeMsg msg) {
        switch (msg.getChangeType()) {
            case Message.STATE_ALL_CHANGE:
                // Shows content first; the state is chosen again below once the adapter has been
                // refreshed.
                mBinding.stateRoot.changeState("STATE_CONTENT");
                if (msg.isLastData()) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                // Takes the size of the whole song list held by the view model, not just the
                // latest page, so paging keeps its place.
                mPagingHelper.setTotalItemCount(mViewModel.getSongs().size());
                mUserFavoriteSongAdapter.notifyDataSetChanged();
                mLoadMoreViewModel.loadMoreComplete();
                // The header count comes from the server's total_count field, so it can be larger
                // than the number of rows loaded so far.
                mBinding.setCount(mViewModel.getFavoriteSong().getTotal_count());
                mBinding.stateRoot.changeState(mUserFavoriteSongAdapter.getItemCount() == 0 ? "STATE_NO_DATA" : "STATE_CONTENT");
                break;
            case Message.STATE_ERROR:
                // The reload view only replaces the list when nothing has loaded yet; with songs
                // already shown, only the footer reports the error.
                if (mPagingHelper.getTotalItemCount() == 0) {
                    mBinding.stateRoot.changeState("STATE_NO_NETWORK");
                }
                mLoadMoreViewModel.loadMoreError();
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg msg) {
        mUserFavoriteSongAdapter.notifyDataSetChanged();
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
        switch (view.getId()){
            case R.id.tv_reload:
                loadData();
                break;
            // Play-all needs a connection and at least one loaded song; otherwise it shows a toast
            // or does nothing.
            case R.id.in_play_all:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.showNetFailToast();
                } else {
                    List<Song> songs = mViewModel.getSongs();
                    // A null or empty list is skipped, so get(0) below always has a song to read.
                    if (songs!=null && !songs.isEmpty()) {
                        PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                        // Plays the whole loaded list tagged as coming from favourites, starting
                        // from its first song; songs not yet paged in are not included.
                        PlayInfo playInfo = new PlayInfo("play_from_fav");
                        playInfo.setSongId(songs.get(0).getSong_id());
                        playInfo.setSongList(songs);
                        playInfo.setEnablePlayListSongs(true);
                        playViewModel.playWithInfo(playInfo, false, false);
                    }
                }
                break;
            default:
                break;
        }
    }
}

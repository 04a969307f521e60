/*
 * Binds song-list cards in a grid, where each card opens its list or starts or toggles its
 * playback. Unlike the album adapter, it keeps its own SongList list, inflates rows with
 * DataBindingUtil and sets each item itself in onBindViewHolder. It then attaches the shared play
 * view model and sizes the image. The play button fetches the list and plays its first song, or
 * pauses and resumes it when it is already the play source. A loading dialog and a playback
 * listener stay active until playback starts or an error closes them.
 */
package com.ralnozo.musician.module.album.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.util.audiocore.AudioPlayer;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.BasePlayService;
import com.ralnozo.musician.audio.MusicPlayService;
import com.ralnozo.musician.audio.PlayListener;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.audio.PlayingCheckUtils;
import com.ralnozo.musician.audio.SongInfo;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.databinding.ItemSonglistListBinding;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ScreenUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SonglistListAdapter extends RecyclerView.Adapter<SonglistListAdapter.SongListHolder> {
    /**
     * Filled only by setLists, which copies into it; getLists hands out this same live list.
     */
    private List<SongList> mLists = new ArrayList<>();
    private PlayViewModel mPlayViewModel;

    @Override
    public SongListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSonglistListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_songlist_list, parent, false);
        return new SonglistListAdapter.SongListHolder(binding);
    }

    @Override
    public void onBindViewHolder(SongListHolder holder, int position) {
        // The position indexes mLists directly, so the list must not shrink without the adapter
        // being notified.
        holder.mBinding.setSl(mLists.get(position));
        // The play model is fetched again on each bind and stored in the field, then bound so the
        // holder can read it back through getPlay().
        mPlayViewModel = (PlayViewModel)ViewModelManager.getInstance().getViewModel(" playViewModel ");
        holder.mBinding.setPlay(mPlayViewModel);
        //两边距
        int margin = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space);
        // The height is half of the screen width minus five margins; e.g. a width of 720 px and a
        // margin of 16 px give (720 - 80) / 2 = 320 px.
        holder.mBinding.image.getLayoutParams().height = (ScreenUtils.getScreenWidth(holder.mBinding.getRoot().getContext()) - margin * 5) / 2;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public List<SongList> getLists() {
        return mLists;
    }

    public void setLists(List<SongList> lists) {
        // Replaces the contents, and null clears them. No notification is sent, so the caller
        // refreshes the view afterward.
        mLists.clear();
        if (lists != null) {
            mLists.addAll(lists);
        }
    }

    /**
     * The holder listens to playback only while its loading dialog exists, because registration
     * happens when the dialog opens and removal happens when it is dismissed.
     */
    public static class SongListHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, PlayListener {
        private final ItemSonglistListBinding mBinding;
        /**
         * Non-null exactly while a play-all request is pending, and it also marks that this holder
         * is registered as a listener.
         */
        private LoadingDialog mLoadingDialog;
        public SongListHolder(ItemSonglistListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.llRoot.setOnClickListener(this);
            mBinding.ivPlay.setOnClickListener(this);
        }

        /**
         * Calling this again after a dismiss does nothing, so the listener is removed only once.
         */
        private void dismissLoadingDialog() {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
                mLoadingDialog = null;
                PlayViewModel.getInstance().unregisterPlayListener(this);
            }
        }

        @Override
        public void onUpdate(SongInfo songInfo, int percent, int playStatus) {
            try {
                // The dialog closes once playback reports PLAYING with this card's list as the
                // current source. Exceptions, such as from a null SongList or play model, are
                // swallowed and the dialog stays open.
                if (!isPlayAll(mBinding.getSl().getId(), mBinding.getPlay()) &&
                        playStatus == BasePlayService.STATUS_PLAYING) {
                    dismissLoadingDialog();
                }
            } catch (Exception e) {
                //ignore
            }
        }

        @Override
        public void onCacheUpdate(AudioPlayer audioPlayer, SongInfo songInfo, int percent) {

        }

        @Override
        public void onSeekComplete(SongInfo info, int position) {

        }

        @Override
        public void onPlayComplete(SongInfo info) {

        }

        @Override
        public void onBlockState(SongInfo info, int type) {

        }

        @Override
        public void onActionComplete(SongInfo info, String action) {

        }

        @Override
        public void onError(SongInfo info, int error_code) {
            // A playback error ends the pending request: the dialog closes and the listener is
            // removed.
            dismissLoadingDialog();
        }

        @Override
        public int compareTo(@NonNull Object o) {
            // Every holder compares as equal to any other object.
            return 0;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_root:
                    SongList songList = mBinding.getSl();
                    // A missing song list shows an error toast instead of opening the list page.
                    if (songList == null) {
                        ToastUtils.showShortToast(R.string.param_error_page_fail);
                    } else {
                        MtjUtils.sendEventPoint("click_more_playlist");
                        Router.openSongListActivity(v.getContext(), songList);
                    }
                    break;
                case R.id.iv_play:
                    SongList songListData =  mBinding.getSl();
                    // Without an id there is nothing to fetch or match against the play source, so
                    // the tap is ignored.
                    if (songListData == null || TextUtils.isEmpty(songListData.getId())
                            ) {
                        break;
                    }
                    final String songlistId = songListData.getId();

                    final PlayViewModel pm = mBinding.getPlay();
                    // When this list is not the active play source, it is fetched and played from
                    // its first song instead of toggled.
                    if (isPlayAll(songlistId, pm)) {
                        // The network is checked before any dialog appears, so a tap while offline
                        // only shows a toast.
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }
                        // A repeated tap while a request is pending keeps the existing dialog and
                        // registration, yet still sends another request.
                        if (mLoadingDialog == null) {
                            //启用播放监听
                            PlayViewModel.getInstance().registerPlayListener(this);
                            mLoadingDialog = LoadingDialog.showDialog(
                                    v.getContext());
                        }
                        //先获取歌单列表
                        MusicAccess.getSongList(songlistId).subscribe(new ApiSubscribe<SongList>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A failed request closes the dialog here; after success it stays
                                // open until onUpdate sees playback begin or onError fires.
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(SongList sl) {
                                super.onNext(sl);
                                // Connectivity is checked again on the response, and nothing plays
                                // if it dropped. Otherwise the list's songs play from index 0,
                                // with PlayViewModel.getSongListFrom(songlistId) as their source.
                                if (!NetWorkUtils.isConnected()) {
                                    ToastUtils.showNetFailToast();
                                    dismissLoadingDialog();
                                    return;
                                }
                                //如果获取到歌曲，则播放第一首
                                pm.playSong(PlayViewModel.getSongListFrom(songlistId), sl.getSonginfo_list(), 0, false);
                            }
                        });
                    } else if (pm.getPlayInfo() != null) {
                        // Toggling happens only when play info exists and isPlayingSong confirms
                        // the current id and source; otherwise the tap has no effect.
                        String playId = pm.getPlayId();
                        String playFrom = pm.getPlayFrom();
                        if (playId != null && pm.isPlayingSong(playId, playFrom)) {
                            if (pm.getPlayInfo().getPlayStatus() == BasePlayService.STATUS_PLAYING) { //暂停
                                pm.doPauseOrStopSong("PAUSE");
                            } else {
                                // When playback is not running, a COMPLETED service status
                                // restarts with "START"; any other status, e.g. paused, resumes
                                // with "CONTINUE".
                                int status = MusicPlayService.getStatus();
                                pm.doPauseOrStopSong(status != BasePlayService.STATUS_COMPLETED // 如果是停止就重新开始播放
                                        ? "CONTINUE" : "START");
                            }
                        }
                    }
                    break;
            }
        }

        /**
         * Returns false only when play info exists, the play source contains
         * "play_from_song_list", and PlayingCheckUtils.decodeExtra returns a non-empty value equal
         * to srouce. Otherwise it returns true, meaning this list is not the active source.
         */
        private boolean isPlayAll(String srouce, PlayViewModel pm) {
            boolean isPlayAll = true;
            if (pm.getPlayInfo() != null) {
                String playFrom = pm.getPlayFrom();
                if (playFrom != null && playFrom.contains("play_from_song_list")) {
                    String id = PlayingCheckUtils.decodeExtra(playFrom);
                    if (!TextUtils.isEmpty(id) && srouce.equals(id)) {
                        isPlayAll = false;
                    }
                }
            }
            return isPlayAll;
        }
    }
}

/*
 * Shows up to six recommended songs as square cards, and always ends the list with a "more" tile.
 * The songs and their count come from the SinglesItemViewModel in ViewModelManager. Each
 * SingleCardHolder binds the shared PlayViewModel and its own PlayInfo tagged play_from_recommend.
 * It uses isPlayFromStart to decide whether a click starts this song from the recommend list or
 * controls the song already playing from it. While a started song loads, the holder shows a
 * LoadingDialog and listens to PlayViewModel; a playing update, an error, or recycling of the view
 * closes the dialog and removes the listener.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.ralnozo.musician.audio.SongInfo;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ItemHomeRecommendSinglesCardBinding;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.module.home.vm.item.SinglesItemViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.LoadingDialog;

import java.util.ArrayList;

public class SinglesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NORMAL = 0;
    private static final int MORE = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == MORE) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rec_songlist_more, parent, false);
            holder = new MoreHolder(viewDataBinding.getRoot());
        } else {
            ItemHomeRecommendSinglesCardBinding singlesCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend_singles_card, parent, false);
            holder = new SingleCardHolder(singlesCardBinding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is always the more tile, so every other position is a song card.
        if (position != getItemCount() - 1) {
            SinglesItemViewModel singlesItemViewModel = getSinglesViewModel();
            Song song = singlesItemViewModel.getSong(position);
            SingleCardHolder singleCardHolder = (SingleCardHolder) holder;
            if (song != null) {
                // A null song leaves the id from an earlier bind in the recycled PlayInfo.
                singleCardHolder.mBinding.getPlayInfo().setSongId(song.getSong_id());
            }
            singleCardHolder.mBinding.setSong(song);
            // Image height and card width take the same value, which makes the cover square and
            // the card exactly as wide as the cover.
            int imageWidth = RecommendViewModel.getTwoLayoutWidth(singleCardHolder.mBinding.getRoot().getContext());
            singleCardHolder.mBinding.ivSongImg.getLayoutParams().height = imageWidth;
            singleCardHolder.mBinding.getRoot().getLayoutParams().width = imageWidth;
        }
    }

    @NonNull
    private static SinglesItemViewModel getSinglesViewModel() {
        return (SinglesItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendsingles");
    }

    @Override
    public int getItemCount() {
        SinglesItemViewModel singlesItemViewModel = getSinglesViewModel();
        int itemCount = singlesItemViewModel.getItemCount();
        // The more tile is added on top of the songs, so it appears even with no songs. For
        // example, 0 songs give 1 item and 4 give 5, while 6 or more are capped at six cards plus
        // the tile, 7 items.
        if (itemCount < 6) return itemCount + 1;
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Derived from getItemCount, so the more tile follows the song count instead of sitting at
        // a fixed index.
        if (position == getItemCount() - 1) return MORE;
        return NORMAL;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled card may still hold a loading dialog and a play listener. Dropping both keeps
        // a later playback update from acting on a view that now shows another song.
        if (holder instanceof SingleCardHolder) {
            ((SingleCardHolder) holder).dismissLoadingDialog();
        }
    }

    public static class SingleCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PlayListener {

        private final ItemHomeRecommendSinglesCardBinding mBinding;
        /**
         * Non-null only while a song started from this card is loading. Its presence also means
         * this holder is registered as a play listener.
         */
        private LoadingDialog mLoadingDialog;

        public SingleCardHolder(ItemHomeRecommendSinglesCardBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            mBinding.ivPlay.setOnClickListener(this);
            mBinding.ivSongImg.setOnClickListener(this);
            // The ONLY_PLAYING mode and the play_from_recommend source are set once per holder.
            // isPlayFromStart checks the same source string to recognise songs started from this
            // list.
            mBinding.setPlay(getViewModel());
            PlayInfo playInfo = new PlayInfo();
            mBinding.setPlayInfo(playInfo);
            playInfo.setCheckPlayingMode(PlayInfo.ONLY_PLAYING);
            playInfo.setPlayFrom("play_from_recommend");
        }

        private void dismissLoadingDialog() {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
                mLoadingDialog = null;
                // The listener is removed only here, paired with the dialog, because onClick
                // registers it only when it shows the dialog.
                PlayViewModel.getInstance().unregisterPlayListener(this);

            }
        }

        @Override
        public int compareTo(@NonNull Object o) {
            return 0;
        }

        @Override
        public void onUpdate(SongInfo info, int mIndex, int playStatus) {
            try {
                // Updates are ignored unless this card's song is the one currently playing from
                // the recommend list. Any exception from the check, such as a card with no song,
                // is caught and dropped.
                if (isPlayFromStart(mBinding.getSong(), getViewModel())) return;
                switch (playStatus) {
                    // STATUS_PLAYING closes the loading dialog; onClick treats the same status as
                    // the one to pause.
                    case BasePlayService.STATUS_PLAYING:
                        dismissLoadingDialog();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onCacheUpdate(AudioPlayer player, SongInfo info, int mIndex) {

        }

        @Override
        public void onSeekComplete(SongInfo info, int mIndex) {

        }

        @Override
        public void onPlayComplete(SongInfo info) {

        }

        @Override
        public void onBlockState(SongInfo info, int state) {
        }

        @Override
        public void onActionComplete(SongInfo info, String action) {

        }

        @Override
        public void onError(SongInfo info, int errCode) {
            // A playback error also ends the loading state, so the dialog does not stay up.
            dismissLoadingDialog();
        }

        @Override
        public void onClick(View view) {
            Song song = mBinding.getSong();
            if (song != null) {
                PlayViewModel playViewModel = getViewModel();
                SinglesItemViewModel singlesViewModel = getSinglesViewModel();
                // The index is searched in the view model's full song list, not only the cards
                // shown, and playSong receives that whole list with the index.
                ArrayList<Song> modelList = singlesViewModel.getSongs();
                int songIndex = -1;
                for (int i = 0; i < modelList.size(); i++) {
                    Song itemSong = modelList.get(i);
                    if (TextUtils.equals(song.getSong_id(), itemSong.getSong_id())) {
                        songIndex = i;
                        break;
                    }
                }
                // A song whose id is not found in the list stops here with an error toast instead
                // of playing.
                if (songIndex < 0) {
                    ToastUtils.showShortToast("歌曲信息错误");
                    return;
                }
                String playFrom = mBinding.getPlayInfo().getPlayFrom();
                switch (view.getId()) {
                    case R.id.ivPlay:
                        // The play button requires a connection outright; the cover click below
                        // lets downloaded songs through first.
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }
                        // The song is not the one currently playing from this list, so it is
                        // started from the list at songIndex.
                        if (isPlayFromStart(song, playViewModel)) {
                            // The dialog and listener are set up only on mobile data with mobile
                            // play allowed, or on Wi-Fi. Otherwise the song is still requested,
                            // just without a dialog, and an existing dialog prevents a second one.
                            if (mLoadingDialog == null) {
                                if (NetWorkUtils.checkNetWorkIsMobile() && SettingUtils.isAllowMobilePlay()) {
                                    PlayViewModel.getInstance().registerPlayListener(this);
                                    mLoadingDialog = LoadingDialog.showDialog(view.getContext());
                                } else {
                                    if (NetWorkUtils.isWifiConnected()) {
                                        PlayViewModel.getInstance().registerPlayListener(this);
                                        mLoadingDialog = LoadingDialog.showDialog(view.getContext());
                                    }
                                }
                            }
                            playViewModel.playSong(playFrom, modelList, songIndex, false);
                        } else {
                            if (playViewModel.getPlayInfo() != null) {
                                String songId = playViewModel.getPlayId();
                                String playingPlayFrom = playViewModel.getPlayFrom();
                                if (songId != null && playViewModel.isPlayingSong(songId, playingPlayFrom)) {
                                    // This song is already the recommend-list song in play, so the
                                    // button toggles: it sends PAUSE while playing and resumes
                                    // otherwise.
                                    if (playViewModel.getPlayInfo().getPlayStatus() == BasePlayService.STATUS_PLAYING) {
                                        playViewModel.doPauseOrStopSong("PAUSE");
                                    } else {
                                        // When the service status is STATUS_COMPLETED, START is
                                        // sent instead of CONTINUE.
                                        playViewModel.doPauseOrStopSong(MusicPlayService.getStatus() != BasePlayService.STATUS_COMPLETED ? "CONTINUE" : "START");
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.iv_song_img:
                        if (isPlayFromStart(song, playViewModel)) {
                            // Downloaded songs may start offline; any other song needs a
                            // connection.
                            if (!song.isHasDownload() && !NetWorkUtils.isConnected()) {
                                ToastUtils.showNetFailToast();
                                break;
                            }
                            MtjUtils.sendEventPoint("click_recommend_song");
                            playViewModel.playSong(playFrom, modelList, songIndex, true);
                        } else {
                            // Clicking the cover of the song already playing from this list opens
                            // the player screen instead of restarting it.
                            Router.openPlayActivity(view.getContext());
                        }
                        break;
                }
            } else {
                ToastUtils.showShortToast("歌曲信息错误");
            }
        }

        @NonNull
        private PlayViewModel getViewModel() {
            return (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
        }

        /**
         * Returns false only when the player has play info, its source contains
         * play_from_recommend, and its non-empty playing id equals this song's id. For example,
         * with song A playing from the recommend list, card A gives false and card B gives true;
         * with A playing from another source, card A gives true. A null song throws.
         */
        private boolean isPlayFromStart(Song song, PlayViewModel playViewModel) {
            String songId = song.getSong_id();
            boolean isPlayFromStart = true;
            if (playViewModel.getPlayInfo() != null && playViewModel.getPlayFrom() != null && playViewModel.getPlayFrom().contains("play_from_recommend")) {
                String playingSongId = playViewModel.getPlayId();
                if (!TextUtils.isEmpty(playingSongId) && songId.equals(playingSongId)) {
                    isPlayFromStart = false;
                }
            }
            return isPlayFromStart;
        }
    }

    static class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MoreHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the more-songs click, then opens the song and album list.
            MtjUtils.sendEventPoint("click_recommend_more_song");
            Router.openSongAndAlbumListActivityWithSong(v.getContext());
        }
    }
}

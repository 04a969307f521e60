/*
 * Binds recommended-album cards in a grid, and lets each card open its album or start or toggle
 * that album's playback. The adapter hands the album to the binding through the base class. It
 * then attaches the shared play view model and sizes the cover image. Tapping the card opens the
 * album page. Tapping play either fetches the album and plays it from the first song, or pauses
 * and resumes it when this album is already the play source. While a fetch is pending, the holder
 * shows a loading dialog and listens to playback events until playback starts or fails.
 */
package com.ralnozo.musician.module.album.ui.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.baidu.util.audiocore.AudioPlayer;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindAdapter;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.audio.BasePlayService;
import com.ralnozo.musician.audio.MusicPlayService;
import com.ralnozo.musician.audio.PlayListener;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.audio.PlayingCheckUtils;
import com.ralnozo.musician.audio.SongInfo;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.databinding.ItemHomeRecommendAlbumsCardBinding;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ScreenUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.LoadingDialog;

public class AlbumListAdapter extends BindAdapter<AlbumListAdapter.AlbumHolder, Album> {
    /**
     * Looked up again on every bind and overwritten, so it holds whatever model the most recent
     * bind received.
     */
    private PlayViewModel mPlayViewModel;
    public AlbumListAdapter() {
        // The layout and the BR.album binding variable go to BindAdapter; the holder reads the
        // album back through mBinding.getAlbum().
        super(R.layout.item_home_recommend_albums_card, BR.album);
    }

    @Override
    protected AlbumHolder createBindHolder(ViewDataBinding binding) {
        return new AlbumHolder((ItemHomeRecommendAlbumsCardBinding) binding);
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // The base bind runs first; the steps below add the play model and the image height on top
        // of it.
        super.onBindViewHolder(holder, position);
        mPlayViewModel = (PlayViewModel)ViewModelManager.getInstance().getViewModel(" playViewModel ");
        holder.mBinding.setPlay(mPlayViewModel);
        //两边距
        int margin = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space);
        // The height is half of the screen width minus five margins; e.g. a width of 1080 px and a
        // margin of 12 px give (1080 - 60) / 2 = 510 px, and integer division drops any half
        // pixel.
        holder.mBinding.image.getLayoutParams().height = (ScreenUtils.getScreenWidth(holder.mBinding.getRoot().getContext()) - margin * 5) / 2;
    }

    /**
     * Each holder acts as a PlayListener only while its loading dialog is open, because
     * registering and unregistering are tied to creating and dismissing that dialog.
     */
    public static class AlbumHolder extends BindHolder<ItemHomeRecommendAlbumsCardBinding> implements
            View.OnClickListener, PlayListener {
        /**
         * Non-null exactly while a play-all request is pending, so it also tells whether this
         * holder is registered as a play listener.
         */
        private LoadingDialog mLoadingDialog;

        public AlbumHolder(ItemHomeRecommendAlbumsCardBinding binding) {
            super(binding);

            mBinding.llAlbum.setOnClickListener(this);
            mBinding.ivPlay.setOnClickListener(this);
        }

        /**
         * A second call finds the field null and does nothing, so the listener is unregistered
         * only once.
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
                // Closes the dialog once playback reports PLAYING and this card's album is the
                // current play source, meaning the requested album has started; any exception,
                // such as one from a null album or play model in the binding, is swallowed and the
                // dialog stays open.
                if (!isPlayAll(mBinding.getAlbum().getId(), mBinding.getPlay()) &&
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
            // Any playback error ends the pending request, so the dialog closes and the listener
            // is removed.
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
                case R.id.llAlbum:
                    // Sends the event point "click_more_album" before navigating to the album
                    // page.
                    MtjUtils.sendEventPoint("click_more_album");
                        Router.openAlbumActivity(v.getContext(), mBinding.getAlbum());
                    break;
                case R.id.iv_play:
                    Album albumData =  mBinding.getAlbum();
                    // Without an album id there is nothing to fetch or compare, so the tap is
                    // ignored.
                    if (albumData == null || TextUtils.isEmpty(albumData.getId())
                            ) {
                        break;
                    }
                    final String albumId = albumData.getId();

                    final PlayViewModel pm = mBinding.getPlay();
                    // When this album is not the active play source, it is fetched and played from
                    // the start instead of toggled.
                    if (isPlayAll(albumId, pm)) {
                        // Connectivity is checked before the dialog appears, so a tap while
                        // offline only shows a toast.
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }
                        // A repeated tap while a request is pending reuses the open dialog and
                        // skips a second registration, but it still sends another request.
                        if (mLoadingDialog == null) {
                            PlayViewModel.getInstance().registerPlayListener(this);
                            mLoadingDialog = LoadingDialog.showDialog(
                                    v.getContext());
                        }
                        //先获取专辑歌曲
                        MusicAccess.getAlbum(albumId).subscribe(new ApiSubscribe<Album>() {
                            @Override
                            public void onError(Throwable e) {
                                // A failed request closes the dialog here; a successful one leaves
                                // it open until onUpdate sees playback start or onError reports a
                                // failure.
                                super.onError(e);
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(Album albumData) {
                                super.onNext(albumData);
                                // Connectivity is checked again when the response arrives, and
                                // nothing plays if it dropped. Otherwise the returned songs play
                                // from index 0, tagged with PlayViewModel.getAlbumFrom(albumId) as
                                // their source.
                                if (!NetWorkUtils.isConnected()) {
                                    ToastUtils.showNetFailToast();
                                    dismissLoadingDialog();
                                    return;
                                }
                                //如果获取到歌曲，则播放第一首
                                pm.playSong(PlayViewModel.getAlbumFrom(albumId), albumData.getSonginfo_list(), 0, false);
                            }
                        });
                    } else if (pm.getPlayInfo() != null) {
                        // The toggle path acts only when play info exists and isPlayingSong
                        // confirms the current id and source; in every other case the tap does
                        // nothing.
                        String playId = pm.getPlayId();
                        String playFrom = pm.getPlayFrom();
                        if (playId != null && pm.isPlayingSong(playId, playFrom)) {
                            if (pm.getPlayInfo().getPlayStatus() == BasePlayService.STATUS_PLAYING) { //暂停
                                pm.doPauseOrStopSong("PAUSE");
                            } else {
                                // When playback is not running, the service status picks the
                                // command: COMPLETED restarts with "START", and any other status,
                                // e.g. paused, resumes with "CONTINUE".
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
         * Returns false only when play info exists, the play source contains "play_from_album",
         * and PlayingCheckUtils.decodeExtra returns a non-empty value equal to srouce. Every other
         * case returns true, meaning the album is not the active source.
         */
        private boolean isPlayAll(String srouce, PlayViewModel pm) {
            boolean isPlayAll = true;
            if (pm.getPlayInfo() != null) {
                String playFrom = pm.getPlayFrom();
                if (playFrom != null && playFrom.contains("play_from_album")) {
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

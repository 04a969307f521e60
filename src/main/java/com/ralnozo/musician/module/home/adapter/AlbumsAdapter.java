/*
 * Shows recommended album cards followed by one trailing "more" tile. Card data comes from an
 * AlbumsItemViewModel looked up by key in ViewModelManager, and playback state comes from a shared
 * PlayViewModel. Tapping an album's play icon either fetches that album and plays it from the
 * start, with a loading dialog held until playback reports playing or fails, or toggles pause and
 * resume when that album is already the play source. Tapping the card body opens the album page,
 * and the "more" tile opens the full list.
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
import com.ralnozo.musician.audio.PlayingCheckUtils;
import com.ralnozo.musician.audio.SongInfo;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.databinding.ItemHomeRecommendAlbumsCardBinding;
import com.ralnozo.musician.module.home.vm.item.AlbumsItemViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ScreenUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.LoadingDialog;

public class AlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int NORMAL = 0;
    private static final int MORE = 1;
    /**
     * Holds the last play view model fetched in onBindViewHolder; the holders read it from their
     * binding, not from this field.
     */
    private PlayViewModel mPlayViewModel;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == MORE) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.rec_songlist_more, parent, false);
            holder = new MoreHolder(binding.getRoot());
        } else {
            ItemHomeRecommendAlbumsCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_home_recommend_albums_card, parent, false);
            holder = new AlbumHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is always the "more" tile, which needs no data; returning here also
        // keeps the cast to AlbumHolder below from being applied to a MoreHolder.
        if (position == getItemCount() - 1) {
            return;
        }
        // getItemCount looks up the same key, so the count and the bound data come from one list.
        AlbumsItemViewModel itemViewModel = (AlbumsItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendalbums");
        Album model = itemViewModel.getAlbum(position);
        AlbumHolder itemHolder = (AlbumHolder) holder;
        itemHolder.mBinding.setAlbum(model);
        // The play view model is fetched again on every bind and handed to the binding, so the
        // card's play icon and its click handler both see the shared playback state.
        mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
        itemHolder.mBinding.setPlay(mPlayViewModel);
        // Cards are square at 43% of the screen width. For example, a 1080 px screen gives (int)
        // 464.4 = 464 px for both the image height and the card width.
        int size = (int) (ScreenUtils.getScreenWidth(itemHolder.mBinding.getRoot().getContext()) * 0.43);
        itemHolder.mBinding.image.getLayoutParams().height = size;
        itemHolder.mBinding.getRoot().getLayoutParams().width = size;

    }

    @Override
    public int getItemCount() {
        AlbumsItemViewModel itemViewModel = (AlbumsItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendalbums");
        int itemCount = itemViewModel.getItemCount();
        // Caps the row at six albums plus the "more" tile: 10 albums give 7 items, 3 albums give
        // 4, and an empty list still gives 1, the "more" tile alone.
        if (itemCount >= 6) {
            return 7;
        } else {
            return itemCount + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matches onBindViewHolder: with 7 items, position 6 is MORE and positions 0 to 5 are
        // NORMAL.
        if (position == getItemCount() - 1) {
            return MORE;
        }
        return NORMAL;
    }

    /**
     * Holds one album card. It handles clicks and, while a loading dialog is showing, listens for
     * playback updates so it can close that dialog.
     */
    public static class AlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PlayListener {

        private final ItemHomeRecommendAlbumsCardBinding mBinding;
        /**
         * Non-null only from the tap that starts a whole-album play until a playing status or an
         * error arrives; while it is set, this holder is registered as a play listener.
         */
        private LoadingDialog mLoadingDialog;

        public AlbumHolder(ItemHomeRecommendAlbumsCardBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            mBinding.llAlbum.setOnClickListener(this);
            mBinding.ivPlay.setOnClickListener(this);
        }

        /**
         * Closing the dialog and unregistering happen together, so the listener registered in
         * onClick lasts only as long as the dialog.
         */
        private void dismissLoadingDialog() {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
                mLoadingDialog = null;
                PlayViewModel.getInstance().unregisterPlayListener(this);
            }
        }

        @Override
        public void onUpdate(SongInfo songInfo, int percent, int status) {
            try {
                // Once the play source points at this card's album, isPlayAll is false, and a
                // playing status means the requested album has started, so the dialog closes. Any
                // exception, such as one from having no album bound, is swallowed.
                if (mBinding != null && !isPlayAll(mBinding.getAlbum().getId(), mBinding.getPlay())) {
                    // playing
                    if (status == BasePlayService.STATUS_PLAYING) {
                        dismissLoadingDialog();
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onCacheUpdate(AudioPlayer audioPlayer, SongInfo songInfo, int i) {

        }

        @Override
        public void onSeekComplete(SongInfo songInfo, int i) {

        }

        @Override
        public void onPlayComplete(SongInfo songInfo) {

        }

        @Override
        public void onBlockState(SongInfo songInfo, int i) {

        }

        @Override
        public void onActionComplete(SongInfo info, String actionCode) {

        }

        @Override
        public void onError(SongInfo songInfo, int i) {
            // A playback error also ends the wait and removes the listener.
            dismissLoadingDialog();
        }

        @Override
        public int compareTo(@NonNull Object o) {
            // Returns 0 for any object, so this listener never ranks ahead of or behind another.
            return 0;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_play:
                    Album model = mBinding.getAlbum();
                    // Ignores taps until an album with a non-empty id is bound.
                    if (model == null || TextUtils.isEmpty(model.getId())) {
                        return;
                    }
                    final String id = model.getId();
                    final PlayViewModel pm = mBinding.getPlay();
                    // isPlayAll is true unless the current play source is this album, so a tap on
                    // any other album starts this one fresh.
                    if (isPlayAll(id, pm)) {
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }
                        // Only the first tap while waiting registers the listener and shows a
                        // dialog; later taps reuse them but still send another album request.
                        if (mLoadingDialog == null) {
                            PlayViewModel.getInstance().registerPlayListener(this);
                            mLoadingDialog = LoadingDialog.showDialog(v.getContext());
                        }
                        // The full album is fetched by id, and the song list it returns is what
                        // gets played; the bound model supplies only the id.
                        MusicAccess.getAlbum(id).subscribe(new ApiSubscribe<Album>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(Album model) {
                                super.onNext(model);
                                // Connectivity is checked again after the response. On failure the
                                // dialog is closed here, because no playback will start that could
                                // close it.
                                if (!NetWorkUtils.isConnected()) {
                                    ToastUtils.showNetFailToast();
                                    dismissLoadingDialog();
                                    return;
                                }
                                // Starts at song index 0 and tags the playback with
                                // PlayViewModel.getAlbumFrom(id), which is the source string
                                // isPlayAll inspects to tell whether this album is the one
                                // playing.
                                pm.playSong(PlayViewModel.getAlbumFrom(id), model.getSonginfo_list(), 0, false);

                            }
                        });
                    } else {

                        // This album is already the play source, so the tap toggles playback: it
                        // pauses if the song is playing, starts again if the service reports
                        // completion, and otherwise continues.
                        if (pm.getPlayInfo() != null) {
                            String playId = pm.getPlayId();
                            String playFrom = pm.getPlayFrom();
                            if (playId != null && pm.isPlayingSong(playId, playFrom)) {
                                //相同
                                // playing
                                if (pm.getPlayInfo().getPlayStatus() == BasePlayService.STATUS_PLAYING) {
                                    pm.doPauseOrStopSong("PAUSE");
                                } else {
                                    // completed
                                    if (MusicPlayService.getStatus() == BasePlayService.STATUS_COMPLETED) {
                                        pm.doPauseOrStopSong("START");
                                    } else {
                                        pm.doPauseOrStopSong("CONTINUE");
                                    }

                                }
                            }
                        }

                    }
                    break;
                case R.id.llAlbum:
                    MtjUtils.sendEventPoint("click_recommend_album");
                    Router.openAlbumActivity(v.getContext(), mBinding.getAlbum());
                    break;
                default:
                    break;
            }
        }

        /**
         * Returns false only when play info and a play source exist, the source contains the album
         * marker, and the id decoded from it equals this card's id. For example, with no play info
         * at all it returns true.
         */
        private boolean isPlayAll(final String id, PlayViewModel pm) {
            if (pm.getPlayInfo() == null || pm.getPlayFrom() == null) {
                return true;
            }
            String playFrom = pm.getPlayFrom();
            if (playFrom.contains("play_from_album")) {
                String plAlbumId = PlayingCheckUtils.decodeExtra(playFrom);
                if (!TextUtils.isEmpty(plAlbumId) && id.equals(plAlbumId)) {
                    return false;
                }
            }
            return true;
        }

    }
    /**
     * The trailing tile; a tap records a statistics event and opens the song and album list
     * through Router.
     */
    static class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MoreHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MtjUtils.sendEventPoint("click_recommend_more_album");
            Router.openSongAndAlbumListActivityWithAlbum(v.getContext());
        }
    }

}

/*
 * Feeds the home page's recommended song-list row from a SongListItemViewModel looked up by key in
 * ViewModelManager. It shows at most six cards and always adds one trailing "view more" cell.
 * getItemCount fixes the size, getItemViewType marks the last position as MORE, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder. Tapping a card opens
 * that list's page. Its play button either fetches the list and plays it from the first song, or
 * pauses and resumes when that list is already the playing source. While a fetch is pending, the
 * holder is registered as a PlayListener and shows a loading dialog; both are cleared together by
 * dismissLoadingDialog.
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
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.databinding.ItemHomeRecommendSonglistCardBinding;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.module.home.vm.item.SongListItemViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.LoadingDialog;

/**
 * 首页推荐Item 歌单Adapter
 */
public class SonglistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: NORMAL for song-list cards, MORE for the single trailing cell that
     * getItemViewType assigns to the last position.
     */
    private static final int NORMAL = 0;
    private static final int MORE = 1;
    /**
     * Fetched again on every bind and handed to each card's binding, so all cards share whatever
     * PlayViewModel the manager returns for that key.
     */
    private PlayViewModel mPlayViewModel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The "view more" layout only needs its root view for the click handler, so a plain
        // ViewDataBinding is enough here.
        if (viewType == MORE) {
            //查看更多
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rec_songlist_more, parent, false);
            holder = new MoreHolder(binding.getRoot());
        } else {
            ItemHomeRecommendSonglistCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend_songlist_card, parent, false);
            holder = new SongListHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is the MORE cell and has no data to bind. For example, with 3 lists
        // getItemCount is 4, so positions 0 to 2 are bound and position 3 is skipped.
        if (position != getItemCount() - 1) {
            SongListItemViewModel model = ViewModelManager.getInstance()
                    .getViewModel("ViewModel Home home_recommendsongList");

            // Card positions map directly onto list indexes, because the MORE cell is appended
            // after them and never placed before them.
            SongList songList = model.getSonglist(position);

            SongListHolder songListHolder = (SongListHolder) holder;
            songListHolder.mBinding.setSl(songList);
            // The PlayViewModel is stored in the binding so that the holder's onClick can read it
            // back through getPlay.
            mPlayViewModel = ViewModelManager.getInstance().getViewModel(" playViewModel ");
            songListHolder.mBinding.setPlay(mPlayViewModel);

            //处理图片宽高等于文本宽度
            int layoutWidth = RecommendViewModel.getTwoLayoutWidth(songListHolder.mBinding.getRoot().getContext());
            ViewGroup.LayoutParams layoutParams = songListHolder.mBinding.image.getLayoutParams();
            layoutParams.height = layoutWidth;
            songListHolder.mBinding.getRoot().getLayoutParams().width = layoutWidth;
        }
    }

    @Override
    public int getItemCount() {
        //最多显示6个歌单，最后一项为查看更多
        SongListItemViewModel model = ViewModelManager.getInstance()
                .getViewModel("ViewModel Home home_recommendsongList");

        final int count = model.getItemCount();
        // Caps the list at six cards plus the MORE cell. For example, 10 lists give 7, 4 lists
        // give 5, and 0 lists give 1, which is only the MORE cell.
        return count >= 6 ? 7 : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Calls getItemCount again, so the MORE type always follows the model's current size.
        return position == getItemCount() - 1 ? MORE : NORMAL;
    }

    /**
     * The whole cell is clickable. A tap sends an analytics event and then routes to the full
     * song-list listing.
     */
    static class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MoreHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //歌单更多
            MtjUtils.sendEventPoint("click_recommend_more_playlist");
            Router.openSonglistListActivity(v.getContext());
        }
    }

    /**
     * Card holder. It is the click listener for the card root and the play button, and it is also
     * a PlayListener, registered only while its loading dialog is shown.
     */
    public static class SongListHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PlayListener {

        private final ItemHomeRecommendSonglistCardBinding mBinding;

        public SongListHolder(ItemHomeRecommendSonglistCardBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.llRoot.setOnClickListener(this);
            mBinding.ivPlay.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Only ll_root and iv_play get this listener in the constructor, so these two cases
            // cover every tap.
            switch (v.getId()) {
                case R.id.ll_root:
                    SongList vm = mBinding.getSl();
                    // A missing song list means nothing has been bound yet, so a toast is shown
                    // instead of opening a page.
                    if (vm == null) {
                        ToastUtils.showShortToast(R.string.param_error_page_fail);
                        return;
                    }
                    //歌单详情
                    MtjUtils.sendEventPoint("click_recommend_playlist");
                    Router.openSongListActivity(v.getContext(), vm);
                    break;
                case R.id.iv_play:
                    //play
                    SongList sl = mBinding.getSl();
                    // Without an id, the list can neither be fetched nor matched against the
                    // playing source, so the tap is ignored.
                    if (sl == null || TextUtils.isEmpty(sl.getId())) {
                        return;
                    }
                    final String songlistId = sl.getId();
                    final PlayViewModel pm = mBinding.getPlay();

                    // True means this list is not the current playing source, so it is fetched and
                    // played from the start. False means playback of this list is toggled instead.
                    if (isPlayAll(songlistId, pm)) {

                        //没有网络
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }
                        // The null check keeps repeated taps during a pending request from
                        // stacking dialogs or registering the listener twice. dismissLoadingDialog
                        // clears both together.
                        if (mLoadingDialog == null) {
                            PlayViewModel.getInstance().registerPlayListener(this);
                            mLoadingDialog = LoadingDialog.showDialog(v.getContext());
                        }
                        //重新获取歌单信息 get请求参数 歌单id songlistId
                        MusicAccess.getSongList(songlistId)
                                .subscribe(new ApiSubscribe<SongList>() {
                                    // If the request fails, the dialog is closed and the listener
                                    // unregistered, so the next tap can start over.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        dismissLoadingDialog();

                                    }

                                    // Connectivity is checked again because it may drop between
                                    // the request and this callback. On success the dialog stays
                                    // open; onUpdate or onError closes it once playback reports
                                    // back.
                                    @Override
                                    public void onNext(SongList songList) {
                                        super.onNext(songList);
                                        //没有网络
                                        if (!NetWorkUtils.isConnected()) {
                                            ToastUtils.showNetFailToast();
                                            dismissLoadingDialog();
                                            return;
                                        }
                                        //从头播放整个歌单
                                        pm.playSong(PlayViewModel.getSongListFrom(songlistId), songList.getSonginfo_list(), 0, false);
                                    }
                                });

                    } else {
                        // Toggles only when something is loaded and isPlayingSong confirms the
                        // current id and source.
                        com.ralnozo.musician.bean.infos.PlayInfo playInfo = pm.getPlayInfo();
                        if (playInfo != null) {
                            String id = pm.getPlayId();
                            String from = pm.getPlayFrom();
                            if (id != null && pm.isPlayingSong(id, from)) {
                                //播放状态下点击 则暂停
                                if (pm.getPlayInfo().getPlayStatus() == BasePlayService.STATUS_PLAYING) {
                                    pm.doPauseOrStopSong("PAUSE");
                                } else {
                                    //暂停状态下点击 则继续
                                    String action = MusicPlayService.getStatus() == BasePlayService.STATUS_COMPLETED ? "START" : "CONTINUE";
                                    pm.doPauseOrStopSong(action);
                                }
                            }
                        }
                    }
                    break;
            }
        }

        /**
         * Defaults to true. It returns false only when play info and a source exist, the source
         * contains the song-list marker, and the decoded extra is non-empty and equals songlistId.
         * For example, if list "42" is playing, card "42" gets false (toggle) and card "7" gets
         * true (fetch and play). An empty decoded extra also gives true.
         */
        private boolean isPlayAll(String songlistId, PlayViewModel pm) {
            //播放 整个歌单
            boolean isPlayAll = true;
            if (pm.getPlayInfo() != null && pm.getPlayFrom() != null) {
                String playFrom = pm.getPlayFrom();
                boolean isSongLisyId = playFrom.contains("play_from_song_list");
                if (isSongLisyId) {
                    //从歌单列表进来
                    String playingSonglistId = PlayingCheckUtils.decodeExtra(playFrom);
                    if (!TextUtils.isEmpty(playingSonglistId)) {
                        isPlayAll = !songlistId.equals(playingSonglistId);
                    }
                }
            }
            return isPlayAll;
        }

        /**
         * Only reacts while this card's list is the playing source. STATUS_PLAYING closes the
         * loading dialog. If the binding has no song list, the resulting exception is caught and
         * the update is dropped.
         */
        @Override
        public void onUpdate(SongInfo songInfo, int percent, int playStatus) {
            //更新
            try {
                String id = mBinding.getSl().getId();
                PlayViewModel play = mBinding.getPlay();
                boolean playAll = isPlayAll(id, play);
                if (playAll) {
                    return;
                }
                //开始播放后 取消dialog
                if (playStatus == BasePlayService.STATUS_PLAYING) {
                    dismissLoadingDialog();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Does nothing when no dialog is showing. dismissAllowingStateLoss lets the dialog close
         * even after the host has saved its state. Nulling the field and unregistering lets the
         * next tap show a new dialog and register again, and stops callbacks to this holder after
         * it is recycled.
         */
        private void dismissLoadingDialog() {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
                mLoadingDialog = null;
                PlayViewModel.getInstance().unregisterPlayListener(this);
            }
        }

        /**
         * Non-null exactly while a fetch-and-play is pending and this holder is registered as a
         * listener.
         */
        private LoadingDialog mLoadingDialog;

        /**
         * These callbacks do nothing. Only onUpdate and onError affect the dialog.
         */
        @Override
        public void onCacheUpdate(AudioPlayer audioPlayer, SongInfo songInfo, int percent) {

        }

        @Override
        public void onSeekComplete(SongInfo songInfo, int percent) {

        }

        @Override
        public void onPlayComplete(SongInfo songInfo) {

        }

        @Override
        public void onBlockState(SongInfo songInfo, int percent) {

        }

        @Override
        public void onActionComplete(SongInfo songInfo, String playAction) {

        }

        @Override
        public void onError(SongInfo songInfo, int errorCode) {
            // A playback error closes the dialog just as a successful start does.
            dismissLoadingDialog();
        }

        @Override
        public int compareTo(@NonNull Object o) {
            // Every holder compares equal to any object.
            return 0;
        }
    }
}

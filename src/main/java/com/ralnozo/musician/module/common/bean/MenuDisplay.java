/*
 * Describes a bottom-sheet action menu for a song or album and carries out its actions. Builder
 * collects the subject objects and per-action show flags, then buide turns each set flag into a
 * MenuAction with an icon, a text and a clickable or gray state, in ascending action order. When
 * rows are shown, checkSelect derives each row's selected state from the shared play and download
 * view models. onAction first offers a tap to the optional listener, falls back to onDefaultAction
 * for routing, playback, sharing or downloading, and then dismisses the attached dialog.
 */
package com.ralnozo.musician.module.common.bean;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.BasePlayService;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemIncludeMenuBinding;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;
import java.util.List;

public class MenuDisplay extends BaseModel {

    /**
     * Song-specific actions check for TYPE_SONG; comment routing also handles TYPE_ALBUM.
     */
    public static final int TYPE_SONG = 0;
    public static final int TYPE_ALBUM = 1;
    // 单曲
    public static final int ACTION_REWARD = 4;
    public static final int ACTION_PLAY = 5;
    public static final int ACTION_COLLECT = 6;
    public static final int ACTION_DOWNLOAD = 7;
    public static final int ACTION_COMMENT = 8;
    public static final int ACTION_SHARE = 9;
    public static final int ACTION_USER = 10;
    public static final int ACTION_ALBUM = 11;
    //定时关闭
    public static final int ACTION_TIMING = 12;
    public static final Parcelable.Creator<MenuDisplay> CREATOR = new Parcelable.Creator<MenuDisplay>() {
        @Override
        public MenuDisplay createFromParcel(Parcel source) {
            return new MenuDisplay(source);
        }

        @Override
        public MenuDisplay[] newArray(int size) {
            return new MenuDisplay[size];
        }
    };
    /**
     * Indexed by action constant: a true slot makes buide create a row for that action.
     */
    private boolean[] mActionShows = new boolean[15];
    private int[] mIcons = new int[15];
    private int[] mStrings = new int[15];
    private List<MenuAction> mActions;
    private int mType;
    private String title;
    private Song mSong;
    private User mUser;
    private Album mAlbum;
    private PlayInfo mPlayInfo;
    private BottomSheetDialog mDialog;
    private int commentCount;
    private onActionListener mOnActionListener;

    {
        // This initializer runs for every instance before the constructor body, so both tables are
        // filled regardless of the constructor used.
        mIcons[ACTION_REWARD] = R.drawable.icon_play_reward;
        mIcons[ACTION_PLAY] = R.drawable.select_search_play_pause;
        mIcons[ACTION_COLLECT] = R.drawable.favorite_selector_small;
        mIcons[ACTION_DOWNLOAD] = R.drawable.select_menu_download;
        mIcons[ACTION_COMMENT] = R.drawable.search_icon_comments;
        mIcons[ACTION_SHARE] = R.drawable.search_icon_share;
        mIcons[ACTION_USER] = R.drawable.search_icon_musician;
        mIcons[ACTION_ALBUM] = R.drawable.search_icon_album;
        mIcons[ACTION_TIMING] = R.drawable.ic_play_icon_time_gray;

        mStrings[ACTION_REWARD] = R.string.menu_reward;
        mStrings[ACTION_PLAY] = R.string.menu_play;
        mStrings[ACTION_COLLECT] = R.string.menu_collect;
        mStrings[ACTION_DOWNLOAD] = R.string.menu_download;
        mStrings[ACTION_COMMENT] = R.string.menu_comment;
        mStrings[ACTION_SHARE] = R.string.menu_share;
        mStrings[ACTION_USER] = R.string.menu_user;
        mStrings[ACTION_ALBUM] = R.string.menu_album;
        mStrings[ACTION_TIMING] = R.string.mine_timing_closure;
    }

    public MenuDisplay() {
        mActions = new ArrayList<>();
    }

    protected MenuDisplay(Parcel in) {
        mActions = new ArrayList<>();
    }

    public void setOnActionListener(onActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    @Bindable
    public String getCommentCount() {
        // The count is capped for display: 100 gives "99+" and 42 gives "42".
        return commentCount > 99 ? "99+" : commentCount + "";
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        // notifyChange refreshes every bound property, including the count text.
        notifyChange();
    }

    /**
     * Only collect, play and download can be selected, and every other action returns false. For
     * play this also rewrites the row text to match.
     */
    public boolean checkSelect(MenuAction action) {
        boolean isSelected = false;
        switch (action.getAction()) {
            case ACTION_COLLECT:
                if (mSong != null && mType == TYPE_SONG)
                    isSelected = mSong.isFavorite();
                break;
            case ACTION_PLAY:
                if (mSong != null && mType == TYPE_SONG) {
                    String playingId = getPlayViewModel().getPlayId();
                    String playingPlayFrom = getPlayViewModel().getPlayFrom();
                    int playingStatus = getPlayViewModel().getPlayStatus();
                    if (!TextUtils.isEmpty(playingId) && !TextUtils.isEmpty(mSong.getSong_id()) && !TextUtils.isEmpty(playingPlayFrom) && mPlayInfo != null && !TextUtils.isEmpty(mPlayInfo.getPlayFrom())) {
                        // Selected only when both the song id and the play source match the
                        // player, so the same song playing from another list does not count. A
                        // player status of STATUS_PAUSE never counts.
                        isSelected = playingId.equals(mSong.getSong_id()) && playingPlayFrom.equals(mPlayInfo.getPlayFrom()) && playingStatus != BasePlayService.STATUS_PAUSE;
                    }
                }
                // Runs even when the song does not match, so the label falls back to the play
                // text.
                action.setText(ResUtils.getStringFromRes(isSelected ? R.string.menu_pause : R.string.menu_play));
                break;
            case ACTION_DOWNLOAD:
                DownloadViewModel viewModel = getDownloadViewModel();
                // Unlike collect and play, the download state ignores mType.
                if (mSong != null)
                    isSelected = viewModel.hasSuccess(mSong.getSong_id());
                break;
        }
        return isSelected;
    }

    public PlayViewModel getPlayViewModel() {
        return (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
    }

    public DownloadViewModel getDownloadViewModel() {
        return (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addAction(MenuAction action) {
        // A null action is ignored rather than added.
        if (action != null)
            mActions.add(action);
    }

    public List<MenuAction> getActions() {
        // Returns the live list, which MenuAdapter shares.
        return mActions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void onAction(MenuAction action, ItemIncludeMenuBinding binding) {
        boolean consumeAction = false;
        // A listener that returns true skips the default handling. The dialog is dismissed either
        // way.
        if (mOnActionListener != null)
            consumeAction = mOnActionListener.onAction(action, binding);
        if (!consumeAction)
            onDefaultAction(action, binding);
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    private void onDefaultAction(MenuAction action, ItemIncludeMenuBinding binding) {
        // Reward and collect require a logged-in account; without one, the login screen opens
        // instead.
        if ((action.getAction() == ACTION_REWARD || action.getAction() == ACTION_COLLECT) && !AccountManager.getInstance().isLogin()) {
            Router.openLoginActivity(binding.getRoot().getContext());
        } else {
            switch (action.getAction()) {
                // 打赏
                case ACTION_REWARD:
                    StatService.onEvent(MusicianApplicationLike.getContext(), "reward_from_menu", "eventLabel", 1);
                    Router.openRewardActivity(binding.getRoot().getContext(), mSong);
                    break;
                // 单曲
                case ACTION_COLLECT:
                    if (mType == TYPE_SONG && mSong != null)
                        RelationUtils.createOrRemoveFavoriteSong(binding.getRoot().getContext(), mSong);
                    break;
                case ACTION_DOWNLOAD:
                    if (mType == TYPE_SONG && mSong != null)
                        getDownloadViewModel().addOrRemoveDownloadSong(binding.getRoot().getContext(), mSong);
                    break;
                case ACTION_SHARE:
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.showNetFailToast();
                    } else {
                        if (mType == TYPE_SONG && mSong != null) {
                            // Sharing needs a connection and only covers songs.
                            ShareUtils.shareWithApp(binding.getRoot().getContext(), "3", mSong, mSong.getShare_url(), mSong.getImg_url(), mSong.getTitle(), mSong.getArtist_info().getUn());
                        }
                    }
                    break;
                case ACTION_PLAY:
                    if (mType == TYPE_SONG && mSong != null) {
                        DownloadViewModel downloadViewModel = (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
                        // A PlayInfo song id takes precedence over the Song's own id.
                        String songId = mPlayInfo != null ? mPlayInfo.getSongId() : mSong.getSong_id();
                        // Offline playback is allowed only for a song already downloaded.
                        if (!NetWorkUtils.isConnected() && !downloadViewModel.hasDownload(songId)) {
                            ToastUtils.showNetFailToast();
                        } else {
                            PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                            // With a PlayInfo the request passes the row icon's current selected
                            // state; otherwise the song plays alone with its album id.
                            if (mPlayInfo != null)
                                playViewModel.playWithInfo(mPlayInfo, binding.ivMenuIcon.isSelected(), false);
                            else
                                playViewModel.playSingleSong("START", mSong.getSong_id(), mSong.getAlbum_info().getId(), false);
                        }
                    }
                    break;
                case ACTION_COMMENT:
                    // Needs mSong for TYPE_SONG and mAlbum for TYPE_ALBUM, since neither is
                    // null-checked here.
                    if (mType == TYPE_SONG)
                        Router.openCommentActivity(binding.getRoot().getContext(), "song", mSong.getSong_id());
                    // 专辑
                    if (mType == TYPE_ALBUM)
                        Router.openCommentActivity(binding.getRoot().getContext(), "album", mAlbum.getId());
                    break;
                case ACTION_ALBUM:
                    // Requires the Builder to have set an album.
                    Router.openAlbumActivity(binding.getRoot().getContext(), mAlbum.getId());
                    break;
                case ACTION_USER:
                    // Requires the Builder to have set a user.
                    Router.openUserHomeActivity(binding.getRoot().getContext(), mUser.getUid());
                    break;
                //定时关闭
                case ACTION_TIMING:
                    Router.openTimingClosureActivity(binding.getRoot().getContext());
                    break;
            }
        }
    }

    public void setDialog(BottomSheetDialog dialog) {
        mDialog = dialog;
    }

    /**
     * Fills one MenuDisplay in place, and each buide call appends rows for every set flag to that
     * same display.
     */
    public static class Builder {

        private MenuDisplay mDisplay;

        public Builder() {
            mDisplay = new MenuDisplay();
        }

        public void setAlbum(Album album) {
            mDisplay.mAlbum = album;
        }

        public void setUser(User user) {
            mDisplay.mUser = user;
        }

        public Builder setShowAction(int action, boolean show) {
            // Only slots 1 to 14 are accepted; setShowAction(20, true) or setShowAction(0, true)
            // silently has no effect.
            if (action > 0 && action < mDisplay.mActionShows.length) {
                mDisplay.mActionShows[action] = show;
            }
            return this;
        }

        public Builder setTitle(String title) {
            mDisplay.setTitle(title);
            return this;
        }

        public Builder setType(int type) {
            mDisplay.mType = type;
            return this;
        }

        public MenuDisplay buide() {
            // Rows follow constant order, not call order. Showing SHARE (9) and then COLLECT (6)
            // yields COLLECT first.
            for (int i = 0; i < mDisplay.mActionShows.length; i++) {
                if (mDisplay.mActionShows[i]) {
                    MenuAction action = new MenuAction();
                    action.setIconRes(mDisplay.mIcons[i]);
                    action.setAction(i);
                    setActionText(i, action);
                    mDisplay.addAction(action);
                }
            }
            return mDisplay;
        }

        /**
         * The collect and download labels depend on mSong, so setSong must be called before buide.
         * Otherwise those texts stay null and the rows end up unclickable.
         */
        private void setActionText(int i, MenuAction action) {
            String text = null;
            switch (i) {
                case ACTION_COLLECT:
                    if (mDisplay.mSong != null) {
                        // The collect label reflects the song's current favorite state.
                        text = ResUtils.getStringFromRes(mDisplay.mSong.isFavorite() ? R.string.menu_cancel_collect : R.string.menu_collect);
                    }
                    break;
                case ACTION_DOWNLOAD: {
                    if (mDisplay.mSong != null) {
                        // A finished download offers deletion and marks the song downloaded.
                        // Otherwise the song is marked not downloaded, and the row is grayed when
                        // checkAllowDownload refuses it.
                        boolean downloadSuccess = mDisplay.getDownloadViewModel().hasSuccess(mDisplay.mSong.getSong_id());
                        if (downloadSuccess) {
                            text = ResUtils.getStringFromRes(R.string.delete_download);
                            mDisplay.mSong.setHasDownload(true);
                        } else {
                            text = ResUtils.getStringFromRes(R.string.download);
                            mDisplay.mSong.setHasDownload(false);
                            DownloadViewModel downloadViewModel = mDisplay.getDownloadViewModel();
                            boolean allowDownload = downloadViewModel.checkAllowDownload(mDisplay.mSong, false);
                            action.setGrayItem(!allowDownload);
                        }
                    }
                    break;
                }
                case ACTION_ALBUM:
                    // Formats the album label with the title, or with a fixed placeholder when the
                    // album or its title is missing.
                    text = ResUtils.fmtStringFromRes(mDisplay.mStrings[i], mDisplay.mAlbum == null || TextUtils.isEmpty(mDisplay.mAlbum.getTitle()) ? "未知专辑" : mDisplay.mAlbum.getTitle());
                    break;
                case ACTION_USER:
                    text = ResUtils.fmtStringFromRes(mDisplay.mStrings[i], mDisplay.mUser == null || TextUtils.isEmpty(mDisplay.mUser.getUn()) ? "未知音乐人" : mDisplay.mUser.getUn());
                    break;
                default:
                    text = ResUtils.getStringFromRes(mDisplay.mStrings[i]);
                    break;
            }
            // Disables rows with no text or with the formatted placeholder. These literal
            // comparisons only match when the format resources produce exactly this text.
            if (StringUtils.isEmpty(text)||text.equals("音乐人: 未知音乐人")||text.equals("专辑: 未知专辑")) {
                action.setEnableClick(false);
            }
            action.setText(text);
        }

        public void setCommentCount(int commentCount) {
            mDisplay.setCommentCount(commentCount);
        }

        public void setSong(Song song) {
            mDisplay.mSong = song;
        }

        public void setPlayInfo(PlayInfo playInfo) {
            mDisplay.mPlayInfo = playInfo;
        }
    }

    public interface onActionListener {
        // 如果况且消费事件,返回 true
        boolean onAction(MenuAction action, ItemIncludeMenuBinding binding);
    }

    /**
     * One menu row: an action constant, an icon resource, a label, and gray and clickable flags.
     */
    public static final class MenuAction extends BaseModel {

        public static final Parcelable.Creator<MenuAction> CREATOR = new Parcelable.Creator<MenuAction>() {
            @Override
            public MenuAction createFromParcel(Parcel source) {
                return new MenuAction(source);
            }

            @Override
            public MenuAction[] newArray(int size) {
                return new MenuAction[size];
            }
        };
        private int action;
        private int iconRes;
        private String text;
        private boolean grayItem;
        /**
         * Starts clickable; only setActionText clears it.
         */
        private boolean enableClick = true;

        public MenuAction() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them. grayItem and enableClick
         * are not parceled, so a restored action has false and true.
         */
        protected MenuAction(Parcel in) {
            this.action = in.readInt();
            this.iconRes = in.readInt();
            this.text = in.readString();
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        @DrawableRes
        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        @Bindable
        public Drawable getIcon() {
            // Resolves the drawable anew on every call from the stored resource id.
            return ResUtils.getDrawable(iconRes);
        }

        @Bindable
        public boolean isGrayItem() {
            return grayItem;
        }

        public void setGrayItem(boolean darkItem) {
            this.grayItem = darkItem;
        }

        @Bindable
        public String getText() {
            return text;
        }

        @Bindable
        public boolean isEnableClick() {
            return enableClick;
        }

        public void setEnableClick(boolean enableClick) {
            this.enableClick = enableClick;
        }

        public void setText(String text) {
            this.text = text;
            // Only text changes are announced to bindings. The gray and clickable flags are read
            // when the row is bound.
            notifyPropertyChanged(BR.text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.action);
            dest.writeInt(this.iconRes);
            dest.writeString(this.text);
        }
    }
}

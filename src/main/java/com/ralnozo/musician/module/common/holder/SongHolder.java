/*
 * Binds one song row in a RecyclerView and turns taps into playback, deletion or a song menu. The
 * display flags set through the setters are read while binding, so they must be set before init or
 * initSingleSong runs. init takes the song at a position from the list kept in the shared
 * mPlayInfo, while initSingleSong takes a song directly. Both mark the row selected when mPlayInfo
 * matches what PlayViewModel reports as current. onClick then reuses the same mPlayInfo (song id,
 * list, source, list mode) and that selected state to decide how to start playback.
 */
package com.ralnozo.musician.module.common.holder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.BasePlayService;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.common.bean.MenuDisplay;
import com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.module.icon.IconFontTextView;
import com.ralnozo.musician.module.icon.IconText;
import com.ralnozo.musician.util.MenuUtils;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.helper.ShowHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView ivDelete;
    private boolean enableTopThreeColor;
    private boolean showAuthorAndUn;
    private boolean showAuthorWithAlbum;
    public IconFontTextView ivSongInfo;
    private ImageView ivSongImg, imageView;
    private View view;
    private TextView tvSongName, tvSongIndex, tvSinger;
    private LinearLayout layoutSong, llIndex;
    private ImageView ivDownloaded;
    private Song song;
    private HighKeyViewModel highKeyViewModel;

    private int paddingLeft;
    private int paddingRight;
    private int lastMarginBottom;
    private int mMenuFlags;
    private boolean mShowImg = false;
    private boolean mShowIndex = false;
    private boolean mShowTrend;
    private boolean enabledJumpPlayerActivity = true;
    /**
     * Zero-pads the 1-based index to at least two digits: position 0 shows "01", position 9 shows
     * "10", position 99 shows "100".
     */
    private String indexFormat = "%1$02d";
    /**
     * Per-holder play context. setSongList, setPlayFrom and setEnablePlayListSongs write into it,
     * and each bind sets its song id. It is compared with the player's PlayInfo and passed to the
     * play and menu calls.
     */
    private PlayInfo mPlayInfo = new PlayInfo();
    /**
     * Added to the adapter position only when handing a list index to playSong; the displayed
     * index number does not use it.
     */
    private int positionOffSet = 0;
    private PlayViewModel playViewModel;
    private DownloadViewModel mDownloadViewModel;
    private boolean mShowDwonloadedIcon = true;
    private boolean mShowNewIcon = false;

    public SongHolder(View itemView) {
        super(itemView);
        // Looked up by string key from ViewModelManager; onClick looks the player model up again
        // with the same key.
        playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
        mDownloadViewModel = (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
        view = itemView;
        ivSongInfo = itemView.findViewById(R.id.iv_song_info);
        ivDelete = itemView.findViewById(R.id.iv_delete);
        layoutSong = itemView.findViewById(R.id.layout_song);
        ivSongImg = itemView.findViewById(R.id.iv_song_img);
        llIndex = itemView.findViewById(R.id.ll_index);
        tvSongIndex = itemView.findViewById(R.id.tv_song_index);
        imageView = itemView.findViewById(R.id.imageView);
        ivDownloaded = itemView.findViewById(R.id.iv_downloaded);
        tvSongName = itemView.findViewById(R.id.tv_songname);
        tvSinger = itemView.findViewById(R.id.tv_singer);

        // DEFAULT holds the "more" icon glyph. DEFAULT and DISABLED take different colors.
        ivSongInfo.setText(new IconText().setText(IconText.STATUS.DEFAULT, ResUtils.getStringFromRes(R.string.icon_single_more))
                .setColor(IconText.STATUS.DEFAULT, ResUtils.getColor(R.color.holder_more_default))
                .setColor(IconText.STATUS.DISABLED, ResUtils.getColor(R.color.edit_gray)));

        // The three clickable views share this holder's onClick, which dispatches on the view id.
        ivSongInfo.setOnClickListener(this);
        layoutSong.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

    }


    /**
     * Binds the row at position in the list given to setSongList, which must already hold an entry
     * there; a null entry returns after the padding and margin steps, leaving the other views as
     * an earlier bind left them.
     */
    public void init(int position) {

        // Padding is touched only when a side was configured, and top and bottom are forced to
        // zero.
        if (paddingLeft != 0 || paddingRight != 0) {
            layoutSong.setPadding(paddingLeft, 0, paddingRight, 0);
        }

        // Only the last row of the list gets lastMarginBottom, and only when it is nonzero; every
        // other row is reset to no margin, since holders are recycled between positions.
        if (mPlayInfo != null && mPlayInfo.getSongList() != null) {
            RecyclerView.LayoutParams rp = (RecyclerView.LayoutParams) layoutSong.getLayoutParams();
            if (position == mPlayInfo.getSongList().size() - 1) {
                if (lastMarginBottom != 0) {
                    rp.setMargins(0, 0, 0, lastMarginBottom);
                }
            } else {
                rp.setMargins(0, 0, 0, 0);
            }
        }

        // Stored so that onClick and the menu act on the song that was last bound.
        song = getSongList().get(position);

        if (song == null) {
            return;
        }

        // The song id is what checkIsPlaying compares against the player's state, so it is set
        // before the selection and highlight steps below.
        mPlayInfo.setSongId(song.getSong_id());
        if (mShowImg) {
            ivSongImg.setVisibility(View.VISIBLE);
        } else {
            ivSongImg.setVisibility(View.GONE);
        }

        if (mShowImg && !TextUtils.isEmpty(song.getImg_url())) {
            ImageLoader.loadImageWithView(view.getContext(), song.getImg_url(), ivSongImg);
        }

        if (mShowIndex) {
            llIndex.setVisibility(View.VISIBLE);
        } else {
            llIndex.setVisibility(View.GONE);
        }
        tvSongIndex.setText(String.format(indexFormat, position + 1));

        // With the flag on, positions 0, 1 and 2 (shown as 01 to 03) get the selected state so the
        // index view can style them differently; later positions are cleared.
        if (enableTopThreeColor) {
            if (position < 3) {
                tvSongIndex.setSelected(true);
            } else {
                tvSongIndex.setSelected(false);
            }
        }


        if (mShowTrend) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The state icon is loaded even when the trend view is hidden, so getStateIcon must return
        // a valid drawable resource id.
        imageView.setImageDrawable(view.getContext().getResources().getDrawable(song.getStateIcon()));

        if (mShowNewIcon) {
            if (song.isNewSong()) {
                // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                // minimum size before it is placed to the right of the title.
                Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.musician_icon_new);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSongName.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvSongName.setCompoundDrawables(null, null, null, null);
            }
        }

        tvSongName.setText(song.getTitle());

        // A deleted song dims the title, singer and menu button through their disabled state; the
        // more icon then takes the DISABLED color set in the constructor.
        if (song.isDelete()) {
            tvSongName.setEnabled(false);
            tvSinger.setEnabled(false);
            ivSongInfo.setEnabled(false);
        } else {
            tvSongName.setEnabled(true);
            tvSinger.setEnabled(true);
            ivSongInfo.setEnabled(true);
        }

        // Selected marks the row that is currently playing; onClick later reads this state on the
        // title to choose PAUSE or START.
        playWithId(tvSongName, mPlayInfo, playViewModel.getPlayInfo());
        if (highKeyViewModel != null) {
            // The search key is highlighted only while the row is not the current song, so a
            // playing row keeps its plain selected styling; passing a null key makes
            // setHighlightText show plain text.
            setHighlightText(tvSongName, song.getTitle(), PlayViewModel.checkIsPlaying(mPlayInfo, playViewModel.getPlayInfo()) ? null : highKeyViewModel.highKey);
        }
        tvSinger.setText(ShowHelper.getSongAuthor(song, showAuthorWithAlbum, showAuthorAndUn));

        playWithId(tvSinger, mPlayInfo, playViewModel.getPlayInfo());
        if (highKeyViewModel != null) {
            // The singer line is read back from the view after formatting, so the highlight is
            // applied to exactly the text that is displayed.
            setHighlightText(tvSinger, tvSinger.getText().toString(), !PlayViewModel.checkIsPlaying(mPlayInfo, playViewModel.getPlayInfo()) ? highKeyViewModel.highKey : null);
        }

        if (mShowDwonloadedIcon) {
            // The downloaded mark shows if the song itself is flagged as downloaded or if the
            // download view model lists its id.
            ivDownloaded.setVisibility((song.isHasDownload() || mDownloadViewModel.hasInSongList(song.getSong_id())) ? View.VISIBLE : View.GONE);
        } else {
            ivDownloaded.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a standalone song that is not taken from the song list. It follows the same steps as
     * init but skips padding, bottom margin, the index text and top-three coloring. A null song is
     * still stored before returning.
     */
    public void initSingleSong(Song song) {
        this.song = song;
        if (song == null) {
            return;
        }

        mPlayInfo.setSongId(song.getSong_id());
        if (mShowImg) {
            ivSongImg.setVisibility(View.VISIBLE);
        } else {
            ivSongImg.setVisibility(View.GONE);
        }

        if (mShowImg && !TextUtils.isEmpty(song.getImg_url())) {
            ImageLoader.loadImageWithView(view.getContext(), song.getImg_url(), ivSongImg);
        }

        if (mShowIndex) {
            llIndex.setVisibility(View.VISIBLE);
        } else {
            llIndex.setVisibility(View.GONE);
        }

        if (mShowTrend) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        imageView.setImageDrawable(view.getContext().getResources().getDrawable(song.getStateIcon()));

        if (mShowNewIcon) {
            if (song.isNewSong()) {
                Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.musician_icon_new);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSongName.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvSongName.setCompoundDrawables(null, null, null, null);
            }
        }

        tvSongName.setText(song.getTitle());

        if (song.isDelete()) {
            tvSongName.setEnabled(false);
            tvSinger.setEnabled(false);
            ivSongInfo.setEnabled(false);
        } else {
            tvSongName.setEnabled(true);
            tvSinger.setEnabled(true);
            ivSongInfo.setEnabled(true);
        }

        playWithId(tvSongName, mPlayInfo, playViewModel.getPlayInfo());
        if (highKeyViewModel != null) {
            setHighlightText(tvSongName, song.getTitle(), PlayViewModel.checkIsPlaying(mPlayInfo, playViewModel.getPlayInfo()) ? null : highKeyViewModel.highKey);
        }
        tvSinger.setText(ShowHelper.getSongAuthor(song, showAuthorWithAlbum, showAuthorAndUn));

        playWithId(tvSinger, mPlayInfo, playViewModel.getPlayInfo());
        if (highKeyViewModel != null) {
            setHighlightText(tvSinger, tvSinger.getText().toString(), !PlayViewModel.checkIsPlaying(mPlayInfo, playViewModel.getPlayInfo()) ? highKeyViewModel.highKey : null);
        }

        if (mShowDwonloadedIcon) {
            ivDownloaded.setVisibility((song.isHasDownload() || mDownloadViewModel.hasInSongList(song.getSong_id())) ? View.VISIBLE : View.GONE);
        } else {
            ivDownloaded.setVisibility(View.GONE);
        }
    }


    /**
     * Wraps every case-insensitive occurrence of the key in a blue span, and Pattern.quote makes
     * characters such as "." or "(" match literally. For example, key "lo" in "Hello Love" colors
     * ranges 3–5 and 6–8. An empty key or empty text sets the text unchanged.
     */
    public void setHighlightText(TextView textView, String orignText, String highLightKey) {
        if (!TextUtils.isEmpty(highLightKey) && !TextUtils.isEmpty(orignText)) {
            SpannableString s = new SpannableString(orignText);
            Pattern p = Pattern.compile(Pattern.quote(highLightKey), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(s);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                s.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.app_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(s);
        } else {
            textView.setText(orignText);
        }
    }

    /**
     * Sets the view's selected state from whether the local PlayInfo matches the service PlayInfo,
     * according to PlayViewModel.checkIsPlaying.
     */
    public void playWithId(View view, PlayInfo locPI, PlayInfo servicePI) {
        boolean isPlaying = PlayViewModel.checkIsPlaying(locPI, servicePI);
        view.setSelected(isPlaying);
    }


    public void setShowTrend(boolean showTrend) {
        mShowTrend = showTrend;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_song:
                //点击播放
                if (song != null) {
                    //===============   推荐歌曲播放点击量  begin
                    if (getPlayFrom() != null && getPlayFrom().equals("play_from_recommend")) {
                        MtjUtils.sendEventPoint("click_more_song_play_or_info");
                    }
                    //===============   推荐歌曲播放点击量  end
                    PlayViewModel mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                    // A deleted song is not played: the user is told it was deleted, and it is
                    // removed from the play list instead.
                    if (song.isDelete()) {
                        ToastUtils.showShortToast("该歌曲已删除");
                        mPlayViewModel.removeSongWithPlayList(song);
                        return;
                    }
                    // The player's current info. When it is null, the already-playing shortcut
                    // below is skipped.
                    PlayInfo servicePlayInfo = mPlayViewModel.getPlayInfo();

                    if (servicePlayInfo != null && PlayViewModel.checkIsPlaying(mPlayInfo, servicePlayInfo)) {
                        // If this song is already current and the status is STATUS_PLAYING, the
                        // player screen opens without calling play again.
                        if (servicePlayInfo.getPlayStatus() == BasePlayService.STATUS_PLAYING) {
                            Router.openPlayActivity(v.getContext());
                            break;
                        }
                    }

                    DownloadViewModel viewModel = (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
                    // Offline playback goes ahead only for a song the download view model reports
                    // as downloaded; otherwise a network failure toast is shown and nothing plays.
                    if (!NetWorkUtils.isConnected() && !viewModel.hasDownload(mPlayInfo.getSongId())) {
                        ToastUtils.showNetFailToast();
                        break;
                    }

                    // In list mode the whole list is handed over with an index of adapter position
                    // plus positionOffSet. For example, adapter position 4 with offset -1 plays
                    // list item 3. The player screen opens only when jumping is enabled.
                    if (mPlayInfo.isEnablePlayListSongs()) {
                        mPlayViewModel.playSong(mPlayInfo.getPlayFrom(), mPlayInfo.getSongList(),
                                getAdapterPosition() + positionOffSet,
                                enabledJumpPlayerActivity);
                        if (enabledJumpPlayerActivity) {
                            Router.openPlayActivity(v.getContext());
                        }
                    } else {
                        // Single-song mode toggles playback: a row already selected as current
                        // sends "PAUSE", and any other row sends "START", each with the stored
                        // song id and source.
                        mPlayViewModel.playSingleSong(tvSongName.isSelected() ? "PAUSE" : "START",
                                mPlayInfo.getSongId(), mPlayInfo.getPlayFrom(), enabledJumpPlayerActivity);
                    }
                }

                break;

            case R.id.iv_delete:
                //点击删除
                if (song != null) {
                    // Removes the song by its id through PlayViewModel.getInstance, not through
                    // the keyed lookup used for playback.
                    PlayViewModel.getInstance().removeSongWithPlayList(song.getSong_id());
                }

                break;

            case R.id.iv_song_info:
                //===============   推荐歌曲播放点击量  begin
                if (song != null) {
                    if (getPlayFrom() != null && getPlayFrom().equals("play_from_recommend")) {
                        MtjUtils.sendEventPoint("click_more_song_play_or_info");
                    }
                    //===============   推荐歌曲播放点击量  end

                    MenuDisplay display = MenuUtils.createSongMenuDisplay(song, mPlayInfo, mMenuFlags);
                    // The menu contents come from the song, the shared play context and the flags
                    // given to setMenuFlags.
                    MenuUtils.createMenuDialog(v, display).show();
                }
                break;
            default:
                break;
        }
    }


    public void setShowDwonloadedIcon(boolean mShowDwonloadedIcon) {
        this.mShowDwonloadedIcon = mShowDwonloadedIcon;
    }

    public void setHighKeyViewModel(HighKeyViewModel model) {
        this.highKeyViewModel = model;
    }

    public void setPlayFrom(String playFrom) {
        this.mPlayInfo.setPlayFrom(playFrom);
    }

    public String getPlayFrom() {
        return mPlayInfo.getPlayFrom();
    }

    public boolean isEnablePlayListSongs() {
        return mPlayInfo.isEnablePlayListSongs();
    }

    public void setEnablePlayListSongs(boolean enablePlayListSongs) {
        // Writes the field directly. onClick reads it back through isEnablePlayListSongs to choose
        // between list playback and single-song playback.
        mPlayInfo.enablePlayListSongs = enablePlayListSongs;
    }

    public boolean isShowIndex() {
        return mShowIndex;
    }

    public void setShowIndex(boolean showIndex) {
        mShowIndex = showIndex;
    }

    public int getPositionOffSet() {
        return positionOffSet;
    }

    /**
     * Takes effect only at the next list-mode tap; bound rows are unchanged.
     */
    public void setPositionOffSet(int positionOffSet) {
        this.positionOffSet = positionOffSet;
    }

    public List<Song> getSongList() {
        return mPlayInfo.getSongList();
    }

    /**
     * Stored in mPlayInfo. init indexes into it, and list-mode playback hands it to the player.
     */
    public void setSongList(List<Song> songList) {
        mPlayInfo.setSongList(songList);
    }

    public boolean isEnableTopThreeColor() {
        return enableTopThreeColor;
    }

    public void setEnableTopThreeColor(boolean enableTopThreeColor) {
        this.enableTopThreeColor = enableTopThreeColor;
    }

    public boolean isEnabledJumpPlayerActivity() {
        return enabledJumpPlayerActivity;
    }

    public void setEnabledJumpPlayerActivity(boolean enabledJumpPlayerActivity) {
        this.enabledJumpPlayerActivity = enabledJumpPlayerActivity;
    }

    public void setShowImg(boolean mShowImg) {
        this.mShowImg = mShowImg;
    }

    /**
     * Passed to MenuUtils.createSongMenuDisplay when the more button is tapped.
     */
    public void setMenuFlags(int mMenuFlags) {
        this.mMenuFlags = mMenuFlags;
    }

    public void setmShowNewIcon(boolean mShowNewIcon) {
        this.mShowNewIcon = mShowNewIcon;
    }

    /**
     * Passed with showAuthorAndUn to ShowHelper.getSongAuthor, which builds the singer line at
     * bind time.
     */
    public void setShowAuthorWithAlbum(boolean showAuthorWithAlbum) {
        this.showAuthorWithAlbum = showAuthorWithAlbum;
    }


    public void setShowAuthorAndUn(boolean showAuthorAndUn) {
        this.showAuthorAndUn = showAuthorAndUn;
    }

    /**
     * Changes only what onClick and the menu act on; no views are rebound.
     */
    public void setSong(Song song) {
        this.song = song;
    }

    /**
     * Stored for init, where a pair of zeros leaves the layout's existing padding untouched.
     */
    public void setPaddingLeftAndRight(int leftPadding, int rightPadding) {
        paddingLeft = leftPadding;
        paddingRight = rightPadding;
    }

    /**
     * Used only for the last row of the list in init, and only when it is nonzero.
     */
    public void setLastMarginBottom(int lastMarginBottom) {
        this.lastMarginBottom = lastMarginBottom;
    }

    /**
     * Applies to the view at once, unlike most setters here, which take effect at the next bind.
     */
    public void setIvDeleteShow(boolean show) {
        ivDelete.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

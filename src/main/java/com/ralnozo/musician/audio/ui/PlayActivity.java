/*
 * Shows the now-playing screen for the audio service, with song details, a seek bar, transport and
 * play-mode controls, and actions such as favorite, download, comment, share and reward. In
 * onCreate the page sets connectListener; once the service connects, it registers playListener and
 * may start a song or album named by a PLAYER_PLAY jump URI. Service callbacks store the inherited
 * mCurrentInfo and mPlayState and then either post an empty message to handler, which refreshes
 * the seek bar and play button, or call setData directly. setData and setSeekbar also run from
 * onCreate, onStart and after clicks. EventBus messages refresh the playlist popup, the mode icon
 * and the waiting indicator.
 */
package com.ralnozo.musician.audio.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.baidu.mobstat.StatService;
import com.baidu.util.audiocore.AudioPlayer;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.BasePlayService;
import com.ralnozo.musician.audio.MusicPlayService;
import com.ralnozo.musician.audio.PlayListener;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.audio.SongInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ActivityPlayBinding;
import com.ralnozo.musician.jump.JumpMatcher;
import com.ralnozo.musician.jump.JumpScheme;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.audio.AudioPlayModeMsg;
import com.ralnozo.musician.message.audio.ShowWaitingAnimMsg;
import com.ralnozo.musician.module.common.bean.MenuDisplay;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.JsonUtil;
import com.ralnozo.musician.util.MenuUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.PopWindowUtils;
import com.ralnozo.musician.util.PreferencesUtils;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放详情页面
 */
public class PlayActivity extends MusicianActivity implements SeekBar.OnSeekBarChangeListener {
    // 播放列表弹窗
    private PopWindowUtils mPopWindow;
    private ActivityPlayBinding mBinding;
    /**
     * Position shown on the seek bar. While the user drags, onProgressChanged overwrites it with
     * the thumb position, so onStopTrackingTouch can seek to where the finger let go.
     */
    private int mCurrentPosition;
    /**
     * Holds two kinds of value. onCacheUpdate stores a raw percent here, and setSeekbar overwrites
     * it with a position scaled to the duration, for example 40 percent of 200000 gives 80000.
     */
    private int mBufferPosition;
    /**
     * Bundle key under which onCreate looks for a saved TitleBarDisplay.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    // 标题栏
    private TitleBarDisplay mTitleDisplay;
    //播放状态 3：播放中 4：暂停
    private int mPlayState = BasePlayService.STATUS_UNINITED;
    //判断当前歌曲是否可以下载
    private boolean isCanDownSong = false;
    /**
     * Set once initJumplay has started the parsed jump, so later calls from serviceConnected do
     * not start it again. parseUriIntent clears it for each new jump link.
     */
    private boolean jumpIsPlaying = false;
    /**
     * Once true, setData no longer falls back to pausing the saved song when mCurrentInfo is null.
     * No shown code resets it.
     */
    private boolean isJumpPlay = false;
    //跳转转进来的参数
    private String mAlbumId;
    private String mSongId;
    private String mType;
    /**
     * Id of the song last bound to the layout. setData rebinds only when the current song id
     * differs from it.
     */
    private String currentSongId;
    /**
     * Set by showReward only when the current song has a pay code, and null otherwise. The reward
     * click does nothing without it.
     */
    private Song mRewardSong;
    /**
     * Looked up by string key from ViewModelManager in onCreate. setData and the download click
     * depend on it.
     */
    private DownloadViewModel mDownloadViewModel;
    private static int SEEKBAR_REFRESHING = 0;
    private static int SEEKBAR_DRAGGING = 1;
    /**
     * While the state is SEEKBAR_DRAGGING, setSeekbar returns without touching the bar, so service
     * updates do not move the thumb under the user's finger.
     */
    private int seekStatus = SEEKBAR_REFRESHING;
    /**
     * Records which icon set is showing, so setPositiveIconStatus and setNagtiveIconStattus reload
     * drawables only when the set actually changes.
     */
    private boolean mIconable = true;//positive: ture  negative: false;
    /**
     * Limits the reward guide to one showing per activity instance, on top of the stored
     * preference flag.
     */
    private boolean guideFlag;

    /**
     * 切换到播放界面
     */
    public static void actionStart(Context context) {
        // An empty saved song means nothing to show, so the user gets a toast and no activity
        // starts.
        if (StringUtils.isEmpty(PreferencesUtils.getInstance().getSong())) {
            ToastUtils.showLongToast(context, context.getString(R.string.choose_play_song));
        } else {
            Intent intent = new Intent(context, PlayActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void actionSongHolderStart(Context context) {
        // Same launch as actionStart but without the saved-song check.
        Intent intent = new Intent(context, PlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 定义监听服务
     */
    private PlayListener playListener = new PlayListener() {

        @Override
        public void onError(SongInfo info, int error) {

        }

        @Override
        public void onUpdate(SongInfo info, int duration, int status) {
            // The handler was created on the activity's thread, so the UI refresh runs there
            // whatever thread invokes this callback.
            mCurrentInfo = info;
            mPlayState = status;
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onCacheUpdate(AudioPlayer audioPlayer, SongInfo info, int percent) {
            // Only stores the percent and does not redraw. setSeekbar draws the buffer from
            // getCurrentBufferPosition.
            mBufferPosition = percent;
        }

        @Override
        public void onSeekComplete(SongInfo info, int position) {
            mCurrentInfo = info;
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onPlayComplete(SongInfo info) {
            // Calls setData directly rather than going through handler, so the song details update
            // as well.
            mCurrentInfo = info;
            setData();
        }

        @Override
        public void onBlockState(SongInfo info, int status) {

        }

        @Override
        public void onActionComplete(SongInfo info, String actionName) {
            // Redraws both the song details and the seek bar after a service action, for example
            // switching songs.
            mCurrentInfo = info;
            setData();
            setSeekbar();
        }

        @Override
        public int compareTo(Object o) {
            // Every listener compares equal to any other object.
            return 0;
        }

    };

    /**
     * Reads the album id, song id and type from a jump URI and hands them to initJumplay.
     */
    public void parseUriIntent(Intent intent) {
        Uri uri = intent.getData();
        // Only URIs that JumpMatcher classifies as PLAYER_PLAY are treated as a jump into this
        // page. Any other intent leaves the current playback alone.
        if (uri != null && JumpMatcher.matcher(uri) == JumpMatcher.PLAYER_PLAY) {
            mAlbumId = uri.getQueryParameter(JumpScheme.PARAM_ALBUM_ID);
            mSongId = uri.getQueryParameter(JumpScheme.PARAM_SONG_ID);
            mType = uri.getQueryParameter(JumpScheme.PARAM_TYPE);
            // Resets the jump flags, so a new link can start playback even if an earlier jump
            // already ran.
            isCanDownSong = false;
            isJumpPlay = true;
            jumpIsPlaying = false;
            initJumplay();
        }
    }

    /**
     * Handles type "song" with a song id and type "album" with an album id. Any other combination
     * does nothing. Both branches wait until service is set.
     */
    private void initJumplay() {
        if (!StringUtils.isEmpty(mType) && !StringUtils.isEmpty(mSongId) && mType.equals("song")) {
            // The service may not be bound yet when the URI is parsed in onCreate, so
            // serviceConnected calls this again. jumpIsPlaying makes only the first successful
            // call start playback for each parsed jump link.
            if (service != null && !jumpIsPlaying) {
                jumpIsPlaying = true;
                // Skips restarting when the requested song is already current. For example,
                // mSongId "42" with the current song_id "42" leaves playback alone, although
                // jumpIsPlaying is still set.
                if (mCurrentInfo == null || mCurrentInfo.getSong() == null || !mCurrentInfo.getSong().getSong_id().equals(mSongId)) {
                    mPlayViewModel.playSingleSong("START", mSongId, "play_from_jump", false);
                }
            }
        } else if (!StringUtils.isEmpty(mType) && !StringUtils.isEmpty(mAlbumId) && mType.equals("album")) {
            if (service != null && !jumpIsPlaying) {
                jumpIsPlaying = true;
                // Requests the album's song list, passing the source that
                // PlayViewModel.getAlbumFrom derives from the album id.
                mPlayViewModel.getAlbumSongList(mAlbumId, PlayViewModel.getAlbumFrom(mAlbumId), false);
            }
        }
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set. At this point initJumplay acts only if service is already
        // non-null; otherwise serviceConnected retries it.
        parseUriIntent(getIntent());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play);
        mDownloadViewModel = (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
        // Only the title bar display state comes back from a saved Bundle. The rest is re-read
        // from the service.
        if (savedInstanceState != null) {
            // 恢复状态
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowMoreInfo(true);
        mTitleDisplay.setShowTvTitleMarquee(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setTitle(getString(R.string.audio_play));
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);

        // On connect, the listener is registered before any jump starts, so callbacks from a
        // jump-started song reach this page. setData then redraws with whatever is current.
        connectListener = new ConnectListener() {
            @Override
            public void serviceConnected() {
                initplayer();
                initJumplay();
                setData();
            }

            @Override
            public void serviceDisconnected() {
            }
        };
        // 普通Onclick事件
        ViewUtils.setClick(this,
                mBinding.titleBar.ivPlayBack,
                mBinding.titleBar.ivPlayMore,
                mBinding.llPlaycontent,
                mBinding.ivSongplayandpause,
                mBinding.ivSongprevious,
                mBinding.ivSongnext,
                mBinding.ivParise,
                mBinding.ivDownload,
                mBinding.ivComment,
                mBinding.ivShare,
                mBinding.tvSonglyrc,
                mBinding.llSonglyrc,
                mBinding.tvAuthor,
                mBinding.ivReward,
                mBinding.ivSonglist,
                mBinding.ivMode,
                mBinding.rlParise,
                mBinding.rlDownload,
                mBinding.rlComment,
                mBinding.rlShare,
                mBinding.rlReward);
        // Lets the lyric text view scroll by itself.
        mBinding.tvSonglyrc.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBinding.tvSonglyrc.setShaderHeight(0.1f);
        // On devices with a see-through status bar, pads the root by the status bar height so
        // content is not drawn under it.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.llRoot.setPadding(mBinding.llRoot.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.llRoot.getPaddingRight(), mBinding.llRoot.getPaddingBottom());
            // 设置状态栏颜色
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        mPopWindow = new PopWindowUtils();
        // Draws the first frame from the service's static status before any callback arrives.
        initData();
    }

    private void initData() {
        // 读取播放服务当前的状态
        mPlayState = BasePlayService.getStatus();
        setData();
        setSeekbar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Parses the new link the same way as onCreate. If service is already set, initJumplay
        // starts playback at once.
        parseUriIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws when the page becomes visible again, because callbacks may have been missed
        // while it was stopped.
        setData();
        setSeekbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the mode icon in case the mode changed while the page was not in front.
        setPlayMode();
    }

    /**
     * 服务监听
     */
    private void initplayer() {
        // 注册播放监听
        registerPlayListener(playListener);
        // seekbar绑定监听事件
        mBinding.sbPlaybar.setOnSeekBarChangeListener(this);
        // Starts in refreshing mode, so service updates move the bar until the user touches it.
        seekStatus = SEEKBAR_REFRESHING;
    }

    /**
     * 设置播放进度
     */
    private void setSeekbar() {
        // The whole refresh is skipped while dragging. Example: a duration of 200000 and a buffer
        // of 50 percent give a secondary progress of 100000.
        if (seekStatus == SEEKBAR_REFRESHING) {
            mCurrentPosition = getCurrentPosition();
            mBufferPosition = getCurrentBufferPosition() * getDuration() / 100;
            // 设置最大值
            mBinding.sbPlaybar.setMax(getDuration());
            // 设置当前位置
            mBinding.sbPlaybar.setProgress(mCurrentPosition);
            // 设置缓冲位置
            mBinding.sbPlaybar.setSecondaryProgress(mBufferPosition);
            mBinding.tvCurrent.setText(TimeUtils.formatPlayTime(getCurrentPosition()));
            mBinding.ivTotal.setText(TimeUtils.formatPlayTime(getDuration()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also fires for programmatic setProgress calls, so mCurrentPosition always follows the
        // last shown progress.
        mCurrentPosition = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekStatus = SEEKBAR_DRAGGING;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Refreshing resumes even when there is no current song to seek in.
        seekStatus = SEEKBAR_REFRESHING;
        if (mCurrentInfo == null) {
            return;
        }
        // 拖动进度条后，跳转到指定位置
        mCurrentInfo.seekPosition = mCurrentPosition;
        seek();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_share:
            case R.id.rl_share:
                // Without a network connection, only the failure toast is shown and nothing is
                // shared.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.showNetFailToast();
                    break;
                }
                if (mCurrentInfo != null && mCurrentInfo.isOnlineSong()) {
                    if (mCurrentInfo.getSong() != null && mCurrentInfo.getSong().getArtist_info() != null && mCurrentInfo.getSong().getArtist_info().getUn() != null) {
                        // Sharing needs an online song with a non-null artist un. Otherwise the
                        // song-deleted toast is shown.
                        ShareUtils.shareWithApp(PlayActivity.this, "3", mCurrentInfo.getSong(), mCurrentInfo.getSong().getShare_url(), mCurrentInfo.getSong().getImg_url(),
                                mCurrentInfo.getSong().getTitle(), mCurrentInfo.getSong().getArtist_info().getUn());
                    } else {
                        ToastUtils.showShortToast(this, "该歌曲已删除");
                    }
                } else {
                    ToastUtils.showShortToast(this, "该歌曲已删除");
                }
                break;
            case R.id.rl_comment:
            case R.id.iv_comment:
                // 评论详情页
                if (mCurrentInfo != null && mCurrentInfo.isOnlineSong()) {
                    // Opens the comment page of type "song" for the current song id. Offline songs
                    // get the song-deleted toast.
                    Router.openCommentActivity(this, "song", mCurrentInfo.getSong().getSong_id());
                } else {
                    ToastUtils.showShortToast(this, "该歌曲已删除");
                }

                break;
            case R.id.tv_author:
                // 个人详情页
                if (mCurrentInfo != null
                        && mCurrentInfo.getSong() != null
                        && mCurrentInfo.getSong().getArtist_info() != null
                        && mCurrentInfo.getSong().getArtist_info().getUid() != null
                        && !mCurrentInfo.getSong().getArtist_info().getUid().equals("0")) {

                    Router.openUserHomeActivity(this, mCurrentInfo.getSong().getArtist_info().getUid());
                } else {
                    ToastUtils.showShortToast(getString(R.string.no_author));
                }
                break;
            case R.id.ll_playcontent:
                // Tapping the play content switches to lyrics, and tapping the lyrics switches
                // back.
                showPlayInfo(false);
                break;
            case R.id.ll_songlyrc:
            case R.id.tv_songlyrc:
                showPlayInfo(true);
                break;
            case R.id.iv_mode:
                // Only tells the service to change mode. The icon is redrawn by setPlayMode in
                // onAudioModeChanged and onResume.
                MusicPlayService.setPlayMode();
                break;
            case R.id.iv_songprevious:
                if (mCurrentInfo == null) {
                    // Returns from onClick without a current song, so previous() is never called
                    // with nothing loaded.
                    return;
                }
                // 上一首播放
                previous();
                break;
            case R.id.iv_songplayandpause:
                // STATUS_PAUSE resumes and STATUS_PLAYING pauses. Any other state, such as the
                // initial STATUS_UNINITED, starts playback of the current song. setData then
                // updates the button right away instead of waiting for the service callback.
                if (mPlayState == BasePlayService.STATUS_PAUSE) {
                    continuePlay(mCurrentInfo);
                } else if (mPlayState == BasePlayService.STATUS_PLAYING) {
                    pause(mCurrentInfo);
                } else {
                    play(mCurrentInfo);
                }
                // Updates the button right away instead of waiting for the service callback.
                setData();
                break;
            case R.id.iv_songnext:
                if (mCurrentInfo == null) {
                    return;
                }
                // 下一首播放
                next();
                break;
            case R.id.iv_songlist:
                // 打开播放清单
                mPopWindow.showReportPopupWindow(PlayActivity.this);
                break;
            case R.id.rl_parise:
            case R.id.iv_parise:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.showNetFailToast();
                    break;
                }
                if (mCurrentInfo != null && mCurrentInfo.isOnlineSong()) {
                    // Favoriting needs both a network connection and an online song.
                    doParise();
                } else {
                    ToastUtils.showShortToast(this, "该歌曲已删除");
                }
                break;
            case R.id.rl_download:
            case R.id.iv_download:
                if (mCurrentInfo != null && mCurrentInfo.getSong() != null) {
                    // isCanDownSong comes from the last setData. When false, the user sees the
                    // unsupported toast instead of a download toggle.
                    if (isCanDownSong) {
                        mDownloadViewModel.addOrRemoveDownloadSong(this, mCurrentInfo.getSong());
                    } else {
                        ToastUtils.showLongToast(PlayActivity.this, getString(R.string.no_support_download));
                    }
                }
                break;
            case R.id.rl_reward:
            case R.id.iv_reward:

                // Not logged in leads to login. When logged in, the reward page opens only for a
                // song with a pay code that is online.
                if (!AccountManager.getInstance().isLogin()) {
                    Router.openLoginActivity(this);
                } else if (mRewardSong != null && !StringUtils.isEmpty(mRewardSong.getPay_code())) {
                    if (mCurrentInfo.isOnlineSong()) {
                        // Records a "reward_from_play" event with StatService before opening the
                        // reward page.
                        StatService.onEvent(getApplicationContext(), "reward_from_play",
                                "eventLabel", 1);
                        Router.openRewardActivity(this, mRewardSong);
                    } else {
                        ToastUtils.showShortToast(this, "该歌曲已删除");
                    }
                }
                break;
            case R.id.iv_PlayBack:
                // The title bar back icon closes through the inherited dispatchFinish, not through
                // onInterceptBack.
                dispatchFinish();
                break;
            case R.id.iv_PlayMore:
                showMoreInfo(v);
                break;
            default:
                break;
        }

    }

    /**
     * Builds a menu for the current song and shows it at the anchor. Does nothing without a
     * current song.
     */
    private void showMoreInfo(View anchor) {
        if (mCurrentInfo != null) {
            MenuDisplay menuDisplay = MenuUtils.createPlayInfoDisplay(mCurrentInfo.getSong());
            MenuUtils.createMenuDialog(anchor, menuDisplay).show();
        }
    }

    private void doParise() {
        if (mCurrentInfo.getSong() != null) {
            // Sets the display view's tag to true before RelationUtils toggles the favorite state
            // of the song.
            mBinding.ivPraiseForShow.setTag(true);
            RelationUtils.createOrRemoveFavoriteSong(PlayActivity.this, mCurrentInfo.getSong());
        }
    }

    /**
     * 显示处理播放的动画
     *
     * @param b true 显示播放内容，false 显示歌词
     */
    private void showPlayInfo(final boolean b) {
        // Clears any running fades first, so quick repeated taps do not leave old animations on
        // the views.
        mBinding.llPlaycontent.clearAnimation();
        mBinding.llSonglyrc.clearAnimation();
        final Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        final Animation fadeOut = AnimationUtils.loadAnimation(this,
                R.anim.alpha_out);
        if (b) {
            mBinding.llPlaycontent.setAnimation(fadeIn);
            mBinding.llSonglyrc.setAnimation(fadeOut);
        } else {
            mBinding.llPlaycontent.setAnimation(fadeOut);
            mBinding.llSonglyrc.setAnimation(fadeIn);
        }
        // Only fadeIn has a listener. Both views stay visible while fading, and the end sets the
        // final state. For example, b false leaves play content INVISIBLE and lyrics VISIBLE;
        // INVISIBLE keeps their layout space.
        fadeIn.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                mBinding.llPlaycontent.setVisibility(View.VISIBLE);
                mBinding.llSonglyrc.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                mBinding.llPlaycontent.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
                mBinding.llSonglyrc.setVisibility(!b ? View.VISIBLE : View.INVISIBLE);
                mBinding.llPlaycontent.clearAnimation();
                mBinding.llSonglyrc.clearAnimation();
            }
        });
        // Both animations start together, so the swap appears as a crossfade.
        fadeIn.start();
        fadeOut.start();
    }

    /**
     * 设置歌曲信息
     */
    private void setData() {
        // Default download icon, used when the song is already downloaded but not finished.
        int iconOk = R.drawable.play_icon_download;
        Song downLoadSong = null;
        if (mCurrentInfo != null && mCurrentInfo.getSong() != null) {
            // Rebinds the layout only when the song id changes. For example, a repeated callback
            // for song "42" keeps the existing binding.
            if (!mCurrentInfo.getSong().getSong_id().equals(currentSongId)) {
                currentSongId = mCurrentInfo.getSong().getSong_id();
                mBinding.setSonginfo(mCurrentInfo);
            }
            if (mCurrentInfo != null && mCurrentInfo.getSong() != null) {
                mTitleDisplay.setTitle(mCurrentInfo.getSong().getTitle());
            }
            if (mCurrentInfo != null) {
                // A local download entry means the song can be downloaded or removed again,
                // whatever its is_down and is_charge flags say.
                downLoadSong = mDownloadViewModel.getSongBySongID(mCurrentInfo.getSong().getSong_id());
            }
            if (downLoadSong != null) {
                boolean downloadStatus = mDownloadViewModel.hasSuccess(mCurrentInfo.getSong().getSong_id());
                mBinding.ivDownload.setImageResource(downloadStatus ? R.drawable.play_icon_download_finish : iconOk);
                isCanDownSong = true;
            } else if ((mCurrentInfo.getSong().getIs_down() != null && mCurrentInfo.getSong().getIs_down().equals("0"))
                    || (mCurrentInfo.getSong().getIs_charge() != null && mCurrentInfo.getSong().getIs_charge().equals("1"))) {
                mBinding.ivDownload.setImageResource(R.drawable.play_icon_download_invalid);
                isCanDownSong = false;
            } else {
                mBinding.ivDownload.setImageResource(R.drawable.play_icon_download);
                isCanDownSong = true;
            }
            // Offline songs get the greyed icon set, and online songs get the active set.
            if (!mCurrentInfo.isOnlineSong()) {
                setNagtiveIconStattus();
            } else {
                setPositiveIconStatus();
            }

            showReward(mCurrentInfo);
        } else if (mCurrentInfo == null && !isJumpPlay) {
            SongInfo info = JsonUtil.fromJson(PreferencesUtils.getInstance().getSong(),
                    SongInfo.class);
            pause(info);
        }
        // Runs on every path, so the play button follows mPlayState even when there is no song.
        setPlayingStatus();
    }

    private void setPlayingStatus() {
        // Hides the waiting indicator only once playing. onShowWaitingAnim shows it. The selected
        // state of the button switches between the play and pause looks.
        if (mPlayState == BasePlayService.STATUS_PLAYING) {
            mBinding.waiting.setVisibility(View.INVISIBLE);
            mBinding.ivSongplayandpause.setSelected(true);
        } else {
            mBinding.ivSongplayandpause.setSelected(false);
        }
    }

    private void setPositiveIconStatus() {
        // Moves the active favorite image back onto ivPraiseForShow and clears ivParise.
        // setNagtiveIconStattus does the reverse swap.
        if (!mIconable) {
            mBinding.ivParise.setImageDrawable(null);
            mBinding.ivPraiseForShow.setImageDrawable(getResources().getDrawable(R.drawable.favorite_selector));
            mBinding.ivShare.setImageDrawable(getResources().getDrawable(R.drawable.icon_play_share));
            mBinding.ivComment.setImageDrawable(getResources().getDrawable(R.drawable.icon_play_comments));
            mBinding.ivReward.setImageDrawable(getResources().getDrawable(R.drawable.icon_play_reward));
            mIconable = true;
        }
    }

    private void setNagtiveIconStattus() {
        // Clears the favorite display view and puts the invalid favorite image on ivParise, along
        // with the greyed share, comment and reward icons.
        if (mIconable) {
            mBinding.ivPraiseForShow.setImageDrawable(null);
            mBinding.ivParise.setImageDrawable(getResources().getDrawable(R.drawable.play_icon_favorite_invalid));
            mBinding.ivShare.setImageDrawable(getResources().getDrawable(R.drawable.play_icon_share_invalid));
            mBinding.ivComment.setImageDrawable(getResources().getDrawable(R.drawable.play_icon_comments_invalid));
            mBinding.ivReward.setImageDrawable(getResources().getDrawable(R.drawable.my_icon_reward_invalid));
            mIconable = false;
        }
    }


    private void showReward(SongInfo info) {
        LinearLayout.LayoutParams params;
        // A song with a pay code shows the reward button and 15dp side margins. Without one, the
        // button is hidden, 45dp side margins are used, and mRewardSong is cleared.
        if (info != null && info.getSong() != null && !StringUtils.isEmpty(info.getSong().getPay_code())) {
            mRewardSong = info.getSong();
            params = (LinearLayout.LayoutParams) mBinding.buttonLayout.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(15), DensityUtil.dip2px(26), DensityUtil.dip2px(15), DensityUtil.dip2px(15));

            mBinding.rlReward.setVisibility(View.VISIBLE);
            // The guide appears only if the stored preference still allows it. The preference is
            // cleared at once, so it never shows again after this.
            if (!guideFlag && UserPreferencesUtils.getInstance().isShowRewardGuide()) {
                guideFlag = true;
                UserPreferencesUtils.getInstance().setShowRewardGuide(false);
                mBinding.rewardGuide.setBackgroundResource(R.drawable.reward_guide);
                mBinding.rewardGuideText.setBackgroundResource(R.drawable.reward_guide_text);
                mBinding.rewardGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.rewardGuide.setVisibility(View.GONE);
                    }
                });
                mBinding.rewardGuide.setVisibility(View.VISIBLE);
            }
        } else {
            mRewardSong = null;
            params = (LinearLayout.LayoutParams) mBinding.buttonLayout.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(45), DensityUtil.dip2px(26), DensityUtil.dip2px(45), DensityUtil.dip2px(15));
            mBinding.rlReward.setVisibility(View.GONE);
        }
    }


    // 更新界面的Handler
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs only the cheap refresh of the bar and button. Song details are left to setData.
            setSeekbar();
            setPlayingStatus();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Because isInterceptBack always returns true, every back key-down goes to
        // onInterceptBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isInterceptBack()) {
            onInterceptBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean isInterceptBack() {
        return true;
    }

    @Override
    public void onInterceptBack() {
        // The first back press closes a visible reward guide. The next one finishes the page.
        if (mBinding.rewardGuide.getVisibility() == View.VISIBLE) {
            mBinding.rewardGuide.setVisibility(View.GONE);
        } else {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg message) {
        // Refreshes the open playlist popup so it matches the changed list.
        if (mPopWindow != null && mPopWindow.isShow) {
            mPopWindow.noitify();
        }
        // Leaves the page once the play list has become empty, since there is nothing left to
        // show.
        if (PlayViewModel.getInstance().getSongList().isEmpty()) {
            finish();
            ToastUtils.showShortToast("播放列表无歌曲");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioModeChanged(AudioPlayModeMsg message) {
        setPlayMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWaitingAnim(ShowWaitingAnimMsg message) {
        // Shown here and hidden by setPlayingStatus once the state reaches playing.
        mBinding.waiting.setVisibility(View.VISIBLE);
    }

    private void setPlayMode() {
        // MODE_SINGLE, MODE_SEQUENCE and MODE_RANDOM each map to an icon. Any other value leaves
        // the current icon unchanged.
        if (MusicPlayService.getPlayMode() == BasePlayService.MODE_SINGLE) {
            mBinding.ivMode.setImageResource(R.drawable.play_icon_circulattion);
        } else if (MusicPlayService.getPlayMode() == BasePlayService.MODE_SEQUENCE) {
            mBinding.ivMode.setImageResource(R.drawable.play_icon_order);
        } else if (MusicPlayService.getPlayMode() == BasePlayService.MODE_RANDOM) {
            mBinding.ivMode.setImageResource(R.drawable.play_icon_random);
        }
    }

}

/*
 * Runs background music playback as an Android service. Play commands arrive from EventBus events,
 * bound clients and notification buttons, and become actions (START, LOAD, PAUSE, CONTINUE, STOP,
 * SEEK_TO) that drive an AudioPlayer through a status field shared with the base class. Player
 * callbacks for prepare, seek, info, buffering, completion and error move that status forward and
 * pass the result to registered PlayListeners, the PlayViewModel and EventBus messages. A single
 * background thread polls position, duration and buffer every 500 ms, and pre-downloads the next
 * song once the current one is fully buffered. Each completed action posts an
 * UpdateNotificationMsg, which this service also handles by loading the cover and rebuilding a
 * foreground notification whose buttons broadcast back to its own receiver.
 */
package com.ralnozo.musician.audio;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RemoteViews;

import com.baidu.util.audiocore.AudioPlayer;
import com.nineoldandroids.animation.ValueAnimator;
import com.orhanobut.logger.Logger;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.action.PlayActionInfo;
import com.ralnozo.musician.audio.action.PlayActionSongInfo;
import com.ralnozo.musician.audio.action.PlayNextSong;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.infos.FileLinkInfo;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.audio.ShowWaitingAnimMsg;
import com.ralnozo.musician.message.audio.UpdateNotificationMsg;
import com.ralnozo.musician.message.user.FollowChangMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ThumbnailUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

/**
 * Function: 后台音乐播放服务
 */
public class MusicPlayService extends BasePlayService {
    /**
     * Broadcast action carried by the four notification button intents; the receiver registered in
     * initButtonReceiver matches on it.
     */
    public static final String ACTION_BUTTON = "com.notifications.intent.action.ButtonClick";
    /**
     * Each button id is used both as the "ButtonId" extra and as the PendingIntent request code in
     * showNotification, so the values must stay distinct and non-zero; 0 is the receiver's default
     * and matches no button.
     */
    public static final int BUTTON_CLOSE_ID = 4;
    public static final int BUTTON_NEXT_ID = 3;
    public static final int BUTTON_PALY_ID = 2;
    public static final int BUTTON_PREV_ID = 1;
    public static final String INTENT_BUTTONID_TAG = "ButtonId";
    /**
     * A layout resource id reused as the notification id, so notify, startForeground and later
     * rebuilds all address one single notification.
     */
    private final static int ORIGIN_NOTIFICATON_ID = R.id.notification_play;
    private static final int REQUEST_CODE_SHOW_GLOBAL_PLAY = 0x1;
    private static final String TAG = MusicPlayService.class.getSimpleName();
    /**
     * Static, so it outlives a single service instance; startAnimation creates it only while it is
     * null, and onDestroy ends and clears it.
     */
    private static ValueAnimator valueAnimator;

    private PlayViewModel mPlayViewModel;
    /**
     * Copy-on-write set: the notify loops iterate over a snapshot, so listeners may register or
     * unregister from any thread, even inside a callback, without ConcurrentModificationException.
     */
    private Set<PlayListener> mListeners = new CopyOnWriteArraySet<>();
    private NotificationManager mNotificationManager;
    /**
     * Volatile because the polling thread reads it in its loop condition while onDestroy writes it
     * on the main thread.
     */
    private volatile boolean isCloseThread = false;
    private boolean isNotifcation = false;
    /**
     * Keeps preDownload to one call per full buffer; cleared when the buffer reading drops below
     * 100 and in onPrepared for each new song.
     */
    private boolean isPreDownload = false;

    /**
     * Runs only the polling loop; with one thread there is one poller per service instance.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();


    private void acquireTimeLock() {
    }

    private void acquireLock() {
    }

    private void releaseLock() {
    }

    public ButtonBroadcastReceiver bReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder object, but every one hands back this same service
        // instance.
        return new MusicBinder();
    }

    /**
     * Lets a bound client call the service directly, for instance to register its own
     * PlayListener.
     */
    public class MusicBinder extends Binder {
        public MusicPlayService getService() {
            return MusicPlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mPlayViewModel = PlayViewModel.getInstance();
        // The view model is registered first and gets every update, completion, seek and error
        // callback alongside any bound clients.
        mListeners.add(mPlayViewModel);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mPlayMode = UserPreferencesUtils.getInstance().getPlayMode();

        // The player listeners are attached before the poller and animator start, so no callback
        // arrives before they are wired.
        initAudioPlayer();
        startUpdate();
        startAnimation();
        initButtonReceiver();
    }


    /**
     * 播放控制事件总线监听(较为重要)
     *
     * @param playActionSongInfo 包含播放控制信息的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayCommand(PlayActionSongInfo playActionSongInfo) {
        // The event's song replaces the current one before the action runs; see doAction(String,
        // SongInfo).
        doAction(playActionSongInfo.getPlayAction(), playActionSongInfo.getSongInfo());
    }

    /**
     * 播放控制事件总线监听(较为重要)
     *
     * @param playActionInfo 包含控制播放动作event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayCommand(PlayActionInfo playActionInfo) {
        // An action without a song has no target, so it is dropped until some song has been set.
        if (mCurrentInfo != null) {
            doAction(playActionInfo.getPlayAction());
        }
    }

    /**
     * 下一首播放事件总线监听
     *
     * @param playNextSong 包含下一曲播放信息的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayCommand(PlayNextSong playNextSong) {
        if (playNextSong != null) {
            // The view model resolves the song id and starts playback; this handler does not touch
            // mCurrentInfo itself.
            mPlayViewModel.playSingleSong(playNextSong.playAction, playNextSong.songId, playNextSong.playFrom,
                    playNextSong.isClearPlayList, playNextSong.isJumpPlayActivity);
        }
    }

    /**
     * 关注歌曲事件总线监听
     *
     * @param msg 包含更改歌曲关注状态信息的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChange(FollowChangMsg msg) {
        // Only the favorite flag of the song now playing is patched, and only when its id matches
        // the event's song.
        if (msg.getSong() != null && mCurrentInfo != null && mCurrentInfo.getSong() != null
                && mCurrentInfo.getSong().getSong_id().equals(msg.getSong().getSong_id())) {
            mCurrentInfo.getSong().setIs_favorite(msg.getFollowState());
        }
    }

    /**
     * 播放歌曲
     *
     * @param playAction 播放动作
     * @param info       歌曲信息
     * @param playFrom   调用此方法的来源
     */
    public void songAction(String playAction, SongInfo info, String playFrom) {
        // With a song id, playback goes through the view model; without one, the action applies to
        // whatever song is already current.
        if (info != null && info.getSong() != null && info.getSong().getSong_id() != null) {
            mPlayViewModel.playSingleSong(playAction, info.getSong().getSong_id(), playFrom, false, false);
        } else {
            doAction(playAction);
        }
    }

    /**
     * Needs a non-empty action and a song whose getSong() is non-null, since its id is read right
     * after the assignment.
     */
    public void doAction(String playAction, SongInfo info) {
        if (!TextUtils.isEmpty(playAction) && info != null) {
            // equals decides whether this is a song change; the old song is paused first so
            // listeners see PAUSE for it, and an IOException there is only logged.
            if (!info.equals(mCurrentInfo) && mCurrentInfo != null) {
                try {
                    actionPause();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // From here on every action and player callback works on the new song.
            mCurrentInfo = info;
            refreshPlayState(mCurrentInfo.getSong().getSong_id());
            doAction(playAction);
        }
    }

    /**
     * 播放动作集合
     *
     * @param playAction 播放动作
     */
    private void doAction(String playAction) {
        // Unknown actions, including "COMPLETE", fall to default and do nothing; an IOException
        // from any branch is logged here and never reaches the caller.
        try {
            switch (playAction) {
                case "START":
                    acitonStart();
                    break;
                case "PAUSE":
                    actionPause();
                    break;
                case "CONTINUE":
                    actionContinue();
                    break;
                case "STOP":
                    actionStop();
                    break;
                case "SEEK_TO":
                    actionSeekTo();
                    break;
                case "LOAD":
                    acitonLoad();
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放
     */
    private void acitonStart() throws IOException {
        // Only STATUS_INITED, STATUS_PLAYING, STATUS_PAUSE, STATUS_ERROR and STATUS_COMPLETED
        // accept START; any other state ignores it. Each start resets the player, sets the data
        // source again and prepares from scratch. If the single retry also throws
        // IllegalStateException, it propagates, because doAction catches only IOException.
        switch (mStatus) {
            case STATUS_INITED:
            case STATUS_PLAYING:
            case STATUS_PAUSE:
            case STATUS_ERROR:
            case STATUS_COMPLETED:
                try {
                    EventBus.getDefault().post(new ShowWaitingAnimMsg());
                    actionReset();
                    setDataSource(mCurrentInfo);
                    start();
                } catch (IllegalStateException e) {
                    EventBus.getDefault().post(new ShowWaitingAnimMsg());
                    actionReset();
                    setDataSource(mCurrentInfo);
                    start();
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 准备播放
     */
    private void acitonLoad() throws IOException {
        // Accepts the same states as START but ends after setDataSource without calling start(),
        // so the song is loaded but playback does not begin.
        switch (mStatus) {
            case STATUS_INITED:
            case STATUS_PLAYING:
            case STATUS_PAUSE:
            case STATUS_ERROR:
            case STATUS_COMPLETED:
                try {
                    actionReset();
                    setDataSource(mCurrentInfo);
                } catch (IllegalStateException e) {
                    actionReset();
                    setDataSource(mCurrentInfo);
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 暂停播放
     */
    private void actionPause() throws IOException {
        // Only STATUS_PLAYING pauses; in any other state PAUSE does nothing, so listeners and the
        // view model hear of a pause only when one took place.
        switch (mStatus) {
            case STATUS_PLAYING:
                pause();
                // Set here even when pause() skipped the player because it was not yet prepared.
                mStatus = STATUS_PAUSE;
                actionCompleteListener("PAUSE");
                refreshPlayState(mCurrentInfo.getSong().getSong_id());
                break;
            default:
                break;
        }
    }

    /**
     * 终止播放
     */
    private void actionStop() {
        // Status always returns to STATUS_INITED, even when stop() did nothing on an unprepared
        // player, and the empty id clears the play id in the view model.
        stop();
        mStatus = STATUS_INITED;
        refreshPlayState("");
        actionCompleteListener("STOP");
    }

    /**
     * 继续播放
     */
    private void actionContinue() throws IOException {
        // Only STATUS_PAUSE resumes a prepared player. From STATUS_INITED nothing is loaded, so
        // the song is loaded from scratch and then sought to seekPosition. All other states ignore
        // CONTINUE, which lets the seek-complete callback call it every time.
        switch (mStatus) {
            case STATUS_PAUSE:
                start();
                // The player may report an error while starting; status is then STATUS_ERROR and
                // listeners are not told of a CONTINUE.
                if (mStatus == STATUS_ERROR) {
                    break;
                }
                mStatus = STATUS_PLAYING;
                actionCompleteListener("CONTINUE");
                refreshPlayState(mCurrentInfo.getSong().getSong_id());
                break;
            case STATUS_INITED:
                actionSeekTo();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转播放
     */
    private void actionSeekTo() throws IOException {
        // From STATUS_INITED, isSeekTo makes onPrepared seek once the fresh load is ready. While
        // playing or paused the seek runs at once, but only below the duration: seekPosition
        // 200000 against a duration of 180000 is ignored, and before prepare getDuration is 0, so
        // no seek happens.
        switch (mStatus) {
            case STATUS_INITED:
                isSeekTo = true;
                acitonStart();
                break;
            case STATUS_PLAYING:
            case STATUS_PAUSE:
                if (mCurrentInfo.seekPosition < getDuration()) {
                    seekTo(mCurrentInfo.seekPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * reset() also clears the prepare, seek and block flags, so afterwards the player needs a new
     * source and a new prepare before it can play.
     */
    private void actionReset() {
        reset();
        mStatus = STATUS_INITED;
    }


    /**
     * 将当前播放的歌曲信息和播放状态分别存储每到播放界面的数据对象中，做到随时获取
     *
     * @param songId 歌曲id
     */
    private void refreshPlayState(String songId) {
        // The view model is written only when a value differs, but AudioChangeMsg is posted on
        // every call, so subscribers re-read the state even when nothing changed.
        if (StringUtils.isEmpty(mPlayViewModel.getPlayId()) || !mPlayViewModel.getPlayId().equals(songId)) {
            mPlayViewModel.setPlayId(songId);
        }

        if (mPlayViewModel.getPlayStatus() != mStatus) {
            mPlayViewModel.setPlayStatus(mStatus);
        }

        EventBus.getDefault().post(new AudioChangeMsg());
    }

    private void startUpdate() {
        mExecutorService.execute(updateRunnable);
    }

    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the executor thread, so the onUpdate callbacks and the getters used here
            // execute off the main thread; it polls until onDestroy sets isCloseThread.
            while (!isCloseThread) {
                if (mListeners != null && mCurrentInfo != null) {
                    mCurrentInfo.duration = getDuration();
                    mCurrentInfo.currentPosition = getCurrentPosition();

                    // A duration of -1 from the player is treated as unknown, and both values are
                    // reported as 0.
                    if (mCurrentInfo.duration == -1) {
                        mCurrentInfo.duration = 0;
                        mCurrentInfo.currentPosition = 0;
                    }

                    // A buffer reading of 100 means the current song is fully cached; the next
                    // song is then pre-downloaded once, and the flag holds until the reading drops
                    // or a new song prepares.
                    if (getCurrentBufferPosition() == 100) {
                        if (!isPreDownload) {
                            isPreDownload = true;
                            preDownload();
                        }
                    } else {
                        isPreDownload = false;
                    }
                    onUpdateListener();
                }
                try {
                    // The sleep sets the rate to at most two update rounds per second; an
                    // interrupt is only logged and the loop carries on while isCloseThread is
                    // false.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Listeners receive mCurrentInfo itself, so any change they make to it is seen by the service;
     * null entries are skipped.
     */
    private void onPlayCompleteListener() {
        if (mListeners != null) {
            for (PlayListener listener : mListeners) {
                if (listener != null) {
                    listener.onPlayComplete(mCurrentInfo);
                }
            }
        }
    }

    /**
     * Listeners are told first, then the notification refresh is posted, then the lock hooks run.
     * playAction must be non-null because of equals and the switch.
     */
    private void actionCompleteListener(String playAction) {
        if (mListeners != null) {
            for (PlayListener listener : mListeners) {
                if (listener != null) {
                    listener.onActionComplete(mCurrentInfo, playAction);
                }
            }
        }
        //更新播放控制栏和通知栏的状态图标
        UpdateNotificationMsg updateNotificationMsg = new UpdateNotificationMsg();
        //当播放暂停和继续时不改变歌曲封面图片
        if (playAction.equals("PAUSE") || playAction.equals("CONTINUE")) {
            // updateNotification in this class does not read this flag and reloads the cover on
            // every message.
            updateNotificationMsg.setNeedDownloadImgUrl(false);
        }
        EventBus.getDefault().post(updateNotificationMsg);

        // SEEK_TO and any other action reach neither hook.
        switch (playAction) {
            case "START":
            case "CONTINUE":
                acquireLock();
                break;

            case "PAUSE":
            case "STOP":
            case "COMPLETE":
                acquireTimeLock();
                break;
        }
    }

    /**
     * Called from the poller thread and also from startImpl and onCompletion on the calling
     * thread, so listeners get onUpdate on both; each call also passes mStatus to
     * CrmStatisticManager.
     */
    private void onUpdateListener() {
        if (mListeners != null) {
            for (PlayListener listener : mListeners) {
                if (listener != null) {
                    listener.onUpdate(mCurrentInfo, getPercent(), mStatus);
                }
            }

        }
        CrmStatisticManager.getInstance().setPlayStatus(mStatus);

    }


    /**
     * Reports a stall with the current percentage; only the info listener triggers it.
     */
    private void onPlayBlockListener() {
        if (mListeners != null) {
            for (PlayListener listener : mListeners) {
                if (listener != null) {
                    listener.onBlockState(mCurrentInfo, getPercent());
                }
            }
        }

    }

    /**
     * Integer percentage computed in float: 45000 of 180000 gives 0.25 * 100 = 25. Before prepare
     * both values are 0, 0/0 is NaN, and the int cast turns NaN into 0.
     */
    private int getPercent() {
        return (int) ((float) getCurrentPosition() / getDuration() * 100f);
    }


    /**
     * Listeners get the position after the seek, since the caller cleared mIsSeeking and
     * getCurrentPosition reads the player again.
     */
    private void onSeekCompleteListener() {
        if (mCurrentInfo != null) {
            mCurrentInfo.seekPosition = 0;
        }
        if (mListeners != null) {
            for (PlayListener listener : mListeners) {
                if (listener != null) {
                    listener.onSeekComplete(mCurrentInfo, getCurrentPosition());
                }
            }
        }
    }

    /**
     * The raw player object is passed on together with the percentage from the buffering callback.
     */
    private void onBufferListener(AudioPlayer audioPlayer, int percent) {
        if (mListeners != null) {
            for (PlayListener listener : mListeners) {
                if (listener != null) {
                    listener.onCacheUpdate(audioPlayer, mCurrentInfo, percent);
                }
            }
        }
    }

    /**
     * Every error reaches listeners as the single code PlayError.ERROR; the player's what and
     * extra values are not passed on.
     */
    private void onErrorListener() {
        if (mListeners != null) {
            for (PlayListener listener : mListeners) {
                if (listener != null) {
                    listener.onError(mCurrentInfo, PlayError.ERROR);
                }
            }
        }
    }

    /**
     * error type
     */
    public static class PlayError {
        public static final int ERROR = 0x1;
    }

    /**
     * Null is ignored, and adding a listener that is already present has no effect because the set
     * keeps one entry.
     */
    public void registerPlayListener(PlayListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never registered does nothing.
     */
    public void unregisterPlayListener(PlayListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public void start() {
        // Clearing the block flag first means an explicit start or continue overrides a stall
        // recorded by the info listener.
        mIsBlocked = false;
        if (STATUS_ERROR == mStatus) {
            // STATUS_ERROR is an error state: start() only reports the error again and does not
            // play. Leaving it needs a reset, which acitonStart performs first.
            onErrorListener();
        } else if (mCurrentInfo != null) {
            // STATUS_INITED means nothing is prepared, so playback goes through the async prepare
            // path. In STATUS_PLAYING and STATUS_PAUSE the prepared player is resumed directly.
            if (mStatus == STATUS_INITED) {
                startOnlineImpl();
            } else if (mStatus == STATUS_PAUSE || mStatus == STATUS_PLAYING) {
                startImpl();
            }
        }
    }

    /**
     * Does nothing before prepare, so status and the pause statistic stay unchanged in that case.
     */
    @Override
    public void pause() {
        if (mIsPrepared) {
            super.pause();
            mStatus = STATUS_PAUSE;
            CrmStatisticManager.getInstance().songPause();
        }
    }

    /**
     * Clears every per-song flag before the base reset, so position and buffer readings return 0
     * until the next prepare.
     */
    @Override
    public void reset() {
        mIsBlocked = false;
        mIsSeeking = false;
        mLastPos = 0;
        mStatus = STATUS_INITED;
        mIsPrepared = false;
        super.reset();
    }


    /**
     * Ignored before prepare. While the seek runs, getCurrentPosition reports msec instead of the
     * player's position until the seek-complete callback clears mIsSeeking; any exception is
     * logged and swallowed.
     */
    @Override
    public void seekTo(int msec) {
        try {
            if (mIsPrepared) {
                super.seekTo(msec);
                mLastPos = msec;
                mIsSeeking = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e);
        }
    }

    /**
     * Only a prepared player is stopped; otherwise the status is left as it was.
     */
    @Override
    public void stop() {
        if (mIsPrepared) {
            super.stop();
            mStatus = STATUS_INITED;
        }
    }

    /**
     * Plays only when prepared, audio focus is granted and no stall is flagged; if any check
     * fails, the player and status stay as they were. Focus is requested again on every start and
     * resume.
     */
    private void startImpl() {
        if (mIsPrepared && registerAudioFocusListener() && !mIsBlocked) {
            super.start();
            if (mStatus == STATUS_ERROR) {
                return;
            }
            // Statistics receive the current song's title, id and artist on each successful start
            // or resume.
            initCrm();
            // An immediate listener update fires only when entering STATUS_PLAYING from another
            // state. onPrepared sets STATUS_PLAYING before calling this, so the first update after
            // prepare comes from the poller.
            if (mStatus != STATUS_PLAYING) {
                onUpdateListener();
            }
            mStatus = STATUS_PLAYING;
            // Records the cover url of the song now playing, or null when there is no song.
            if (mCurrentInfo != null && mCurrentInfo.getSong() != null) {
                mSongImgUrl = mCurrentInfo.getSong().getImg_url();
            } else {
                mSongImgUrl = null;
            }
        }
    }

    /**
     * 在线音乐模式
     */
    private void startOnlineImpl() {
        // start() reaches this only from STATUS_INITED. The duration field is multiplied by 1000
        // before it is passed as reference duration, so 240 becomes 240000. Prepare is
        // asynchronous, and playback begins in mPreparedListener.
        Logger.d(TAG, "startOnlineImpl(), status: " + mStatus);
        try {
            String url = mCurrentInfo.url;
            int duration = mCurrentInfo.duration * 1000;
            LogUtils.v(TAG, "startOnlineImpl() -> source: " + url);
            mAudioPlayer.setRefrenceDuration(duration);
            mAudioPlayer.setDataSource(url);
            if (mStatus == STATUS_INITED || mStatus == STATUS_BUFFING) {
                mAudioPlayer.prepareAsync();
            }
        } catch (Exception e) {
            // A failure while setting the source moves to STATUS_ERROR, so later start() calls
            // report the error until the next reset.
            mStatus = STATUS_ERROR;
            onErrorListener();
            e.printStackTrace();
        }
    }

    /**
     * mCurrentInfo is static, so callers can read the current song without binding; it is null
     * before the first song is set.
     */
    public static SongInfo getCurrentSongInfo() {
        return mCurrentInfo;
    }

    /**
     * Returns 0 before prepare; during a seek it returns the target, so a progress display does
     * not jump back to the old spot; otherwise it reads the player and caches the value in
     * mLastPos.
     */
    @Override
    public int getCurrentPosition() {
        int curPos = 0;
        if (!mIsPrepared) {
            curPos = 0;
        } else if (mIsSeeking) {
            curPos = mLastPos;
        } else {
            curPos = super.getCurrentPosition();
            mLastPos = curPos;
        }
        return curPos;
    }

    /**
     * Same pattern as getCurrentPosition: during a seek it returns the last buffer reading taken
     * before the seek began.
     */
    @Override
    public int getCurrentBufferPosition() {
        int curBufPos = 0;
        if (!mIsPrepared) {
            curBufPos = 0;
        } else if (mIsSeeking) {
            curBufPos = mBufferPosition;
        } else {
            curBufPos = super.getCurrentBufferPosition();
            mBufferPosition = curBufPos;
        }
        return curBufPos;
    }

    /**
     * Returns 0 until prepared, so getPercent and actionSeekTo see 0 instead of querying a player
     * with no prepared source.
     */
    @Override
    public int getDuration() {
        int duration = 0;
        if (!mIsPrepared) {
            duration = 0;
        } else {
            duration = super.getDuration();
        }
        return duration;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // The button receiver is unregistered first. Setting isCloseThread lets the running loop
        // finish its current round, and shutdown accepts no new tasks without interrupting it. The
        // static animator is ended and cleared so a later instance builds its own, and the view
        // model's play info is replaced with an empty PlayInfo.
        if (bReceiver != null) {
            unregisterReceiver(bReceiver);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterAudioFocusListener();
        isNotifcation = false;
        isCloseThread = true;
        mExecutorService.shutdown();
        if (valueAnimator != null)
            valueAnimator.end();
        valueAnimator = null;
        mPlayViewModel.setPlayInfo(new PlayInfo());
        LogUtils.e("MusicPlayService  OnDestroy");
        releaseLock();
    }

    /**
     * True only while playback is paused because focus was lost; it lets a focus gain resume that
     * pause but not a pause the user made.
     */
    private boolean isLossAudioFocus = false;

    /**
     * Held as Object and cast where used; created on the first focus request and cleared by
     * unregisterAudioFocusListener.
     */
    private Object audioChangeListener = null;

    /**
     * Angle in degrees shared by every instance; it is kept while paused, so the rotation resumes
     * from the same angle.
     */
    private static float currentDegree = 0.0F;

    /**
     * The animator's own value is never read: each frame callback adds 0.5 to currentDegree while
     * playing and otherwise re-sends the same angle. The modulo runs before the add, so 358.7
     * stays 358.7 and becomes 359.2, then the next frame wraps it to 0.2 and then 0.7; listeners
     * get the int part.
     */
    private void startAnimation() {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 359);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (mStatus == STATUS_PLAYING) {
                        currentDegree = currentDegree % 359.0F;
                        currentDegree += 0.5f;
                        PlayRotationManager.getInstance().notifyRotationUpdate((int) currentDegree);
                    } else {
                        PlayRotationManager.getInstance().notifyRotationUpdate((int) currentDegree);
                    }

                }
            });
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // The infinite repeat and linear interpolator keep frame callbacks coming; since the
            // angle advances per frame, the 2000 ms duration only sets the cycle length, not the
            // speed.
            valueAnimator.setDuration(2000L);
            valueAnimator.start();
        }
    }

    /**
     * Runs on the poller thread. The next song comes from the manual-change rule and is skipped if
     * a downloaded file for it already exists. Otherwise its details are fetched, a link is chosen
     * with chooseSongLink and a download task is posted to AudioPlayer. Any exception is
     * swallowed, so a failure only means no pre-download.
     */
    private void preDownload() {
        try {
            SongInfo nextSong = mPlayViewModel.getManualChangeNextSong(mCurrentInfo);
            if (nextSong != null && !StringUtils.isEmpty(nextSong.getSong().getSong_id())) {
                final String songId = nextSong.getSong().getSong_id();
                Song song = mPlayViewModel.getDownloadViewModel().getSongBySongID(songId);
                if (song == null || !FileUtils.exists(song.getFilePath())) {
                    if (NetWorkUtils.isConnected()) {
                        if (NetWorkUtils.isWifiConnected() || !NetWorkUtils.checkNetWorkIsMobile() || SettingUtils.isAllowMobilePlay()) {
                            // Reached on wifi, on any non-mobile connection, or on mobile data
                            // only when the setting allows mobile play; onNext then runs on an io
                            // thread.
                            MusicAccess.getSong(songId).observeOn(Schedulers.io())
                                    .subscribe(new ApiSubscribe<Song>() {
                                        @Override
                                        public void onNext(Song song) {
                                            super.onNext(song);
                                            if (song != null) {
                                                FileLinkInfo fileLinkInfo = PlayViewModel.chooseSongLink(song);
                                                if (fileLinkInfo != null && !StringUtils.isEmpty(fileLinkInfo.getFile_link())) {
                                                    AudioPlayer.postDownloadTask(fileLinkInfo.getFile_link(), null);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    private void initAudioPlayer() {
        // Status stays STATUS_UNINITED while the listeners are wired, then becomes STATUS_INITED,
        // the idle state that START and LOAD accept.
        mStatus = STATUS_UNINITED;
        mAudioPlayer.enableFadeInFadeOut(false);
        mAudioPlayer.setOnInfoListener(mInfoListener);
        mAudioPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        mAudioPlayer.setOnPreparedListener(mPreparedListener);
        mAudioPlayer.setOnCompletionListener(mCompletionListener);
        mAudioPlayer.setOnErrorListener(mErrorListener);
        mAudioPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mStatus = STATUS_INITED;
    }

    /**
     * Code 701 only notifies block listeners; 702 clears the stall flag and continues, which
     * resumes only from STATUS_PAUSE; 704 flags a stall, pauses and notifies; 902 pauses without
     * notifying. Other codes are only logged, and every code returns false.
     */
    private AudioPlayer.OnInfoListener mInfoListener = new AudioPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(AudioPlayer mp, int what, int extra) {
            LogUtils.v(TAG, "onInfo what: " + what + ", extra: " + extra);
            switch (what) {
                case 701:
                    LogUtils.d("开始播放 开始网络卡顿 status " + mStatus);
                    onPlayBlockListener();
                    break;
                case 702:
                    mIsBlocked = false;
                    try {
                        actionContinue();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 704: //由于网络卡顿导致的播放暂停
                    mIsBlocked = true;
                    LogUtils.d("开始播放 由于网络卡顿导致的播放暂停 status " + mStatus);
                    try {
                        actionPause();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    onPlayBlockListener();
                    break;
                case 902: //卡断
                    LogUtils.d("开始播放 卡断 status " + mStatus);
                    try {
                        actionPause();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

    };

    private AudioPlayer.OnSeekCompleteListener mSeekCompleteListener = new AudioPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(AudioPlayer mp) {
            LogUtils.d("播放 跳转 完成");
            // Clearing mIsSeeking lets getCurrentPosition read the player again. seekPosition is
            // reset to 0 so a later reload does not seek again. CONTINUE then resumes only if the
            // player was paused (STATUS_PAUSE).
            mIsSeeking = false;
            onSeekCompleteListener();
            actionCompleteListener("SEEK_TO");
            doAction("CONTINUE");
        }

    };

    private AudioPlayer.OnPreparedListener mPreparedListener = new AudioPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(AudioPlayer mp) {
            if (mp != null && mCurrentInfo != null) {
                // The order matters here. mIsPrepared must be true before seekTo, which ignores
                // calls on an unprepared player. STATUS_PLAYING must be set before startImpl.
                mIsPrepared = true;
                if (isSeekTo) {
                    seekTo(mCurrentInfo.seekPosition);
                    isSeekTo = false;
                }
                mStatus = STATUS_PLAYING;
                // The next song is computed for each prepared song, and isPreDownload is reset so
                // the coming full buffer pre-downloads for this one.
                mPlayViewModel.createNextSong(mCurrentInfo);
                isPreDownload = false;
                startImpl();
                actionCompleteListener("START");
                refreshPlayState(mCurrentInfo.getSong().getSong_id());
            } else {
                LogUtils.v(TAG, "song info error");
                onErrorListener();
            }
        }

    };

    private AudioPlayer.OnCompletionListener mCompletionListener = new AudioPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(AudioPlayer mp) {
            // STATUS_COMPLETED lets a later START restart the song. The next song comes from the
            // auto-change rule, so a null result leaves playback stopped.
            mStatus = STATUS_COMPLETED;
            onPlayCompleteListener();
            onUpdateListener();
            actionCompleteListener("COMPLETE");
            CrmStatisticManager.getInstance().sendCrmStatistic();
            SongInfo songInfo = mPlayViewModel.getAutoChangeNextSong(mCurrentInfo);
            if (songInfo != null) {
                // The next song's index in the current list is looked up by its id, and playback
                // restarts from that index with the same play source.
                mPlayViewModel.playSong(mPlayViewModel.getPlayFrom(), mPlayViewModel.getSongList(), mPlayViewModel.findSongWithPlayList(songInfo.getSong()
                        .getSong_id()), false);
            }
            refreshPlayState("");
        }

    };

    private AudioPlayer.OnErrorListener mErrorListener = new AudioPlayer.OnErrorListener() {
        @Override
        public boolean onError(AudioPlayer mp, int what, int extra) {
            LogUtils.v(TAG, "onError error!!! ");
            // Status is STATUS_ERROR before the listeners run, so their start() calls only report
            // the error again.
            mStatus = STATUS_ERROR;
            actionCompleteListener("STOP");
            onErrorListener();
            mStatus = STATUS_ERROR;
            LogUtils.d("MediaPlayer Error");
            refreshPlayState("");
            CrmStatisticManager.getInstance().sendCrmStatistic();

            return true;
        }

    };

    private AudioPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new AudioPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(AudioPlayer mp, int percent) {
            onBufferListener(mp, percent);
        }

    };

    /**
     * Rebuilds the whole notification on every call, with the play/pause icon taken from mStatus
     * at that moment; mCurrentInfo must be non-null.
     */
    @SuppressLint("NewApi")
    private void showNotification(Bitmap bitmap) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        //实例化自定义的布局
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(),
                R.layout.view_play_notification);
        // Title and singer are set only when artist info exists; otherwise the layout keeps its
        // own text.
        if (mCurrentInfo.getSong() != null && mCurrentInfo.getSong().getArtist_info() != null) {
            mRemoteViews.setTextViewText(R.id.tv_title, mCurrentInfo.getSong().getTitle());
            mRemoteViews.setTextViewText(R.id.tv_singer, mCurrentInfo.getSong().getArtist_info().getUn());
        }
        if (mStatus == STATUS_PLAYING) {
            mRemoteViews.setImageViewResource(R.id.iv_control, R.drawable.notification_play_icon_pause);
        } else {
            mRemoteViews.setImageViewResource(R.id.iv_control, R.drawable.notification_play_icon_play);
        }

        // A recycled bitmap cannot be drawn, so it falls back to the default cover, just as a
        // failed load does.
        if (bitmap != null && !bitmap.isRecycled()) {
            mRemoteViews.setImageViewBitmap(R.id.iv_img, bitmap);
        } else {
            mRemoteViews.setImageViewResource(R.id.iv_img, R.drawable.default_image_180);
        }
        // One Intent is reused for all four buttons. Pending intents are matched by action and
        // request code, not by extras, so each button needs its own request code; with a shared
        // one, FLAG_UPDATE_CURRENT would give all four the last ButtonId.
        Intent buttonIntent = new Intent(ACTION_BUTTON);


        /* 上一首按钮 */
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_PREV_ID);
        // 这里加了广播，所及INTENT的必须用getBroadcast方法
        PendingIntent intent_prev = PendingIntent.getBroadcast(this, BUTTON_PREV_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.iv_previous, intent_prev);

        /* 播放/暂停  按钮 */
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_PALY_ID);
        PendingIntent intent_paly = PendingIntent.getBroadcast(this, BUTTON_PALY_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.iv_control, intent_paly);

        /* 下一首 按钮  */
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_NEXT_ID);
        PendingIntent intent_next = PendingIntent.getBroadcast(this, BUTTON_NEXT_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.iv_next, intent_next);

        /* 关闭 按钮 */
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_CLOSE_ID);
        PendingIntent intent_close = PendingIntent.getBroadcast(this, BUTTON_CLOSE_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.iv_close, intent_close);


        //PendingIntent.FLAG_UPDATE_CURRENT : 如果PendingIntent已经存在保留它并且只是替换它的extra数据
        PendingIntent contentPendingIntent =
                PendingIntent.getActivity(this, REQUEST_CODE_SHOW_GLOBAL_PLAY, new Intent(this, PlayActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Tapping the notification body opens PlayActivity; the ongoing flag keeps it from being
        // swiped away.
        mBuilder.setContent(mRemoteViews)
                .setContentIntent(contentPendingIntent)
                .setWhen(System.currentTimeMillis())
                .setTicker("正在播放")
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(true)
                .setSmallIcon(ResUtils.getIconRes());

        Notification notify = mBuilder.build();
        // This assignment replaces every flag the builder set with FLAG_ONGOING_EVENT alone.
        notify.flags = Notification.FLAG_ONGOING_EVENT;
        // bigContentView exists from API 16; the same layout is used for the expanded view.
        if (Build.VERSION.SDK_INT >= 16) {
            notify.bigContentView = mRemoteViews;
        }
        try {
            // notify and startForeground share one id, so a single notification both shows and
            // keeps the service in the foreground; a failure is only logged.
            mNotificationManager.notify(ORIGIN_NOTIFICATON_ID, notify);
            startForeground(ORIGIN_NOTIFICATON_ID, notify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册焦点监听器
     */
    private boolean registerAudioFocusListener() {
        //Build.VERSION_CODES.FROYO  sdk 8
        if (Build.VERSION.SDK_INT >= 8) {
            // One listener is created and reused across requests, so focus changes always reach
            // the same callback until it is unregistered.
            if (audioChangeListener == null) {
                audioChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        LogUtils.d(TAG, "[AudioFocus] focusChange = " + focusChange);
                        switch (focusChange) {
                            case AudioManager.AUDIOFOCUS_GAIN:
                                // Resumes only a pause caused by a focus loss while playing; a
                                // pause the user made leaves isLossAudioFocus false and stays
                                // paused.
                                if (mStatus == STATUS_PAUSE && isLossAudioFocus) {
                                    // 重新获得焦点, 且符合播放条件，开始播放
                                    LogUtils.d(TAG, "[AudioFocus] AUDIOLOCK_GAIN_FOCUS  ");
                                    isLossAudioFocus = false;
                                    try {
                                        actionContinue();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    EventBus.getDefault().post(new UpdateNotificationMsg());
                                }
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS: // 永久丢失焦点, 如被其他播放器抢占

                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 短暂丢失焦点

                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: // 瞬间失去焦点, 通知
                                // All three kinds of loss pause the same way and only from
                                // STATUS_PLAYING. pause() is called directly, so PlayListeners are
                                // not told of this pause; only the notification is refreshed.
                                if (mStatus == STATUS_PLAYING) {
                                    LogUtils.d(TAG, "[AudioFocus] AUDIOLOCK_LOSS_FOCUS  ");
                                    isLossAudioFocus = true;
                                    pause();
                                    EventBus.getDefault().post(new UpdateNotificationMsg());
                                }
                                break;
                        }
                    }
                };
            }

            boolean result = MutexAudioLock.getInstance().requestAudioFocus(
                    (AudioManager.OnAudioFocusChangeListener) audioChangeListener);
            if (result) {
                LogUtils.d(TAG, "[AudioFocus] requestAudioFocus successfully. Oh yeah! ");
                // A granted request clears any recorded loss.
                isLossAudioFocus = false;
            }

            return result;
        }

        // Below SDK 8 no focus is requested, and startImpl treats focus as granted.
        return true;
    }

    /**
     * Clearing the listener makes the next focus request create a fresh one.
     */
    private void unregisterAudioFocusListener() {
        if (Build.VERSION.SDK_INT >= 8) {
            if (audioChangeListener != null) {
                MutexAudioLock.getInstance().abandonAudioFocus(
                        (AudioManager.OnAudioFocusChangeListener) audioChangeListener);
                audioChangeListener = null;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(UserLogoutSucessMsg msg) {
        refreshSong();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(UserLoginSucessMsg msg) {
        refreshSong();
    }

    /**
     * Login and logout both fetch the current song's details again. The reply replaces the Song
     * only if the current id still matches, so a reply that arrives after a song change is
     * dropped; getSong() must be non-null here.
     */
    private void refreshSong() {
        if (mCurrentInfo != null && mCurrentInfo.getSong().getSong_id() != null) {
            final String songId = mCurrentInfo.getSong().getSong_id();
            //拉取歌曲详情
            MusicAccess.getSong(songId).subscribe(new ApiSubscribe<Song>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(Song song) {
                    super.onNext(song);
                    if (mCurrentInfo.getSong().getSong_id().equals(songId)) {
                        mCurrentInfo.setSong(song);
                    }
                }
            });
        }
    }


    /**
     * The artist name starts as the author, is overridden by the artist info's name when present,
     * and stays empty if neither exists; title and id are read before the null checks, so
     * getSong() must be non-null.
     */
    private void initCrm() {
        String songName = mCurrentInfo.getSong().getTitle();
        String songId = mCurrentInfo.getSong().getSong_id();
        String artistName = "";
        if (mCurrentInfo.getSong() != null && mCurrentInfo.getSong().getAuthor() != null) {
            artistName = mCurrentInfo.getSong().getAuthor();
        }
        if (mCurrentInfo.getSong() != null && mCurrentInfo.getSong().getArtist_info() != null && mCurrentInfo.getSong().getArtist_info().getUn() != null) {
            artistName = mCurrentInfo.getSong().getArtist_info().getUn();
        }
        CrmStatisticManager.getInstance().setInfo(songName, songId, artistName);
    }

    /**
     * Runs on the main thread for every UpdateNotificationMsg, including those this service posts
     * itself from actionCompleteListener and focus changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNotification(UpdateNotificationMsg msg) {
        downloadNotificationImg();
    }

    /**
     * Loads the big thumbnail of the current cover; success and failure both rebuild the
     * notification, failure with the default image. A current song with a non-null getSong() is
     * needed.
     */
    private void downloadNotificationImg() {
        ImageLoader.loadBitmap(this, ThumbnailUtils.getThumbnail(mCurrentInfo.getSong().getImg_url(), ThumbnailUtils.SONG_BIG), new ImageLoader.OnResourceListener() {
            @Override
            public void onLoadStarted(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(Bitmap resource) {
                showNotification(resource);

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                showNotification(null);
            }

        });
    }

    public void initButtonReceiver() {
        bReceiver = new ButtonBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BUTTON);
        // The system sends this broadcast when audio output is about to switch to the speaker, for
        // example when headphones are unplugged; the receiver pauses playback.
        intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");

        registerReceiver(bReceiver, intentFilter);
    }




    /**
     * Registered in onCreate without a handler, so onReceive runs on the main thread; onDestroy
     * unregisters it.
     */
    class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_BUTTON.equals(intent.getAction())) {
                //通过传递过来的ID判断按钮点击属性
                int buttonId = intent.getIntExtra(INTENT_BUTTONID_TAG, 0);
                switch (buttonId) {
                    case BUTTON_PREV_ID://上一首按钮点击事件
                        if (mCurrentInfo != null) {
                            // Plays the previous song when one exists and differs from the current
                            // song; otherwise the current song restarts from the beginning.
                            if (mPlayViewModel.getPreSong(mCurrentInfo) != null
                                    && !mPlayViewModel.getPreSong(mCurrentInfo)
                                    .equals(mCurrentInfo)) {
                                songAction("START", mPlayViewModel.getPreSong(mCurrentInfo), mPlayViewModel.getPlayFrom());
                            } else {
                                doAction("START", mCurrentInfo);
                            }
                        }
                        break;

                    case BUTTON_PALY_ID://播放/暂停 按钮点击事件
                        // STATUS_PAUSE resumes and STATUS_PLAYING pauses. Any other state starts
                        // the current song again.
                        if (mStatus == STATUS_PAUSE) {
                            doAction("CONTINUE", mCurrentInfo);

                        } else if (mStatus == STATUS_PLAYING) {
                            doAction("PAUSE", mCurrentInfo);
                        } else {
                            songAction("START", mCurrentInfo, mPlayViewModel.getPlayFrom());
                        }
                        break;
                    // Next follows the auto-change rule used on completion, with the same fallback
                    // of restarting the current song.
                    case BUTTON_NEXT_ID://下一首按钮点击事件
                        if (MusicPlayService.mCurrentInfo != null) {
                            if (mPlayViewModel.getAutoChangeNextSong(mCurrentInfo) != null
                                    && !mPlayViewModel.getAutoChangeNextSong(mCurrentInfo).equals(mCurrentInfo)) {
                                songAction("START", mPlayViewModel.getAutoChangeNextSong(mCurrentInfo),
                                        mPlayViewModel.getPlayFrom());
                            } else {
                                doAction("START", mCurrentInfo);
                            }
                        }
                        break;
                    // Leaves the foreground, cancels all of this app's notifications, then exits
                    // the app and ends the process with System.exit, which does not return.
                    case BUTTON_CLOSE_ID:// 关闭
                        stopForeground(true);
                        releaseLock();
                        mNotificationManager.cancelAll();

                        AppUtils.exitApp();
                        try {
                            System.exit(0);
                        } catch (Exception e) {

                        }
                        break;
                }
            } else if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {

                // Pauses only from STATUS_PLAYING; any exception is ignored.
                try {
                    actionPause();
                } catch (Exception e) {

                }

            }
        }
    }
}

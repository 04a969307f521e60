/*
 * Abstract Android service base that wraps one AudioPlayer and keeps playback state in static
 * fields shared by all callers: the current status, the play mode, the cover image URL and the
 * current song. The constructor sets up the player library's global context, logging and
 * peer-to-peer cache before creating the player, and onDestroy tears it down. The transport
 * methods log and delegate to the player. The play-mode setter cycles sequence, random and single,
 * then persists the choice and notifies listeners.
 */
package com.ralnozo.musician.audio;

import android.app.Service;
import android.content.Intent;

import com.baidu.util.audiocore.AudioPlayer;
import com.orhanobut.logger.Logger;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.message.audio.AudioPlayModeMsg;
import com.ralnozo.musician.util.EnvironmentUtilities;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePlayService extends Service {
    private static final String TAG = BasePlayService.class.getSimpleName();

    public static final int STATUS_UNINITED = 0;
    public static final int STATUS_INITED = 1;
    public static final int STATUS_BUFFING = 2;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_COMPLETED = 7;
    /**
     * Static, so getStatus() can be read without a service reference; subclasses and start()
     * update it.
     */
    protected static int mStatus = STATUS_UNINITED;

    public static final int MODE_SEQUENCE = 0;
    public static final int MODE_RANDOM = 1;
    public static final int MODE_SINGLE = 2;
    /**
     * Static and starts at MODE_SEQUENCE; among the shown methods only setPlayMode() changes it.
     */
    protected static int mPlayMode = MODE_SEQUENCE;
    protected static String mSongImgUrl;

    // 准备是否完毕
    protected boolean mIsPrepared = false;

    // 播放时是否阻塞了
    protected boolean mIsBlocked = false;

    protected boolean isSeekTo = false;
    protected boolean mIsSeeking = false;
    protected int mLastPos = 0;
    protected int mBufferPosition = 0;

    protected AudioPlayer mAudioPlayer;
    /**
     * Public and static, so the song set through setDataSource() is visible without an instance,
     * including inside the static setPlayMode().
     */
    public static SongInfo mCurrentInfo;

    public static int getStatus() {
        return mStatus;
    }

    public static String getSongImgUrl() {
        return mSongImgUrl;
    }

    public BasePlayService() {
        AudioPlayer.setLongLifeContext(MusicianApplicationLike.getContext());
        AudioPlayer.enableGlobalLog(true);
        // Player cache files are placed under the app's music cache path; the three numbers are
        // passed to the library unchanged.
        AudioPlayer.initP2pEnvironment(EnvironmentUtilities.getCacheMusicPath(), 600, 251658240, 65535);
        mAudioPlayer = new AudioPlayer();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are cleared, and the player is released and the field nulled after reset. After
        // destroy, methods that check for null do nothing, and start() catches any throwable instead.
        mAudioPlayer.reset();
        mAudioPlayer.setOnInfoListener(null);
        mAudioPlayer.setOnSeekCompleteListener(null);
        mAudioPlayer.setOnPreparedListener(null);
        mAudioPlayer.setOnCompletionListener(null);
        mAudioPlayer.setOnErrorListener(null);
        mAudioPlayer.setOnBufferingUpdateListener(null);
        mAudioPlayer.release();
        mAudioPlayer = null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    protected void start() {
        Logger.d(TAG, "start()");
        // A failure is logged and sets the shared status to STATUS_ERROR, so anyone polling
        // getStatus() sees it.
        try {
            mAudioPlayer.start();
        } catch (Throwable err) {
            Logger.e(err, "start() failed");
            mStatus = STATUS_ERROR;
        }

    }

    protected void stop() {
        Logger.d(TAG, "stop()");
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    protected void pause() {
        Logger.d(TAG, "pause()");
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    protected void release() {
        Logger.d(TAG, "release()");
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
    }

    protected void reset() {
        Logger.d(TAG, "reset()");
        if (mAudioPlayer != null) {
            mAudioPlayer.reset();
        }
    }

    protected void seekTo(int msec) {
        Logger.d(TAG, "seekTo(), msec: " + msec);
        if (mAudioPlayer != null) {
            mAudioPlayer.seekTo(msec);
        }
    }

    public void setDataSource(SongInfo info) {
        mCurrentInfo = info;
    }

    public SongInfo getDataSource() {
        return mCurrentInfo;
    }

    public int getDuration() {
        // Returns 0 once onDestroy has released and nulled the player.
        return mAudioPlayer != null ? mAudioPlayer.getDuration() : 0;
    }

    protected int getCurrentPosition() {
        return mAudioPlayer != null ? mAudioPlayer.getCurrentPosition() : 0;
    }

    protected int getCurrentBufferPosition() {
        // getProgress(false) supplies the buffered position; 0 without a player.
        return mAudioPlayer != null ? mAudioPlayer.getProgress(false) : 0;
    }

    public static int getPlayMode() {
        return mPlayMode;
    }

    /**
     * Advances the mode one step per call: sequence to random to single and back, so two calls
     * from MODE_SEQUENCE give MODE_SINGLE. Then the next song is rebuilt, the mode is saved to
     * preferences, an AudioPlayModeMsg is posted and the view model is told.
     */
    public static void setPlayMode() {
        // 随机播放，列表播放，单曲循环
        if (mPlayMode == MODE_SEQUENCE) {
            mPlayMode = MODE_RANDOM;
            ToastUtils.showShortToast("随机播放");
        } else if (mPlayMode == MODE_RANDOM) {
            mPlayMode = MODE_SINGLE;
            ToastUtils.showShortToast("单曲循环");
        } else if (mPlayMode == MODE_SINGLE) {
            mPlayMode = MODE_SEQUENCE;
            ToastUtils.showShortToast("列表循环");
        }
        // Runs after the mode has changed, so the next song is built under the new mode.
        PlayViewModel.getInstance().createNextSong(mCurrentInfo);// 创建下一首
        UserPreferencesUtils.getInstance().setPlayMode(mPlayMode);
        EventBus.getDefault().post(new AudioPlayModeMsg());
        PlayViewModel.getInstance().onPlayModeChange();
    }
}

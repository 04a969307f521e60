// Stand-in for the native-backed player of the Baidu audio SDK (com.baidu.util.audiocore.AudioPlayer),
// which no registry serves: a small working replacement over android.media.MediaPlayer with the
// states, position, duration, buffering and callbacks the app's play service uses, plus the SDK's
// "p2p" pre-download of songs into a cache folder that later plays are served from.
package com.baidu.util.audiocore;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayer {

    private static final String TAG = "AudioPlayer";

    /** MediaPlayer's info codes are passed on as they are: 701 buffering starts, 702 it ends. */
    public interface OnInfoListener {
        boolean onInfo(AudioPlayer player, int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(AudioPlayer player);
    }

    public interface OnPreparedListener {
        void onPrepared(AudioPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(AudioPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(AudioPlayer player, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(AudioPlayer player, int percent);
    }

    /** Told when a postDownloadTask download has ended. */
    public interface OnDownloadListener {
        void onDownloadFinished(String url, File file, boolean success);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_STOPPED = 6;
    private static final int STATE_COMPLETED = 7;
    private static final int STATE_ERROR = 8;
    private static final int STATE_RELEASED = 9;

    private static final int FADE_STEPS = 10;
    private static final int FADE_STEP_MS = 30;

    private static Context sContext;
    private static boolean sLogEnabled;
    private static File sCacheDir;
    private static long sCacheMaxBytes;
    private static final ExecutorService sDownloader = Executors.newSingleThreadExecutor();

    private final MediaPlayer mPlayer = new MediaPlayer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = STATE_IDLE;
    private int mReferenceDuration;
    private int mBufferPercent;
    private boolean mFade;

    private OnInfoListener mInfoListener;
    private OnSeekCompleteListener mSeekCompleteListener;
    private OnPreparedListener mPreparedListener;
    private OnCompletionListener mCompletionListener;
    private OnErrorListener mErrorListener;
    private OnBufferingUpdateListener mBufferingUpdateListener;

    public static void setLongLifeContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static void enableGlobalLog(boolean enable) {
        sLogEnabled = enable;
    }

    /**
     * Sets the folder downloaded songs are kept in and how many bytes it may hold; the other
     * arguments tune the native peer-to-peer engine, which this player does not have.
     */
    public static synchronized void initP2pEnvironment(String cachePath, int maxTasks, int maxCacheBytes, int port) {
        if (cachePath == null) {
            return;
        }
        sCacheDir = new File(cachePath);
        sCacheMaxBytes = maxCacheBytes;
    }

    /** Downloads the song in the background into the cache folder, unless it is there already. */
    public static void postDownloadTask(final String url, final OnDownloadListener listener) {
        final File target = cacheFileFor(url);
        if (target == null) {
            return;
        }
        sDownloader.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = target.isFile() || download(url, target);
                if (ok) {
                    trimCache();
                }
                if (listener != null) {
                    listener.onDownloadFinished(url, target, ok);
                }
            }
        });
    }

    public AudioPlayer() {
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mState = STATE_PREPARED;
                if (isLocal()) {
                    mBufferPercent = 100;
                }
                if (mPreparedListener != null) {
                    mPreparedListener.onPrepared(AudioPlayer.this);
                }
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mState == STATE_ERROR) {
                    return;
                }
                mState = STATE_COMPLETED;
                if (mCompletionListener != null) {
                    mCompletionListener.onCompletion(AudioPlayer.this);
                }
            }
        });
        mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mSeekCompleteListener != null) {
                    mSeekCompleteListener.onSeekComplete(AudioPlayer.this);
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mState = STATE_ERROR;
                log("error " + what + "/" + extra);
                return mErrorListener != null && mErrorListener.onError(AudioPlayer.this, what, extra);
            }
        });
        mPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return mInfoListener != null && mInfoListener.onInfo(AudioPlayer.this, what, extra);
            }
        });
        mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPercent = percent;
                if (mBufferingUpdateListener != null) {
                    mBufferingUpdateListener.onBufferingUpdate(AudioPlayer.this, percent);
                }
            }
        });
    }

    private String mSource;

    private boolean isLocal() {
        return mSource != null && !mSource.startsWith("http://") && !mSource.startsWith("https://");
    }

    /** An http(s) source already downloaded by postDownloadTask plays from the cached file. */
    public void setDataSource(String source) throws IOException {
        if (mState == STATE_RELEASED) {
            throw new IllegalStateException("released");
        }
        if (mState != STATE_IDLE) {
            reset();
        }
        String path = source;
        File cached = cacheFileFor(source);
        if (cached != null && cached.isFile()) {
            path = cached.getAbsolutePath();
        }
        mPlayer.setDataSource(path);
        mSource = path;
        mBufferPercent = isLocal() ? 100 : 0;
        mState = STATE_INITIALIZED;
    }

    /** The length the caller expects (ms), answered by getDuration until the real one is known. */
    public void setRefrenceDuration(int durationMs) {
        mReferenceDuration = durationMs;
    }

    public void prepareAsync() {
        if (mState == STATE_INITIALIZED || mState == STATE_STOPPED) {
            mState = STATE_PREPARING;
            mPlayer.prepareAsync();
        }
    }

    public void start() {
        if (mState == STATE_PREPARED || mState == STATE_PAUSED || mState == STATE_COMPLETED || mState == STATE_STARTED) {
            if (mFade) {
                fade(0f, 1f);
            }
            mPlayer.start();
            mState = STATE_STARTED;
        }
    }

    public void pause() {
        if (mState == STATE_STARTED) {
            mPlayer.pause();
            mState = STATE_PAUSED;
        }
    }

    public void stop() {
        if (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            mPlayer.stop();
            mState = STATE_STOPPED;
        }
    }

    public void reset() {
        if (mState == STATE_RELEASED) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        mPlayer.reset();
        mSource = null;
        mBufferPercent = 0;
        mState = STATE_IDLE;
    }

    public void release() {
        if (mState == STATE_RELEASED) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        mPlayer.release();
        mState = STATE_RELEASED;
    }

    /** Ignored until the player is prepared. */
    public void seekTo(int msec) {
        if (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            mPlayer.seekTo(msec);
        }
    }

    public int getDuration() {
        if (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED
                || mState == STATE_STOPPED || mState == STATE_COMPLETED) {
            int duration = mPlayer.getDuration();
            if (duration > 0) {
                return duration;
            }
        }
        return mReferenceDuration;
    }

    public int getCurrentPosition() {
        if (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    /** How much is buffered: percent (0..100), or with inMillis the buffered length in ms. */
    public int getProgress(boolean inMillis) {
        if (inMillis) {
            return (int) ((long) mBufferPercent * getDuration() / 100);
        }
        return mBufferPercent;
    }

    /** With fading on, each start ramps the volume up over about 300 ms. */
    public void enableFadeInFadeOut(boolean enable) {
        mFade = enable;
    }

    private void fade(final float from, final float to) {
        mHandler.removeCallbacksAndMessages(null);
        for (int i = 0; i <= FADE_STEPS; i++) {
            final float volume = from + (to - from) * i / FADE_STEPS;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState != STATE_RELEASED) {
                        mPlayer.setVolume(volume, volume);
                    }
                }
            }, (long) i * FADE_STEP_MS);
        }
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mInfoListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mSeekCompleteListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mBufferingUpdateListener = listener;
    }

    private static synchronized File cacheFileFor(String url) {
        if (sCacheDir == null || url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(sCacheDir, name.toString());
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean download(String url, File target) {
        File partial = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return partial.renameTo(target);
        } catch (IOException e) {
            log("download failed " + url + ": " + e);
            partial.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Removes the oldest cached songs while the folder holds more than its limit. */
    private static synchronized void trimCache() {
        if (sCacheDir == null || sCacheMaxBytes <= 0) {
            return;
        }
        File[] files = sCacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= sCacheMaxBytes) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }

    private static void log(String msg) {
        if (sLogEnabled) {
            Log.d(TAG, msg);
        }
    }
}

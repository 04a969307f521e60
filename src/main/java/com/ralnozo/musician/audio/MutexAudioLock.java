/*
 * Process-wide singleton around the system AudioManager for requesting and giving up music-stream
 * audio focus. Both operations lock on the class object, so a request and an abandon never
 * overlap. A request is tried up to three times, counting refusals and exceptions alike, and
 * returns whether focus was granted.
 */
package com.ralnozo.musician.audio;

import android.content.Context;
import android.media.AudioManager;

import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.util.LogUtils;

/**
 * 单例,管理音频焦点
 */
public class MutexAudioLock {

    private static final String TAG = "MutexAudioLock";

    private static MutexAudioLock instance;

    private AudioManager mAudioManager;

    /**
     * Total attempts, not retries: the request is made at most three times.
     */
    private final int requestAudioFocusCount = 3;

    public static synchronized MutexAudioLock getInstance() {
        if (instance == null) {
            instance = new MutexAudioLock();
        }
        return instance;
    }

    private MutexAudioLock() {
        // The AudioManager comes from the application-wide context and is fetched once, when the
        // singleton is created.
        mAudioManager = (AudioManager) MusicianApplicationLike.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestAudioFocus(AudioManager.OnAudioFocusChangeListener focusChangeListener) {
        synchronized (MutexAudioLock.class) {
            int count = 0;
            // Attempts run back to back with no delay; e.g. refused, exception, refused ends with
            // count 3 and returns false.
            do {
                LogUtils.d(TAG, "in MutexAudioLock  requestAudioFocus count =  " + count);
                try {
                    if (mAudioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        return true;
                    }
                    count++;
                } catch (Exception e) {
                    count++;
                    LogUtils.d(TAG, "in MutexAudioLock  requestAudioFocus error");
                    e.printStackTrace();
                }
            } while (count < requestAudioFocusCount);
            return false;
        }
    }

    public void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener focusChangeListener) {
        LogUtils.d(TAG, "in MutexAudioLock  abandonAudioFocus ");
        synchronized (MutexAudioLock.class) {
            try {
                // Exceptions are logged and swallowed, so callers get no failure signal.
                mAudioManager.abandonAudioFocus(focusChangeListener);
            } catch (Exception e) {
                LogUtils.d(TAG, "in MutexAudioLock  abandonAudioFocus  error");
                e.printStackTrace();
            }
        }
    }
}

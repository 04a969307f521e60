/*
 * Tests the timer view model on its own. Setting a length starts a countdown, and its long and
 * short texts are read as the main looper's clock moves. Choosing another length restarts the
 * count, and the off type stops it. Utils are initialised with the test application before the
 * view model is built.
 */
package com.ralnozo.musician.module.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ralnozo.utils.MusicianUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The sleep timer's countdown text and its cancel ("不开启"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimingClosureViewModelTest {

    @Test
    public void countdownFoldsHoursIntoMinutesAndOffCancels() {
        // Initialised before the view model is created.
        MusicianUtils.init(RuntimeEnvironment.getApplication());
        TimingClosureViewModel timer = new TimingClosureViewModel();

        timer.setLengthType(TimingClosureViewModel.TIME_90M);
        // 90 minutes are shown as 90 minutes in the long text, not as 1 hour 30 minutes.
        assertEquals("90分0秒 后, 将自动暂停正在播放的歌曲", timer.getTimingShow().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 90:00 minus 61 seconds is 88:59.
        assertEquals("88:59", timer.getTimingShowMini().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(54));
        // A further 54 seconds gives 88:05, which is 5400 − 115 = 5285 seconds in all.
        assertEquals("88:05", timer.getTimingShowMini().toString());
        // Choosing a new length restarts the count from that full length rather than keeping the
        // 90-minute one.
        timer.setLengthType(TimingClosureViewModel.TIME_10M);
        assertEquals("10分00秒 后, 将自动暂停正在播放的歌曲", timer.getTimingShow().toString());
        assertTrue(timer.isTiming());

        // Off stops the countdown: nothing is paused when the old deadline passes.
        timer.setLengthType(TimingClosureViewModel.TIME_0);
        // Eleven minutes passes the 10-minute deadline that was just cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertFalse(timer.isTiming());
        assertEquals("计时结束后, 将自动暂停正在播放的歌曲", timer.getTimingShow().toString());
        // With the timer off the short text is empty.
        assertEquals("", timer.getTimingShowMini().toString());
    }
}

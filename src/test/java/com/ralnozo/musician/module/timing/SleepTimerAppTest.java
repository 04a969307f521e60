/*
 * Runs the whole app to show that the sleep timer pauses a playing song when its ten minutes run
 * out. It starts playback through the app's own deep link and opens the timer screen the way the
 * app does. It then advances the main looper's clock and checks both the player and the timer's
 * label. Each created media player is recorded through a Robolectric listener so the test can ask
 * whether it is playing.
 */
package com.ralnozo.musician.module.timing;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.BasePlayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The sleep timer's "10分钟" counts down and pauses the playing song when the time is up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class SleepTimerAppTest {

    /**
     * Runs after each test, through the shared host.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void timerPausesPlaybackWhenTimeIsUp() throws Exception {
        // Every media player the app creates is captured, so index 0 below is the first player the
        // song starts on.
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Each source reports 30 minutes of audio, so the song is still playing when the 10-minute
        // timer fires.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30 * 60000, 100));
        Application app = AppHost.start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The app is given a connected Wi-Fi network before the link is opened.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The deep link is resolved through the package manager, so the test opens whatever
        // activity the manifest routes this URI to.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("musician://player/play?song_id=1006&mode=nativeplay"));
        ResolveInfo router = app.getPackageManager().resolveActivity(link, 0);
        link.setComponent(new ComponentName(app, router.activityInfo.name));
        Robolectric.buildActivity(Class.forName(router.activityInfo.name).asSubclass(Activity.class), link).setup();
        // Gives the player time to prepare and start before its state is checked.
        settle(1500);
        ShadowMediaPlayer player = players.get(0);
        assertTrue(player.isReallyPlaying());

        // A plain activity serves as the caller, because Router starts screens from an activity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openTimingClosureActivity(from);
        TimingClosureActivity timer = Robolectric.buildActivity(TimingClosureActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        settle(300);
        RecyclerView rows = timer.findViewById(R.id.recycler);
        // The timer screen lists 7 length options.
        assertEquals(7, rows.getAdapter().getItemCount());
        // TIME_10M is used as the row position, so the constant's value is also the index of the
        // 10-minute row.
        rows.getChildAt(TimingClosureViewModel.TIME_10M).findViewById(R.id.ll_time).performClick();
        settle(300);
        // The countdown label is the first child of the list's parent.
        TextView countdown = (TextView) ((android.view.ViewGroup) rows.getParent()).getChildAt(0);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().endsWith("秒 后, 将自动暂停正在播放的歌曲"));

        // After 9 of the 10 minutes the song must still be playing, so the timer does not fire
        // early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertTrue(player.isReallyPlaying());
        // One more minute reaches the 10-minute deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        settle(300);
        assertFalse(player.isReallyPlaying());
        // The play service's status reads as paused, not just the player.
        assertEquals(BasePlayService.STATUS_PAUSE, BasePlayService.getStatus());
        // Once the time is up the label goes back to the idle wording.
        assertEquals("计时结束后, 将自动暂停正在播放的歌曲", countdown.getText().toString());
    }
}

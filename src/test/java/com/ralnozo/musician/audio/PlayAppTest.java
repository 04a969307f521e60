package com.ralnozo.musician.audio;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.module.album.ui.activity.SongListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A song list's play-all streams its songs from the stand-in's audio links, shows the
 * player notification and the player page (pause, resume), yields to other apps' audio, and
 * skips a song the server has since deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class PlayAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void playAllStreamsTheListAndSkipsADeletedSong() throws Exception {
        // MediaPlayer is a shadow here: every source prepares in 0.1 s and lasts 5 s.
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 100));
        Application app = AppHost.start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String audio = AppHost.servers().api.url() + "audio/";

        // The list 3003 holds 1001, 1010 (deleted on the server) and 1002.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openSongListActivity(from, "3003");
        SongListActivity list = Robolectric.buildActivity(SongListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        settle(3000);
        // The system runs what the app started (the host records the play service's binding as a start too).
        AppHost.runStartedServices();
        list.findViewById(R.id.in_play_all).performClick();
        settle(2000);

        ShadowMediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(audio + "1001.wav"), player.getDataSource());
        assertTrue(player.isReallyPlaying());
        assertEquals(3, PlayViewModel.getInstance().getPlayListSize());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(R.id.notification_play);
        View content = notification.contentView.apply(app, null);
        assertEquals("北方的风", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());

        // The notification opens the player page, whose button pauses and resumes.
        PlayActivity page = Robolectric.buildActivity(PlayActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        settle(500);
        assertTrue(texts(page.getWindow().getDecorView()).contains("北方的风"));
        page.findViewById(R.id.iv_songplayandpause).performClick();
        settle(1000);
        assertEquals(BasePlayService.STATUS_PAUSE, BasePlayService.getStatus());
        assertTrue(players.stream().noneMatch(ShadowMediaPlayer::isReallyPlaying));
        page.findViewById(R.id.iv_songplayandpause).performClick();
        settle(1000);
        assertTrue(player.isReallyPlaying());
        // Losing audio focus pauses; regaining it resumes what the loss paused.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.isReallyPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isReallyPlaying());

        // At the end of 1001 the next song, 1010, is refused (23602): it is dropped and 1002 plays.
        DataSource next = DataSource.toDataSource(audio + "1002.wav");
        for (int waited = 0; waited < 8000 && !next.equals(player.getDataSource()); waited += 100) {
            settle(100);
        }
        settle(300);
        assertEquals(next, player.getDataSource());
        assertTrue(player.isReallyPlaying());
        assertEquals(2, PlayViewModel.getInstance().getPlayListSize());
        assertEquals("歌曲已被删除", ShadowToast.getTextOfLatestToast());
    }
}

package com.ralnozo.musician.jump;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.audio.BasePlayService;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.audio.ui.PlayNetworkActivity;
import com.ralnozo.musician.util.SettingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The links musician://player/play and player/stopplay, delivered as the system delivers a
 * VIEW intent, play a song (asking first on mobile data), open the player with it, and pause it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class PlayLinkAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void playLinksPlayAndStop() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        Application app = AppHost.start();
        String audio = AppHost.servers().api.url() + "audio/";

        // On mobile data (the device's network here) nativeplay first asks; "继续播放" plays with no screen.
        Activity router = open(app, "musician://player/play?song_id=1004&mode=nativeplay");
        assertTrue(router.isFinishing());
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayNetworkActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(PlayNetworkActivity.class, ask).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1500);
        assertTrue(SettingUtils.isAllowMobilePlay());
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowMediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(audio + "1004.wav"), player.getDataSource());
        assertTrue(player.isReallyPlaying());

        open(app, "musician://player/stopplay");
        settle(300);
        assertEquals(BasePlayService.STATUS_PAUSE, BasePlayService.getStatus());
        assertFalse(player.isReallyPlaying());

        // The plain link (as a push builds it) opens the player, which plays the song; mobile
        // play was switched on by the answer above, so it asks no more.
        Activity link = open(app, "musician://player/play?song_id=1005&type=song");
        Intent page = shadowOf(link).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(PlayActivity.class, page).setup();
        settle(1500);
        assertEquals(DataSource.toDataSource(audio + "1005.wav"), player.getDataSource());
        assertTrue(player.isReallyPlaying());
    }

    /** Delivers the link as the system does: a VIEW intent to the activity whose filter matches. */
    private static Activity open(Application app, String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        view.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
        Activity activity = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), view)
                .setup().get();
        settle(1500);
        return activity;
    }
}

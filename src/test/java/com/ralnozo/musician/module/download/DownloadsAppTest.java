/*
 * Runs one long flow through the download screens. Two songs are queued from a bare activity to
 * wait for Wi-Fi; the download manager lists both, one is deleted and the other is started on
 * mobile data, after which it moves to the local music list. A third song is queued with mobile
 * downloads now allowed; a connectivity broadcast pauses it and opens DownloadNetworkActivity,
 * whose positive button resumes it. Finally, with no network, tapping a local row plays the file
 * through the first shadow media player, and the row's menu deletes the file. The click and find
 * helpers locate menu entries in a dialog's view tree by text.
 */
package com.ralnozo.musician.module.download;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.ui.DownloadNetworkActivity;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download manager deletes a waiting task and, after the mobile-data question, starts
 * the rest; a network change pauses a download until the user says go on; the local music page
 * plays a downloaded song offline and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class DownloadsAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void manageDownloads() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer the app creates, in creation order, so the
        // offline playback check can inspect players.get(0).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        Application app = AppHost.start();
        DownloadViewModel downloads = DownloadViewModel.getSelf();
        DownloadService.requestDownloading(app); // as the home screen does at start
        AppHost.runStartedServices();

        // On mobile data two songs are queued with "WiFi下再下载": they wait.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Each song is queued from a plain activity. The mobile-data dialog appears every time,
        // and its negative button makes the song wait for Wi-Fi.
        for (String id : new String[]{"1004", "1005"}) {
            Song song = new Song();
            song.setSong_id(id);
            downloads.addOrRemoveDownloadSong(from, song);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            settle(800);
            AppHost.runStartedServices();
        }
        // Router starts DownloadActivity from the same activity, so that activity's next started
        // intent builds the local page.
        Router.openDownloadActivity(from);
        DownloadActivity local = Robolectric.buildActivity(DownloadActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        settle(300);
        RecyclerView songs = local.findViewById(R.id.rv_songs);
        // Nothing is downloaded yet, so the local list starts empty. The test keeps this adapter
        // and checks it again as downloads finish.
        assertEquals(0, songs.getAdapter().getItemCount());
        local.findViewById(R.id.ll_downloading).performClick();
        DownloadingManagerActivity manager = Robolectric.buildActivity(DownloadingManagerActivity.class,
                shadowOf(local).getNextStartedActivity()).setup().get();
        settle(300);
        RecyclerView tasks = manager.findViewById(R.id.rv_downloading);
        // Both waiting songs show as tasks.
        assertEquals(2, tasks.getAdapter().getItemCount());

        // Delete the second task, then start the other one on mobile data ("流量下载").
        tasks.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        assertEquals(1, tasks.getAdapter().getItemCount());
        // Deleting removes the song from DownloadViewModel entirely, not just from the list, so
        // getSongBySongID returns null.
        assertNull(downloads.getSongBySongID("1005"));
        // With one task left, the start/pause button starts it; the dialog's positive button is
        // the mobile-data choice.
        manager.findViewById(R.id.iv_start_or_pause).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Same 10000 ms poll as before, here for song 1004. The settle(500) after it gives the
        // lists time to move the finished task.
        for (int waited = 0; waited < 10000 && !downloads.hasSuccess("1004"); waited += 100) {
            settle(100);
            AppHost.runStartedServices();
        }
        settle(500);
        // The finished task leaves the manager and appears in the local list. texts gathers the
        // row texts, so the title shown for 1004 must be among them.
        assertEquals(0, tasks.getAdapter().getItemCount());
        assertEquals(1, songs.getAdapter().getItemCount());
        assertTrue(texts(songs).contains("雷雨将至"));

        // A network change pauses a queued download; with mobile downloads now allowed the app
        // asks whether to go on, and "继续下载" finishes it.
        Song song = new Song();
        song.setSong_id("1006");
        // No dialog is answered this time, because the earlier positive choice allowed mobile
        // downloads.
        downloads.addOrRemoveDownloadSong(from, song);
        settle(800);
        // The broadcast carries no real network change; receiving it is enough for the app to
        // pause the running download.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(300);
        AppHost.runStartedServices();
        assertFalse(downloads.hasSuccess("1006"));
        // The question is started from the application context, so the intent is read from the
        // app's shadow rather than from an activity's.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadNetworkActivity.class.getName(), ask.getComponent().getClassName());
        // Building DownloadNetworkActivity shows its dialog; the positive button is 继续下载 and
        // resumes the task.
        Robolectric.buildActivity(DownloadNetworkActivity.class, ask).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int waited = 0; waited < 10000 && !downloads.hasSuccess("1006"); waited += 100) {
            settle(100);
            AppHost.runStartedServices();
        }
        settle(500);
        // Two downloaded songs are now listed: 1004 and 1006.
        assertEquals(2, songs.getAdapter().getItemCount());

        // Offline, the row plays the downloaded file.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline, so playback must come from the file on disk.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The path is read now because the last step deletes the file and then checks that it is
        // gone.
        File file = new File(downloads.getSongBySongID("1006").getFilePath());
        // Row 0 must be song 1006: the assert below compares the first player's data source with
        // 1006's file path.
        songs.getChildAt(0).findViewById(R.id.layout_song).performClick();
        settle(1500);
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), players.get(0).getDataSource());
        // isReallyPlaying is true only once the shadow player has prepared and started, which the
        // 100 ms preparation delay allows within settle(1500).
        assertTrue(players.get(0).isReallyPlaying());

        // The row's menu deletes the download.
        songs.getChildAt(0).findViewById(R.id.iv_song_info).performClick();
        settle(300);
        // The row menu is a plain dialog without AlertDialog buttons, so the helper finds the
        // delete entry by its string resource text.
        click(ShadowDialog.getLatestDialog(), app.getString(R.string.delete_download));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        // Deleting removes both the row and the file on disk.
        assertEquals(1, songs.getAdapter().getItemCount());
        assertFalse(file.exists());
    }


    /** Taps the clickable view that holds the given text. */
    private static void click(Dialog dialog, String text) {
        // Climbs from the matching TextView to the first clickable ancestor, since a menu row may
        // take the click on its container. If no view holds the text, find returns null and the
        // loop throws a NullPointerException.
        View view = find(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search with children in index order. It returns the first TextView whose whole
     * text equals the target; a partial match does not count.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

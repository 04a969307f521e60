/*
 * Drives a full app flow under Robolectric. A deep link is resolved to its routing activity, which
 * starts PlayActivity for song 1004. Tapping download there on the default mobile network brings
 * up a dialog, and its negative button queues the song. The test checks the toast, that
 * DownloadViewModel holds the song without success, and that mobile downloads stay off. It then
 * switches the shadow connectivity to Wi-Fi, broadcasts the change and polls until the download
 * finishes. Started services only run when AppHost.runStartedServices is called, so that call
 * follows each step that may start one.
 */
package com.ralnozo.musician.module.download;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.util.SettingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The player's download button on mobile data asks first; "WiFi下再下载" queues the song,
 * which downloads from the stand-in's file link once Wi-Fi is back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class DownloadAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void downloadWaitsForWifiThenCompletes() throws Exception {
        // Every media source reports a 60000 ms duration and a 100 ms preparation delay, so the
        // player can prepare without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        Application app = AppHost.start();
        // Only playing on mobile data is allowed. Downloading on mobile stays off, which is why
        // the download button asks first.
        SettingUtils.setAllowMobilePlay(true);
        DownloadService.requestDownloading(app); // as the home screen does at start
        // Robolectric records started services instead of running them, so this call brings up the
        // download service requested above.
        AppHost.runStartedServices();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("musician://player/play?song_id=1004&type=song"));
        ResolveInfo router = app.getPackageManager().resolveActivity(link, 0);
        link.setComponent(new ComponentName(app, router.activityInfo.name));
        Activity routed = Robolectric.buildActivity(Class.forName(router.activityInfo.name).asSubclass(Activity.class), link)
                .setup().get();
        // The router starts PlayActivity rather than showing the player itself, so its next
        // started intent is used to build the page.
        PlayActivity page = Robolectric.buildActivity(PlayActivity.class, shadowOf(routed).getNextStartedActivity())
                .setup().get();
        // Gives the page time to load song 1004 before the download button is used.
        settle(1500);

        page.findViewById(R.id.iv_download).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button is the wait-for-Wi-Fi choice; it queues the song instead of
        // downloading on mobile data.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(1000);
        AppHost.runStartedServices();
        assertEquals(app.getString(R.string.download_song_start_on_wifi), ShadowToast.getTextOfLatestToast());
        DownloadViewModel downloads = DownloadViewModel.getSelf();
        Song row = downloads.getSongBySongID("1004");
        assertNotNull(row);
        assertFalse(downloads.hasSuccess("1004"));
        // Choosing to wait must not turn on mobile downloads, or the later Wi-Fi switch would
        // prove nothing.
        assertFalse(SettingUtils.isAllowMobileDownload());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network replaces the default mobile one. Changing the shadow sends
        // nothing by itself, so the app only learns of it from the broadcast that follows.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Polls for up to 10000 ms in 100 ms steps, running any service started meanwhile, and
        // stops as soon as song 1004 succeeds. After 100 rounds without success, the assert below
        // fails.
        for (int waited = 0; waited < 10000 && !downloads.hasSuccess("1004"); waited += 100) {
            settle(100);
            AppHost.runStartedServices();
        }
        assertTrue(downloads.hasSuccess("1004"));
        File file = new File(downloads.getSongBySongID("1004").getFilePath());
        // The saved file must be the full 44 + 12 * 8000 * 2 = 192044 bytes, so a truncated or
        // empty download fails here.
        assertEquals(44 + 12 * 8000 * 2, file.length());
    }
}

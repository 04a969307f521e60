/*
 * Checks PlayViewModel.chooseSongLink against songs built by song(), switching the active network
 * between mobile and wifi through Robolectric's shadow ConnectivityManager. On mobile the expected
 * pick is the highest bitrate at or under 320. On wifi it is the last link in list order. A song
 * with no links yields null.
 */
package com.ralnozo.musician.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralnozo.musician.bean.infos.FileLinkInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.utils.MusicianUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The link rule the player and the downloads share (PlayViewModel.chooseSongLink). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayViewModelTest {

    @Test
    public void chooseSongLinkTakesTheLastOnWifiAndAtMost320Otherwise() {
        Application app = RuntimeEnvironment.getApplication();
        // MusicianUtils is initialised with the test application before any link is chosen.
        MusicianUtils.init(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Song song = song("128", "320", "1000");

        // Mobile trace: of the rates 128, 320 and 1000, the first two are at or under the cap and
        // 1000 is not, so 320 is expected.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        assertEquals("320", PlayViewModel.chooseSongLink(song).getFile_bitrate());
        // nothing at or under 320 (an unreadable rate counts as too high): the scan ends on the first
        assertEquals("flac", PlayViewModel.chooseSongLink(song("flac", "1000")).getFile_bitrate());
        // An empty link list and a Song whose list was never set both give null rather than
        // throwing.
        assertNull(PlayViewModel.chooseSongLink(song()));
        assertNull(PlayViewModel.chooseSongLink(new Song()));

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        // Wifi ignores the cap, so the last of 128, 320 and 1000 is taken.
        assertEquals("1000", PlayViewModel.chooseSongLink(song).getFile_bitrate());
    }

    /**
     * Builds a connected, available NetworkInfo of the given type with subtype 0.
     */
    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    /**
     * Links keep the order of the arguments, which the wifi case relies on, and each link's URL
     * ends with its rate.
     */
    private static Song song(String... rates) {
        List<FileLinkInfo> links = new ArrayList<>();
        for (String rate : Arrays.asList(rates)) {
            FileLinkInfo link = new FileLinkInfo();
            link.setFile_bitrate(rate);
            link.setFile_link("http://media.example/" + rate);
            links.add(link);
        }
        Song song = new Song();
        song.setLink_list(links);
        return song;
    }
}

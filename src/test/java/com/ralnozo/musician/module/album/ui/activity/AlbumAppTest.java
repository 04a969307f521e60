/*
 * Drives the album screens through deep links. Album 2001 opens from a browsable link and shows
 * its title, musician, song count and song rows, and tapping the cover leads to its info page with
 * the description. Album 1 is one the server reports missing, so its page shows the server's
 * message as a toast and its reload text. After each test the process is handed back to AppHost.
 */
package com.ralnozo.musician.module.album.ui.activity;

import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.follow;
import static com.ralnozo.musician.module.home.Discover.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** An album link opens the album page and its info page; an album the server lacks says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class AlbumAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void albumLinkOpensTheAlbumAndItsInfo() throws Exception {
        AppHost.start();
        // The link's query carries the album id, and the page must answer with album 2001's data
        // for the texts below to match.
        AlbumActivity album = open(link("musician://album/home?album_id=2001"));
        List<String> shown = texts(album.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("北方", "林小北", "（共3首）", "北方的风", "晚安北京")));
        // The adapter's count must agree with the "（共3首）" header, so header and rows come from the
        // same three songs.
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.rv_songs)).getAdapter().getItemCount());

        // The cover is the tap target for the info page; follow then yields the activity that tap
        // started.
        album.findViewById(R.id.rl_album_img).performClick();
        AlbumInfoActivity info = follow(album);
        assertTrue(texts(info.getWindow().getDecorView()).contains("林小北的第一张专辑，写给北方的城市。"));

        // The server's reason is shown, over the page's retry state.
        AlbumActivity missing = open(link("musician://album/home?album_id=1"));
        assertEquals("专辑不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(missing.getWindow().getDecorView()).contains("重新加载"));
    }

    private static Intent link(String uri) {
        // The browsable category marks the intent as a link a browser could send, so the app must
        // accept it from outside.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
    }
}

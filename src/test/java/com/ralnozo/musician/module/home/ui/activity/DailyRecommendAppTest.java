/*
 * Drives the daily recommendations screen inside Robolectric. The app starts, home loads, and the
 * router opens the daily page from home. The test then checks which entries are listed and what
 * tapping their play buttons and covers does. Playback is read from the shared PlayViewModel
 * instance, whose current song id changes with each play. The row's play button mirrors that
 * through its selected state.
 */
package com.ralnozo.musician.module.home.ui.activity;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.follow;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.databinding.ItemDailyRecommendBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The daily recommendations list; play one, or open what it recommends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class DailyRecommendAppTest {

    /**
     * JUnit runs this after the test whether it passed or failed, so AppHost.keepProcess is
     * reached even when an assertion throws.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void dailyListPlaysASongAndOpensAnAlbum() throws Exception {
        // Playback runs on Wi-Fi; MediaPlayer is a shadow whose every source lasts 5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 100));
        Application app = AppHost.start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow ConnectivityManager now reports this connected Wi-Fi network as the
        // active one. It is set after the app starts but before any play tap, so every later
        // playback sees Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Home must have finished loading before the router is called with it as the context.
        settle(1000);
        Router.openDailyRecommendActivity(home);
        // follow is typed by the assignment, so it returns the DailyRecommendActivity that home
        // just started through the router.
        DailyRecommendActivity daily = follow(home);
        RecyclerView list = daily.findViewById(R.id.recycler_view);
        // Started ones only, newest first; the one that starts in three days is not listed yet.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the newest started entry, the album recommendation whose cover is tapped later.
        // Row 1 is the song.
        assertTrue(texts(row(list, 0)).contains("今日推荐：夜行"));
        View song = row(list, 1);
        assertTrue(texts(song).contains("新歌：锦江边"));

        // The 3000 ms settle is well past the shadow player's 100 ms preparation delay, so song
        // 1009 has had time to become current.
        song.findViewById(R.id.iv_play).performClick();
        settle(3000);
        assertEquals("1009", PlayViewModel.getInstance().getPlayInfo().getSongId());
        // The row is looked up again so the check reads what the list shows after the play state
        // came back, not the view held from before the tap.
        assertTrue(row(list, 1).findViewById(R.id.iv_play).isSelected());

        // getBinding returns the binding attached to the row view, which gives typed access to its
        // ivCover and ivPlay.
        ItemDailyRecommendBinding album = DataBindingUtil.getBinding(row(list, 0));
        album.ivCover.performClick();
        // getNextStartedActivity pops the intent from the shadow's queue, so only the intent from
        // this cover tap is read; it links to album 2003.
        assertEquals("musician://album/home?album_id=2003", shadowOf(daily).getNextStartedActivity().getDataString());

        // With the album playing, the song's cover opens its link, and the player plays the song.
        album.ivPlay.performClick();
        settle(2000);
        // The album's play button made its song 1006 current, replacing 1009.
        assertEquals("1006", PlayViewModel.getInstance().getPlayInfo().getSongId());
        DataBindingUtil.<ItemDailyRecommendBinding>getBinding(row(list, 1)).ivCover.performClick();
        // The cover's link is followed twice: to the activity the daily page starts, then to the
        // one that activity starts. Only after that does the player switch back to song 1009.
        follow(follow(daily));
        assertEquals("1009", PlayViewModel.getInstance().getPlayInfo().getSongId());
    }
}

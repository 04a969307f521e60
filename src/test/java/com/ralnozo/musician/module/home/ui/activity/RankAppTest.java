package com.ralnozo.musician.module.home.ui.activity;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.follow;
import static com.ralnozo.musician.module.home.Discover.open;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.album.ui.activity.SiglesAndAlbumListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The charts on home open the chart page, and the T榜 its new singles and albums. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class RankAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void chartsOpenTheChartAndTheNewSinglesAndAlbums() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(2000);
        // Row 4 of the home list holds the charts section, and its nested rvMusicList has one card
        // per chart.
        RecyclerView cards = row(home.findViewById(R.id.rvRecommend), 4).findViewById(R.id.rvMusicList);
        assertEquals(2, cards.getAdapter().getItemCount());

        row(cards, 0).findViewById(R.id.llRank).performClick();
        // The first card starts RankListActivity itself, with no link in between, unlike the
        // second card.
        RankListActivity chart = follow(home);
        // Every song that is not deleted, the most listened first.
        assertTrue(texts(chart.getWindow().getDecorView()).containsAll(Arrays.asList("原创榜", "（共9首）")));
        RecyclerView songs = chart.findViewById(R.id.rv_songs);
        // Nine rows, matching the '（共9首）' count in the header checked just above.
        assertEquals(9, songs.getAdapter().getItemCount());
        // The rows show on screen under the header.
        View top = row(songs, 0);
        // getGlobalVisibleRect returns false when the view has no part on screen, so this fails if
        // the header hides or pushes out the first row.
        assertTrue(top.getGlobalVisibleRect(new Rect()) && texts(top).contains("雷雨将至"));

        row(cards, 1).findViewById(R.id.llRank).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("musician://rank/home?rank_id=tbang", link.getDataString());
        Activity router = open(link);
        SiglesAndAlbumListActivity fresh = follow(router);
        View page = fresh.getWindow().getDecorView();
        assertEquals(9, ((RecyclerView) page.findViewById(R.id.rvSinglesList)).getAdapter().getItemCount());
        // The album count and titles are read only after the tab tap and a 500 ms settle.
        fresh.findViewById(R.id.albumTab).performClick();
        settle(500);
        // page is the decor view taken before the tab switch, so rv_albums must be in the same
        // window as the singles list.
        RecyclerView albums = page.findViewById(R.id.rv_albums);
        assertEquals(3, albums.getAdapter().getItemCount());
        assertTrue(texts(albums).containsAll(Arrays.asList("夜行", "北方", "雷雨")));
    }
}

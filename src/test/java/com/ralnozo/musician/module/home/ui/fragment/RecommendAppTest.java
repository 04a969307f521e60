/*
 * Loads home and reads the recommendation list's view type at each position to check the sections
 * come in the server's order. It then taps each banner page created in the carousel's ViewPager
 * and pops the intent each tap starts. Each intent is resolved through the package manager to the
 * screen that would handle it. Last, with Wi-Fi reported, it taps play in the albums section. A
 * loading dialog must appear at once and be gone after the failed play.
 */
package com.ralnozo.musician.module.home.ui.fragment;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jude.rollviewpager.RollPagerView;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.album.ui.activity.AlbumActivity;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home shows the server's recommendation sections in its order; banners open their targets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class RecommendAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void homeShowsSectionsAndBannersOpenTheirTargets() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(2000);
        RecyclerView list = home.findViewById(R.id.rvRecommend);
        // Carousel, new singles, albums, artists, charts, song lists, shows, crowdfunding, daily, topics.
        List<Integer> sections = new ArrayList<>();
        // One view type per adapter position, in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            sections.add(list.getAdapter().getItemViewType(i));
        }
        // The order is the server's, not sorted by type: 5 never appears, and daily (10) comes
        // before topics (9).
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 6, 7, 8, 10, 9), sections);
        // containsAll checks that these titles are present, in any order and anywhere in the list.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("新歌速递", "霓虹", "苏晴")));

        // Each banner page opens its target: an in-app link, or a web page in the app's web view.
        ViewPager pager = ((RollPagerView) list.findViewById(R.id.vp_focus)).getViewPager();
        List<String> targets = new ArrayList<>();
        List<String> screens = new ArrayList<>();
        // Only pages the pager has already created as children are tapped, and each tap's intent
        // is popped before the next tap.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            targets.add(next.getDataString());
            // resolveActivity names the activity declared for each intent, so in-app links and web
            // pages are told apart by screen rather than by URL.
            screens.add(app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        }
        // contains, not equality, so the banner order and extra banners don't matter.
        assertTrue(targets.toString(), targets.contains("musician://album/home?album_id=2003"));
        assertTrue(screens.toString(), screens.contains(AlbumActivity.class.getName()));
        assertTrue(screens.toString(), screens.contains(WebActivity.class.getName()));

        // An album whose song fails to play: the loading dialog of its play button closes again.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is reported only here, after the banner checks, since the play tap below is the
        // first thing in this test that plays.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Row 2 is the albums section, third in the order checked above.
        row(list, 2).findViewById(R.id.iv_play).performClick();
        // The dialog is looked up by its tag right after the tap, before any settle, and again
        // after 3000 ms, when the failed play must have removed it.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        settle(3000);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }
}

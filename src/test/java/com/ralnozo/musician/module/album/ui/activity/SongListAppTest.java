/*
 * Walks from the home page to the song lists by tag. The tab strip's titles are checked in order,
 * and the "全部" page must hold three lists. Choosing the "夜晚" tab must narrow the lists to one,
 * whose row opens the song list's page with its name, count and tag. Its cover then opens the info
 * page. The list helper reaches each tab's RecyclerView through the fragment the pager created for
 * that position.
 */
package com.ralnozo.musician.module.album.ui.activity;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.follow;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Song lists by tag, a song list's page and its info page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class SongListAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void tagsFilterSongListsAndAListOpensWithItsInfo() throws Exception {
        Application app = AppHost.start();
        // setup() takes the home activity through create, start and resume, and the settle after
        // it lets its loading finish before the route is opened.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        Router.openSonglistListActivity(home);
        SonglistListActivity lists = follow(home);
        // The strip's first child holds one view per tab, so texts(strip) reads the tab titles in
        // display order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) lists.findViewById(R.id.vpTabStrip)).getChildAt(0);
        assertEquals(Arrays.asList("全部", "清晨", "夜晚", "运动"), texts(strip));
        assertEquals(3, list(lists, 0).getAdapter().getItemCount());

        // The "夜晚" tab lists only the song lists with that tag.
        strip.getChildAt(2).performClick();
        // Switching tabs starts that page's request, which has to land before its rows are
        // counted.
        settle(1000);
        // Tab index and pager position line up: "全部" is 0, so "夜晚", the third tab, is page 2.
        RecyclerView night = list(lists, 2);
        assertEquals(1, night.getAdapter().getItemCount());
        // Only one row exists on this page, so row 0 is the single "夜晚" list.
        row(night, 0).findViewById(R.id.ll_root).performClick();
        SongListActivity page = follow(lists);
        View screen = page.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(Arrays.asList("深夜电子", "（共4首）", "霓虹")));

        page.findViewById(R.id.rl_img).performClick();
        SongListInfoActivity info = follow(page);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("深夜电子", "给失眠的人")));
    }

    /** The song list of one tab page. */
    private static RecyclerView list(SonglistListActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds a page only after the pager has created it; a page never created gives null
        // and the call fails.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position)
                .getView().findViewById(R.id.rv_songlist);
    }
}

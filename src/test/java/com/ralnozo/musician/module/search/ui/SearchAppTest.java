/*
 * Runs two searches on the search screen opened from HomeActivity. A query with no match shows the
 * empty message. The query "小" fills one RecyclerView with musicians, a "more" entry and songs.
 * Tapping that entry opens a second SearchActivity that lists only musicians. follow is used to
 * reach each newly started SearchActivity, and row to reach a list row by position.
 */
package com.ralnozo.musician.module.search.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.follow;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ActivitySearchBinding;
import com.ralnozo.musician.databinding.ItemSearchUserMoreBinding;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A search lists musicians and songs, or says it found nothing; "more" lists every musician found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class SearchAppTest {

    /**
     * JUnit runs this after the test whether it passes or fails.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void searchShowsMusiciansAndSongs() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // The home screen is given time to load before the search screen is opened from it.
        settle(1000);
        Router.openSearchActivity(home, null, null);
        SearchActivity search = follow(home);
        // The binding is taken from the content view's first child, which is the root of the
        // activity's data-bound layout.
        ActivitySearchBinding page = DataBindingUtil.getBinding(((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));
        page.etSearch.setText("没有这首歌");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, so the query
        // runs without a button.
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(2000);
        assertTrue(texts(page.getRoot()).contains("没有找到相关内容"));

        page.etSearch.setText("小");
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(2000);
        assertFalse(texts(page.getRoot()).contains("没有找到相关内容"));
        // Three musicians and the entry for all of them, then the songs of 林小北 that are not deleted.
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // Seven rows: three musicians at 0 to 2, the all-musicians entry at 3, and three songs at
        // 4 to 6, the last of them 晚安北京.
        assertEquals(7, results.getAdapter().getItemCount());
        List<String> shown = texts(results);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("林小北", "小鹿", "音乐人小助手")));
        assertTrue(texts(row(results, 6)).contains("晚安北京"));

        // Row 3 is bound to ItemSearchUserMoreBinding, and its llUserMore is the area that takes
        // the tap.
        ItemSearchUserMoreBinding more = DataBindingUtil.getBinding(row(results, 3));
        more.llUserMore.performClick();
        SearchActivity musicians = follow(search);
        RecyclerView users = musicians.findViewById(R.id.recycler_view);
        // The musician-only list holds the three names found, and at least one row shows the "+
        // 关注" follow label.
        assertEquals(3, users.getAdapter().getItemCount());
        assertTrue(texts(users).contains("+ 关注"));
    }
}

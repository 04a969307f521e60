/*
 * Favourites an album and a crowdfunding project, checks them on the favourites screen, then
 * removes the album. A guest's press must lead to login first. All screens are opened through
 * Router from one plain caller activity. The server's state is checked with `Social.api` alongside
 * each screen. The album page stays open, so it is used again to remove the favourite while the
 * favourites screen is still open.
 */
package com.ralnozo.musician.module.user;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.album.ui.activity.AlbumActivity;
import com.ralnozo.musician.module.crowd.ui.ProjectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Favourite an album and a crowdfunding project, see them on the five-tab favourites screen, take the album back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class UserFavoriteAppTest {

    /**
     * Runs after each test, through the shared host.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void favouriteAlbumListedThenRemoved() throws Exception {
        AppHost.start();
        // Every screen below is started from this caller, and `Social.next` builds each one from
        // its intent.
        Activity from = Social.caller();

        Router.openAlbumActivity(from, "2003");
        AlbumActivity guest = Social.next(from, AlbumActivity.class);
        guest.findViewById(R.id.iv_favorite).performClick();
        // A guest's favourite press must open the login flow instead of favouriting.
        Social.assertLoginOpened(guest);

        Social.login("13800000001");
        // The album is opened again after sign-in so that the page loads with the user's session.
        Router.openAlbumActivity(from, "2003");
        AlbumActivity album = Social.next(from, AlbumActivity.class);
        album.findViewById(R.id.iv_favorite).performClick();
        settle(1000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The server lists album 2003 first among the user's favourite albums.
        assertEquals("2003", Social.api("app/favorite/albumlist").getJSONArray("albums").getJSONObject(0).getString("id"));

        // A crowdfunding project too, from the favourite cell under its card.
        Router.openCrowdProjectActivity(from, "7001");
        ProjectActivity project = Social.next(from, ProjectActivity.class);
        ((ViewGroup) row(project.findViewById(R.id.recycler_view), 1)).getChildAt(0).performClick();
        settle(1000);

        Router.openUserFavoriteActivity(from);
        UserFavoriteActivity favourites = Social.next(from, UserFavoriteActivity.class);
        List<String> tabs = texts(favourites.findViewById(R.id.vpTabStrip));
        // The album tab counts 2 after one album was favourited, so the account already holds one
        // favourite album. The crowdfunding tab counts the project just added.
        assertEquals("[单曲(1), 专辑(2), 歌单(0), 众筹(1), 演出(0)]", tabs.toString());
        List<String> shown = texts(favourites.findViewById(R.id.viewpager));
        assertTrue(shown.toString(), shown.contains("雷雨将至") && shown.contains("夜行") && shown.contains("北方")
                && shown.contains("林小北首张实体专辑《北方》"));

        // Taken back on the album page: the server forgets it and the open favourites follow.
        album.findViewById(R.id.iv_favorite).performClick();
        settle(1000);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // Only the other album remains on the server.
        assertEquals(1, Social.api("app/favorite/albumlist").getInt("total_count"));
        // The favourites screen that is already open updates its tab count without being reopened.
        assertEquals("专辑(1)", texts(favourites.findViewById(R.id.vpTabStrip)).get(1));
        assertTrue(!texts(favourites.findViewById(R.id.viewpager)).contains("夜行"));
    }
}

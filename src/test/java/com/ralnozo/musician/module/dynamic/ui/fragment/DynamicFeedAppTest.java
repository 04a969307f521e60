/*
 * Opens the Dynamic tab signed out, checks the feed count and that the newest post comes first,
 * then checks that a like needs sign-in. After signing in, it likes and then unlikes the top post,
 * each time reading the count from the row and the server state through Social.api. The row and
 * text helpers only ever read adapter position 0.
 */
package com.ralnozo.musician.module.dynamic.ui.fragment;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.user.Social;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Dynamic tab lists the feed, latest first; a like and its undo reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class DynamicFeedAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void feedListsPostsAndLikeToggles() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Social.dynamicTab(app);
        RecyclerView feed = Social.layout(home.findViewById(R.id.rvDynamic));
        // Six posts of the seed data and the "all shown" footer.
        assertEquals(7, feed.getAdapter().getItemCount());
        // Position 0 is the latest post; on failure, the message lists the whole feed's text.
        assertTrue(texts(row(feed)).toString(), texts(row(feed)).contains("排练室的一段录像"));

        // Signed out, a like asks for the sign-in.
        row(feed).findViewById(R.id.im_favouriteview).performClick();
        // A like while signed out opens the login page instead of sending anything.
        Social.assertLoginOpened(home);

        Social.login("13800000001");
        // The feed is laid out again after sign-in so that position 0 has a bound row.
        Social.layout(feed);
        row(feed).findViewById(R.id.im_favouriteview).performClick();
        settle(1000);
        Social.layout(feed);
        // The count goes from 0 to 1, and the server marks the top post as thumbed.
        assertEquals("1", text(row(feed), R.id.tv_favourite));
        assertTrue(Social.api("app/msg/get_dynamic_list?size=1").getJSONArray("list").getJSONObject(0).getBoolean("is_thumbed"));

        row(feed).findViewById(R.id.im_favouriteview).performClick();
        settle(1000);
        Social.layout(feed);
        // Tapping again undoes the like: the row shows 0 and the server's thumb_cnt is 0.
        assertEquals("0", text(row(feed), R.id.tv_favourite));
        assertEquals(0, Social.api("app/msg/get_dynamic_list?size=1").getJSONArray("list").getJSONObject(0).getInt("thumb_cnt"));
    }

    private static View row(RecyclerView feed) {
        return feed.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

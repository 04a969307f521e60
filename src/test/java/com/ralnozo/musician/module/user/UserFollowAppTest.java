/*
 * Follows and then unfollows user 103 from her home page, checking the header, the API and the
 * lists. A guest's press on the relation button must open login. After sign-in the same button
 * toggles between follow and unfollow. The fans and following lists are laid out at phone size
 * with `Social.layout` so their rows are bound before they are read.
 */
package com.ralnozo.musician.module.user;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Follow and unfollow a musician from their home page; the fans and following lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class UserFollowAppTest {

    /**
     * Runs after each test, through the shared host.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void followShowsInFansListsAndUnfollowUndoesIt() throws Exception {
        AppHost.start();
        // Every screen is opened from this caller through Router.
        Activity from = Social.caller();

        // Signed out, the follow button leads to the login page and nothing is written.
        Router.openUserHomeActivity(from, "103");
        UserHomeActivity guest = Social.next(from, UserHomeActivity.class);
        guest.findViewById(R.id.layout_relation).performClick();
        Social.assertLoginOpened(guest);

        Social.login("13800000001");
        // The home page is opened again after sign-in so that it shows the user's relation to her.
        Router.openUserHomeActivity(from, "103");
        UserHomeActivity home = Social.next(from, UserHomeActivity.class);
        List<String> before = texts(home.findViewById(R.id.app_bar_layout));
        // Before following, the header offers "+ 关注" and counts one fan.
        assertTrue(before.toString(), before.contains("+ 关注") && before.contains("粉丝 1"));

        // The first press on the relation button follows her, and the header updates in place to
        // the new state and a fan count of 2.
        home.findViewById(R.id.layout_relation).performClick();
        settle(1000);
        List<String> after = texts(home.findViewById(R.id.app_bar_layout));
        assertTrue(after.toString(), after.contains("已关注") && after.contains("粉丝 2"));
        // The server's home answer now reports a relation of 1 for the signed-in user.
        assertEquals(1, Social.api("app/user/home?uid=103").getJSONObject("user_info").getInt("cur_relation"));

        // Her fans list now has the signed-in user; his following list has her.
        home.findViewById(R.id.layout_fans).performClick();
        UserFansActivity fans = Social.next(home, UserFansActivity.class);
        // Rows are only bound once laid out, so the list is laid out before its texts are read.
        RecyclerView fanRows = Social.layout(fans.findViewById(R.id.rv_users));
        assertEquals(2, fanRows.getAdapter().getItemCount());
        assertTrue(texts(fanRows).toString(), texts(fanRows).contains("听风的人"));
        // User 201's following list is opened from the caller, not from her page.
        Router.openUserFollowActivity(from, "201");
        UserFollowActivity following = Social.next(from, UserFollowActivity.class);
        RecyclerView followRows = Social.layout(following.findViewById(R.id.rv_users));
        assertEquals(3, followRows.getAdapter().getItemCount());
        // The first row's first text is the followed user's name.
        assertEquals("苏晴", texts(followRows.getChildAt(0)).get(0));

        // A second press on the same button unfollows her.
        home.findViewById(R.id.layout_relation).performClick();
        settle(1000);
        List<String> undone = texts(home.findViewById(R.id.app_bar_layout));
        assertTrue(undone.toString(), undone.contains("+ 关注") && undone.contains("粉丝 1"));
        // The server's fans list for 103 no longer holds uid 201.
        assertFalse(Social.api("app/fans/list?uid=103").toString().contains("\"uid\":\"201\""));
    }
}

/*
 * Walks the Mine tab from signed out to signed in. Signed out, both the favourites entry and the
 * header start LoginActivity. After AppHost.logIn the login page closes, and Mine shows the
 * account's name and signature from the server. The favourites entry then opens
 * UserFavoriteActivity instead. Each tap's intent is popped from home's shadow queue before the
 * next tap, so no check sees an earlier start.
 */
package com.ralnozo.musician.module.home.ui.fragment;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.login.LoginActivity;
import com.ralnozo.musician.module.user.UserFavoriteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The signed-in user opens the Mine tab and sees their account summary from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class MineAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void mineTabShowsMyAccountSummary() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        // The tab tap and the settle let the Mine fragment attach inside flContainer before that
        // container is searched.
        home.findViewById(R.id.flTabMine).performClick();
        settle(1000);
        View mine = home.findViewById(R.id.flContainer);
        assertTrue(texts(mine).contains("点击登录"));
        // Signed out, the favourites entry asks for a login first; so does the header.
        mine.findViewById(R.id.layout_favorite).performClick();
        // getNextStartedActivity pops this intent, so the header check below reads only its own
        // start.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.layout_login).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The login page's bridge hands over the passport's token; the page closes and Mine fills in.
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Logs in the account whose server profile holds the name and signature asserted below.
        AppHost.logIn("13800000001");
        settle(2000);
        assertTrue(page.isFinishing());
        List<String> texts = texts(mine);
        // The collected texts are the failure message, so a failing run shows what Mine did show.
        assertTrue(texts.toString(), texts.contains("听风的人"));
        assertTrue(texts.toString(), texts.contains("耳机不离身"));
        // The login prompt must be gone, not just joined by the user's details.
        assertFalse(texts.contains("点击登录"));
        mine.findViewById(R.id.layout_favorite).performClick();
        // Signed in, the same favourites entry now starts UserFavoriteActivity.
        assertEquals(UserFavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

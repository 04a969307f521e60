package com.ralnozo.musician.module.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.music.listener.JavaScriptListener;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.login.LoginActivity;
import com.ralnozo.musician.module.user.UserFavoriteActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 6: the signed-in user opens the Mine tab and sees their account summary from the server. */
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
        settle(1);
        home.findViewById(R.id.flTabMine).performClick();
        settle(1);
        View mine = home.findViewById(R.id.flContainer);
        assertTrue(texts(mine).contains("点击登录"));
        // Signed out, the favourites entry asks for a login first; so does the header.
        mine.findViewById(R.id.layout_favorite).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.layout_login).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The login page's bridge hands over the passport's token; the page closes and Mine fills in.
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        String[] tokens = AppHost.servers().passport.login("13800000001", "test1234");
        JavaScriptListener.onLoginSuccess(null, new JSONObject().put("data", new JSONObject()
                .put("token_", tokens[0]).put("refresh_token", tokens[1]).put("login_id", "13800000001")), null);
        settle(2);
        assertTrue(page.isFinishing());
        List<String> texts = texts(mine);
        assertTrue(texts.toString(), texts.contains("听风的人"));
        assertTrue(texts.toString(), texts.contains("耳机不离身"));
        assertFalse(texts.contains("点击登录"));
        mine.findViewById(R.id.layout_favorite).performClick();
        assertEquals(UserFavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

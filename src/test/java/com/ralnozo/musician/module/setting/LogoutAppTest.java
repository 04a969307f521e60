package com.ralnozo.musician.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.listener.JavaScriptListener;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.PassportServer;

/**
 * Job 5: an expired token is refreshed and the call made again; a session that cannot be renewed
 * logs the user out with a toast; the settings page's logout ends the session on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class LogoutAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void expiredTokenIsRefreshedOrLogsOutAndSettingsLogoutEndsTheSession() throws Exception {
        Application app = AppHost.start();
        PassportServer passport = AppHost.servers().passport;
        String[] tokens = logIn(passport);

        // The access token ran out on the server: the Mine tab's user call is answered 22551, the
        // token is refreshed through the passport and the call made again.
        passport.expire(tokens[0]);
        List<String> texts = mineTexts(app);
        assertTrue(texts.toString(), texts.contains("听风的人"));
        String renewed = UserPreferencesController.getInstance().getToken();
        assertNotEquals(tokens[0], renewed);
        assertEquals("13800000001", passport.session(renewed));

        // Both tokens ran out: the refresh is refused, the user is told and logged out.
        passport.expire(renewed);
        passport.expire(tokens[1]);
        texts = mineTexts(app);
        assertEquals("用户信息过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PassportManager.getInstance().isLogin());
        assertTrue(texts.toString(), texts.contains("点击登录"));

        // Settings → 退出登录 → confirm: logged out here and on the server.
        tokens = logIn(passport);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        Router.openSettingActivity(home);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.ll_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1);
        assertTrue(settings.isFinishing());
        assertFalse(PassportManager.getInstance().isLogin());
        assertNull(passport.session(tokens[0]));
    }

    /** Signs 听风的人 in the way the passport login page hands a good password to the app. */
    private static String[] logIn(PassportServer passport) throws Exception {
        String[] tokens = passport.login("13800000001", "test1234");
        JavaScriptListener.onLoginSuccess(null, new JSONObject().put("data", new JSONObject()
                .put("token_", tokens[0]).put("refresh_token", tokens[1]).put("login_id", "13800000001")), null);
        settle(1);
        assertTrue(PassportManager.getInstance().isLogin());
        return tokens;
    }

    /** Opens home on the Mine tab and returns its texts once the user call has settled. */
    private static List<String> mineTexts(Application app) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1);
        home.findViewById(R.id.flTabMine).performClick();
        settle(2);
        List<String> texts = new ArrayList<>();
        texts(home.findViewById(R.id.flContainer), texts);
        return texts;
    }

    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void texts(View view, List<String> out) {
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

package com.ralnozo.musician.module.setting;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.PassportServer;

/**
 * An expired token is refreshed and the call made again; a session that cannot be renewed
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
        String[] tokens = logIn();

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
        tokens = logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        Router.openSettingActivity(home);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.ll_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertTrue(settings.isFinishing());
        assertFalse(PassportManager.getInstance().isLogin());
        assertNull(passport.session(tokens[0]));
    }

    /** Signs 听风的人 in the way the passport login page hands a good password to the app. */
    private static String[] logIn() throws Exception {
        String[] tokens = AppHost.logIn("13800000001");
        settle(1000);
        assertTrue(PassportManager.getInstance().isLogin());
        return tokens;
    }

    /** Opens home on the Mine tab and returns its texts once the user call has settled. */
    private static List<String> mineTexts(Application app) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        home.findViewById(R.id.flTabMine).performClick();
        settle(2000);
        return texts(home.findViewById(R.id.flContainer));
    }
}

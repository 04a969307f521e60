/*
 * Uses the Settings screen to open the passport page twice. First, a new WeChat account with no
 * phone opens the bind-phone page. The test then calls the page's cancel and success bridge
 * methods in turn, checking each toast and that the page closes. Then, logged in with a phone
 * account, it opens the change-password page. A wrong old password is refused. The right one
 * changes the password on the passport server, and the app keeps the session the page hands back.
 * The open helper routes home → Settings → row and checks the page type the row asks for.
 */
package com.ralnozo.musician.module.login;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.setting.SettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.PassportServer;

/**
 * Settings → 绑定手机 opens the passport page, whose cancel and success reach the app; Settings
 * → 修改密码 opens the passport page, which changes the password on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class ChangePasswordAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void settingsPhoneAndPasswordPagesReachTheApp() throws Exception {
        Application app = AppHost.start();
        // Kept to check, at the end, which passwords the server accepts and whose session a token
        // is.
        PassportServer passport = AppHost.servers().passport;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // A new WeChat account has no phone: the page's cancel, then its success, close it through the app.
        PassportManager.getInstance().getThirdLoginResponse("wx-fan-301", "weixin", "新朋友", 0, "", null);
        settle(1000);
        // The entity the bridge methods receive: {data: {token_, refresh_token}}, filled with the
        // tokens the app holds now.
        JSONObject session = new JSONObject().put("data", new JSONObject()
                .put("token_", UserPreferencesController.getInstance().getToken())
                .put("refresh_token", UserPreferencesController.getInstance().getRefreshToken()));
        // Each step pairs a bridge method with the toast it must leave.
        String[][] steps = {{"onCancelBindPhone", "绑定手机号被取消"}, {"onBindPhoneSuccess", "升级成功"}};
        for (String[] step : steps) {
            // A fresh page each time, because the previous step's page was finished.
            LoginActivity page = open(home, R.id.llPhoneBind, LoginActivity.INTENT_BIND_PHONE);
            // The bind-phone URL is the one built with false.
            assertEquals(com.ralnozo.music.config.Config.getUrlBindMobile(false), PassportPage.url(page));
            // isNotNeedClose 0 in the control argument; the page is then expected to finish.
            PassportPage.bridge(page, step[0], session, new JSONObject().put("isNotNeedClose", 0));
            settle(1000);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            assertTrue(page.isFinishing());
        }

        // Switches to the phone account whose password is changed below.
        AppHost.logIn("13800000002");
        settle(1000);
        LoginActivity page = open(home, R.id.llPassword, LoginActivity.INTENT_CHANGE_PASSWORD);
        assertEquals(com.ralnozo.music.config.Config.getUrlEditPassword(), PassportPage.url(page));

        // The page knows the account from the token the app wrote into its cookies.
        assertEquals(3, PassportPage.submit(page, "user/modifyPassword", "old_password=wrong&password=newpass88").getInt("error_code"));
        // The right old password, test1234, gets error code 0.
        JSONObject answer = PassportPage.submit(page, "user/modifyPassword", "old_password=test1234&password=newpass88");
        assertEquals(0, answer.getInt("error_code"));
        // The server's answer is handed to the bridge as the entity.
        PassportPage.bridge(page, "onPasswordSuccess", answer, new JSONObject().put("isNotNeedClose", 0));
        settle(1000);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // After the change the old password no longer logs in, and the new one does.
        assertNull(passport.login("13800000002", "test1234"));
        assertNotNull(passport.login("13800000002", "newpass88"));
        // The app goes on with the session the page handed over.
        assertEquals("13800000002", passport.session(UserPreferencesController.getInstance().getToken()));
    }

    /** Settings → the row: the passport page of the page type it opens. */
    private static LoginActivity open(HomeActivity home, int row, int pageType) {
        // Settings is opened through the router from home, then built from the intent home
        // started.
        Router.openSettingActivity(home);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View shown = settings.findViewById(row);
        // The row must be on screen and enabled, or the tap below would prove nothing.
        assertTrue(shown.isShown() && shown.isEnabled());
        shown.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // Defaulting to -1 makes a missing page-type extra fail the check.
        assertEquals(pageType, next.getIntExtra(LoginActivity.INTENT_PAGE_TYPE, -1));
        // The passport page is built from the row's own intent, so it has the page type just
        // checked.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }
}

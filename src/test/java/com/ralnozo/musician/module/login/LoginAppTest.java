/*
 * Signs a user in from the Mine tab. The header's login entry starts LoginActivity, which must
 * load the passport login URL. On this device the page's WeChat button only shows a toast. A wrong
 * password returns error code 1. The right one returns code 0, and the test hands that answer to
 * the app through onLoginSuccess. The page then closes, the stored token maps to the account on
 * the passport server, and Mine shows the user's name.
 */
package com.ralnozo.musician.module.login;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** From the Mine tab's "点击登录" the passport login page signs the user in; Mine shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class LoginAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void passportPageSignsInAndMineShowsTheUser() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        home.findViewById(R.id.flTabMine).performClick();
        settle(1000);
        // No one is logged in before the login page is used.
        assertFalse(PassportManager.getInstance().isLogin());
        home.findViewById(R.id.layout_login).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The page's web view must have loaded the passport login URL.
        assertEquals(com.ralnozo.music.config.Config.getUrlLogin(), PassportPage.url(login));
        // WeChat is not installed on this device: the page's WeChat button only tells so.
        PassportPage.bridge(login, "onWeChatLogin", new JSONObject(), new JSONObject());
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // After the WeChat refusal the page stays open for another try.
        assertFalse(login.isFinishing());
        // A wrong password stays on the page with the server's message.
        assertEquals(1, PassportPage.submit(login, "login", "login_id=13800000001&password=nope").getInt("error_code"));
        // The right password, test1234, gets error code 0.
        JSONObject answer = PassportPage.submit(login, "login", "login_id=13800000001&password=test1234");
        assertEquals(0, answer.getInt("error_code"));
        // The answer, with its tokens, reaches the app as the entity, and isNotNeedClose 0 lets
        // the page close.
        PassportPage.bridge(login, "onLoginSuccess", answer, new JSONObject().put("isNotNeedClose", 0));
        settle(2000);

        // The page finishes after the successful login.
        assertTrue(login.isFinishing());
        String token = UserPreferencesController.getInstance().getToken();
        // The token the app now holds is a server session for the same account.
        assertEquals("13800000001", AppHost.servers().passport.session(token));
        List<String> texts = texts(home.findViewById(R.id.flContainer));
        // The collected texts are the failure message, so a failing run shows what Mine displayed.
        assertTrue(texts.toString(), texts.contains("听风的人"));
    }
}

package com.ralnozo.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnozo.music.config.Constant;
import com.ralnozo.music.entity.BaseResponseEntity;
import com.ralnozo.music.listener.ResponseListener;
import com.ralnozo.musician.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.AppSettings;
import standin.Servers;

/** Sign-in through the passport SDK against the passport stand-in: login stored, then logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassportManagerTest {

    private static void waitFor(List<String> events, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(events.toString(), count, events.size());
    }

    private static ResponseListener<BaseResponseEntity> recorder(final List<String> events) {
        return new ResponseListener<BaseResponseEntity>() {
            @Override
            public void onSuccess(BaseResponseEntity response) {
                events.add("success " + response.getError_code());
            }

            @Override
            public void onFail(BaseResponseEntity response) {
                events.add("fail " + response.getError_code());
            }

            @Override
            public void onError(Integer... codes) {
                events.add("error");
            }

            @Override
            public void handleMessage(int code) {
                events.add("message " + code);
            }
        };
    }

    @Test
    public void thirdLoginIsStoredAsLoggedInAndLogoutEndsTheSession() throws Exception {
        Servers servers = AppHost.servers();
        AppSettings.pointApp(servers);
        PassportManager.createInstance(RuntimeEnvironment.getApplication());
        PassportManager manager = PassportManager.getInstance();
        manager.init(Constant.TplStyle.MUSICIAN, null);

        // The seeded WeChat account of 乌云乐队 (uid 102), whose phone is bound.
        List<String> events = new ArrayList<>();
        manager.getThirdLoginResponse("wx-union-102", "weixin", "乌云", 1, "", recorder(events));
        waitFor(events, 1);
        // logged in, user info fetched with the new token, phone bound: message 0
        assertEquals("message 0", events.get(0));
        assertTrue(manager.isLogin());
        assertTrue(manager.isBindPhone());
        // Signed in again through WeChat's upgrade path: the account has no password of its own, so it
        // is to be upgraded (Settings then shows 升级账号).
        manager.getRegThirdUpdateResponse("", "wx-union-102", "weixin", "乌云", 1, "", recorder(events));
        waitFor(events, 2);
        assertTrue(manager.isNeedUpdate());
        String token = UserPreferencesController.getInstance().getToken();
        assertEquals("third-wx-union-102", servers.passport.session(token));
        assertEquals("乌云乐队", UserPreferencesController.getInstance().getUserName());

        List<String> logout = new ArrayList<>();
        manager.getLogoutResponse(recorder(logout));
        // local sign-in state is dropped as the request leaves, the server ends the old token's session
        assertFalse(manager.isLogin());
        waitFor(logout, 1);
        assertEquals("success 0", logout.get(0));
        assertNull(servers.passport.session(token));
    }
}

/*
 * Sends real API calls through the app's Retrofit stack to local servers and checks how the
 * response envelope becomes a result. A success delivers the data, an error errno becomes an
 * ApiException, and an expired-token errno leads to a token refresh and a retried call. Before
 * each test, pointApp aims the app's settings at the servers. It also resets the cached factories
 * when they were built for another address and creates the passport manager. The private await
 * subscribes with an ApiSubscribe, records the value, error and thread into a Result, and idles
 * the main looper until it is done or ten seconds pass.
 */
package com.ralnozo.musician.net.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.bean.user.MessageStatus;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.exception.TokenExpireApiException;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.net.core.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import rx.Observable;
import standin.AppSettings;
import standin.Servers;

/** API calls go through the app's Retrofit to the API stand-in; the envelope's errno decides the path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitComposeTest {
    /**
     * The shared server set from AppHost; the api server answers the calls, and the passport
     * server holds the sessions.
     */
    private Servers servers;

    @Before
    public void pointApp() {
        servers = AppHost.servers();
        AppSettings.pointApp(servers);
        // What the application's onCreate sets: the context the request headers read.
        ReflectionHelpers.setStaticField(MusicianApplicationLike.class, "sContext", RuntimeEnvironment.getApplication());
        // The shared Retrofit reads ApiConfig.HOST once per process: where an earlier test of this
        // JVM pointed it elsewhere, start it afresh as at a process start.
        if (!servers.api.url().equals(RetrofitFactory.getInstance().getRetrofit().baseUrl().toString())) {
            ReflectionHelpers.setStaticField(RetrofitFactory.class, "instance", null);
            ReflectionHelpers.setStaticField(ApiFactory.class, "instance", null);
        }
        PassportManager.createInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void successEnvelopeDeliversDataOnMainThread() throws Exception {
        // Requests the recommend daily list with the arguments 0 and 20.
        Result<PagingModel<RecommendDaily>> page = await(HomeAccess.getRecommendDailyList(0, 20));
        assertNull(page.error);
        assertEquals(2, page.value.getTotal_count());
        // Reading index 1 checks that both entries and their order come through from the server.
        assertEquals("新歌：锦江边", page.value.getList().get(1).getTitle());
        // onMainThread is set inside the subscriber, so this confirms that results are delivered
        // on the main looper.
        assertTrue(page.onMainThread);
    }

    @Test
    public void errorErrnoEndsInApiExceptionAndExpiredTokenIsRefreshedOnce() throws Exception {
        // Signed out: the server's errno and message reach the subscriber on the main thread.
        PassportManager.getInstance().getLogoutResponse(null);
        // Logging out first means the call goes out without a session.
        Result<MessageStatus> signedOut = await(UserAccess.getMessageStatus());
        assertNull(signedOut.value);
        ApiException e = (ApiException) signedOut.error;
        assertEquals(22452, e.getErrorCode());
        assertEquals("请先登录", e.getErrorMessage());
        // This errno must map to the plain ApiException, not to the token-expiry subclass.
        assertFalse(e instanceof TokenExpireApiException);
        assertTrue(signedOut.onMainThread);

        // Signed in through the passport bridge, then the access token runs out on the server: the
        // 22551 answer leads to a token refresh and the call is made again with the new token.
        String[] tokens = AppHost.logIn("13800000002");
        // Login finishes asynchronously; the loop idles the looper for up to 500 rounds of about
        // 10 ms until the stored user name matches.
        for (int i = 0; i < 500 && !"小鹿".equals(UserPreferencesController.getInstance().getUserName()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Expiring tokens[0] on the passport server makes the next call meet the expiry errno.
        servers.passport.expire(tokens[0]);
        Result<MessageStatus> refreshed = await(UserAccess.getMessageStatus());
        assertNull(refreshed.error);
        assertNotNull(refreshed.value);
        String token = UserPreferencesController.getInstance().getToken();
        // The stored token is now different, yet the server maps it to the same phone number, so
        // the refresh replaced the token for the same account.
        assertNotEquals(tokens[0], token);
        assertEquals("13800000002", servers.passport.session(token));
        // Logging out at the end leaves the shared passport state signed out.
        PassportManager.getInstance().getLogoutResponse(null);
    }

    /**
     * Filled in by the subscriber and read by the polling loop in await; done is volatile because
     * that loop reads it while the callbacks set it.
     */
    private static class Result<T> {
        T value;
        Throwable error;
        boolean onMainThread;
        volatile boolean done;
    }

    /**
     * Polls for up to 10 s, idling the looper between 5 ms sleeps, and fails with "no answer" on
     * timeout. Errors are returned in the Result rather than thrown, so tests can inspect them.
     */
    private static <T> Result<T> await(Observable<T> call) throws InterruptedException {
        final Result<T> result = new Result<>();
        call.subscribe(new ApiSubscribe<T>() {
            @Override
            public void onNext(T t) {
                result.value = t;
                // Records whether the callback ran on the main looper, which the tests assert.
                result.onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
                result.done = true;
            }

            @Override
            public void onError(Throwable e) {
                result.error = e;
                result.onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
                result.done = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue("no answer", result.done);
        return result;
    }
}

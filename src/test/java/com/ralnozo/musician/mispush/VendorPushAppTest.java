/*
 * Runs the whole app with the device brand set and waits for the push service to register with the
 * push gateway. It then waits again until the registered device carries a vendor token equal to
 * PushStrategy.TOKEN. Finally it feeds a vendor message to the launcher activity and follows the
 * started intents: splash to home, then home to the album page named by the message's ext.
 */
package com.ralnozo.musician.mispush;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.mispush.base.PushStrategy;
import com.ralnozo.musician.mispush.xiaomi.XiaoMiPushClient;
import com.ralnozo.musician.module.album.ui.activity.AlbumActivity;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.splash.SplashActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import standin.PushGateway;

/**
 * On a Xiaomi phone: once the push service has registered, the app registers with the
 * vendor's push and hands its registration id to the push gateway; a tap on a vendor notification
 * opens the launcher with the message, and the app goes on through home to the page it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class VendorPushAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void xiaomiTokenReachesGatewayAndNotificationTapOpensItsPage() throws Exception {
        // The brand is set before the app starts, so everything the start reads of the brand
        // already sees it.
        ShadowBuild.setBrand("Xiaomi");
        Application app = AppHost.start();
        PushGateway gateway = PushSteps.runPushService();
        // Polls at most 100 times at 50 ms, about 5 s in all; get(0) assumes runPushService
        // returned with a device registered and throws if the list is empty.
        for (int i = 0; i < 100 && isEmpty(gateway.devicesFor(MisPushManager.APP_ID).get(0).deviceToken); i++) {
            settle(50);
        }
        String token = gateway.devicesFor(MisPushManager.APP_ID).get(0).deviceToken;
        assertFalse(isEmpty(token));
        assertEquals(PushStrategy.TOKEN, token);
        // The SDK version the push strategy reports is the vendor client's constant.
        assertEquals(XiaoMiPushClient.XIAOMI_SDK_VERSION, PushStrategy.THIRD_SDK_VERSION);

        // The vendor opens the launcher with the tapped message.
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"message\":{\"aps\":{\"title\":\"新专辑上线\",\"alert\":\"北方 已上线\"},"
                + "\"ext\":{\"type\":\"3\",\"album_id\":\"2001\"}}}");
        // The launcher intent carries the message under "key_message", as a tap on the vendor's
        // notification delivers it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("key_message", message);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Four seconds of main-looper time let the splash screen move on to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home starts the album page at once, carrying the deep link built from type "3" and
        // album_id 2001.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("musician://album/home?album_id=2001", page.getDataString());
    }

    /**
     * Null and empty both count as no token.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

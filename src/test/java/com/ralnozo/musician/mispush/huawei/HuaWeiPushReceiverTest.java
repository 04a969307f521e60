/*
 * Runs in a plain Application, so the app's static context and utils are set by hand before the
 * vendor brand is set. PushStrategy init then stores the vendor token and SDK version in the push
 * config row for the app id, which is read back from the config database. Two broadcast taps
 * follow. The well-formed one opens its page between 5.0 and 5.2 s later, and the malformed one
 * opens nothing.
 */
package com.ralnozo.musician.mispush.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.mispush.MisPushManager;
import com.ralnozo.musician.mispush.base.PushStrategy;
import com.ralnozo.utils.MusicianUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * On a Huawei phone: the vendor token goes into the push config the engine sends, and a
 * tap on a vendor notification opens the page it names 5.1 s later (only when its message parses).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HuaWeiPushReceiverTest {

    @Test
    public void tokenJoinsPushConfigAndNotificationTapOpensPageLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reflection fills the static sContext that the app's own application class would
        // otherwise set, since this test's application is plain.
        Field context = MusicianApplicationLike.class.getDeclaredField("sContext");
        context.setAccessible(true);
        context.set(null, app);
        MusicianUtils.init(app);
        // The brand is in place before PushStrategy init runs.
        ShadowBuild.setBrand("HUAWEI");

        // What MisPushReceiver.onAppRegistered does once the engine has registered.
        PushStrategy.getInstance().init();
        // Runs posted main-thread work so the config row is written before it is queried; get(0)
        // throws if no row exists.
        shadowOf(Looper.getMainLooper()).idle();
        ConfigurationData config = new AppConfigDbHelper(app).queryByAppId(MisPushManager.APP_ID).get(0);
        assertFalse(PushStrategy.TOKEN == null || PushStrategy.TOKEN.isEmpty());
        assertEquals(PushStrategy.TOKEN, config.getDeviceToken());
        assertEquals(HuaWeiPushClient.HUAWEI_SDK_VERSION, config.getThirdPartySdkVersion());

        // The vendor reports a tap on its notification.
        tap("[{\"content\":{\"message\":{\"aps\":{\"title\":\"新专辑上线\",\"alert\":\"北方 已上线\"},"
                + "\"ext\":{\"type\":\"3\",\"album_id\":\"2001\"}}}}]");
        // At 5.0 s nothing has started yet; 200 ms more (5.2 s) passes the delay and the page
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("musician://album/home?album_id=2001", page.getDataString());
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A message of another shape opens nothing.
        tap("{\"content\":{}}");
        // Six seconds is well past the delay, so an empty start queue shows the message of the
        // other shape was dropped rather than still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Sends the vendor's click action with the payload under "pushMsg", limited to this package,
     * then idles the main looper so the receiver runs before returning.
     */
    private static void tap(String pushMsg) {
        Intent click = new Intent("com.huawei.android.push.intent.CLICK").putExtra("pushMsg", pushMsg);
        click.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(click);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

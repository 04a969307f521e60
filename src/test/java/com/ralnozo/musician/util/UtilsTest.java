/*
 * Checks the app's small utilities against controlled input. NetWorkUtils answers are tested after
 * the active network is replaced through Robolectric's ConnectivityManager shadow, and AppUtils'
 * debug and follow rules are tested on the live application. CheckUtils' ID-number check gets
 * valid and invalid numbers, and TimeUtils' formats get times built from the current clock or from
 * a Calendar in the default zone. MusicianUtils.init is called first where the utilities need the
 * application context.
 */
package com.ralnozo.musician.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralnozo.utils.MusicianUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;

/** The rules behind the network prompts, the ID check of the reward application and the times. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    /**
     * A negative type installs no active network at all (null info). Any other type installs an
     * available NetworkInfo with the given subtype, which is connected or disconnected as asked.
     */
    private static void setNetwork(int type, int subType, boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        MusicianUtils.init(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subType, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void mobileDataPromptsOnlyOnAConnectedMobileNetwork() {
        setNetwork(ConnectivityManager.TYPE_WIFI, 0, true);
        assertTrue(NetWorkUtils.isConnected());
        assertTrue(NetWorkUtils.isWifiConnected());
        assertFalse(NetWorkUtils.checkNetWorkIsMobile());
        assertEquals("wifi", NetWorkUtils.getCurNetworkTypeString());

        // The mobile subtype chooses the label: LTE gives "4g", HSPA gives "3g" and EDGE gives
        // "2g".
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertTrue(NetWorkUtils.checkNetWorkIsMobile());
        assertFalse(NetWorkUtils.isWifiConnected());
        assertEquals("4g", NetWorkUtils.getCurNetworkTypeString());
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, true);
        assertEquals("3g", NetWorkUtils.getCurNetworkTypeString());
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
        // getNetWorkStatus takes the context explicitly and returns the same labels as
        // getCurNetworkTypeString.
        assertEquals("2g", NetWorkUtils.getNetWorkStatus(RuntimeEnvironment.getApplication()));

        // Offline: nothing is connected and no mobile-data prompt is due.
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, false);
        // A mobile network that is present but disconnected counts as neither connected nor
        // mobile, so the mobile check requires a connection.
        assertFalse(NetWorkUtils.isConnected());
        assertFalse(NetWorkUtils.checkNetWorkIsMobile());
        // Type -1 installs null info, which reads as not connected and "none".
        setNetwork(-1, 0, false);
        assertFalse(NetWorkUtils.isConnected());
        assertEquals("none", NetWorkUtils.getCurNetworkTypeString());
    }

    @Test
    public void debugBuildAndFollowButtonRules() {
        MusicianUtils.init(RuntimeEnvironment.getApplication());
        // The manifest marks the build debuggable, so the stored API host may override the default.
        assertTrue(AppUtils.isDebugVersion());
        // Clearing FLAG_DEBUGGABLE on the live ApplicationInfo flips the answer, so isDebugVersion
        // reads the flag at call time.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertFalse(AppUtils.isDebugVersion());

        // Signed out, every author counts as another user: the follow button shows outside a
        // person's own feed.
        assertTrue(AppUtils.isOtherUser("42"));
        // The follow button shows only when the first argument is true and the second false:
        // (true, false) gives true, (true, true) and (false, false) give false.
        assertTrue(AppUtils.isShowFollow(AppUtils.isOtherUser("42"), false));
        assertFalse(AppUtils.isShowFollow(true, true));
        assertFalse(AppUtils.isShowFollow(false, false));
    }

    @Test
    public void idNumbersNeedARealBirthDateAndTheCheckCharacter() {
        // An 18-digit number with a valid birth date and check character passes whether the X is
        // upper or lower case; the 15-digit form passes as well.
        assertTrue(CheckUtils.isIDCard("11010519491231002X"));
        assertTrue(CheckUtils.isIDCard("11010519491231002x"));
        assertTrue(CheckUtils.isIDCard("110105491231002"));
        assertFalse(CheckUtils.isIDCard("110105194912310021")); // wrong check character
        assertFalse(CheckUtils.isIDCard("110105194902300028")); // 30 February
        assertFalse(CheckUtils.isIDCard("110105299912310028")); // born in the future
        // Sixteen digits is neither of the two accepted lengths.
        assertFalse(CheckUtils.isIDCard("1101051949123100"));
        assertFalse(CheckUtils.isIDCard(""));
        // Empty and null input both give false instead of an exception.
        assertFalse(CheckUtils.isIDCard(null));
    }

    @Test
    public void timesAreShownRelativeOrByCalendar() {
        long now = System.currentTimeMillis();
        // 205000 ms is 205 s, which is 3 minutes 25 seconds.
        assertEquals("03:25", TimeUtils.formatPlayTime(205000));
        assertEquals("刚刚", TimeUtils.formatUpdateTime(now - 30 * 1000L));
        // The extra second keeps the age at 5 minutes or more even though now was read before the
        // call.
        assertEquals("5分钟前", TimeUtils.formatUpdateTime(now - 5 * 60 * 1000L - 1000));
        // This overload takes seconds since the epoch as an int, so the milliseconds are divided
        // by 1000 before the cast.
        assertEquals("3小时前", TimeUtils.formatUpdateTime((int) ((now - 3 * 3600 * 1000L - 1000) / 1000)));

        Calendar yesterdayNoon = Calendar.getInstance();
        yesterdayNoon.add(Calendar.DAY_OF_YEAR, -1);
        yesterdayNoon.set(Calendar.HOUR_OF_DAY, 12);
        yesterdayNoon.set(Calendar.MINUTE, 5);
        // A time on the previous calendar day, passed in seconds, is shown as the yesterday label
        // plus hour and minute.
        assertEquals("昨天 12:05", TimeUtils.formatDynamicUpdateTime((int) (yesterdayNoon.getTimeInMillis() / 1000)));

        // The show calendar: year label + month cell must equal the month text and read back.
        Calendar march = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the timestamp is exact to the second.
        march.clear();
        march.set(2017, Calendar.MARCH, 15, 20, 0);
        long seconds = march.getTimeInMillis() / 1000;
        assertEquals("2017年", TimeUtils.getCurrentYear(seconds));
        assertEquals("2018年", TimeUtils.getNextYear(seconds));
        // The year label and the "03月" month cell joined together must equal the month text.
        assertEquals(TimeUtils.getCurrentYear(seconds) + "03月", TimeUtils.formatDateInYearMonth(seconds));
        // Parsing the month text gives midnight on the 1st of that month in the default zone.
        long monthStart = TimeUtils.string2Milliseconds("2017年03月");
        march.set(2017, Calendar.MARCH, 1, 0, 0, 0);
        assertEquals(march.getTimeInMillis(), monthStart);
        march.set(2017, Calendar.APRIL, 1, 0, 0, 0);
        // sectionTime returns the month's first second and its last second as strings: midnight on
        // 1 April minus one second closes March.
        assertArrayEquals(new String[]{String.valueOf(monthStart / 1000), String.valueOf(march.getTimeInMillis() / 1000 - 1)},
                TimeUtils.sectionTime(seconds));
    }
}

package com.ralnozo.musician.mispush;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.chat.proto.PushMessages;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.album.ui.activity.AlbumActivity;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import standin.PushGateway;

/**
 * The push service the app starts registers with the push gateway over its long
 * connection; messages the gateway sends refresh the message badges (10003), light the Mine tab's
 * fans dot (10101) and show a notification that opens a musician:// link (aps), each acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class MisPushAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void gatewayMessagesReachTheSignedInUser() throws Exception {
        Application app = AppHost.start();
        // No quiet hours (the app's own setting), whatever the time of day.
        MisPushManager.NO_DISTURB_START_HOUR = 0;
        MisPushManager.NO_DISTURB_END_HOUR = 0;
        PushGateway gateway = PushSteps.runPushService();
        assertEquals(1, gateway.devicesFor(MisPushManager.APP_ID).size());
        assertEquals(PushMessages.getDeviceId(app), gateway.devicesFor(MisPushManager.APP_ID).get(0).deviceId);
        // The app's own config sync carries the empty window to the engine.
        MisPushManager.getInstance().updateMisPushConfig();
        settle(500);

        AppHost.logIn("13800000101");
        settle(1000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        home.findViewById(R.id.flTabMessage).performClick();
        settle(1000);
        View tab = home.findViewById(R.id.fl_message);
        assertEquals("1", texts(tab).get(1));
        View fansDot = ((ViewGroup) home.findViewById(R.id.flTabMine)).getChildAt(1);
        assertEquals(View.GONE, fansDot.getVisibility());

        // Someone comments on the musician's song; the server pushes 10003 and the badge follows.
        comment("13800000002", "1001", "这首歌真好听");
        long unread = gateway.deliver(MisPushManager.APP_ID, message("{\"serverid\":10003,\"unread_1\":2}"));
        settle(1500);
        assertEquals("2", texts(tab).get(1));

        // A new fan (10101) lights the Mine tab's dot.
        long fans = gateway.deliver(MisPushManager.APP_ID, message("{\"serverid\":10101,\"content\":\"0\"}"));
        settle(1000);
        assertEquals(View.VISIBLE, fansDot.getVisibility());

        // A notice (aps) whose link has no valid id shows nothing; a good one becomes a notification
        // whose tap opens the album through the deep link.
        long bad = gateway.deliver(MisPushManager.APP_ID, message("{\"aps\":{\"title\":\"新歌\",\"alert\":\"听听看\"},"
                + "\"ext\":{\"type\":\"2\",\"song_id\":\"abc\"}}"));
        long aps = gateway.deliver(MisPushManager.APP_ID, message("{\"aps\":{\"title\":\"新专辑上线\",\"alert\":\"北方 已上线\"},"
                + "\"ext\":{\"type\":\"3\",\"album_id\":\"2001\"}}"));
        settle(1000);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新专辑上线", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("musician://album/home?album_id=2001", tap.getDataString());
        assertTrue(tap.getBooleanExtra("MIS_PUSH_ONCLICK", false));
        ResolveInfo target = app.getPackageManager().resolveActivity(tap, 0);
        assertEquals(AlbumActivity.class.getName(), target.activityInfo.name);

        // Each message was acknowledged to the gateway.
        assertEquals(Arrays.asList(unread, fans, bad, aps), gateway.acked);
    }

    private static String message(String content) {
        return "{\"type\":1,\"message\":" + JSONObject.quote(content) + "}";
    }

    /** Another user comments through the API (POST app/comment/add). */
    private static void comment(String loginId, String songId, String content) throws Exception {
        String token = AppHost.servers().passport.login(loginId, "test1234")[0];
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.servers().api.url() + "app/comment/add").openConnection(Proxy.NO_PROXY);
        c.setRequestProperty("Cookie", "token=" + token);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("subject_type=song&thread_id=" + songId + "&content=" + java.net.URLEncoder.encode(content, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}

/*
 * Uses the singleton AnalyticsManager against the Robolectric application. The first test adds
 * actions and reads them back from the log database, then removes them. The second sends uploads
 * through a local HTTP server used as the JVM proxy, which fails the first request and accepts
 * later ones, and expects a later add to still empty the queue.
 */
package com.ralnozo.crm.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnozo.crm.analytics.action.LogAction;
import com.ralnozo.crm.analytics.action.MapLogAction;
import com.ralnozo.crm.analytics.config.LogConst;
import com.ralnozo.musician.crm.UserCommentAction;
import com.ralnozo.utils.MusicianUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A CRM action waits in the log database until it is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsManagerTest {

    @Test
    public void actionIsQueuedInTheDatabaseUntilRemoved() {
        // The same singleton is shared by both tests, and each test calls init on it.
        AnalyticsManager manager = AnalyticsManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        Map<String, String> log = new HashMap<>();
        log.put(LogConst.CRM_KEY, "play");
        log.put("title", "夜曲");
        // An empty value is expected to be missing from the valid items.
        log.put("singer", "");
        manager.add(new MapLogAction(log));

        // read back from the row: the action id and the items that would be sent (empty ones dropped)
        List<LogAction> queued = manager.getActionList();
        assertEquals(1, queued.size());
        LogAction action = queued.get(0);
        assertEquals("play", action.getActionId());
        // A positive cache id shows the action was read back from a stored row.
        assertTrue(action.getCacheId() > 0);
        Map<String, String> expected = new HashMap<>();
        expected.put("action", "play");
        expected.put("title", "夜曲");
        assertEquals(expected, action.getValidItems());

        // Removing the row empties the queue again, so the next check starts from nothing.
        manager.remove(action);
        assertTrue(manager.getActionList().isEmpty());

        // A like is filed under the comment action.
        MusicianUtils.init(RuntimeEnvironment.getApplication());
        manager.add(new UserCommentAction("1", "1", "1001", "1"));
        action = manager.getActionList().get(0);
        assertEquals("comment", action.getActionId());
        manager.remove(action);
    }

    @Test
    public void aFailedUploadDoesNotStopLaterUploads() throws Exception {
        // A one-element counter shared with the server's handler thread and locked on while in
        // use.
        final int[] hits = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The count is read and incremented under the lock, so only the very first request
                // gets the 500.
                synchronized (hits) {
                    // the first pixel request fails, later ones succeed
                    exchange.sendResponseHeaders(hits[0]++ == 0 ? 500 : 200, -1);
                }
                exchange.close();
            }
        });
        server.start();
        // the pixel host is reached through the JVM's proxy setting, as the app does
        System.setProperty("http.proxyHost", "127.0.0.1");
        // With these properties set, plain HTTP requests go to the local server, whatever host
        // they name.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            AnalyticsManager manager = AnalyticsManager.getInstance();
            manager.init(RuntimeEnvironment.getApplication());
            Map<String, String> log = new HashMap<>();
            log.put(LogConst.CRM_KEY, "play");
            manager.add(new MapLogAction(log));
            // Lets the main looper run so the upload of the first action starts.
            ShadowLooper.idleMainLooper();
            // Waits up to 5 s for the first, failing request to reach the server.
            for (long end = System.currentTimeMillis() + 5000; hits[0] == 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            // Gives the failure handling a moment to finish before the second action is added.
            Thread.sleep(300);

            manager.add(new MapLogAction(log));
            // Pumps the main looper until the queue is empty, for at most 5 s.
            for (long end = System.currentTimeMillis() + 5000; !manager.getActionList().isEmpty() && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // Both actions must be gone, so uploading carried on after the earlier 500.
            assertTrue(manager.getActionList().isEmpty());
        } finally {
            // The proxy settings are cleared even if the test fails, so later tests in this JVM
            // connect directly.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }
}

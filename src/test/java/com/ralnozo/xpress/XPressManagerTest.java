/*
 * Runs XPressManager downloads against a local JDK HttpServer that serves LENGTH bytes, filled
 * from a fixed-seed Random. /song.mp3 honours Range and stalls its first ranged response after
 * HALF bytes until the release latch opens, which lets a test pause a download in the middle;
 * /live.mp3 streams chunked with no length. The downloads run off the test thread, so the tests
 * poll with waitFor and then compare the saved file with data. rangeStarts records where each
 * ranged request began, which shows where a resume started. tearDown opens the latch and stops the
 * server.
 */
package com.ralnozo.xpress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A song download as the download service drives it: chunked by Range, paused, resumed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XPressManagerTest {

    /**
     * 256 KiB is 262144 bytes, so HALF is 131072.
     */
    private static final int LENGTH = 256 * 1024;
    private static final int HALF = LENGTH / 2;

    private final byte[] data = new byte[LENGTH];
    /**
     * A copy-on-write list because server handler threads add to it while the test thread reads
     * it.
     */
    private final List<Long> rangeStarts = new CopyOnWriteArrayList<>();
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;

    @After
    public void tearDown() {
        // Opening the latch first lets a handler blocked in await go on right away instead of
        // waiting up to its 20-second limit.
        release.countDown();
        if (server != null) server.stop(0);
    }

    /** Serves the file; the first Range request stops after HALF bytes until released. */
    private String startServer() throws IOException {
        // The fixed seed gives the same bytes on every run, and data is filled before the server
        // can serve it.
        new Random(7).nextBytes(data);
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/song.mp3", exchange -> {
            try (OutputStream out = exchange.getResponseBody()) {
                exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
                String range = exchange.getRequestHeaders().getFirst("Range");
                // Without a Range header the whole file is sent with status 200 and its full
                // length.
                if (range == null) {
                    exchange.sendResponseHeaders(200, LENGTH);
                    out.write(data);
                    return;
                }
                Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
                if (!m.matches()) {
                    // A Range that doesn't match bytes=start-[end] is refused with 416 and no body
                    // (-1).
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                int start = Integer.parseInt(m.group(1));
                // An open end such as bytes=0- means up to the last byte, and an explicit end is
                // clamped to LENGTH-1. For bytes=0- this gives 0 to 262143, a length of 262144.
                int end = m.group(2).isEmpty() ? LENGTH - 1 : Math.min(Integer.parseInt(m.group(2)), LENGTH - 1);
                // Only the first ranged request stalls. It sends bytes start to HALF-1 and flushes
                // them so the client can see exactly HALF bytes, then waits for release before
                // sending the rest.
                boolean first = rangeStarts.isEmpty();
                rangeStarts.add((long) start);
                exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + LENGTH);
                // The declared length is end-start+1; a resume from point P to the end declares
                // LENGTH-P.
                exchange.sendResponseHeaders(206, end - start + 1);
                int from = start;
                if (first) {
                    out.write(data, start, HALF - start);
                    out.flush();
                    release.await(20, TimeUnit.SECONDS);
                    from = HALF;
                }
                // Sends the rest, from HALF after a stall or from start otherwise.
                out.write(data, from, end + 1 - from);
            } catch (IOException | InterruptedException e) {
                // the client paused and closed the connection
            }
        });
        server.createContext("/live.mp3", exchange -> {
            // chunked, no Content-Length; with a query it also takes an open Range
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Accept-Ranges is sent only when the URL has a query, so the "?ranges" variant
            // advertises ranges and the plain path does not.
            if (exchange.getRequestURI().getQuery() != null) exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            // A missing Range header is treated as bytes=0-, and only open-ended ranges are
            // accepted.
            Matcher m = Pattern.compile("bytes=(\\d+)-").matcher(range == null ? "bytes=0-" : range);
            if (!m.matches()) {
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            int start = Integer.parseInt(m.group(1));
            // A length of 0 in sendResponseHeaders selects chunked encoding, so no Content-Length
            // is sent; the status is 206 only when a Range header came in.
            exchange.sendResponseHeaders(range == null ? 200 : 206, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data, start, LENGTH - start);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3";
    }

    /**
     * Polls every 20 ms and throws an AssertionError naming what was awaited once 20 seconds have
     * passed.
     */
    private static void waitFor(String what, Check check) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private interface Check {
        boolean ok();
    }

    /**
     * Each test re-initialises the shared instance with a config whose base path is its own
     * directory.
     */
    private static XPressManager initManager(File base) {
        XPressConfig.XPressConfigBuilder builder = new XPressConfig.XPressConfigBuilder(RuntimeEnvironment.getApplication());
        builder.setBasePath(base.getAbsolutePath());
        XPressManager manager = XPressManager.getInstance();
        manager.init(builder.build());
        return manager;
    }

    /** A request that can't connect leaves the download paused for a later resume, not stuck or done. */
    @Test
    public void failedRequestPausesTheDownload() throws Exception {
        String url = startServer();
        // Stopping the server straight away leaves the URL pointing at a closed port, so the
        // download's request cannot connect.
        server.stop(0);
        XPressManager manager = initManager(RuntimeEnvironment.getApplication().getCacheDir());

        XSign sign = new XSign("com.ralnozo.musician.bean.infos.Song", "1002");
        final XPress press = manager.getXPress(sign);
        manager.setUrlAndAutoPath(press, url);
        manager.start(press);
        // Waits only for the download to leave DOING; the assert below then tells AUTO_PAUSE apart
        // from success.
        waitFor("the failed request", () -> press.getPressState() != XPressState.DOING);

        assertEquals(XPressState.AUTO_PAUSE, press.getPressState());
        assertTrue(!manager.hasSuccess(sign));
    }

    /** A server that sends no length still gives the whole file, and the length is learnt at its end. */
    @Test
    public void downloadWithoutLengthCompletes() throws Exception {
        String url = startServer().replace("song.mp3", "live.mp3");
        XPressManager manager = initManager(new File(RuntimeEnvironment.getApplication().getCacheDir(), "live"));

        // The second server also takes ranges, so its chunk asks for one with no known end.
        for (String id : new String[]{"1003", "1004"}) {
            final XPress press = manager.getXPress(new XSign("com.ralnozo.musician.bean.infos.Song", id));
            manager.setUrlAndAutoPath(press, id.equals("1003") ? url : url + "?ranges");
            manager.start(press);
            waitFor("the download to end", () -> press.getPressState() != XPressState.DOING);

            assertEquals(XPressState.SUCCESS, press.getPressState());
            // The length is not sent with the response, yet it ends up equal to LENGTH once the
            // stream has ended.
            assertEquals(LENGTH, press.getLength());
            assertArrayEquals(data, Files.readAllBytes(new File(press.getPath()).toPath()));
        }
    }

    @Test
    public void downloadPausesAndResumesFromTheSavedPoint() throws Exception {
        String url = startServer();
        File base = new File(RuntimeEnvironment.getApplication().getCacheDir(), "music");
        XPressManager manager = initManager(base);

        XSign sign = new XSign("com.ralnozo.musician.bean.infos.Song", "1001");
        final XPress press = manager.getXPress(sign);
        manager.setUrlAndAutoPath(press, url);
        // The automatic path is the base directory plus the sign's class name, an underscore and
        // its id.
        assertEquals(new File(base, "com.ralnozo.musician.bean.infos.Song_1001").getAbsolutePath(), press.getPath());
        assertTrue(!manager.hasSuccess(sign));

        manager.start(press);
        // The first response stalls at HALF, so the saved length settles at exactly HALF; the
        // total length is already known from Content-Range.
        waitFor("first half", () -> press.getSuccessLength() == HALF);
        assertEquals(LENGTH, press.getLength());

        // Pauses while the response is stalled, then opens the latch so the rest of the response
        // starts to flow.
        manager.pause(press);
        release.countDown();
        // The block already in flight is still saved after the pause, so the saved length moves
        // past HALF.
        waitFor("the block in flight", () -> press.getSuccessLength() > HALF);
        // Gives any last write time to finish before the resume point is read.
        Thread.sleep(300);
        long point = press.getSuccessLength();
        assertEquals(XPressState.PAUSE, press.getPressState());
        assertTrue(point < LENGTH);

        manager.start(press);
        waitFor("success", () -> press.getPressState() == XPressState.SUCCESS);

        // Exactly two ranged requests were made: the first from 0 and the resume from the saved
        // point, not from 0 again or from HALF.
        assertEquals(2, rangeStarts.size());
        assertEquals(0L, (long) rangeStarts.get(0));
        assertEquals(point, (long) rangeStarts.get(1));
        // The chunk records are cleared once the download has succeeded.
        assertNull(press.getChunks());
        assertTrue(manager.hasSuccess(sign));
        assertArrayEquals(data, Files.readAllBytes(new File(press.getPath()).toPath()));
    }
}

/*
 * Runs PayManager against a local HttpServer on loopback, with Config.HOST_ONLINE pointed at it so
 * the order and feedback requests land there. Each registered path records "path body" into a
 * shared list and replies with fixed JSON. A test replaces a path's answer by removing its context
 * and registering it again. The test thread pumps the main looper in a bounded polling loop until
 * the expected callbacks or requests arrive, then checks the callback order, the failure entity
 * and the form fields sent.
 */
package com.ralnozo.music.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.ralnozo.music.pay.config.Config;
import com.ralnozo.music.pay.config.Constant;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.response.AliPayResponseEntity;
import com.ralnozo.music.pay.listener.PayResponseListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** An Alipay payment through PayManager against a local trade server; the Alipay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class PayManagerTest {

    /**
     * Created in startServer and stopped in stopServer, so each test gets its own server and port.
     */
    private HttpServer server;
    /**
     * Filled on the server's handler threads in arrival order, so index 0 is the order request and
     * index 1 the feedback.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/pay/unifiedOrder", "{\"errcode\":0,\"data\":{\"orderId\":\"o-7\",\"orderInfoString\":\"biz_content=o-7\"}}");
        answer("/pay/payFeedback", "{\"errcode\":0}");
        server.start();
        // HOST_ONLINE is a static field built from the bound port; the tests expect recorded paths
        // to start with /pay/, so requests resolve under the registered contexts.
        Config.HOST_ONLINE = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay/";
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private void answer(final String path, final String body) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Locked because handlers run on server threads while the test thread reads the
                // list.
                synchronized (requests) {
                    requests.add(path + " " + read(exchange.getRequestBody()));
                }
                // The length sent must be the UTF-8 byte count, not the character count of the
                // body.
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                // Closing the response body completes the exchange.
                out.close();
            }
        });
    }

    /**
     * Collects every byte until read returns -1 and decodes only at the end, so a multi-byte
     * character split across two 1024-byte reads stays intact.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void alipayOrderIsSentAndItsUnpaidAnswerReported() throws Exception {
        Activity activity = payingActivity();

        final List<String> events = new ArrayList<>();
        final List<BasePayResponseEntity> failures = new ArrayList<>();
        PayManager.getInstance().startPay(PayManager.PayChannel.ALIPAY, activity, "o-7", "https://return.example/done",
                0, false, 0, 0, null, null, recording(events, failures));

        long end = System.currentTimeMillis() + 10000;
        // Waits for both a failure and a second recorded request, so the checks on requests.get(1)
        // don't race the feedback call; the 10 s limit bounds a hang, and the sleep gives the
        // server threads time to answer.
        while ((failures.isEmpty() || requests.size() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Two messages, 0 then 1, must come before the single fail, with no success or error.
        assertEquals("[message 0, message 1, fail]", events.toString());
        AliPayResponseEntity answer = (AliPayResponseEntity) failures.get(0);
        // The unpaid answer's status "6001" is expected as a string, mirrored as the int errcode,
        // and flagged as a user cancel.
        assertEquals("6001", answer.getResultStatus());
        assertEquals(6001, answer.getErrcode());
        assertTrue(answer.isUserCancel());
        assertEquals("o-7", answer.getOrderId());

        String order = requests.get(0);
        // The order request must be form-encoded: the return URL arrives with ':' as %3A and '/'
        // as %2F.
        assertTrue(order, order.startsWith("/pay/unifiedOrder ") && order.contains("orderId=o-7") && order.contains("payType=1")
                && order.contains("clientType=4") && order.contains("returnUrl=https%3A%2F%2Freturn.example%2Fdone"));
        String feedback = requests.get(1);
        // The feedback must name the same order and pass on the 6001 code from the failure.
        assertTrue(feedback, feedback.startsWith("/pay/payFeedback ") && feedback.contains("orderId=o-7") && feedback.contains("errCode=6001"));
    }

    @Test
    public void alipayOrderWithoutOrderStringEndsWaitingAndFails() throws Exception {
        // The old context must be removed first, since createContext throws
        // IllegalArgumentException for a path already registered.
        server.removeContext("/pay/unifiedOrder");
        // Same reply shape as the default, but with an empty orderInfoString.
        answer("/pay/unifiedOrder", "{\"errcode\":0,\"data\":{\"orderId\":\"o-9\",\"orderInfoString\":\"\"}}");
        Activity activity = payingActivity();
        final List<String> events = new ArrayList<>();
        final List<BasePayResponseEntity> failures = new ArrayList<>();
        PayManager.getInstance().startPay(PayManager.PayChannel.ALIPAY, activity, "o-9", "https://return.example/done",
                0, false, 0, 0, null, null, recording(events, failures));

        // Only the failure is awaited; this test makes no claim on the feedback request.
        for (long end = System.currentTimeMillis() + 10000; failures.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // An empty order string still gives both messages and then fail, with the order id from
        // the reply.
        assertEquals("[message 0, message 1, fail]", events.toString());
        assertEquals("o-9", failures.get(0).getOrderId());
    }

    @Test
    public void cmbOrderOpensTheBankPageAndLeavingItUnpaidIsACancel() throws Exception {
        server.removeContext("/pay/unifiedOrder");
        answer("/pay/unifiedOrder", "{\"errcode\":0,\"data\":{\"payType\":7,\"orderId\":\"o-8\","
                + "\"redirectUrl\":\"http://127.0.0.1:1/cmb/pay\",\"postData\":\"orderId=o-8\"}}");
        Activity activity = payingActivity();
        final List<BasePayResponseEntity> failures = new ArrayList<>();
        PayManager.getInstance().startPay(PayManager.PayChannel.CMB, activity, "o-8", Config.CMB_PAY_SUCCESS_CALLBACK_URL,
                300, false, 0, 0, null, null, recording(new ArrayList<String>(), failures));
        android.content.Intent bank = null;
        // The bank page is started after the order reply arrives, so the loop polls for the next
        // started activity until it appears or 10 s pass.
        for (long end = System.currentTimeMillis() + 10000; bank == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            bank = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(com.ralnozo.music.pay.utils.CmbPayActivity.class.getName(), bank.getComponent().getClassName());
        // The CMB order must carry payType=7 and payClientType=1.
        assertTrue(requests.get(0), requests.get(0).contains("payType=7") && requests.get(0).contains("payClientType=1"));

        // The user leaves the bank page without paying.
        Robolectric.buildActivity(com.ralnozo.music.pay.utils.CmbPayActivity.class, bank).setup().pause().stop().destroy();
        // Leaving the bank page without paying must report exactly one failure, flagged as a
        // cancel, for the same order.
        assertEquals(1, failures.size());
        assertTrue(failures.get(0).isUserCancel());
        assertEquals("o-8", failures.get(0).getOrderId());
    }

    /** Sets PayManager up as the app does and returns the activity that pays. */
    private static Activity payingActivity() {
        // Called at the start of each test, so PayManager is created and initialised afresh every
        // time.
        PayManager.createInstance(RuntimeEnvironment.getApplication());
        PayManager.getInstance().init(Constant.TplStyle.OTHER, false);
        // setup takes the activity through create, start and resume before payment starts.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A listener that records each callback in events, and each failure's entity in failures. */
    private static PayResponseListener<BasePayResponseEntity> recording(final List<String> events,
            final List<BasePayResponseEntity> failures) {
        return new PayResponseListener<BasePayResponseEntity>() {
            @Override
            public void onSuccess(BasePayResponseEntity response) {
                events.add("success");
            }

            @Override
            public void onFail(BasePayResponseEntity response) {
                events.add("fail");
                // The entity is kept so the tests can cast it and inspect its status and order id.
                failures.add(response);
            }

            @Override
            public void onError(Integer... error) {
                events.add("error");
            }

            @Override
            public void handleMessage(int msgType) {
                // Each message type is recorded as "message n", which yields the "message 0,
                // message 1" entries the tests expect.
                events.add("message " + msgType);
            }
        };
    }
}

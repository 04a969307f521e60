package com.ralnozo.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnozo.music.config.Constant;
import com.ralnozo.music.entity.BaseResponseEntity;
import com.ralnozo.music.listener.ResponseListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Sign-in through the passport SDK against a local passport server: login stored, then logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassportManagerTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/v2/api/third/login", "{\"error_code\":0,\"data\":{\"token_\":\"tok-1\",\"refresh_token\":\"ref-1\"}}");
        answer("/v2/api/user/query", "{\"error_code\":0,\"data\":{\"login_id\":\"u1\",\"user_name\":\"阿乐\",\"phone_no\":\"13800000000\",\"status\":1}}");
        answer("/v2/api/logout", "{\"error_code\":0}");
        server.start();
        com.ralnozo.music.config.Config.HOST_ONLINE = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(final String path, final String body) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                synchronized (requests) {
                    requests.add(path + " cookie=" + exchange.getRequestHeaders().getFirst("Cookie") + " body=" + read(exchange.getRequestBody()));
                }
                byte[] bytes = body.getBytes("UTF-8");
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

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
    public void thirdLoginIsStoredAsLoggedInAndLogoutClearsIt() throws Exception {
        PassportManager.createInstance(RuntimeEnvironment.getApplication());
        PassportManager manager = PassportManager.getInstance();
        manager.init(Constant.TplStyle.MUSICIAN, null);
        assertFalse(manager.isLogin());

        List<String> events = new ArrayList<>();
        manager.getThirdLoginResponse("union-9", "weixin", "阿乐", 1, "http://img.example/a.png", recorder(events));
        waitFor(events, 1);
        // logged in, user info fetched with the new token, phone bound: message 0
        assertEquals("message 0", events.get(0));
        assertTrue(manager.isLogin());
        assertTrue(manager.isBindPhone());
        assertEquals("tok-1", UserPreferencesController.getInstance().getToken());
        assertEquals("ref-1", UserPreferencesController.getInstance().getRefreshToken());
        assertTrue(requests.get(0), requests.get(0).contains("tpl=baidu_musician") && requests.get(0).contains("third_id=union-9"));
        assertTrue(requests.get(1), requests.get(1).startsWith("/v2/api/user/query cookie=token_=tok-1"));

        List<String> logout = new ArrayList<>();
        manager.getLogoutResponse(recorder(logout));
        // local sign-in state is dropped as the request leaves, the server gets the old token
        assertFalse(manager.isLogin());
        waitFor(logout, 1);
        assertEquals("success 0", logout.get(0));
        assertTrue(requests.get(2), requests.get(2).startsWith("/v2/api/logout") && requests.get(2).contains("token_=tok-1"));
    }
}

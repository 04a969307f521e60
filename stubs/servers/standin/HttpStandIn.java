package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

/** What the HTTP stand-ins share: one server on 127.0.0.1 (port 0: any free one) and its base URL. */
abstract class HttpStandIn {
    private HttpServer http;

    synchronized void listen(int port, Http.Handler handler) throws IOException {
        http = Http.start(port, handler);
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is given for this server, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }
}

package standin;

import java.io.IOException;

/**
 * Starts and stops the stand-in servers together: the app's REST API (with the upload host, the
 * media CDNs and the analytics pixel), the passport server, the pay server and the push gateway.
 * All listen on 127.0.0.1; ports come from the system properties standin.apiPort,
 * standin.passportPort, standin.payPort and standin.pushPort (default 0: a free port). The API
 * data file is ApiData.defaultFile() (property standin.apiData).
 *
 * main() starts them and prints the settings that point the app at them.
 */
public final class Servers {
    public final ApiServer api;
    public final PassportServer passport;
    public final PayServer pay;
    public final PushGateway push;

    private Servers(ApiServer api, PassportServer passport, PayServer pay, PushGateway push) {
        this.api = api;
        this.passport = passport;
        this.pay = pay;
        this.push = push;
    }

    public static Servers start() throws IOException {
        ApiServer api = ApiServer.fromDataFile().start(Integer.getInteger("standin.apiPort", 0));
        PassportServer passport = new PassportServer(api.data).start(Integer.getInteger("standin.passportPort", 0));
        PayServer pay = new PayServer(api).start(Integer.getInteger("standin.payPort", 0));
        PushGateway push = new PushGateway().start(Integer.getInteger("standin.pushPort", 0));
        return new Servers(api, passport, pay, push);
    }

    public void stop() {
        push.stop();
        pay.stop();
        passport.stop();
        api.stop();
    }

    /** The settings, one per line. */
    public String describe() {
        return "ApiConfig.HOST (or the stored API override) = " + api.url() + "\n"
                + "com.ralnozo.music.config.Config.HOST_ONLINE = " + passport.url() + "\n"
                + "com.ralnozo.music.pay.config.Config.HOST_ONLINE = " + pay.url() + "\n"
                + "PushServiceManager.setTestIp(\"" + push.host() + "\", \"" + push.port() + "\")\n"
                + "-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + api.port() + " (upload.example, click.example, click.analytics.example)";
    }

    public static void main(String[] args) throws Exception {
        final Servers servers = start();
        Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
        System.out.println(servers.describe());
        Thread.currentThread().join();
    }
}

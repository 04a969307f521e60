package standin;

import android.content.Context;

import com.baidu.music.push.service.PushServiceManager;
import com.ralnozo.musician.common.ApiConfig;
import com.ralnozo.musician.util.UserPreferencesUtils;

/**
 * Points the app at the stand-in servers through the settings its code has (no stand-in of its
 * own). Call it before the app's network classes are first used: PayUtils.URL and the shared
 * Retrofit read ApiConfig.HOST once.
 */
public final class AppSettings {
    private AppSettings() {
    }

    /**
     * ApiConfig.HOST, the passport and pay SDK hosts (Config.HOST_ONLINE of each), and the JVM's
     * HTTP proxy for the hosts the code names with no setting that takes a port (the upload host of
     * DynamicApiService, the push reports' click host, the CRM analytics host): the API stand-in
     * routes those by path.
     */
    public static void pointApp(Servers servers) {
        ApiConfig.HOST = servers.api.url();
        com.ralnozo.music.config.Config.HOST_ONLINE = servers.passport.url();
        com.ralnozo.music.pay.config.Config.HOST_ONLINE = servers.pay.url();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(servers.api.port()));
    }

    /**
     * The stored API override that debug builds read at start (MusicianApplicationLike
     * .initChooseApi), as the About page's environment picker stores it.
     */
    public static void storeApiOverride(Context context, Servers servers) {
        UserPreferencesUtils.init(context);
        UserPreferencesUtils.getInstance().setCurrentApi(servers.api.url());
    }

    /** The push engine's test-gateway setting (needs external storage mounted). */
    public static void pointPush(Servers servers) {
        PushServiceManager.setTestIp(servers.push.host(), String.valueOf(servers.push.port()));
    }
}

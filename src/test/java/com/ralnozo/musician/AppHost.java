package com.ralnozo.musician;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.music.listener.JavaScriptListener;
import com.ralnozo.musician.application.MusicianApplication;
import com.ralnozo.musician.audio.MusicPlayService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AppSettings;
import standin.Servers;

/**
 * Runs the real application the way a device runs the installed app, for the tests that start it
 * and for the start command. The stand-in servers are up and the app is pointed at them through its
 * own settings (the API override its About page stores, the SDK hosts); the permissions are granted
 * at install, as for an app that targets SDK 22; binding the play service reaches the real service;
 * started services run. Robolectric calls Application.onTerminate after each test, which devices
 * never do and which this app answers with System.exit: {@link #keepProcess()} skips it.
 */
public final class AppHost {

    private static Servers sServers;

    private static final java.util.Map<String, ServiceController<? extends android.app.Service>> sRunning = new java.util.HashMap<>();

    private AppHost() {
    }

    /** The manifest's application, started after the environment was picked on the About page. */
    public static class App extends MusicianApplication {
        @Override
        protected void attachBaseContext(Context base) {
            AppSettings.storeApiOverride(base, servers());
            AppSettings.pointApp(servers());
            super.attachBaseContext(base);
        }
    }

    public static synchronized Servers servers() {
        if (sServers == null) {
            try {
                sServers = Servers.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sServers;
    }

    /** Call first in a test whose application is {@link App}. */
    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadow.grantPermissions(info.requestedPermissions);
        ServiceController<MusicPlayService> player = Robolectric.buildService(MusicPlayService.class).create();
        sRunning.put(MusicPlayService.class.getName(), player);
        shadow.setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayService.class),
                player.get().onBind(new Intent(app, MusicPlayService.class)));
        return app;
    }

    /**
     * Hands each start request of the app to its service, as the system would: a service is created
     * once (the play service when {@link #start()} bound it) and then gets every later start of the process.
     */
    public static void runStartedServices() throws Exception {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = shadow.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends android.app.Service> service = sRunning.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create();
                sRunning.put(name, service);
            } else {
                service.withIntent(intent);
            }
            service.startCommand(0, 1);
        }
    }

    /**
     * Signs a seeded account in as the passport login page does: the passport stand-in takes the
     * password and the page's bridge hands its tokens to the app. Returns the access and refresh tokens.
     */
    public static String[] logIn(String loginId) throws Exception {
        String[] tokens = servers().passport.login(loginId, "test1234");
        JavaScriptListener.onLoginSuccess(null, new JSONObject().put("data", new JSONObject()
                .put("token_", tokens[0]).put("refresh_token", tokens[1]).put("login_id", loginId)), null);
        return tokens;
    }

    /**
     * Lets the app's work settle: runs the main looper in 50 ms steps for the given time, sleeping as
     * long, so that the stand-in servers answer on their own threads meanwhile.
     */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The texts the user sees under the view: the shown, non-empty text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || !view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The views of the type under the view, in layout order. */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first view of the type under the view. */
    public static <T extends View> T first(View view, Class<T> type) {
        return all(view, type).get(0);
    }

    /** Call after a test that started the application. */
    public static void keepProcess() {
        RuntimeEnvironment.application = null;
    }
}

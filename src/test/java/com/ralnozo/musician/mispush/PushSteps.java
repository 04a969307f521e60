package com.ralnozo.musician.mispush;

import static com.ralnozo.musician.AppHost.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.baidu.music.push.service.PushService;
import com.ralnozo.musician.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import standin.AppSettings;
import standin.PushGateway;

/** Steps the push app tests share: the push service the app starts, run against the gateway stand-in. */
final class PushSteps {
    private PushSteps() {
    }

    /**
     * Waits for the app's start to ask for the push service (MisPushManager.init runs on an IO
     * task and clears the test-gateway setting first), names the gateway stand-in in that setting,
     * runs the service and waits until the device has registered app 5 with the gateway.
     */
    static PushGateway runPushService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (int i = 0; i < 100 && !asked(app); i++) {
            Thread.sleep(50);
        }
        AppSettings.pointPush(AppHost.servers());
        AppHost.runStartedServices();
        PushGateway gateway = AppHost.servers().push;
        for (int i = 0; i < 100 && gateway.devicesFor(MisPushManager.APP_ID).isEmpty(); i++) {
            settle(50);
        }
        return gateway;
    }

    private static boolean asked(Application app) {
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null && PushService.class.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for the Huawei push SDK (com.huawei.android.pushagent), which no registry serves. There is
// no Huawei push service here: a token request is answered at once, as the service would, with a
// token for this device, delivered to the app's PushEventReceiver.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    private static String sToken;

    public static void requestToken(Context context) {
        synchronized (PushManager.class) {
            if (sToken == null) {
                sToken = UUID.randomUUID().toString().replace("-", "");
            }
        }
        Intent intent = new Intent(PushEventReceiver.ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushEventReceiver.EXTRA_TOKEN, sToken);
        context.sendBroadcast(intent);
    }
}

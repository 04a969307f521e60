// Stand-in for the Huawei push SDK (com.huawei.android.pushagent), which no registry serves.
package com.huawei.android.pushagent.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

/**
 * Base of the app's Huawei receiver: the service's broadcasts become the token or a notification
 * event (a click on a notification; the extras carry "pushMsg").
 */
public abstract class PushEventReceiver extends BroadcastReceiver {

    static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";
    static final String EXTRA_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            onToken(context, extras.getString(EXTRA_TOKEN), extras);
        } else if (ACTION_CLICK.equals(intent.getAction())) {
            onEvent(context, PushReceiver.Event.NOTIFICATION_OPENED, extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
    }
}

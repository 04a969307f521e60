// Stand-in for the Huawei push SDK (com.huawei.android.pushagent), which no registry serves. Plain:
// there is no Huawei push service here, so no token or message ever arrives.
package com.huawei.android.pushagent.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

/** Base of the app's Huawei receiver: token, pass-through message and notification events. */
public abstract class PushEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
    }
}

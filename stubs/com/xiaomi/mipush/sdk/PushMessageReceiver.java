// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves. Plain: there is
// no Xiaomi push service here, so registration never completes and no message arrives.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Base of the app's Xiaomi receiver: the SDK reports the register result and message clicks here. */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}

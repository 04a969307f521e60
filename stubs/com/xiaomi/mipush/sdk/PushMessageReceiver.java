// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's Xiaomi receiver: the SDK reports command results (the register result) here.
 * A notification click opens the launcher with the message in the "key_message" extra instead.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(MiPushClient.EXTRA_COMMAND);
        if (command != null && MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
            onReceiveRegisterResult(context, command);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}

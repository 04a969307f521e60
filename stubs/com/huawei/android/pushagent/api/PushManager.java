// Stand-in for the Huawei push SDK (com.huawei.android.pushagent), which no registry serves. Plain:
// there is no Huawei push service here, so no token or message ever arrives.
package com.huawei.android.pushagent.api;

import android.content.Context;

public class PushManager {

    /** The token would come back to PushEventReceiver.onToken; without the service it never does. */
    public static void requestToken(Context context) {
    }
}

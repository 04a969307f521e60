// Stand-in for the Huawei push SDK (com.huawei.android.pushagent), which no registry serves. Plain:
// there is no Huawei push service here, so no token or message ever arrives.
package com.huawei.android.pushagent;

public class PushReceiver {

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }
}

// Stand-in for the Huawei push SDK (com.huawei.android.pushagent), which no registry serves: the
// notification events its receiver reports.
package com.huawei.android.pushagent;

public class PushReceiver {

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }
}

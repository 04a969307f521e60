package com.ralnozo.musician.mispush.xiaomi;

import android.content.Context;

import com.ralnozo.musician.mispush.MisPushManager;
import com.ralnozo.musician.mispush.base.PushStrategy;
import com.ralnozo.musician.util.LogUtils;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * Receives the result of {@link XiaoMiPushClient#init()}. The registration id is the device token
 * that the MIS config carries, as HuaWeiPushReceiver does with the Huawei token. A notification
 * click needs nothing here: it opens the launcher with the "key_message" extra, which
 * PushStrategy.pushDistribute reads.
 */
public class XiaoMiPushReceiver extends PushMessageReceiver {

    private static String TAG = "PushManager";

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.i(TAG, "onReceiveRegisterResult: " + message);

        List<String> arguments = message.getCommandArguments();
        if (message.getResultCode() == ErrorCode.SUCCESS && arguments != null && !arguments.isEmpty()) {
            PushStrategy.TOKEN = arguments.get(0);
            PushStrategy.THIRD_SDK_VERSION = XiaoMiPushClient.XIAOMI_SDK_VERSION;
            MisPushManager.getInstance().updateMisPushConfig();
        }
    }
}

/*
 * Chooses a vendor push client for the current device and turns a tapped push notification into a
 * navigation Intent. getInstance lazily builds one shared instance. init registers the Xiaomi
 * client on Xiaomi devices, the Huawei client on Huawei devices, and nothing elsewhere. The static
 * TOKEN and THIRD_SDK_VERSION fields are shared state, filled in by a push receiver once a token
 * arrives. pushDistribute only decodes Xiaomi payloads and hands the parsed message to
 * MisPushReceiver.notifyMsg.
 */
package com.ralnozo.musician.mispush.base;

import android.content.Intent;

import com.google.gson.Gson;
import com.ralnozo.musician.mispush.MisApsMsg;
import com.ralnozo.musician.mispush.MisPushReceiver;
import com.ralnozo.musician.mispush.huawei.HuaWeiPushClient;
import com.ralnozo.musician.mispush.xiaomi.XiaoMiPushClient;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.utils.DeviceUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;

public class PushStrategy {
    private final static String TAG = "PushStrategy";

    /**
     * HuaWeiPushReceiver.onToken writes this together with THIRD_SDK_VERSION, before it asks
     * MisPushManager to update its config.
     */
    public static String TOKEN;
    public static String THIRD_SDK_VERSION;

    private static volatile PushStrategy mInstance = null;

    private PushStrategy() {

    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static PushStrategy getInstance() {
        if (mInstance == null) {
            synchronized (PushStrategy.class) {
                if (mInstance == null) {
                    mInstance = new PushStrategy();
                }
            }
        }

        return mInstance;
    }


    public void init() {

        // Xiaomi is tested first, so a device that matches both checks gets only the Xiaomi
        // client.
        if (DeviceUtils.isXiaoMi()) {
            IPushClient pushClient = new XiaoMiPushClient();
            pushClient.init();
        } else if (DeviceUtils.isHuaWei()) {
            IPushClient pushClient = new HuaWeiPushClient();
            pushClient.init();
        }
    }

    /**
     * 收到推送消息处理分发
     * 截获推送点击事件，进行页面跳转
     *
     * @param data 推送点击传入的Intent
     * @return 跳转用的Intent，无法处理时为null
     */
    public Intent pushDistribute(Intent data) {

        Intent intent = null;
        // 小米推送消息处理
        if (data != null && DeviceUtils.isXiaoMi()) {
            // The message is read from the "key_message" extra; if it is missing, the method
            // returns null.
            MiPushMessage message = (MiPushMessage) data.getSerializableExtra("key_message");
            if (null == message) {
                return intent;
            }
            LogUtils.d(TAG, message.toString());
            try {
                JSONObject jsob = new JSONObject(message.getContent());
                // The content must be a JSON object with a nested "message" object, such as
                // {"message":{...}}, and Gson maps that inner object to MisApsMsg. Any parse
                // failure lands in the catch, and the method returns null.
                jsob = jsob.getJSONObject("message");
                if (jsob != null) {
                    String pushMsg = jsob.toString();
                    Gson gson = new Gson();
                    MisApsMsg misApsMsg = gson.fromJson(pushMsg, MisApsMsg.class);
                    if (null != misApsMsg) {
                        intent = MisPushReceiver.notifyMsg(misApsMsg, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, e.getMessage());
            }

        }

        return intent;
    }
}

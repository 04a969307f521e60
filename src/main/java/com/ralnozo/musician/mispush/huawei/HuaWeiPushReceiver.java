/*
 * Receives Huawei push callbacks. onToken stores the token and this SDK's version in
 * PushStrategy's static fields, then asks MisPushManager to refresh its push config. onPushMsg
 * only logs pass-through payloads. onEvent handles taps on a notification or its button: it takes
 * the first entry's content.message object from the "pushMsg" extra and maps it to MisApsMsg.
 * After a delay, it starts on the UI thread whatever Activity MisPushReceiver.notifyMsg returns.
 */
package com.ralnozo.musician.mispush.huawei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.mispush.MisApsMsg;
import com.ralnozo.musician.mispush.MisPushManager;
import com.ralnozo.musician.mispush.MisPushReceiver;
import com.ralnozo.musician.mispush.base.PushStrategy;
import com.ralnozo.musician.module.dynamic.photo.util.UiThreadHandler;
import com.ralnozo.musician.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class HuaWeiPushReceiver extends PushEventReceiver {

    private static String TAG = "PushManager";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        LogUtils.i(TAG, "onToken: " + extras.toString());

        PushStrategy.TOKEN = token;
        PushStrategy.THIRD_SDK_VERSION = HuaWeiPushClient.HUAWEI_SDK_VERSION;
        // Both static fields are set before this call, so they already hold the new token and
        // version when the update runs.
        MisPushManager.getInstance().updateMisPushConfig();
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {

        LogUtils.i(TAG, "onPushMsg： up");

        // The payload is decoded as UTF-8 only for logging. A decode failure is printed, and the
        // method still returns false.
        try {
            //CP可以自己解析消息内容，然后做相应的处理
            String content = new String(msg, "UTF-8");
            LogUtils.i(TAG, "onPushMsg： " + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        LogUtils.d(TAG, "---------huawei-push-message onEvent-----------:" + extras);

        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
                || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            if (extras == null) {
                return;
            }

            MisApsMsg message;
            try {
                String pushMsg = extras.getString("pushMsg");
                if (pushMsg == null) {
                    return;
                }
                JSONArray jsonArray = new JSONArray(pushMsg);
                // The expected shape is a JSON array whose first element holds content.message, as
                // in [{"content":{"message":{...}}}]. A missing key or an empty array throws, and
                // the catch returns without opening anything.
                JSONObject jsob = jsonArray.getJSONObject(0).getJSONObject("content").getJSONObject("message");
                String pushMsgStr = jsob.toString();
                Gson gson = new Gson();
                message = gson.fromJson(pushMsgStr, MisApsMsg.class);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, e.getMessage());
                return;
            }
            if (message != null) {
                final MisApsMsg finalMsg = message;
                // This runs 5100 ms later on the UI handler. FLAG_ACTIVITY_NEW_TASK is required
                // because startActivity is called on the application context, not on an Activity.
                UiThreadHandler.getUiHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = MisPushReceiver.notifyMsg(finalMsg, false);
                        if (null != intent) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MusicianApplicationLike.getContext().startActivity(intent);
                        }
                    }
                }, 5100L);
            }
        }

        // Reached for all other event types too; the early returns above skip it.
        super.onEvent(context, event, extras);
    }

}

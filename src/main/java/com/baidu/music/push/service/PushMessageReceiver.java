/*
 * Base broadcast receiver that client apps subclass to receive push traffic, dispatched by action
 * prefix. Message broadcasts are deduplicated against the last message id kept in shared
 * preferences. Type 0 messages are then shown as notifications, and other types go to onMessage.
 * Service acknowledgements, notification click and delete acknowledgements, and live messages are
 * turned into calls to the abstract callbacks. Click and delete broadcasts come from the pending
 * intents this class attaches to its own notifications.
 */
package com.baidu.music.push.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.chat.proto.PushMessages;
import com.baidu.music.push.util.LogHelper2;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.report.NotificationClickReport;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    private static LogHelper2 logger = new LogHelper2("PushMessageReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (action == null) {
            logger.error("Push Message Receiver action is null");
            return;
        }
        logger.info("Push Message Receiver action " + action);
        // Prefix matching is needed because actions end with an app id suffix.
        if (action.startsWith("com.baidu.music.push.msg")) {
            long messageId = intent.getLongExtra("message id", 0);
            // A message id of 0 or below skips deduplication and is always processed.
            if (messageId > 0) {
                boolean duplicated = false;
                SharedPreferences sp = context.getSharedPreferences(
                        "PushSDKVersion",
                        Context.MODE_WORLD_READABLE);
                long lastId = 0;
                if (sp != null) {
                    lastId = sp.getLong("push message id", 0);
                }
                // Only a strictly larger id is accepted and stored, both in preferences and in the
                // app's database config. With last id 50, an incoming 50 is dropped, and an
                // incoming 40 is dropped and also triggers a push config refresh.
                if (lastId < messageId) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putLong("push message id", messageId);
                    editor.commit();
                    updateLastMessageId(context, messageId);
                } else {
                    duplicated = true;
                    if (lastId > messageId) {
                        AppPushConfig config = new AppPushConfig(context);
                        PushServiceManager.updatePushConfigInfo(context, config);
                    }
                }
                if (duplicated) {
                    logger.error("push message already received, id: " + messageId);
                    return;
                }
            }

            int appId = intent.getIntExtra("AppId", 0);
            // A missing type defaults to -1, which is not 0, so it is handled as a custom message.
            int type = intent.getIntExtra("message type", -1);
            if (type == 0) {
                String mTitle = intent.getStringExtra("message title");
                String mContent = intent.getStringExtra("message content");

                NotificationManager mNotificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if (context != null && mNotificationManager != null) {
                    // override default notification settings
                    int flags = 0;
                    int defaults = 0;
                    int icon = 0;
                    SharedPreferences sp = context.getSharedPreferences(
                            "CostumNotification",
                            Context.MODE_PRIVATE);
                    if (sp != null) {
                        flags = sp.getInt("flags", 0);
                        defaults = sp.getInt("defaults", 0);
                        icon = sp.getInt("icon", 0);
                    }

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.setAutoCancel(flags == 0);
                    builder.setDefaults(defaults != 0 ? defaults : Notification.DEFAULT_SOUND);
                    String packageName = context.getPackageName();
                    // With no stored icon, uses the drawable named "icon" from the app's own
                    // package.
                    if (icon == 0) {
                        int idIcon = context.getResources().getIdentifier("icon", "drawable",
                                packageName);
                        builder.setSmallIcon(idIcon);
                    } else
                        builder.setSmallIcon(icon);
                    builder.setTicker(mTitle);

                    // Its action carries the app id suffix and is handled by the clicked branch of
                    // this receiver when the user taps the notification.
                    Intent iClicked = new Intent("com.baidu.music.push.notification.ack.clicked"
                            + "." + appId);
                    iClicked.putExtra("CMD",
                            "user clicked");
                    iClicked.putExtra("message title", mTitle);
                    iClicked.putExtra("message content", mContent);
                    iClicked.putExtra("message id", messageId);
                    iClicked.putExtra("AppId", appId);
                    // The message id is used as the request code here and as the notification id
                    // below. A repeated id therefore reuses the same pending intent slot and
                    // replaces the shown notification.
                    PendingIntent pIntentClicked = PendingIntent.getBroadcast(context,
                            (int) messageId, iClicked,
                            PendingIntent.FLAG_ONE_SHOT);
                    Intent iDeleted = new Intent("com.baidu.music.push.notification.ack.deleted"
                            + "." + appId);
                    iDeleted.putExtra("CMD",
                            "message deleted");
                    iDeleted.putExtra("message id", messageId);
                    iDeleted.putExtra("AppId", appId);
                    PendingIntent pIntentDeleted = PendingIntent.getBroadcast(context,
                            (int) messageId, iDeleted,
                            PendingIntent.FLAG_ONE_SHOT);
                    builder.setContentTitle(mTitle);
                    builder.setContentText(mContent);
                    builder.setContentIntent(pIntentClicked);
                    builder.setDeleteIntent(pIntentDeleted);
                    Notification notify = builder.build();
                    mNotificationManager.notify((int) messageId, notify);
                }

            } else {
                String custom = intent.getStringExtra("message custom");
                onMessage(context, custom, messageId);
            }

            logger.info(String
                    .format(context.getPackageName()
                            + " Push Message id; %d, appId: %d, msgType: %d", messageId, appId,
                            type));
        } else if (action.startsWith("com.baidu.music.push.serv.ack")) {
            int type = intent.getIntExtra("ack type", 0);
            logger.info(context.getPackageName() + " Push Service Receiver ackType: " + type);
            String param = intent.getStringExtra("param");
            // Type 1 reports a connection with clean set to true and type 3 with clean false. Type
            // 2 is registration, 0 is ignored, and any other value is logged as an error.
            if (type == 1) {
                onServerConnected(context, true, param);
            } else if (type == 2) {
                // 如果不是发送给指定app的ack，将不进行任何操作
                SharedPreferences spSdkVersion = context.getSharedPreferences(
                        "PushSDKVersion", Context.MODE_WORLD_READABLE);
                // An app that has stored no app id ignores registration acks. An ack with app id 0
                // goes to every app; otherwise the ids must match, so stored 5 ignores an ack for
                // 7 but accepts one for 0.
                int appId = spSdkVersion.getInt("appid", -1);
                if (appId == -1)
                    return;
                int receivedAppId = intent.getIntExtra("AppId", -1);
                if (receivedAppId != 0 && appId != receivedAppId)
                    return;
                onAppRegistered(context, param, PushMessages.getDeviceId(context));
            } else if (type == 3) {
                onServerConnected(context, false, param);
            } else if (type != 0) {
                logger.error("receive acknowledgement error!");
            }
        } else if (action.startsWith("com.baidu.music.push.notification.ack.deleted")) {
            handleNotificationAck(context, intent, false);
        } else if (action.startsWith("com.baidu.music.push.notification.ack.clicked")) {
            handleNotificationAck(context, intent, true);
        } else if (action.startsWith("com.baidu.music.push.live")) {
        	// Read as a short to match how the live type is put into the intent.
        	short type = intent.getShortExtra("extra data for live type", (short)0);
            onReceiveLiveMessage(context,type,intent);
        }
    }

    /**
     * A click invokes onNotificationClicked with the title and content from the intent, while a
     * deletion is only logged. Both cases then send a report with the clicked flag.
     */
    private void handleNotificationAck(Context context, Intent intent, boolean bClicked) {

        long messageId = intent.getLongExtra("message id", 0);
        int appId = intent.getIntExtra("AppId", 0);
        if (bClicked) {
            logger.info("Message Clicked id: " + messageId);
            onNotificationClicked(context, intent.getStringExtra("message title"),
                    intent.getStringExtra("message content"), messageId);
        } else {
            logger.info("Message deleted id: " + messageId);
        }

        NotificationClickReport notificationClickReport = new NotificationClickReport(context,
                messageId, appId, bClicked);
        notificationClickReport.start();
    }

    /**
     * stores a newer message id as the last message id of this app's configuration in db
     */
    private static void updateLastMessageId(Context context, long messageId) {
        // get the configuration data from db by appId
        AppPushConfig pushConfig = new AppPushConfig(context);
        // The app id comes from AppPushConfig; only a positive id with a stored config is updated,
        // using the first row returned.
        int appId = pushConfig.getAppId();
        if (appId > 0) {
            AppConfigDbHelper helper = new AppConfigDbHelper(context);
            List<ConfigurationData> configs = helper.queryByAppId(appId);
            if (configs.size() > 0) {
                ConfigurationData config = configs.get(0);
                // update the message id only
                try {
                    // Raises the stored id only; a non-numeric stored id is logged and left
                    // unchanged.
                    if (Long.parseLong(config.getMsgId()) < messageId) {
                        config.setMsgId(String.valueOf(messageId));
                        helper.updateConfig(config);
                    }
                } catch (NumberFormatException e) {
                    LogHelper2.logStackTrace(e);
                }
            }
        }
    }

    // APIs for client app to override
    public abstract void onMessage(Context context, String json, long msgId);

    /**
     * clean is true for ack type 1 and false for ack type 3; json is the ack's param extra.
     */
    public abstract void onServerConnected(Context context, boolean clean, String json);

    /**
     * deviceId is obtained from PushMessages for the receiving context.
     */
    public abstract void onAppRegistered(Context context, String json, String deviceId);

    public abstract void onNotificationClicked(Context context, String title, String content,
            long msgId);
    
    /**
     * Receives the whole intent so subclasses can read the message text and the user, room and
     * session extras, which are present only when a session was attached.
     */
    public abstract void onReceiveLiveMessage(Context context , short type, Intent intent);
}

/*
 * Sends broadcasts from the push service to client apps: regular messages, live messages and
 * acknowledgements, each carried as intent extras. Message actions get the target app id as a
 * suffix, so each app can filter for its own messages. A register acknowledgement also reports the
 * stored app configurations. The static initialConfigSent flag limits the report for app id 0 to
 * one successful send per process.
 */
package com.baidu.music.push.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.music.push.report.ServiceStartReport;
import com.baidu.music.push.util.LogHelper2;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.PushDefaults;
import com.chat.proto.UserSession;

import java.util.List;

/**
 * 负责发消息管理
 * 
 */
public class NotificationMgr {

    private static LogHelper2 logger = new LogHelper2("Push Service NotificationMgr");

    /**
     * Set only after a report for app id 0 actually finds configurations to send.
     */
    private static boolean initialConfigSent = false;

    private Context context = null;

    public NotificationMgr(Context context, NotificationManager notificationManager) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds the action from the base name plus ".appId", so appId 7 yields a suffix of ".7". Type
     * 0 carries a title and content; every other type carries the custom payload instead.
     */
    public void sendMessage(int msgType, int appId, long msgId, String msgCustom, String msgTitle,
            String msgContent) {
        if (context == null)
            return;
        logger.debug("sendMessage msgType:" + msgType + ",msgCustom:" + msgCustom + ",appId:"
                + appId);
        Intent intent = new Intent("com.baidu.music.push.msg"
                + String.format(".%d", appId));
        intent.putExtra("AppId", appId);
        intent.putExtra("message type", msgType);
        intent.putExtra("message id", msgId);
        if (msgType == 0) {
            intent.putExtra("message title", msgTitle);
            intent.putExtra("message content", msgContent);
        } else {
            intent.putExtra("message custom", msgCustom);
        }
        context.sendBroadcast(intent);
    }
    
    public void sendLiveMessage(int msgType, String content, UserSession info) {
        if (context == null)
            return;
        Intent intent = new Intent("com.baidu.music.push.live"
                + String.format(".%d", PushDefaults.liveAppId));
        // Cast to short because the receiving side reads this extra with getShortExtra, which
        // returns its default for a value stored as another type.
        intent.putExtra("extra data for live type", (short)msgType);
        intent.putExtra("extra data for live message", content);
        if(info != null){
	        intent.putExtra("live_user_id", info.getUserId());
	        intent.putExtra("live_room_id", info.getRoomId());
	        intent.putExtra("live_session_id", info.getSessionId());
	        logger.debug("sendMessage jsonMessage:" + content + ",userId:" + info.getUserId()
	                + ",roomId:" + info.getRoomId() + ",sessionId:" + info.getSessionId());
        }
        context.sendBroadcast(intent);
    }

    /**
     * acknowledge to client
     */
    public void sendACKMessage2Client(int ackType, String json, int appId) {
        logger.debug("sendACKMessage2Client type:" + ackType + ",logMsg:" + json + ",appId:"
                + appId);
        if (context != null) {
            // Type 2 marks app registration. Other ack types are broadcast only when logging is
            // enabled, while registration acks are always sent and also trigger the config report.
            boolean appRegister = (ackType == 2);
            if (LogHelper2.isEnabled() || appRegister) {
                Intent intent = new Intent("com.baidu.music.push.serv.ack");
                intent.putExtra("ack type", ackType);
                intent.putExtra("param", json);
                intent.putExtra("AppId", appId);
                context.sendBroadcast(intent);
            }
            if (appRegister) {
                // send stored configuration data
                sendStoredConfigs(appId);
            }
        }
    }

    /**
     * send stored configs when app is registered successfully
     */
    private void sendStoredConfigs(int appId) {
        // App id 0 is passed to the report as the all-configs flag and is skipped once
        // initialConfigSent is set; a nonzero id is reported every time.
        boolean sendAllConfigs = (appId == 0);
        if (initialConfigSent && sendAllConfigs)
            return;
        // send stored configs
        List<ConfigurationData> configs = new AppConfigDbHelper(context).queryByAppId(appId);
        if (!configs.isEmpty()) {
            ServiceStartReport serviceStartReport = new ServiceStartReport(context, sendAllConfigs);
            for (int i = 0; i < configs.size(); i++) {
                ConfigurationData c = configs.get(i);
                serviceStartReport.addAppInfo(c.getAppId(), c.getAppVersion());
            }
            serviceStartReport.start();
            // The flag is only set when configurations were found, so an empty query lets a later
            // registration try again.
            if (sendAllConfigs)
                initialConfigSent = true;
        }
    }
}

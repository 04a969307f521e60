/*
 * Receives system and push-command broadcasts and decides, from the running state of the push
 * service, whether to start it, stop it, do nothing, or pass the event to a registered listener.
 * The instance is a shared singleton, and the listener and the weak context reference are static
 * and shared across calls. getInstance must first be called with a non-null context; otherwise
 * Register returns without registering. Start reasons go through recordStartReason, where the
 * first reason recorded wins, except on boot, which writes its reason directly. Command broadcasts
 * can also update the stored app configuration before the listener is notified.
 */
package com.baidu.music.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.music.push.engine.PushCommandListener;
import com.baidu.music.push.util.LogHelper2;
import com.baidu.music.push.util.ServiceHelper;
import com.baidu.music.push.util.ServiceState;
import com.baidu.music.push.util.StartReasonHolder;
import com.baidu.music.push.util.StartReason;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.report.MessageReceivedReport;
import com.chat.proto.PushMessages;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommandReceiver extends BroadcastReceiver {

    /**
     * Replaced on every onReceive by a logger built with the receiving context.
     */
    private LogHelper2 logger = new LogHelper2("CommandReceiver");
    /**
     * Set by Register and cleared by Unregister. When it is null while this package's service is
     * running, several branches treat that as a reason to start the service again instead of
     * forwarding the event.
     */
    private static PushCommandListener commandListener = null;
    /**
     * Only the first non-null context passed to getInstance is kept. A weak reference is used, so
     * Register and Unregister must check that it has not been cleared.
     */
    private static WeakReference<Context> contextRef = null;
    private static CommandReceiver INSTANCE = new CommandReceiver();
    /**
     * Guards Register and Unregister so the receiver is never registered twice with the context.
     */
    private boolean registered = false;

    /**
     * Later calls with a different context leave the stored reference unchanged and return the
     * same instance.
     */
    public static CommandReceiver getInstance(Context context) {
        if (context != null && contextRef == null)
            contextRef = new WeakReference<Context>(context);
        return INSTANCE;
    }

    /**
     * Does nothing if already registered, which also means a new listener passed in a second call
     * is ignored. Dynamically registers only for package-removal broadcasts.
     */
    public void Register(PushCommandListener mListener) {
        if (registered)
            return;

        if (contextRef == null || contextRef.get() == null)
            return;

        commandListener = mListener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package-removed broadcasts carry a package: data URI, so the filter only matches them
        // when it declares this scheme.
        filter.addDataScheme("package");
        contextRef.get().registerReceiver(this, filter);

        registered = true;
    }

    /**
     * Clears the listener even when not registered. It resets the flag in every case, so a later
     * Register call can register again even if the context was already gone.
     */
    public void Unregister() {
        commandListener = null;
        if (registered == true) {
            if (contextRef != null && contextRef.get() != null)
                contextRef.get().unregisterReceiver(this);
        }
        registered = false;
    }

    /**
     * Deletes the stored configuration for the app id, using its string form as the key, then
     * tells the listener, if there is one.
     */
    private static void removeAppAndNotify(Context context, int appId) {
        AppConfigDbHelper localAppConfigHelper = new AppConfigDbHelper(context);
        localAppConfigHelper.deleteByAppId(String.valueOf(appId));
        if (commandListener != null)
            commandListener.onAppRemoved(appId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        PushMessages.setContext(context.getApplicationContext());

        logger = new LogHelper2(context, "CommandReceiver");

        String action = intent.getAction();
        logger.info("Push Command Receiver Action: " + action);

        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // The scheme-specific part of the package: URI is the removed package's name.
            String packageName = intent.getData().getEncodedSchemeSpecificPart();
            int appId = new AppConfigDbHelper(context).getAppIdByPackageName(packageName);
            // Only a positive id triggers deletion and the listener callback. Otherwise the
            // removal is just logged.
            if (appId > 0)
                removeAppAndNotify(context, appId);
            logger.debug("Package removed: " + packageName);
        } else if ("com.baidu.music.push.serv.start.1.3".equals(action)) {
            String cmd = intent.getStringExtra("CMD");
            if (cmd == null) {
                logger.error("Push Service Receive cmd is null!");
            } else {
                Intent i = new Intent(context, PushService.class);
                ServiceState serviceState = ServiceHelper.getServiceState(context,
                        PushService.class.getName());
                // Branch order matters. The restart command only starts the service when none is
                // running, and stop only applies when this package's service runs. Any other case
                // falls through to the state checks. For example, "stop service" while another
                // package runs still starts this service.
                if ("service need to restart ver1.3".equals(cmd)
                        && serviceState == ServiceState.NO_INSTANCE_RUNNING) {
                    logger.info("Start Service directly");
                    context.startService(i);
                    recordStartReason(StartReason.START_BY_USER);
                } else if ("stop service".equals(cmd)
                        && serviceState == ServiceState.THIS_PACKAGE_RUNNING) {
                    logger.info("Stop Service directly");
                    context.stopService(i);
                } else if (serviceState == ServiceState.OTHER_PACKAGE_RUNNING) {
                    logger.info("Start Service directly while other package running");
                    context.startService(i);// 启动service
                    recordStartReason(StartReason.START_BY_USER);
                } else if (serviceState == ServiceState.THIS_PACKAGE_RUNNING) {
                    // With no listener, this package's service is assumed not to be handling
                    // events, so it is started. Otherwise the listener is asked to check its
                    // timeout.
                    if (commandListener == null) {
                        logger.info("commandListener == null, Start Service directly");
                        context.startService(i);// 启动service
                        recordStartReason(StartReason.START_BY_USER);
                    } else {
                        commandListener.onCheckTimeout();
                    }
                } else {
                    logger.info("Do nothing");
                }
            }

        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            Intent i = new Intent(context, PushService.class);
            ConnectivityManager Conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo NetInfo_2G_3G = Conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo NetInfo_WIFI = Conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            boolean check2g3g = (NetInfo_2G_3G != null) && NetInfo_2G_3G.isConnected();
            boolean checkwifi = (NetInfo_WIFI != null) && NetInfo_WIFI.isConnected();
            // Returns when neither mobile nor wifi is connected, so disconnection events never
            // reach the listener or start the service.
            if (!check2g3g && !checkwifi) {
                return;
            }

            ServiceState serviceState = ServiceHelper.getServiceState(context,
                    PushService.class.getName());
            // When nothing is running, the service starts only if hasHigherPriorityPushApp returns
            // true.
            if (serviceState == ServiceState.NO_INSTANCE_RUNNING) {
                if (ServiceHelper.hasHigherPriorityPushApp(context)) {
                    context.startService(i);// 启动service
                    recordStartReason(StartReason.CONNECT_CHANGE_BROADCAST);
                }
            } else if (serviceState == ServiceState.OTHER_PACKAGE_RUNNING) {
                context.startService(i);// 启动service
                recordStartReason(StartReason.CONNECT_CHANGE_BROADCAST);
            } else if (serviceState == ServiceState.THIS_PACKAGE_RUNNING) {
                if (commandListener == null) {
                    logger.debug("commandListener is null and the state is THIS_PACKAGE_RUNNING, should restart service");
                    ServiceHelper.startPushService(context);
                    recordStartReason(StartReason.CONNECT_CHANGE_BROADCAST);
                } else {
                    // Passes wifi state first and mobile state second.
                    commandListener.onConnectivityChanged(checkwifi, check2g3g);
                }
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)
                || "com.baidu.android.pushservice.action.METHOD".equals(action)) {
            // choose the start reason for this broadcast
            int startReason = StartReason.UNKNOWN;
            // Both broadcasts share the same start logic and differ only in the start reason they
            // record.
            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                startReason = StartReason.START_BY_USER_PRESENT;
            } else {
                startReason = StartReason.START_BY_BAIDUYUN_PUSH;
            }

            ServiceState serviceState = ServiceHelper.getServiceState(context,
                    PushService.class.getName());
            if (serviceState == ServiceState.NO_INSTANCE_RUNNING) {
                if (ServiceHelper.hasHigherPriorityPushApp(context)) {
                    ServiceHelper.startPushService(context);
                    recordStartReason(startReason);
                }
            } else if (serviceState == ServiceState.OTHER_PACKAGE_RUNNING) {
                ServiceHelper.startPushService(context);
                recordStartReason(startReason);
            } else if (serviceState == ServiceState.THIS_PACKAGE_RUNNING) {
                if (commandListener == null) {
                    logger.debug("commandListener is null and the state is THIS_PACKAGE_RUNNING, should restart service");
                    ServiceHelper.startPushService(context);
                    recordStartReason(startReason);
                } else {
                    commandListener.onCheckTimeout();
                }
            } else {
                logger.info("Do nothing");
            }

        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            Intent i = new Intent(context, PushService.class);
            ServiceState serviceState = ServiceHelper.getServiceState(context,
                    PushService.class.getName());

            // Writes the reason directly rather than through recordStartReason, so boot overrides
            // any reason already set. If this package's service is already running, nothing
            // happens.
            if (serviceState == ServiceState.NO_INSTANCE_RUNNING) {
                if (ServiceHelper.hasHigherPriorityPushApp(context)) {
                    context.startService(i);// 启动service
                    StartReasonHolder.startReason = StartReason.BOOT_COMPLETED;
                }
            } else if (serviceState == ServiceState.OTHER_PACKAGE_RUNNING) {
                context.startService(i);// 启动service
                StartReasonHolder.startReason = StartReason.BOOT_COMPLETED;
            }

        } else if ("com.baidu.music.push.cmd".equals(action)) {
            String cmd = intent.getStringExtra("CMD");
            logger.info("Push Command Receiver EXTRA_CMD: " + cmd);
            if ("App Uninstall".equals(cmd)) {
                // A missing AppId extra defaults to 0 and is rejected as an error.
                int appId = intent.getIntExtra("AppId", 0);
                if (appId <= 0) {
                    logger.error("App UninstallCMD error, appId is not bigger than 0");
                } else {
                    removeAppAndNotify(context, appId);
                }
            } else if ("Sync Config".equals(cmd)
                    || "App Start".equals(cmd)) {
                handleSyncOrAppStart(context, intent, cmd);
            } else if ("push message feedback".equals(cmd)) {
                int appId = intent.getIntExtra("AppId", 0);
                long messageId = intent.getLongExtra("message id", 0);
                int status = intent.getIntExtra("push message feedback status",
                        0);
                // The reported status is the received status shifted by 10; for example, a
                // feedback status of 2 is reported as 12.
                status += 10;
                new MessageReceivedReport(context, 1, messageId, appId, status, false).start();
            } else if ("user custom message".equals(cmd)) {
                int appId = intent.getIntExtra("AppId", 0);
                String string = intent.getStringExtra("extra data for user custom message");
                if (commandListener != null)
                    commandListener.onCustomCommand(appId, string);
            } else if ("live message".equals(cmd)) {
                logger.info("onActionPushCommand  EXTRA_CMD_LIVE_MESSAGE cmd：" + cmd);
                // Unlike the other commands, a missing AppId defaults to 1 here.
                int appId = intent.getIntExtra("AppId", 1);
                String strMsg = intent.getStringExtra("extra data for live message");
                long roomId = intent.getLongExtra("live_room_id", 0);
                long userId = intent.getLongExtra("live_user_id", 0);
                short type = intent.getShortExtra("extra data for live type", (short) 0);
                if (commandListener != null)
                    commandListener.onLiveMessage(appId, strMsg, type, roomId, userId);
            }
        }
    }

    /**
     * Merges the configuration carried in the intent into the database. It updates an existing
     * row, or inserts one when there is none or the update reports failure. If a row was written,
     * it then notifies the listener or, without one, starts the service.
     */
    private void handleSyncOrAppStart(Context context, Intent intent, String cmd) {
        // 同步百度云配置
        int appId = intent.getIntExtra("AppId", 0);
        ConfigurationData configurationData = intent.getParcelableExtra("CONFIG");
        AppConfigDbHelper localAppConfigHelper = new AppConfigDbHelper(context);
        // -1 means no update was attempted. Both that and a negative update result fall through to
        // insert. For example, with no stored config rows stays -1 and an insert follows.
        long rows = -1;
        List<ConfigurationData> localConfigs = localAppConfigHelper
                .queryByAppId(configurationData.getAppId());
        if (!localConfigs.isEmpty()) {
            String lastMessageIdInDb = localConfigs.get(0).getMsgId();

            logger.info("Last Message Id from Extra:" + configurationData.getMsgId());
            logger.info("Last Message Id from DB:" + lastMessageIdInDb);
            try {
                // Keeps the larger message id so an older incoming config cannot roll it back:
                // stored "120" and incoming "100" saves "120". A non-numeric id is logged and the
                // incoming value is kept.
                if (Long.parseLong(lastMessageIdInDb) > Long.parseLong(configurationData.getMsgId()))
                    configurationData.setMsgId(localConfigs.get(0).getMsgId());
            } catch (NumberFormatException e) {
                LogHelper2.logStackTrace(e);
            }

            rows = localAppConfigHelper.updateConfig(configurationData);
            logger.info("Last Message Id saved:" + configurationData.getMsgId());
        }
        if (rows < 0) {
            rows = localAppConfigHelper.insertConfig(configurationData);
            logger.info("new rows added");
        }
        logger.debug("rows:" + rows);
        // When no row was written, neither the listener nor the service is touched.
        if (rows <= 0) {
            logger.debug("rows <= 0, should return");
            return;
        }
        if (commandListener == null) {
            ServiceState serviceState = ServiceHelper.getServiceState(context,
                    PushService.class.getName());
            // When another package's service is running, this path only logs; it does not start
            // this package's service.
            if (serviceState == ServiceState.OTHER_PACKAGE_RUNNING) {
                logger.debug("commandListener is null and other service is running, should stop process");
                logger.info("Current package process will be stopped: " + context.getPackageName());
            } else {
                // if commandListener is null, start or restart the service
                // directly.
                ServiceHelper.startPushService(context);
                recordStartReason(StartReason.START_BY_USER);
            }
        } else {
            if ("Sync Config".equals(cmd)) {
                commandListener.onSyncConfig(appId);
            } else if ("App Start".equals(cmd)) {
                commandListener.onAppStart(appId);
            }
        }
    }

    /**
     * Sets the reason only while it is still UNKNOWN, so the first reason recorded is kept and
     * later calls are ignored.
     */
    private static void recordStartReason(int reason) {
        if (StartReasonHolder.startReason == StartReason.UNKNOWN) {
            StartReasonHolder.startReason = reason;
        }
    }
}

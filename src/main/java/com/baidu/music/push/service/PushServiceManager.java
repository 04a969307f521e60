/*
 * The app-side API that controls the push service, used from the host app's process. Configuration
 * calls build an AppPushConfig and pass it to registerApp. registerApp saves it, may write it to
 * the config database, and broadcasts it as ConfigurationData under a command action restricted by
 * CMD_PERMISSION. startService also stops an instance running in another package, schedules a
 * restart alarm, and starts this package's PushService when it is not running. Other calls
 * broadcast single commands such as messages, feedback and uninstall, or store notification and
 * log settings. The "PushSDKVersion" preferences are shared across these calls: SDK version,
 * priority, log settings, and the last message id that registerApp reads.
 */
package com.baidu.music.push.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.baidu.music.push.report.NotificationClickReport;
import com.baidu.music.push.util.LogHelper2;
import com.baidu.music.push.util.ServiceHelper;
import com.baidu.music.push.util.ServiceState;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class PushServiceManager {
    private static final String TAG = PushServiceManager.class.getSimpleName();
    private static LogHelper2 logger = new LogHelper2(TAG);
    // signature permission the push engine's receivers hold: the app's config and messages reach only them
    private static final String CMD_PERMISSION = "com.baidu.music.push.permission.CMD";

    /**
     * 开启服务
     */
    public final static boolean startService(Context context, AppPushConfig config) {
        // The logger is rebuilt with the caller's context on each start.
        logger = new LogHelper2(context, TAG);

        boolean pushCoreServiceRunning = false;
        ServiceState ret = ServiceHelper.getServiceState(context, PushService.class.getName());
        // An instance in another package is asked to stop, and the flag stays false so this
        // package starts its own.
        if (ret == ServiceState.OTHER_PACKAGE_RUNNING) {
            stopService(context);// 停止其它应用程序中的Service
        }
        if (ret == ServiceState.THIS_PACKAGE_RUNNING) {
            // 本应用程序中的PushService已经在运行
            pushCoreServiceRunning = true;
        }
        // When this package's service is already running, registerApp skips the database write and
        // only broadcasts the "App Start" config.
        registerApp(context, true, config, pushCoreServiceRunning);
        // Schedules a restart alarm through ServiceHelper with the arguments 300 (5 * 60) and
        // 8765.
        ServiceHelper.setAlarmToRestart(5 * 60, 8765, context.getApplicationContext());

        if (!pushCoreServiceRunning) {
            // 在同App中的PushService未运行，则自己启动
            Intent intent = new Intent(context, PushService.class);
            context.startService(intent);
        }
        return true;
    }

    /**
     * 通过Action找到需要启用的Receiver组件并启用
     */
    public static void enableReceiverComponent(Context context, String action) {
        new LogHelper2("PushServiceManager");
        PackageManager pm = context.getPackageManager();
        // GET_DISABLED_COMPONENTS is needed, otherwise a disabled receiver would not be listed and
        // could never be re-enabled.
        List<ResolveInfo> activityList = pm.queryBroadcastReceivers(new Intent(action),
                PackageManager.GET_DISABLED_COMPONENTS);
        Iterator<ResolveInfo> it = activityList.iterator();
        while (it.hasNext()) {
            ResolveInfo activity = it.next();
            ApplicationInfo info = activity.activityInfo.applicationInfo;
            // System apps and other packages are skipped. The loop ends at this package's first
            // matching receiver, and that receiver is changed only if it is explicitly disabled.
            boolean systemApp = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (systemApp) {
                // 不处理系统原带App
                continue;
            }
            pm.getApplicationLabel(info);
            String packName = info.packageName;
            if (!context.getPackageName().equalsIgnoreCase(packName)) {
                // 只处理与本Context中同包名的组件
                continue;
            }

            ComponentName component = new ComponentName(info.packageName, activity.activityInfo.name);
            int status = pm.getComponentEnabledSetting(component);
            if (status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
            break;
        }
    }

    private static void saveSdkVersion(Context context) {
        // The "PushSDKVersion" preferences are also read by registerApp for the last message id
        // and written by enableLog.
        SharedPreferences prefrence = context.getSharedPreferences("PushSDKVersion", Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = prefrence.edit();
        editor.putString("push sdk version", "1.3.0");
        editor.putInt("priority", 3);
        editor.commit();
    }

    public final static void stopService(Context context) {
        // Stop is requested by broadcast rather than Context.stopService, which is how
        // startService reaches an instance in another package.
        Intent intent = new Intent("com.baidu.music.push.serv.start");
        intent.putExtra("CMD", "stop service");
        context.sendBroadcast(intent);
    }

    public static boolean updatePushConfigInfo(Context context, AppPushConfig config) {
        // Passing true for the running flag means the update only broadcasts "Sync Config" and
        // leaves the database untouched.
        return registerApp(context, false, config, true);
    }

    /**
     * 禁用/启用百度Push消息
     */
    public static boolean enablePush(Context context, boolean enable) {
        AppPushConfig config = new AppPushConfig(context);
        // Only the enabled flag is changed on the config before it is synced.
        config.enablePush(enable);
        return registerApp(context, false, config, true);
    }

    /**
     * 是否启用禁止时段
     */
    public static boolean setDisbaleTime(Context context, boolean enable, long startTime, long endTime) {
        AppPushConfig config = new AppPushConfig(context);
        // The start and end times are sent to the engine only while the window is marked valid, as
        // registerApp checks.
        config.setDisableTimeValid(enable);
        config.setDisableTimeStart(startTime);
        config.setDisableTimeEnd(endTime);
        return registerApp(context, false, config, true);
    }

    public static boolean setProxy(Context context, String proxyIp, int proxyPort) {
        AppPushConfig config = new AppPushConfig(context);
        config.setProxyIp(proxyIp);
        config.setProxyPort(proxyPort);
        saveSdkVersion(context);
        // A proxy change needs a full restart: a stop broadcast, then startService, which
        // re-registers with "App Start".
        stopService(context);
        return startService(context, config);
    }

    public static boolean setBaiduUID(Context context, String baiduUID) {
        AppPushConfig config = new AppPushConfig(context);
        config.setBaiduUID(baiduUID);

        return registerApp(context, false, config, true);
    }

    public final static boolean sendMessage(Context context, int appId, String msg) {
        Intent intent = new Intent("com.baidu.music.push.cmd");
        intent.putExtra("CMD", "user custom message");
        intent.putExtra("AppId", appId);
        intent.putExtra("extra data for user custom message", msg);
        try {
            context.sendBroadcast(intent, CMD_PERMISSION);
            // True means only that the broadcast was sent without throwing, not that the engine
            // received it.
            return true;
        } catch (Exception e) {
            LogHelper2.logStackTrace(e);
        }
        return false;
    }

    public final static boolean sendLiveMessage(Context context, int appId, String msg, short type, long roomId,
            long userId) {
        // The same delivery rule applies: true only reports that the send did not throw.
        logger.info("sendLiveMessage:appId" + appId + "message:" + msg + "roomId:" + roomId + "userId:" + userId);
        Intent intent = new Intent("com.baidu.music.push.cmd");
        intent.putExtra("CMD", "live message");
        intent.putExtra("AppId", appId);
        intent.putExtra("extra data for live message", msg);
        intent.putExtra("extra data for live type", type);
        intent.putExtra("live_room_id", roomId);
        intent.putExtra("live_user_id", userId);
        try {
            context.sendBroadcast(intent, CMD_PERMISSION);
            return true;
        } catch (Exception e) {
            LogHelper2.logStackTrace(e);
        }
        return false;
    }

    private final static boolean registerApp(Context context, boolean isAppStart, AppPushConfig config,
            boolean pushCoreServiceRunning) {
        boolean result = false;
        // A non-positive AppId means nothing is saved or sent, and the call returns false.
        if (config.getAppId() > 0) {
            saveSdkVersion(context);
            config.savePushConfig(context);
            // Client端注册到Push服务端
            Intent intent = new Intent("com.baidu.music.push.cmd");
            if (isAppStart) {
                intent.putExtra("CMD", "App Start");// App第一次启动或第一次安装时
            } else {
                intent.putExtra("CMD", "Sync Config");// 应用程序配置函数被调用
            }
            intent.putExtra("AppId", config.getAppId());
            ConfigurationData configData = new ConfigurationData();
            configData.setAppId(config.getAppId());
            configData.setChannelId(config.getChannelId());
            configData.setBaiduUid(config.getBaiduUID());
            configData.setPackageName(context.getPackageName());
            configData.setAppVersion(config.getVersion());
            configData.setPushEnable(config.isPushEnable() ? 1 : 0);
            // If the window is not valid, start and end keep whatever ConfigurationData defaults
            // to.
            if (config.isDisableTimeValid()) {
                configData.setStartTime(config.getDisableTimeStart());
                configData.setEndTime(config.getDisableTimeEnd());
            }
            configData.setThirdPartySdkVersion(config.getThirdPartySdkVersion());
            configData.setDeviceToken(config.getDeviceToken());
            AppConfigDbHelper helper = new AppConfigDbHelper(context);
            List<ConfigurationData> configList = helper.queryByAppId(configData.getAppId());
            long lastMsgId;
            // The last message id starts at "0", is replaced by the stored row's id, and then by
            // the "push message id" preference if that is above 0. For example, a row with "120"
            // and a preference of 150 gives "150", while a preference of 0 gives "120".
            String strLastMsgId = "0";
            if (!configList.isEmpty()) {
                strLastMsgId = configList.get(0).getMsgId();
                logger.info("registerApp last message id in DB:" + strLastMsgId);
            }
            SharedPreferences prefrence = context.getSharedPreferences("PushSDKVersion",
                    Context.MODE_WORLD_READABLE);
            if (prefrence != null) {
                lastMsgId = prefrence.getLong("push message id", 0L);
                if (lastMsgId > 0L) {
                    strLastMsgId = String.valueOf(lastMsgId);
                    logger.info("registerApp sdkVersionPreference last message id:" + strLastMsgId);
                }
            }
            configData.setMsgId(strLastMsgId);
            // no stored config yet, or the update failed: insert it
            long num = -1L;
            // The database is written only when the caller reports the core service is not
            // running. An existing row is updated, and an insert happens when there is no row or
            // the update returns a negative count.
            if (!pushCoreServiceRunning) {
                if (!configList.isEmpty()) {
                    num = helper.updateConfig(configData);
                }
                if (num < 0L) {
                    helper.insertConfig(configData);
                }
            }
            logger.info("registerApp App id: " + configData.getAppId());
            logger.info("registerApp last message id:" + configData.getMsgId());
            intent.putExtra("CONFIG", configData);
            // The class loader lets the receiving side unparcel the ConfigurationData extra.
            intent.setExtrasClassLoader(ConfigurationData.class.getClassLoader());
            try {
                context.sendBroadcast(intent, CMD_PERMISSION);
            } catch (Exception e) {
                LogHelper2.logStackTrace(e);
            }
            // The result is true for any positive AppId, even if the broadcast threw.
            result = true;
        }
        return result;
    }

    public final static void unregisterApp(Context context, int appId) {
        // 卸载App
        Intent intent = new Intent("com.baidu.music.push.cmd");
        // Uninstall carries only the AppId, with no config.
        intent.putExtra("CMD", "App Uninstall");
        intent.putExtra("AppId", appId);
        context.sendBroadcast(intent);
    }

    public final static void pushMessageFeedback(Context context, int appId, long msgId, PushFeedbackType feedbackType) {
        ServiceState ret = ServiceHelper.getServiceState(context, PushService.class.getName());
        // With no instance running, PushService is started directly with the feedback extras, and
        // its onStartCommand sends the report. Otherwise the running engine gets the feedback as a
        // broadcast.
        if (ret == ServiceState.NO_INSTANCE_RUNNING) {
            // 进程不存在时，以startService的方式重启应用程序
            Intent intent = new Intent(context, PushService.class);
            putFeedbackExtras(appId, msgId, feedbackType, intent);
            context.startService(intent);
        } else {
            Intent intent = new Intent("com.baidu.music.push.cmd");
            putFeedbackExtras(appId, msgId, feedbackType, intent);
            context.sendBroadcast(intent);
        }
    }

    private static void putFeedbackExtras(int appId, long msgId, PushFeedbackType feedbackType, Intent intent) {
        intent.putExtra("CMD", "push message feedback");
        intent.putExtra("AppId", appId);
        intent.putExtra("message id", msgId);
        // The status is the enum ordinal, which PushService offsets by 20, so reordering
        // PushFeedbackType changes the reported values.
        intent.putExtra("push message feedback status", feedbackType.ordinal());
    }

    public final static void setNotificationBuilder(Context context, CustomNotificationBuilder builder) {
        // Stores the builder's flags, defaults and icon in private preferences under the name
        // "CostumNotification".
        SharedPreferences preference = context.getSharedPreferences("CostumNotification",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt("flags", builder.getFlags());
        editor.putInt("defaults", builder.getDefaults());
        editor.putInt("icon", builder.getIcon());
        editor.commit();
    }

    public static final void notificationClickReport(Context context, int appId, int msgId, boolean isClicked) {
        NotificationClickReport report = new NotificationClickReport(context, msgId, appId, isClicked);
        report.start();
    }

    public static final void enableLog(Context context, boolean debugLog, int logLevel, boolean writeFile) {
        SharedPreferences prefrence = context.getSharedPreferences("PushSDKVersion", Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = prefrence.edit();
        editor.putBoolean("enable log", debugLog);
        editor.putInt("log level", logLevel);
        editor.putBoolean("write file", writeFile);
        editor.commit();

        // Turning debug logging off also deletes the test gateway file, so later debuggable starts
        // stop using it.
        if (!debugLog) {
            saveTestGatewayIp(null, null, true);
        }
    }

    public static final void setTestIp(String ip, String port) {
        saveTestGatewayIp(ip, port, false);
    }

    /**
     * Any existing file is deleted first. In delete mode the method ends there; otherwise it
     * recreates the file and writes the IP and port on two lines, the format loadTestGatewayIp
     * expects.
     */
    private static void saveTestGatewayIp(String ip, String port, boolean isDelete) {
        String sdPath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File fPath = new File(sdPath);
            if (!fPath.exists()) {
                return;
            }
        }

        File fConf = new File(sdPath, "PushTestGatewayIp_music.txt");
        if (fConf.exists()) {
            fConf.delete();
        }
        if (!isDelete) {
            try {
                fConf.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (!fConf.exists()) {
                return;
            }
        } else {
            return;
        }

        FileWriter fw = null;
        BufferedWriter bw = null;
        logger.debug("ip:" + ip + ",port:" + port);
        try {
            // The file was just recreated empty, so append mode still leaves exactly the two
            // written lines.
            fw = new FileWriter(fConf, true);
            bw = new BufferedWriter(fw);
            bw.write(ip);
            bw.newLine();
            bw.write(port);
            bw.newLine();

            bw.close();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

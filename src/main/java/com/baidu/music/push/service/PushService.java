/*
 * Keeps one process-wide MessageEngine alive for push delivery, and is driven through start
 * intents rather than binding. On a start it stops itself if another package's instance is already
 * running. Otherwise it builds and starts the engine on first use, wiring in the notification
 * manager and the command receiver, and in debuggable builds it may point the engine at a gateway
 * read from external storage. Later starts only ask the running engine to check timeouts and
 * report its status. A start intent that carries an AppId also sends a message-received report. On
 * destroy it unregisters the receiver, shuts the engine down and broadcasts a restart request.
 */
package com.baidu.music.push.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.IBinder;

import com.baidu.music.push.engine.MessageEngine;
import com.baidu.music.push.report.MessageReceivedReport;
import com.baidu.music.push.util.LogHelper2;
import com.baidu.music.push.util.ServiceHelper;
import com.baidu.music.push.util.StartReason;
import com.baidu.music.push.util.StartReasonHolder;
import com.chat.proto.PushMessages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class PushService extends Service {
    private static LogHelper2 logger = new LogHelper2("PushService");
    /**
     * Static, so it outlives any single service instance; it is null before the first start and
     * again after onDestroy.
     */
    private static MessageEngine engine = null;

    public static boolean isEngineStarted() {
        return engine != null && engine.isRunning();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so callers reach the service only through start intents and
        // broadcasts.
        return null;
    }

    @Override
    public void onCreate() {
        logger.info("onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        logger.info("onDestroy");
        // The receiver is unregistered and the field is cleared, so the next onStartCommand finds
        // no engine and builds a fresh one.
        CommandReceiver.getInstance(getApplicationContext()).Unregister();
        if (engine != null) {
            engine.shutdown();
            engine = null;
        }

        // After teardown, this broadcast asks listeners to bring the service back.
        Intent intent = new Intent("com.baidu.music.push.serv.start.1.3");
        intent.putExtra("CMD", "service need to restart ver1.3");
        getApplicationContext().sendBroadcast(intent);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.info("onStartCommand ver:1.3.0");

        // START_NOT_STICKY keeps the system from recreating this instance while the other
        // package's copy runs.
        if (ServiceHelper.isOtherServiceRunning(getApplicationContext())) {
            this.stopSelf();
            return START_NOT_STICKY;
        }

        // The intent is null when the system restarts a sticky service, and -1 marks a start that
        // carries no AppId.
        final int appId = intent != null ? intent.getIntExtra("AppId", -1) : -1;
        if (appId != -1) {
            StartReasonHolder.startReason = StartReason.START_BY_NOTIFICATION;
        }
        if (!isEngineStarted()) {
            logger.debug("MessageEngine is not alive, init service");
            PushMessages.setContext(getApplicationContext());
            // The logger is replaced by one built with the context, which only exists once the
            // service is running.
            logger = new LogHelper2(getApplicationContext(), "PushService");
            engine = new MessageEngine();
            NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            engine.setNotificationMgr(new NotificationMgr(getApplicationContext(), mgr));
            CommandReceiver.getInstance(getApplicationContext()).Register(engine);
            // Only debuggable builds read the test gateway file; other builds get null and skip
            // the explicit connect.
            String[] ip = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    ? loadTestGatewayIp() : null;
            if (ip != null) {
                final String strIp = ip[0];
                final String strPort = ip[1];
                // Both lines must be present in the file, so a file with only an IP leaves the
                // port null and no connect is made.
                if (strIp != null && strPort != null) {
                    engine.connect(strIp, strPort);
                }
            }
            engine.start();
        } else {
            // The engine is already running, so it is not rebuilt and is only prompted to check
            // timeouts and report.
            engine.onCheckTimeout();
            engine.reportConnectionStatus();
        }

        if (intent != null && appId != -1) {
            long msgId = intent.getLongExtra("message id", 0L);
            final int pushFeedbackInt = intent.getIntExtra("push message feedback status", 0);
            MessageReceivedReport report = new MessageReceivedReport(getApplicationContext(), 1, msgId,
                    appId, pushFeedbackInt + 20, false);
            report.start();
        }
        // START_STICKY asks the system to restart the service after it is killed, redelivering a
        // null intent.
        return START_STICKY;
    }

    /**
     * Reads the first two lines of the file at the external storage root as IP and port. It
     * returns {ip, port} whenever the file exists, with null entries if reading failed or the
     * lines are missing. It returns null when storage is not mounted or the file is absent.
     */
    private static String[] loadTestGatewayIp() {
        String ip = null;
        String port = null;

        String sdCardPath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
            sdCardPath = sdDir.getAbsolutePath();
        }
        if (sdCardPath != null) {
            File fConf = new File(sdCardPath, "PushTestGatewayIp_music.txt");
            if (fConf.exists()) {
                FileReader fileReader = null;
                BufferedReader br = null;
                try {
                    fileReader = new FileReader(fConf);
                    br = new BufferedReader(fileReader);
                    ip = br.readLine();
                    port = br.readLine();
                    br.close();
                    fileReader.close();
                } catch (FileNotFoundException e) {
                    LogHelper2.logStackTrace(e);
                } catch (IOException e) {
                    LogHelper2.logStackTrace(e);
                }

                logger.debug("PushTestGatewayIp_music.txtIP:" + ip + ",port:" + port + "|" + fConf.getAbsolutePath());
                return new String[]{ip, port};
            }
        }
        return null;
    }

}

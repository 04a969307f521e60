/*
 * Starts, reconfigures and reports feedback to the MIS push SDK through a single instance that is
 * created when the class loads. init hands startMisPushService to a background IO task.
 * startMisPushService and updateMisPushConfig both build a fresh AppPushConfig from current state
 * on each call: device id, the third-party SDK version and token held by PushStrategy, the login
 * uid, the channel and the no-disturb hours. logArrival turns a message's display outcome and
 * source channel into a feedback type, reported under the same APP_ID.
 */
package com.ralnozo.musician.mispush;

import com.baidu.android.common.util.DeviceId;
import com.baidu.music.push.service.AppPushConfig;
import com.baidu.music.push.service.PushFeedbackType;
import com.baidu.music.push.service.PushServiceManager;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.asnytask.AsyncTaskManager;
import com.ralnozo.musician.application.asnytask.SimpleTask;
import com.ralnozo.musician.mispush.base.PushStrategy;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.ChannelUtil;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.StringUtils;

public class MisPushManager {
    public static final String TAG = "PushManager";
    /**
     * Sent in the config, in arrival feedback and on unregistration, so these three calls all
     * refer to the same app.
     */
    public static final int APP_ID = 5;

    //push server ip
    private static final String TEST_PUSH_SERVER_IP = "192.168.0.217";
    //push server port
    public static String TEST_PUSH_SERVER_PORT = "8024";

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static MisPushManager mInstance = new MisPushManager();

    public static MisPushManager getInstance() {
        return mInstance;
    }

    public static boolean UPDATE_DEBUG_MODE = false;

    /**
     * push消息推送静默时间段：只针对mis通道生效
     */
    public static int NO_DISTURB_START_HOUR = 22;
    /**
     * Hours of the day, read each time getPushConfig runs, so a changed value only reaches the SDK
     * on the next start or updateMisPushConfig call.
     */
    public static int NO_DISTURB_END_HOUR = 8;

    private MisPushManager() {

    }

    /**
     * Starts the MIS push service on a background IO task
     */
    public void init() {
        // doInBackground runs startMisPushService off the calling thread, so init returns before
        // the push service has started.
        AsyncTaskManager.doIo(new SimpleTask() {
            @Override
            protected void doInBackground() {
                LogUtils.i("ZAsyncTask", "--------------------push execute in background start -----------------------");
                startMisPushService();
                LogUtils.i("ZAsyncTask", "--------------------push execute in background end -----------------------");
            }
        });
    }

    public void release() {
    }


    /**
     * This method do:
     * - init MIS SDK param
     * - start the push service
     */
    public void startMisPushService() {
        LogUtils.d(TAG, "startPushService");

        PushServiceManager.enableLog(MusicianApplicationLike.getContext(), false, 0, false);
        AppPushConfig config = getPushConfig();
        PushServiceManager.startService(MusicianApplicationLike.getContext(), config);

        LogUtils.d(TAG, "startPushService end.");
    }

    /**
     * push config update
     * when SDK/AppId/Version/ThirdPartySdkVersion/DeviceToken/UID/DeviceId change, call it
     */
    public void updateMisPushConfig() {
        AppPushConfig config = getPushConfig();
        PushServiceManager.updatePushConfigInfo(MusicianApplicationLike.getContext(), config);

        LogUtils.d(TAG, "updateMisPushConfig succeed:");
    }

    /**
     * get MIS push config
     */
    private AppPushConfig getPushConfig() {
        // Built anew on every call and never cached, so the config reflects login state, token and
        // channel at the moment it is sent.
        AppPushConfig config = new AppPushConfig(MusicianApplicationLike.getContext());
        config.setDeviceID(DeviceId.getDeviceID(MusicianApplicationLike.getContext()));
        config.setAppId(APP_ID);
        config.setVersion("1.4.5");

        String thirdSdkVersion = PushStrategy.getInstance().THIRD_SDK_VERSION;
        // A null or empty version is sent as an empty string, so the config always carries a
        // non-null value; the token below is handled the same way.
        if (!StringUtils.isEmpty(thirdSdkVersion)) {
            config.setThirdPartySdkVersion(thirdSdkVersion);
        } else {
            config.setThirdPartySdkVersion("");
        }

        String deviceToken = PushStrategy.getInstance().TOKEN;
        if (!StringUtils.isEmpty(deviceToken)) {
            config.setDeviceToken(deviceToken);
        } else {
            config.setDeviceToken("");
        }

        // A logged-out user is sent an empty uid, so after login or logout updateMisPushConfig
        // must run for the server to see the new uid.
        if (AccountManager.getInstance().isLogin()) {
            config.setBaiduUID(AccountManager.getInstance().getUid());
        } else {
            config.setBaiduUID("");
        }

        config.setChannelId(ChannelUtil.getChannel(MusicianApplicationLike.getContext()));

        /**
         *  设置服务器是否推送消息，
         *  true:服务器推送消息
         *  false:不推送消息
         */
        config.enablePush(true);

        /**
         * Enable the no-disturb time range set below (in minutes of the day).
         */
        config.setDisableTimeValid(true);

        // Converted to minutes of the day: 22 * 60 = 1320 and 8 * 60 = 480. Because the start is
        // greater than the end, the quiet range runs across midnight, from 22:00 to 08:00.
        config.setDisableTimeStart(NO_DISTURB_START_HOUR * 60);
        config.setDisableTimeEnd(NO_DISTURB_END_HOUR * 60);

        return config;
    }

    /**
     * Log push arrival
     *
     * @param displayed     Message is displayed or discarded
     * @param isMisOrCloud  Message is pushed by mis or by cloud
     * @param msgId         MIS return msg id when receive push msg
     */
    public void logArrival(boolean displayed, boolean isMisOrCloud, long msgId) {
        PushFeedbackType feedbackType;
        // true for isMisOrCloud means MIS and false means YUN; for example, displayed=true with
        // isMisOrCloud=false gives RECEIVED_DISPLAYED_BY_YUN.
        if (displayed) {
            //displayed
            if (!isMisOrCloud) {
                feedbackType = PushFeedbackType.RECEIVED_DISPLAYED_BY_YUN;
            } else {
                feedbackType = PushFeedbackType.RECEIVED_DISPLAYED_BY_MIS;
            }
        } else {
            //discarded
            if (!isMisOrCloud) {
                feedbackType = PushFeedbackType.RECEIVED_DISCARDED_BY_YUN;
            } else {
                feedbackType = PushFeedbackType.RECEIVED_DISCARDED_BY_MIS;
            }
        }

        // msgId is the id the SDK handed over on receipt, which lets this feedback be matched to
        // that message.
        PushServiceManager.pushMessageFeedback(MusicianApplicationLike.getContext(), APP_ID, msgId, feedbackType);
    }

    @Deprecated
    public void unregisterPush() {
        PushServiceManager.unregisterApp(MusicianApplicationLike.getContext(), APP_ID);
    }
}

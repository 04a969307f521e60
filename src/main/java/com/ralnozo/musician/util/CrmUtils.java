/*
 * Helpers that build log action objects for start-up, playback, dynamic, comment, download and
 * search events, and pass each one to add() on the analytics manager singleton. Another helper
 * fills a caller's map with common request parameters: device, login, channel, network, carrier
 * and app details. The send methods only construct the action and hand it over; when and how it is
 * sent is left to AnalyticsManager.
 */
package com.ralnozo.musician.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.baidu.android.common.util.DeviceId;
import com.ralnozo.crm.analytics.AnalyticsManager;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.crm.CommentLogAction;
import com.ralnozo.musician.crm.DownloadSuccessAction;
import com.ralnozo.musician.crm.DynamicLogAction;
import com.ralnozo.musician.crm.PlayLogAction;
import com.ralnozo.musician.crm.SearchLogAction;
import com.ralnozo.musician.crm.StartUpLogAction;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.utils.MusicianUtils;

import java.util.Map;

/**
 * 埋点相关工具类
 */
public class CrmUtils {

    public static void sendCRMStartUp() {
        AnalyticsManager.getInstance().add(new StartUpLogAction());
    }

    public static void sendCRMPlay(String title, long suid, String singer, long lastTime, long currentTime, long clt, int islocal) {
        AnalyticsManager.getInstance().add(new PlayLogAction(title, suid, singer, lastTime, currentTime, clt, islocal));
    }

    public static void sendCRMDynamic() {
        AnalyticsManager.getInstance().add(new DynamicLogAction());
    }

    public static void sendCRMComment(String commentId, String subjectType) {
        AnalyticsManager.getInstance().add(new CommentLogAction(commentId, subjectType));
    }

    public static void sendDownloadSuccess(Song song) {
        AnalyticsManager.getInstance().add(new DownloadSuccessAction(song));
    }

    public static void sendSearchAction(String word, boolean hit) {
        // The boolean hit flag is sent as 1 for true and 0 for false.
        SearchLogAction logAction = new SearchLogAction()
                .setWord(word)
                .setIshit(hit ? 1 : 0);
        AnalyticsManager.getInstance().add(logAction);
    }

    /**
     * Writes into and returns the same map the caller passed, overwriting any values already
     * stored under these keys.
     */
    public static Map<String, String> getCommonParams(@NonNull Map<String, String> params) {
        Context context = MusicianUtils.getContext();
        // pid and mod are fixed values, while cuid is the device id obtained from the application
        // context.
        params.put("pid", "402");
        params.put("cuid", DeviceId.getDeviceID(context));
        params.put("mod", "android");
        boolean isLogin = AccountManager.getInstance().isLogin();
        params.put("islogin", isLogin ? "1" : "0");
        // luid is added only when an account is logged in, so a logged-out map carries islogin=0
        // and no luid key.
        if (isLogin) {
            params.put("luid", AccountManager.getInstance().getUid());
        }
        params.put("mc", ChannelUtil.getChannel(context));
        params.put("ns", NetWorkUtils.getNetWorkStatus(context));
        String carri = AppUtils.getCarri(context);
        params.put("carri", carri);
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        // Version name, device model and SDK level are all skipped together when no app info is
        // available.
        if (appInfo != null) {
            params.put("v", appInfo.getVersionName());
            params.put("dm", Build.MODEL);
            params.put("dm_ver", String.valueOf(Build.VERSION.SDK_INT));
        }
        return params;
    }
}

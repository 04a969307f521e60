/*
 * Receives MIS push callbacks and turns their JSON payloads into app actions. onMessage parses
 * each payload and routes it by key. A "serverid" payload is a service message: it refreshes the
 * home message view model, or marks new fans and posts EventBus events. An "aps" payload is a
 * notification message that Gson maps to MisApsMsg. notifyMsg checks its ext type and id with
 * checkExtParam, builds an app-scheme jump URI with transformScheme and shows a notification whose
 * tap opens that URI. notifyMsg is public and static, so it can also be called with showNotify
 * false just to get the Intent.
 */
package com.ralnozo.musician.mispush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.music.push.service.PushMessageReceiver;
import com.google.gson.Gson;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.jump.JumpAction;
import com.ralnozo.musician.jump.JumpScheme;
import com.ralnozo.musician.message.push.PushFansChangeMessage;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;
import com.ralnozo.musician.mispush.base.PushStrategy;
import com.ralnozo.musician.module.home.vm.MessageViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.UriUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MisPushReceiver extends PushMessageReceiver {
    private static final String TAG = MisPushReceiver.class.getSimpleName();
    /**
     * Payload keys tested in onMessage; when both keys are present, "serverid" wins.
     */
    private static final String MSG_KEY_SERVICE = "serverid";
    private static final String MSG_KEY_APS = "aps";

    private static final int SERVICE_TYPE_10003 = 10003;
    private static final int SERVICE_TYPE_10004 = 10004;
    private static final int SERVICE_TYPE_10101 = 10101;

    private MessageViewModel viewModel;
    /**
     * A single Gson instance is created per receiver and reused for every payload it parses.
     */
    private Gson gson;

    public MisPushReceiver() {
        super();
        gson = new Gson();
    }

    @Override
    public void onAppRegistered(Context context, String arg1, String arg2) {
        LogUtils.d(TAG, "onAppRegistered, arg1: " + arg1 + ", arg2: " + arg2);
        // PushStrategy is only initialised once the SDK reports the app as registered.
        PushStrategy.getInstance().init();
    }

    @Override
    public void onReceiveLiveMessage(Context context, short arg1, Intent arg2) {
        // nothing to do
    }

    @Override
    public void onMessage(Context context, String msg, long msgId) {
        LogUtils.d(TAG, "onMessage, arg1: " + msg + ", arg2: " + msgId);

        try {
            JSONObject contentJson = new JSONObject(msg);
            // "serverid" is tested first; a payload with neither key is dropped without any
            // action.
            if (contentJson.has(MSG_KEY_SERVICE)) {
                dispatchServiceMsg(msg, contentJson);
            } else if (contentJson.has(MSG_KEY_APS)) {
                dispatchApsMsg(msg, contentJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理通知类的消息
     *
     * @param msg         消息
     * @param contentJson json 解析的bean
     */
    private void dispatchApsMsg(String msg, JSONObject contentJson) {
        // The event is counted before parsing, so it also counts messages that end up producing no
        // notification.
        MtjUtils.sendEventPoint("receive_mispush_message");

        MisApsMsg misApsMsg = gson.fromJson(msg, MisApsMsg.class);
        notifyMsg(misApsMsg, true);
    }

    /**
     * 处理具体内容的消息
     *
     * @param misApsMsg 消息解析的bean
     */
    public static Intent notifyMsg(MisApsMsg misApsMsg, boolean showNotify) {
        // Stays null when the message is null, ext is missing or has an empty type, no URI is
        // built, or the URI is not the app scheme; otherwise it is returned whether or not a
        // notification is shown.
        Intent intent = null;

        if (misApsMsg == null) {
            return intent;
        }

        MisApsMsg.Ext ext = misApsMsg.getExt();
        if (ext != null && !TextUtils.isEmpty(ext.getType())) {
            String schemaUriString = MisPushReceiver.transformScheme(ext);
            if (!TextUtils.isEmpty(schemaUriString)) {
                Uri schemeUri = Uri.parse(schemaUriString);
                // A URI with any other scheme yields neither an intent nor a notification.
                if (UriUtils.isMusicianScheme(schemeUri)) {
                    Context context = MusicianApplicationLike.getContext();

                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(schemeUri);
                    // Marks the launch as coming from a push tap, for the screen that handles the
                    // URI.
                    intent.putExtra("MIS_PUSH_ONCLICK", true);

                    if (showNotify) {
                        // FLAG_CANCEL_CURRENT cancels any existing pending intent that matches
                        // this one's action and data, then creates a new one.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                        Notification notification = builder.
                                setSmallIcon(ResUtils.getIconRes()).
                                setContentTitle(misApsMsg.getAps().getTitle()).
                                setContentText(misApsMsg.getAps().getAlert()).
                                setContentIntent(pendingIntent).
                                setWhen(System.currentTimeMillis()).
                                setShowWhen(true).
                                setPriority(Notification.PRIORITY_MAX). //设置该通知优先级
                                        setDefaults(Notification.DEFAULT_ALL).
                                        setAutoCancel(true).
                                        build();

                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The id comes from the current time truncated to int, so successive
                        // notifications normally get different ids and stack instead of replacing
                        // each other.
                        mNotificationManager.notify((int) System.currentTimeMillis(), notification);
                    }
                }
            }
        }
        return intent;
    }

    private static String transformScheme(MisApsMsg.Ext ext) {
        // Returns null before building anything when the ext fails validation, so notifyMsg then
        // shows nothing.
        if (!checkExtParam(ext)) {
            return null;
        }

        // Each id case adds a host, a path and the id as a query parameter to this builder; for
        // example, type "2" with song_id "42" gets HOST_PLAYER, PATH_PLAYER_PLAY, PARAM_SONG_ID=42
        // and PARAM_TYPE=song.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(JumpScheme.SCHEME);

        Uri uri = null;
        switch (ext.getType()) {
            case "1":
                // Type "1" hands the URL to JumpAction, and the scheme builder is not used.
                uri = JumpAction.getWebOpenUri(ext.getUrl());
                break;
            case "2":
                uri = builder.authority(JumpScheme.HOST_PLAYER)
                        .path(JumpScheme.PATH_PLAYER_PLAY)
                        .appendQueryParameter(JumpScheme.PARAM_SONG_ID, ext.getSong_id())
                        .appendQueryParameter(JumpScheme.PARAM_TYPE, "song")
                        .build();
                break;
            case "3":
                uri = builder.authority(JumpScheme.HOST_ALBUM)
                        .path(JumpScheme.PATH_ALBUM_HOME)
                        .appendQueryParameter(JumpScheme.PARAM_ALBUM_ID, ext.getAlbum_id())
                        .build();
                break;
            case "4":
                uri = builder.authority(JumpScheme.HOST_SONGLSIT)
                        .path(JumpScheme.PATH_SONGLIST_HOME)
                        .appendQueryParameter(JumpScheme.PARAM_SONGLIST_ID, ext.getDiy_id())
                        .build();
                break;
            case "5":
                uri = builder.authority(JumpScheme.HOST_USER)
                        .path(JumpScheme.PATH_USER_HOME)
                        .appendQueryParameter(JumpScheme.PARAM_USER_UID, ext.getUser_id())
                        .build();
                break;
            case "6":
                uri = builder.authority(JumpScheme.HOST_SHOW)
                        .path(JumpScheme.PATH_HOME)
                        .appendQueryParameter(JumpScheme.PARAM_SHOW_ID, ext.getShow_id())
                        .build();
                break;
            case "7":
                uri = builder.authority(JumpScheme.HOST_RANK)
                        .path(JumpScheme.PATH_HOME)
                        .appendQueryParameter(JumpScheme.PARAM_RANK_ID, ext.getBillboard_id())
                        .build();
                break;
            case "8":
                uri = builder.authority(JumpScheme.HOST_DYNAMIC)
                        .path(JumpScheme.PATH_DETAIL)
                        .appendQueryParameter(JumpScheme.PARAM_DYNAMIC_ID, ext.getDynamic_id())
                        .build();
                break;
            case "10":
                uri = builder.authority(JumpScheme.HOST_CROWD)
                        .path(JumpScheme.PATH_DETAIL)
                        .appendQueryParameter(JumpScheme.PARAM_CF_ID, ext.getCf_id())
                        .build();
                break;
            // Unknown types such as "9" pass checkExtParam but end here with uri still null, so
            // the method returns null.
            default:
                break;
        }
        return uri != null ? uri.toString() : null;
    }

    /**
     * 校验push 中ext 内容及格式
     */
    private static boolean checkExtParam(MisApsMsg.Ext ext) {
        switch (ext.getType()) {
            case "1":
                String url = ext.getUrl();
                return !TextUtils.isEmpty(url)
                        && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith(JumpScheme.SCHEME));
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "8":
            case "10":
                // The id must parse as a long: "123" passes, while "", "12a" or a value outside
                // the long range is rejected.
                String id = getExtId(ext);
                if (TextUtils.isEmpty(id)) {
                    return false;
                }
                try {
                    Long.parseLong(id);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            case "7":
                // Type "7" accepts an empty id, but a non-empty id must still be numeric.
                String id1 = getExtId(ext);
                // an empty billboard id is accepted
                if (!TextUtils.isEmpty(id1)) {
                    try {
                        Long.parseLong(id1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                return true;
            default:
                // Unknown types pass validation here; transformScheme still returns null for them.
                return true;
        }
    }

    /**
     * Returns the id field matching the type; type "1" and unknown types give null.
     */
    private static String getExtId(MisApsMsg.Ext ext) {
        String id = null;
        switch (ext.getType()) {
            case "2":
                id = ext.getSong_id();
                break;
            case "3":
                id = ext.getAlbum_id();
                break;
            case "4":
                id = ext.getDiy_id();
                break;
            case "5":
                id = ext.getUser_id();
                break;
            case "6":
                id = ext.getShow_id();
                break;
            case "7":
                id = ext.getBillboard_id();
                break;
            case "8":
                id = ext.getDynamic_id();
                break;
            case "10":
                id = ext.getCf_id();
                break;
            default:
                break;
        }
        return id;
    }

    /**
     * 处理服务类的消息
     *
     * @param msg         msg
     * @param contentJson json 解析的bean
     */
    private void dispatchServiceMsg(String msg, JSONObject contentJson) {
        // The key is known to be present; optInt also accepts a numeric string such as "10003",
        // and gives 0 for a non-numeric value, which then falls to the default and is ignored.
        int serviceId = contentJson.optInt(MSG_KEY_SERVICE);
        switch (serviceId) {
            // Service types 10003 and 10004 lead to the same message-status refresh.
            case SERVICE_TYPE_10003:
                //    {"serverid":10003, "unread_1":1, "unread_2":2, "unread_3":2, "unread_4":4, "unread_6":5}
                pushMessageInfo(msg);
                break;
            case SERVICE_TYPE_10004:
                //    {"serverid":10004, "content":"0"}
                pushArtInfo(msg);
                break;
            case SERVICE_TYPE_10101:
                //    {"serverid":10101, "content":"0"}
                pushFansInfo(msg);
                break;
            default:
                break;
        }
    }

    private void pushMessageInfo(String msg) {
        PushMessageInfo pushMessageInfo = gson.fromJson(msg, PushMessageInfo.class);
        if (pushMessageInfo != null) {
            // The view model is looked up under this fixed key and cast to MessageViewModel; the
            // stream from refreshMessageStatus(true) is subscribed with an ApiSubscribe.
            MessageViewModel messageViewModel = (MessageViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home message");
            messageViewModel.refreshMessageStatus(true).subscribe(new ApiSubscribe<Object>());
        }
    }

    private void pushArtInfo(String msg) {
        PushArtInfo pushArtInfo = gson.fromJson(msg, PushArtInfo.class);
        if (pushArtInfo != null) {
            MessageViewModel messageViewModel = (MessageViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home message");
            messageViewModel.refreshMessageStatus(true).subscribe(new ApiSubscribe<Object>());
        }
    }

    private void pushFansInfo(String msg) {
        PushFansInfo pushFansInfo = gson.fromJson(msg, PushFansInfo.class);
        if (pushFansInfo != null) {
            // The fan flag is stored before the events are posted, so subscribers that read
            // preferences already see it.
            UserPreferencesUtils.getInstance().setHasFans(true);
            // Two events are posted: one announces the fan change and one asks for the user info
            // to be refreshed.
            EventBus.getDefault().post(new PushFansChangeMessage());
            EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
        }
    }

    @Override
    public void onNotificationClicked(Context context, String arg1, String arg2, long arg3) {
        LogUtils.d(TAG, "onNotificationClicked, arg1: " + arg1 + ", arg2: " + arg2 + ", arg3: " + arg3);
    }

    @Override
    public void onServerConnected(Context context, boolean arg1, String arg2) {
        Log.v(TAG, "onServerConnected, arg1: " + arg1 + ", arg2: " + arg2);
    }

}

/*
 * Background service that runs the download queue one song at a time. A plain start request
 * dispatches: if the current target isn't in DOING, the shared download view model picks the next
 * target and XPressManager starts it, fetching the song's link first when the XPress isn't ready.
 * A start with ACTION_STATUS_CHANGE instead re-reads the network state. Targets that can't run are
 * marked AUTO_PAUSE or STOP and another start request is sent, so the queue advances through
 * repeated onStartCommand calls. The inner Callback is attached to the current target and drives
 * foreground state and progress notifications; the inner Receiver forwards connectivity broadcasts
 * to onNetworkChange.
 */
package com.ralnozo.musician.module.download;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.Observable;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.audio.ui.DownloadNetworkActivity;
import com.ralnozo.musician.bean.infos.DownloadingInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.xpress.XCallback;
import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;

/**
 * 下载后台服务
 */

public class DownloadService extends Service {
    private AlertDialog mDialog;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    private NotificationManager mNotificationManager;
    private Callback mXPressCallback;
    private Receiver mReceiver;
    private Observable.OnPropertyChangedCallback mBindingCallback;
    private XPressManager mXPressManager;
    /**
     * Set only in startDown when a transfer is actually started; used to move the callback to a
     * new target and to detach it in onDestroy.
     */
    private XSign mCurrentDownloading; //当前正在下载的歌曲

    @Override
    public void onCreate() {
        super.onCreate();
        // The view model is initialized each time the service is created, before the first
        // dispatch reads targets from it.
        getDownloadViewModel().initData();

        mBindingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

            }
        };
        getDownloadViewModel().addOnPropertyChangedCallback(mBindingCallback);
        mReceiver = new Receiver();
        mXPressCallback = new Callback();
        // Connectivity broadcasts reach Receiver, which calls onNetworkChange(true); onDestroy
        // unregisters it.
        registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mXPressManager = XPressManager.getInstance();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @NonNull
    private DownloadViewModel getDownloadViewModel() {
        return (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
    }

    /**
     * Action set by requestStatusChanged; it routes onStartCommand to onNetworkChange(false)
     * instead of a dispatch.
     */
    public static final String ACTION_STATUS_CHANGE = "ACTION_STATUS_CHANGE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system can pass when it restarts the service, takes the
        // dispatch path.
        if(intent != null && ACTION_STATUS_CHANGE.equals(intent.getAction())){
            onNetworkChange(false);
        } else {
            dispatchDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Synchronized with onNetworkChange on the same instance. A new target is only picked when the
     * current one is not in state DOING, so at most one transfer is started here at a time.
     */
    private synchronized void dispatchDownload() {
        boolean hasDownloading = discoverDownloading();  //是否有正在下载的歌曲
        LogUtils.i("discoverDownloading hasDownloading = " + hasDownloading);
        if (!hasDownloading) {
            // The foreground notification is dropped before the next target is chosen. Callback
            // posts a new one when a target enters state DOING.
            stopForeground(true);  //去掉因正在下载歌曲钉在通知栏底部的正在下载歌曲提示
            // A null target leaves nothing started, so the service idles until the next request.
            XSign target = getDownloadViewModel().getNextDownloadTarget(); //获取要下载的目标歌曲
            if (target != null) {
                LogUtils.i("nextTarget = " + target);
                startDown(target);
            }
        }
    }

    private void startDown(final XSign target) {
        final XPress xPress = mXPressManager.getXPress(target);
        // Targets in PAUSE to SUCCESS are not started; the service only re-enters itself through
        // requestDownloading.
        switch (xPress.getPressState()) {
            case XPressState.PAUSE:
            case XPressState.AUTO_PAUSE:
            case XPressState.CANCEL:
            case XPressState.STOP:
            case XPressState.SUCCESS:
                requestDownloading(getApplicationContext());
                break;
            default:
                if (!NetWorkUtils.isConnected()) {
                    // With no network, the target is set to AUTO_PAUSE and another dispatch is
                    // requested, so the queue keeps moving. The mobile-network branch does the
                    // same but shows no toast.
                    xPress.setPressState(XPressState.AUTO_PAUSE);
                    requestDownloading(getApplicationContext());
                    ToastUtils.showShortToast(R.string.download_song_start_on_wifi);
                } else if (NetWorkUtils.checkNetWorkIsMobile() && !SettingUtils.isAllowMobileDownload()) {
                    xPress.setPressState(XPressState.AUTO_PAUSE);
                    requestDownloading(getApplicationContext());
                } else {
                    // The callback is moved from the previous target to the new one, so Callback
                    // only hears about the current transfer.
                    if (mCurrentDownloading != null) {
                        mXPressManager.removeCallback(mCurrentDownloading, mXPressCallback);
                    }
                    mCurrentDownloading = target; //设置当前正在下载的歌曲
                    mXPressManager.addCallback(target, mXPressCallback);

                    // A ready XPress starts at once; otherwise the song is requested to get a link
                    // before starting.
                    if (xPress.checkReady()) {
                        mXPressManager.start(xPress); //开始下载
                    } else {
                        // DOING is set before the song request, so discoverDownloading treats
                        // this target as busy while the link is fetched.
                        xPress.setPressState(XPressState.DOING);
                        MusicAccess.getSong(target.getId())
                                .subscribe(new ApiSubscribe<Song>() {
                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        // A failed request leaves AUTO_PAUSE and a link that can't
                                        // be selected leaves STOP. Both then request another
                                        // dispatch.
                                        xPress.setPressState(XPressState.AUTO_PAUSE);
                                        requestDownloading(MusicianApplicationLike.getContext());
                                    }

                                    @Override
                                    public void onNext(Song song) {
                                        super.onNext(song);
                                        // selectLink decides from the fetched Song whether a
                                        // usable link exists; true starts the transfer.
                                        if (getDownloadViewModel().selectLink(song)) {
                                            mXPressManager.start(xPress);
                                        } else {
                                            xPress.setPressState(XPressState.STOP);
                                            requestDownloading(MusicianApplicationLike.getContext());
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }


    /**
     * Only mCurrentDownloading in DOING counts as busy. A finished or failed current target does
     * not block the next dispatch.
     */
    private boolean discoverDownloading() {
        if (mCurrentDownloading != null) {
            XPress xPress = XPressManager.getInstance().getXPress(mCurrentDownloading);
            if (xPress.getPressState() == XPressState.DOING) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown detaches the view model callback and the XPress callback and unregisters the
        // receiver. cancelAll then clears every notification this app's NotificationManager has
        // posted, including the progress one.
        getDownloadViewModel().removeOnPropertyChangedCallback(mBindingCallback);
        if (mCurrentDownloading != null) {
            mXPressManager.removeCallback(mCurrentDownloading, mXPressCallback);
        }
        unregisterReceiver(mReceiver);
        mNotificationManager.cancelAll();
    }


    private synchronized void onNetworkChange(boolean isAuto) {
        // Auto-paused targets are handled by the view model on every network change before the
        // network type is checked.
        getDownloadViewModel().dispatchAutoPause();
        // Wi-Fi releases waiting targets with dispatchWait(false). On mobile with mobile downloads
        // allowed, a dialog asks whether to continue auto-paused songs. On mobile without that
        // setting, only a broadcast-triggered change with auto-paused songs shows a toast. With no
        // connection, nothing but a log line happens.
        if (NetWorkUtils.isConnected()) {
            if (NetWorkUtils.isWifiConnected()) {
                LogUtils.i("WIFI 网络");
                getDownloadViewModel().dispatchWait(false);
            } else {
                LogUtils.i("2/3/4G 网络");
                if (SettingUtils.isAllowMobileDownload()) {
                    if (getDownloadViewModel().hasAutoPause()) {
                        showMobileNetContinueDownloadDialog();//询问自动暂停
                    }
                } else if (isAuto && getDownloadViewModel().hasAutoPause()) {
                    ToastUtils.showShortToast("默认用Wi-Fi下载歌曲, 修改请到设置中");
                }
            }
        } else {
            LogUtils.i("无网络连接");
        }
    }

    private void showMobileNetContinueDownloadDialog() {
        try {
            // Any exception from starting the dialog activity is printed and swallowed, so the
            // network handler still returns normally.
            DownloadNetworkActivity.actionStart();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends a plain start intent, which leads to dispatchDownload; each call gives the running
     * service one more onStartCommand.
     */
    public static void requestDownloading(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
    }

    /**
     * Sends a start intent carrying ACTION_STATUS_CHANGE, which leads to onNetworkChange(false).
     */
    public static void requestStatusChanged(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_STATUS_CHANGE);
        context.startService(intent);
    }

    /**
     * Builds an ongoing, maximum-priority notification with a progress bar sized max and filled to
     * progress, and text from FileUtils.formatProgress.
     */
    public Notification getNotification(int max, int progress, String title) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setContentTitle(title)
                .setTicker("下载")
                .setContentText(FileUtils.formatProgress(progress, max))
                .setProgress(max, progress, false)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(ResUtils.getIconRes())
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX);
        return builder.build();
    }

    private class Callback implements XCallback {

        @Override
        public void onStateChange(XSign sign, int from, int to) {
            // Leaving DOING requests the next dispatch and drops foreground. Entering DOING
            // promotes the service with the same id that onProgressUpdate later updates.
            if (from == XPressState.DOING) {
                // For example DOING to SUCCESS asks for the next dispatch and drops the foreground
                // notification; PAUSE to DOING only promotes the service.
                requestDownloading(getApplicationContext());
                stopForeground(true);
            }
            if (to == XPressState.DOING) {
                DownloadingInfo info = getDownloadViewModel().getInfo(sign);
                // The long byte counts are narrowed to int for the progress bar.
                Notification notification = getNotification((int) info.getTotal(), (int) info.getCurrent(), info.getTitle());
                startForeground(R.id.notification_download, notification);
            }
        }

        @Override
        public void onProgressUpdate(XSign sign, long current, long total) {
            // When the reported current size is above the total, the target is reset: STOP,
            // chunks deleted, url and path emptied, and the change persisted.
            if (current > total) {
                XPress press = mXPressManager.getXPress(sign);
                press.setPressState(XPressState.STOP);
                press.setChunks(null);
                // The chunks are deleted in the engine as well as cleared on the in-memory XPress,
                // before the emptied url and path are saved with update.
                mXPressManager.getEngine().deleteAllChunk(sign);
                press.setUrl("");
                press.setPath("");
                mXPressManager.update(press);
            } else {
                DownloadingInfo info = getDownloadViewModel().getInfo(sign);
                // No update is posted when the transfer is complete or has no info; updates are
                // only posted while the info is in STATE_DOWNLOADING.
                if (current == total || info == null) {
                    // For example 5,000,000 of 5,000,000 bytes posts nothing, leaving completion
                    // to onStateChange.
                    return;
                }
                if (info.getState() == DownloadingInfo.STATE_DOWNLOADING) {
                    String title = info.getTitle();
                    Notification notification = getNotification((int) total, (int) current, title);
                    // Posting with the same id as startForeground replaces the foreground
                    // notification instead of adding another.
                    mNotificationManager.notify(R.id.notification_download, notification);
                }
            }
        }
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only CONNECTIVITY_ACTION is acted on, and it is handled as an automatic change
            // (isAuto true).
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                onNetworkChange(true);
            }
        }
    }
}

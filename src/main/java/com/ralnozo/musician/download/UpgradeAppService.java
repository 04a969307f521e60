/*
 * Started service that downloads either a full APK or a Tinker patch through the system
 * DownloadManager and acts when that download finishes. startUpgradeApp packs the UpdateAction and
 * the patch flag into an Intent. onStartCommand reads them and calls download, which enqueues the
 * request and records its id. The receiver registered in onCreate compares each finished id with
 * the stored ids, then either hands the patch to TinkerInstaller or opens the package installer,
 * and stops the service. onDestroy unregisters it.
 */
package com.ralnozo.musician.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.infos.UpdateAction;
import com.ralnozo.musician.util.OtherUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class UpgradeAppService extends Service {
    private final static String INTENT_UPDATE_ACTION = "INTENT_UPDATE_ACTION";
    private final static String INTENT_PATCH_MODE = "INTENT_PATCH_MODE";

    /**
     * Formatted with the update's version, so a version of 2.1 gives hyl-2.1.apk.
     */
    private static final String FILE_NAME = "hyl-%s.apk"; // %s为版本号

    /**
     * Both ids stay 0 until enqueue returns, and the completion receiver compares broadcast ids
     * against them.
     */
    private long mDownloadId;
    private DownloadManager mDownloadManager;
    private String mApkPath;
    private long mPatchDownloadId;
    private String mPatchPath;
    private BroadcastReceiver mReceiver;
    private UpdateAction mUpdateAction;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startUpgradeApp(Context context, UpdateAction updateAction,
                                       boolean isPatchMode) {
        Intent intent = new Intent(context, UpgradeAppService.class);
        intent.putExtra(INTENT_UPDATE_ACTION, updateAction);
        intent.putExtra(INTENT_PATCH_MODE, isPatchMode);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can deliver a null intent when it restarts the service, and nothing is
        // downloaded then.
        if (intent != null) {
            mUpdateAction = intent.getParcelableExtra(INTENT_UPDATE_ACTION);
            boolean isPatchMode = intent.getBooleanExtra(INTENT_PATCH_MODE, false);
            // Any exception while setting up the download stops the service, but only full-APK
            // failures are shown to the user.
            try {
                download(isPatchMode);
            } catch (Exception e) {
                e.printStackTrace();
                if (!isPatchMode) {
                    ToastUtils.showLongToast(getApplicationContext(), "自动升级失败, " +
                            "请在应用市场或者官方网站手动升级");
                }
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void download(boolean isPatchMode) {
        // Without an UpdateAction there is nothing to fetch, so the service stops at once.
        if (mUpdateAction == null) {
            stopSelf();
        } else {
            Uri downloadUri = Uri.parse(
                isPatchMode ? mUpdateAction.getTinker_info().getDownload_url() :
                    mUpdateAction.getDownload_url());
            final DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            if (isPatchMode) {
                // Deleting an earlier patch touches storage, so it runs in the background. The
                // request is configured and enqueued only in onPostExecute, after the old file is
                // gone, so the fixed path that loadTinkerPatch reads will hold the new patch.
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        File patchFileDir = new File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            "MusicianTinkerPatch");
                        if (patchFileDir.exists()) {
                            try {
                                SharePatchFileUtil.safeDeleteFile(patchFileDir);
                            } catch (Exception ignored) {
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        request.setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_HIDDEN);
                        mPatchPath = "MusicianTinkerPatch";
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            mPatchPath);
                        request.setTitle("示例应用补丁下载");
                        request.setDescription("下载完后自动安装");
                        // Because this is set asynchronously, mPatchDownloadId stays 0 until
                        // onPostExecute runs.
                        mPatchDownloadId = mDownloadManager.enqueue(request);
                    }
                }.execute();

            } else {
                request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE);
                mApkPath = String.format(FILE_NAME, mUpdateAction.getVersion());
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    mApkPath);
                request.setTitle("示例应用升级");
                request.setDescription("下载完后自动安装");
                request.setMimeType("application/vnd.android.package-archive");
                mDownloadId = mDownloadManager.enqueue(request);
            }

            // A forced update calls exitApp right after this point, which in patch mode is before
            // the background task has enqueued its download.
            if (mUpdateAction.isForceUpdate()) {
                OtherUtils.exitApp(false);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获得DownloadManager实例
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        mReceiver = new BroadcastReceiver() {
            //接收下载完成广播
            @Override
            public void onReceive(Context context, Intent intent) {
                //获得下载完成的文件id
                long completeDownloadId =
                    intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completion broadcasts arrive for every DownloadManager download, so ids that
                // belong to other downloads are ignored.
                if (completeDownloadId != mDownloadId && completeDownloadId != mPatchDownloadId) {
                    return;
                }
                // 判断是补丁还是安装包的文件id
                if (mPatchDownloadId == completeDownloadId) {
                    loadTinkerPatch();
                } else if (mDownloadId == completeDownloadId) {
                    try {
                        // Starting an activity from a Service needs the new-task flag, and the
                        // file path is rebuilt from the same name used at enqueue time.
                        Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                        intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        File apkFile = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), mApkPath);
                        intentInstall.setDataAndType(Uri.fromFile(apkFile),
                            "application/vnd.android.package-archive");

                        startActivity(intentInstall);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLongToast(getApplicationContext(), "自动安装失败, 请手动安装, 在系统的下载目录下有最新的APK");
                    }
                }

                // The service stops after either matching download is handled, and onDestroy then
                // unregisters this receiver.
                stopSelf();
            }
        };
        // Registered in onCreate so it is in place before onStartCommand enqueues any download.
        registerReceiver(mReceiver,
            new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @SuppressWarnings("UnusedReturnValue")
    protected boolean loadTinkerPatch() {
        try {
            File patchFileDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "MusicianTinkerPatch");
            if (patchFileDir.exists()) {
                //下载补丁完成，立即加载
                TinkerInstaller.onReceiveUpgradePatch(
                    MusicianApplicationLike.getContext(),
                    patchFileDir.getAbsolutePath());
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}

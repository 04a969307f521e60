/*
 * Process-wide singleton that queues analytics actions in a cache and uploads them over HTTP. init
 * must run before add, because add uses the cache and the handler it creates; the handler is built
 * with no explicit Looper, so it binds to the Looper of the thread that calls init. Each add
 * stores the action and posts a message whose handler starts an upload pass on the thread pool.
 * The pass sends one GET per cached action and deletes an action from the cache only after a 200
 * response, so failed actions stay cached for a later pass.
 */
package com.ralnozo.crm.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ralnozo.crm.analytics.action.LogAction;
import com.ralnozo.crm.analytics.cache.LogCache;
import com.ralnozo.crm.analytics.capture.LogCapture;
import com.ralnozo.crm.analytics.config.LogConst;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Function: Log 管理类
 */
public class AnalyticsManager implements LogCache {
    private Context mContext;
    private LogCache mLogCache;
    private LogCapture mLogCapture;
    private LogHandler mHandler;

    /**
     * Written from the handler thread and from pool threads, hence volatile; true while a pass or
     * its uploads may still be running.
     */
    private volatile boolean isUploading = false;
    private ThreadPoolExecutor mThreadPool;

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mLogCache = ModelFactory.getCache(context);
        mLogCapture = ModelFactory.getCapture(context);
        mThreadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        mHandler = new LogHandler();
    }

    public Context getContext() {
        return mContext;
    }

    public static AnalyticsManager getInstance() {
        return Holder.MANAGER;
    }

    private static class Holder {
        private static final AnalyticsManager MANAGER = new AnalyticsManager();
    }

    @Override
    public void add(LogAction logAction) {
        logAction.refreshData();
        // Every add posts an upload request. Requests that arrive while a pass is running are
        // dropped by the isUploading check in startUpload.
        mLogCache.add(logAction);
        // 触发数据循环发送
        mHandler.sendEmptyMessage(LogHandler.UPLOAD_DATA);
    }

    @Override
    public List<LogAction> getActionList() {
        return mLogCache.getActionList();
    }

    @Override
    public void remove(int cacheId) {
        mLogCache.remove(cacheId);
    }

    public void remove(LogAction action) {
        int cacheId = action.getCacheId();
        // A cache id of 0 is skipped rather than passed to the cache.
        if (cacheId != 0) {
            mLogCache.remove(cacheId);
        }
    }

    /**
     * 发送数据请求
     */
    private void startUpload() {
        // The flag blocks a new pass while uploads are in flight; it is set before the pass is
        // queued and cleared again when the cache turns out to be empty.
        if (!isUploading) {
            isUploading = true;
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    List<LogAction> actionList = mLogCache.getActionList();
                    // An empty cache ends the pass here. When actions are present, the flag is
                    // left set for the upload tasks to clear.
                    if (actionList.isEmpty()) {
                        isUploading = false;
                    }
                    for (LogAction action : actionList) {
                        // Set again for each action, because an upload that finished earlier in
                        // this loop may already have cleared the flag in its finally block.
                        isUploading = true;
                        mThreadPool.execute(new UploadLogTask(action));
                    }
                }
            });
        }
    }

    private static class UploadLogTask implements Runnable {
        private final LogAction mAction;

        UploadLogTask(LogAction action) {
            this.mAction = action;
        }

        @Override
        public void run() {
            // Each valid item becomes a query parameter, so the request is a GET with all data
            // carried in the URL.
            HashMap<String, String> params = new HashMap<>(mAction.getValidItems());
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(LogConst.CRM_SCHEME);
            builder.authority(LogConst.CRM_HOST);
            builder.path(LogConst.CRM_PATH);
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            LogUtils.d("发送Log请求 URL=" + builder.toString() + "   PARAM = " + params.toString());
            HttpURLConnection connection = null;
            try {
                URL url = new URL(builder.build().toString());
                connection = (HttpURLConnection) url.openConnection();
                if (connection != null) {
                    connection.setConnectTimeout(5000);
                    // getResponseCode performs the request. Only HTTP 200 removes the action by
                    // its cache id; errors and other codes leave it cached.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        LogUtils.i("CRM get Success actionId=" + mAction.getActionId());
                        AnalyticsManager.getInstance().mLogCache.remove(mAction.getCacheId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // 刚刚执行完成的任务已计入活动线程， 小于等于 1 时任务停止
                if (AnalyticsManager.getInstance().mThreadPool.getQueue().size() == 0) {
                    if (AnalyticsManager.getInstance().mThreadPool.getActiveCount() <= 1) { // 队列为 0，证明没有新的任务，根据当前的任务状态处理
                        AnalyticsManager.getInstance().isUploading = false;
                    }
                }
            }
        }
    }

    /**
     * Messages are handled on the Looper the handler was bound to in init, and each UPLOAD_DATA
     * message calls startUpload.
     */
    private static class LogHandler extends Handler {
        static final int UPLOAD_DATA = 0x1;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD_DATA:
                    AnalyticsManager.getInstance().startUpload();
                    break;
            }
        }
    }
}

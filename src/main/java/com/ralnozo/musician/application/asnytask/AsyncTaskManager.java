/*
 * Starts a SimpleTask on AsyncTask's shared thread pool, so tasks run in parallel instead of one
 * after another.
 */
package com.ralnozo.musician.application.asnytask;

import android.os.AsyncTask;

/**
 * 在线程池中执行后台任务
 */
public final class AsyncTaskManager {

    private AsyncTaskManager() {
    }

    public static void doIo(SimpleTask task, Void... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}

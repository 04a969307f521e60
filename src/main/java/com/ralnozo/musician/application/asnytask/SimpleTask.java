/*
 * The final overrides forward AsyncTask's typed callbacks to parameterless hooks, so subclasses
 * implement only doInBackground() and may override onPostExecute().
 */
package com.ralnozo.musician.application.asnytask;

import android.os.AsyncTask;

/**
 * 不带参数和结果的后台任务：doInBackground() 在后台线程执行，onPostExecute() 随后在主线程执行
 */
public abstract class SimpleTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected final Void doInBackground(Void... params) {
        doInBackground();
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        onPostExecute();
    }

    protected abstract void doInBackground();

    protected void onPostExecute() {
    }
}

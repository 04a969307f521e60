/*
 * Process-wide entry point for downloads, kept as a lazily created singleton. Once init has a
 * config, it builds an OkHttp client and an XEngine, and each press or sign operation is forwarded
 * to that engine. Calls other than init and getInstance read the config or engine, so init must
 * run first. Most operations ignore a null argument, and press-based ones also skip presses whose
 * checkReady fails. Persistence goes through the engine's update methods, and callbacks are kept
 * in the engine's pools, keyed by sign.
 */
package com.ralnozo.xpress;

import android.content.Context;

import com.ralnozo.xpress.engine.XEngine;
import com.ralnozo.xpress.model.XChunk;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;
import com.ralnozo.xpress.task.XTask;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * @see XPressConfig
 */
public class XPressManager {
    private static XPressManager sXPressManager;

    private OkHttpClient mOkHttpClient;
    private XPressConfig mConfig;
    private XEngine mEngine;

    private XPressManager() {
    }

    public static XPressManager getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (sXPressManager == null) {
            synchronized (XPressManager.class) {
                if (sXPressManager == null) {
                    sXPressManager = new XPressManager();
                }
            }
        }

        return sXPressManager;
    }

    public void init(XPressConfig config) {
        // A null config is rejected here rather than failing later, when the base path or context
        // is read.
        if (config == null) throw new NullPointerException();

        this.mConfig = config;

        initHttpClient();

        initEngine();
    }

    private void initHttpClient() {
        mOkHttpClient = new OkHttpClient.Builder().build();
    }

    private void initEngine() {
        mEngine = new XEngine(mConfig);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Context getContext() {
        return mConfig.getContext();
    }

    /**
     * 获取下载XPress对象
     *
     * @param sign sign
     * @return XPress
     */
    public XPress getXPress(XSign sign) {
        // A null sign, or one whose check fails, yields null without reaching the engine.
        return sign == null || !sign.check() ? null : mEngine.getPress(sign);
    }

    /**
     * 重新下载
     *
     * @param press
     */
    public void reDown(final XPress press) {
        if (press == null || !press.checkReady()) return;
        // The old download is deleted first. A fresh press for the same sign is then fetched,
        // given the old url and path, and started.
        delete(press);

        final XPress newPress = getXPress(press.getSign());
        newPress.setUrl(press.getUrl());
        newPress.setPath(press.getPath());
        start(newPress);
    }

    /**
     * start or restart
     */
    public void start(XPress press) {
        // A press that is not ready gets state AUTO_PAUSE. More bytes succeeded than the total
        // length is handled as corrupt data: chunks are dropped from memory and the database,
        // state STOP is persisted, and nothing is started.
        if (press != null) {
            if (!press.checkReady()) {
                press.setPressState(XPressState.AUTO_PAUSE);
            } else if (press.getSuccessLength() > press.getLength()) {
                // error
                press.setChunks(null);
                mEngine.deleteAllChunk(press.getSign());
                press.setPressState(XPressState.STOP);
                update(press);
            } else {
                mEngine.start(press.getSign());
            }
        }
    }

    public void pause(XPress press) {
        if (press != null && press.checkReady()) {
            mEngine.pause(press.getSign());
        }
    }

    public void cancel(XPress press) {
        if (press != null && press.checkReady()) {
            mEngine.cancel(press.getSign());
        }
    }

    public void delete(XPress press) {
        if (press != null && press.checkReady()) {
            mEngine.delete(press.getSign());
        }
    }

    /**
     * 删除
     *
     * @param sign
     */
    public void delete(XSign sign) {
        if (sign != null) {
            mEngine.delete(sign);
        }
    }

    public void executeTask(XTask task) {
        mEngine.execute(task);
    }

    public XPress setUrlAndAutoPath(XPress press, String url) {
        if (press == null) return null;
        press.setUrl(url);

        final String basePath = mConfig.getBasePath();
        // The file name is the press's unique key inside the configured base path, and the press
        // is persisted right away through update.
        File file = new File(basePath, press.getUniqueKey());
        press.setPath(file.getAbsolutePath());
        update(press);

        return press;
    }

    public void update(XPress press) {
        mEngine.updateXPress(press.getSign());
    }

    public void update(XChunk chunk) {
        mEngine.updateXChunk(chunk.getSign());
    }

    public XEngine getEngine() {
        return mEngine;
    }

    public void addCallback(XSign sign, XCallback callback) {
        if (sign == null || callback == null) return;

        mEngine.getPools().addCallback(sign, callback);
        // After the listener set changes, the engine is asked to refresh progress.
        mEngine.requestRefreshProgress();
    }

    public void removeCallback(XSign sign, XCallback callback) {
        if (sign == null || callback == null) return;

        mEngine.getPools().removeCallback(sign, callback);
        mEngine.requestRefreshProgress();
    }

    public boolean hasSuccess(XSign xSign) {
        // A null sign, or one whose check fails, counts as not succeeded.
        return xSign == null || !xSign.check() ? false : mEngine.hasSuccess(xSign);
    }
}

/*
 * Holds one download: its sign, source url, local path, total length, chunk list and a state code
 * from XPressState. Changing the state through setPressState notifies the engine. Progress is
 * derived from the chunks rather than stored. checkReady must pass before a task sends a request,
 * and getChunkWithStart lets tasks find a chunk again by its start offset.
 */
package com.ralnozo.xpress.model;

import android.text.TextUtils;
import android.util.Log;

import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.util.LogUtils;

import java.util.List;

/**
 * 框架内任务
 * 本类只做属性使用
 */
public class XPress {

    private static final String TAG = XPress.class.getSimpleName();

    //唯一标识
    private XSign mSign;

    //下载连接
    private String mUrl;

    //本地缓存路径
    private String mPath;

    //下载内容文件总大小
    private long mLength;

    //分段列表
    private List<XChunk> mChunks;

    //当前任务下载状态
    private int mPressState;

    /**
     * 只有唯一标识
     */
    public XPress(XSign sign) {
        this.mSign = sign;
    }

    /**
     * 准备下载可行状态，差path
     */
    public XPress(XSign sign, String url) {
        this.mSign = sign;
        this.mUrl = url;
    }

    /**
     * 准备下载可行状态，差length
     */
    public XPress(XSign sign, String url, String path) {
        this.mSign = sign;
        this.mUrl = url;
        this.mPath = path;
    }

    /**
     * 比一般下载条目多了总大小和当前下载状态内容
     */
    public XPress(XSign sign, String url, String path, long length, int pressState) {
        this.mSign = sign;
        this.mUrl = url;
        this.mPath = path;
        this.mLength = length;
        this.mPressState = pressState;
    }

    public XSign getSign() {
        return mSign;
    }

    public void setSign(XSign sign) {
        this.mSign = sign;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public long getLength() {
        return mLength;
    }

    public void setLength(long length) {
        this.mLength = length;
    }

    public List<XChunk> getChunks() {
        return mChunks;
    }

    public void setChunks(List<XChunk> chunks) {
        this.mChunks = chunks;
    }

    public int getPressState() {
        return mPressState;
    }

    /**
     * The engine's onXPressStateChanged hears of a change only when the value differs; setting the
     * same state again just assigns it.
     */
    public void setPressState(int pressState) {
        final int lastState = this.mPressState;
        this.mPressState = pressState;
        if (lastState != mPressState) {
            LogUtils.log(Log.VERBOSE, TAG, "changePressState old=" + lastState + " new=" + mPressState + "  " + toString());
            XPressManager.getInstance().getEngine().onXPressStateChanged(mSign, lastState, mPressState);
        }
    }

    public boolean hasSuccess() {
        return mPressState == XPressState.SUCCESS;
    }

    /**
     * Progress is the total length minus the bytes still missing in every chunk, floored at 0.
     * Example: length 1000 with chunks [0,500) at point 300 and [500,1000) at point 500 leaves 200
     * + 500 = 700 missing, giving 300. SUCCESS returns the full length even after its chunks are
     * cleared.
     */
    public long getSuccessLength() {
        if (hasSuccess()) {
            return mLength;
        } else if (null == mChunks || mChunks.isEmpty()) {
            return 0;
        } else {
            long unDone = 0;
            for (XChunk chunk : mChunks) {
                unDone += chunk.getUnDoneLength();
            }

            long successLength = this.mLength - unDone;

            return successLength < 0 ? 0 : successLength;
        }
    }

    /**
     * Requires a sign with non-empty type and id, plus a non-empty url and path; the length is not
     * needed, since the first response sets it.
     */
    public boolean checkReady() {
        return (null != this.mSign && mSign.check()) && (!TextUtils.isEmpty(this.mUrl)) && (!TextUtils.isEmpty(this.mPath));
    }

    /**
     * Joins type and id with an underscore; a null sign throws NullPointerException.
     */
    public String getUniqueKey() {
        return this.mSign.getType() + "_" + this.mSign.getId();
    }

    @Override
    public String toString() {
        return "XPress{" +
                "mSign=" + mSign +
                ", mUrl='" + mUrl + '\'' +
                ", mPath='" + mPath + '\'' +
                ", mLength=" + mLength +
                ", mChunks=" + mChunks +
                ", mPressState=" + mPressState +
                '}';
    }

    /**
     * Returns the first chunk whose start equals the offset, or null when there is no list or no
     * match.
     */
    public XChunk getChunkWithStart(long chunkStart) {
        if (null != this.mChunks) {
            for (XChunk chunk : mChunks) {
                if (chunk.getStart() == chunkStart) {
                    return chunk;
                }
            }
        }
        return null;
    }
}

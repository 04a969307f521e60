package com.ralnozo.xpress;

import com.ralnozo.xpress.model.XSign;

/**
 * Gets state changes and byte progress for the download named by an XSign.
 */
public interface XCallback {
    /**
     * 状态更新
     *
     * @param sign     识别对象
     * @param oldState 更新前的状态
     * @param newState 更新后的状态
     */
    void onStateChange(XSign sign, int oldState, int newState);

    /**
     * 进度更新
     *
     * @param sign   识别对象
     * @param length 下载后长度
     * @param max    总长度
     */
    void onProgressUpdate(XSign sign, long length, long max);
}

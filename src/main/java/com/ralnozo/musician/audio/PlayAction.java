/*
 * String constants naming playback commands and events, from start and pause to seeking and
 * switching tracks; message classes carry one of them in a plain String field, so nothing
 * restricts a value to this set.
 */
package com.ralnozo.musician.audio;

public class PlayAction {
    /**
     * 开始
     */
    public final static String START = "START";
    /**
     * 结束
     */
    public final static String STOP = "STOP";
    /**
     * 继续
     */
    public final static String CONTINUE = "CONTINUE";

    /**
     * 拖动进度条
     */
    public final static String SEEK_TO = "SEEK_TO";

    /**
     * 暂停
     */
    public final static String PAUSE = "PAUSE";

    /**
     * 上一首
     */
    public final static String LAST_MUSIC = "LAST_MUSIC";

    /**
     * 下一首
     */
    public final static String NEXT_MUSIC = "NEXT_MUSIC";

    /**
     * 完成
     */
    public final static String COMPLETE = "COMPLETE";
}

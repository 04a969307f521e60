package com.ralnozo.xpress.util;

import android.util.Log;

/**
 * 下载框架日志
 */
public class LogUtils {

    /**
     * @param level android.util.Log 的级别,低于 VERBOSE 的按 VERBOSE 输出
     */
    public static void log(int level, String tag, String msg) {
        Log.println(Math.min(Math.max(level, Log.VERBOSE), Log.ASSERT), tag, String.valueOf(msg));
    }
}

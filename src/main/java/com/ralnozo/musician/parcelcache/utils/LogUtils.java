/*
 * Writes cache log lines to Logcat only when CacheManager has a setting and it says debug, mapping
 * out-of-range levels to DEBUG.
 */
package com.ralnozo.musician.parcelcache.utils;

import android.util.Log;

import com.ralnozo.musician.parcelcache.cache.CacheManager;
import com.ralnozo.musician.parcelcache.cache.CacheSetting;

/**
 * 缓存日志,仅在 CacheSetting#isDebug() 时输出
 */
public class LogUtils {

    /**
     * @param level android.util.Log 的级别,不在其范围内的按 DEBUG 输出
     */
    public static void log(int level, String tag, String msg) {
        CacheSetting setting = CacheManager.getSetting();
        // Silent before CacheManager has a setting.
        if (setting == null || !setting.isDebug()) {
            return;
        }
        // Log.VERBOSE is 2 and Log.ASSERT 7, so callers passing 1 get DEBUG.
        int priority = (level >= Log.VERBOSE && level <= Log.ASSERT) ? level : Log.DEBUG;
        Log.println(priority, tag, String.valueOf(msg));
    }
}

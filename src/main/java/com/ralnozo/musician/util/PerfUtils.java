/*
 * Stores a cache size together with the time it was saved in a private SharedPreferences file.
 * setCacheSize writes both values, and isCacheSizeTimeOut uses the saved time to decide whether
 * the stored size is older than an hour.
 */
package com.ralnozo.musician.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PerfUtils {
    private static final String PERF_KEY = "PerfUtils";

    private static final String CACHE_SIZE = "CACHE_SIZE";
    private static final String LAST_CACHE_TIME = "LAST_CACHE_TIME";

    /**
     * One hour: 3600 × 1000 = 3,600,000 ms.
     */
    private static final long TIME_OUT = 3600L * 1000L;//超时时间

    /**
     * 缓存是否过期
     *
     * @param context
     * @return
     */
    public static boolean isCacheSizeTimeOut(Context context) {
        // If no size was ever saved, lastTime defaults to 0, so this returns true.
        long lastTime = getSP(context).getLong(LAST_CACHE_TIME, 0);
        long nowTime = System.currentTimeMillis();
        return nowTime - lastTime > TIME_OUT;
    }

    /**
     * 设置当前缓存的大小
     *
     * @param context
     * @param cacheSize
     */
    public static void setCacheSize(Context context, long cacheSize) {
        SharedPreferences.Editor editor = getEdit(context);
        editor.putLong(CACHE_SIZE, cacheSize);
        editor.putLong(LAST_CACHE_TIME, System.currentTimeMillis());
        // Both values are written in one commit, which blocks until the write finishes, so the
        // size and its timestamp stay in step.
        editor.commit();
    }

    /**
     * 获取当前的缓存大小
     *
     * @param context
     * @return
     */
    public static long getCacheSize(Context context) {
        // Returns 0 when nothing has been saved.
        return getSP(context).getLong(CACHE_SIZE, 0);
    }

    private static SharedPreferences.Editor getEdit(Context context) {
        return getSP(context).edit();
    }

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(PERF_KEY, Context.MODE_PRIVATE);
    }

}

package com.ralnozo.crm.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.ralnozo.crm.analytics.cache.BaseLogCache;
import com.ralnozo.crm.analytics.cache.LogCache;
import com.ralnozo.crm.analytics.capture.BaseLogCapture;
import com.ralnozo.crm.analytics.capture.LogCapture;

/**
 * Function:出入口，获取各功能模块实例
 */
public class ModelFactory {

    /**
     * The default ids are private, so outside callers reach the defaults only through the
     * one-argument overloads or an empty id.
     */
    private static final String DEFAULT_CAPTURE = "DEFAULT_CAPTURE";
    private static final String DEFAULT_CACHE = "DEFAULT_CACHE";

    /**
     * 获取发送 Log 存放缓存类<br>
     * 当前默认的 LogCache 是 {@link BaseLogCache}
     * @param context 应用的Context
     * @return {@link LogCache} log 存放缓存类
     */
    public static LogCache getCache(Context context){
        return getCache(context, DEFAULT_CACHE);
    }

    /**
     * 获取发送 Log 存放缓存类<br>
     * @param context 应用的Context
     * @param cacheId 缓存类名称
     * @return {@link LogCache} log 存放缓存类
     */
    public static LogCache getCache(Context context, String cacheId){
        // A null or empty id falls back to BaseLogCache; an unknown id returns null, which callers
        // must handle.
        if (TextUtils.isEmpty(cacheId)) return new BaseLogCache(context);
        switch (cacheId){
            case DEFAULT_CACHE: return new BaseLogCache(context);
            default:return null;
        }
    }

    /**
     * 获取调用Log 收集类<br>
     * 当前默认的 LogCapture 是 {@link BaseLogCapture}
     * @return {@link LogCapture} 获取调用收集类
     */
    public static LogCapture getCapture(Context context, String captureId){
        // Same rule as getCache: an empty id gives BaseLogCapture and an unknown id gives null.
        if (TextUtils.isEmpty(captureId)) return new BaseLogCapture();
        switch (captureId){
            case DEFAULT_CAPTURE: return new BaseLogCapture();
            default:return null;
        }
    }

    /**
     * 获取调用Log 收集类<br>
     * @return {@link LogCapture} 获取调用收集类
     */
    public static LogCapture getCapture(Context context){
        return getCapture(context, DEFAULT_CAPTURE);
    }
}

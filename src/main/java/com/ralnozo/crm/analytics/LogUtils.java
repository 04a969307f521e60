/*
 * Logging facade with verbose, debug, info, warning and error overloads, each with an empty body,
 * so every call, including those in AnalyticsManager, prints nothing.
 */
package com.ralnozo.crm.analytics;

/**
 * Function:LogUtils log打印工具类（当前不输出）
 */
public class LogUtils {

    /**
     * Resolves to the simple class name and is not read inside this class.
     */
    public static final String TAG = LogUtils.class.getSimpleName();

    public static void v(String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void w(Throwable tr) {
    }

    public static void e(String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(Throwable tr) {
    }

    public static void e(String msg, Throwable tr) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }
}

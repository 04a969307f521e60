package com.ralnozo.musician.util;

/**
 * The app's log calls. The v/d/i/w/e forms come from the analytics library's LogUtils, which
 * discards every message; the forms added here hand on to those.
 */
public final class LogUtils extends com.ralnozo.crm.analytics.LogUtils {

    private LogUtils() {
    }

    /**
     * Logs any object through its String.valueOf form, so a null object is logged as "null".
     */
    public static void i(String tag, Object obj) {
        i(tag, String.valueOf(obj));
    }
}

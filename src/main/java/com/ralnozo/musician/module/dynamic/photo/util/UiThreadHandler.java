package com.ralnozo.musician.module.dynamic.photo.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared handler on the main looper, for posting work to the UI thread.
 */
public class UiThreadHandler {

    private static Handler sUiHandler;

    public static synchronized Handler getUiHandler() {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
        return sUiHandler;
    }
}

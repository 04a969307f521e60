package com.ralnozo.musician.util.helper;

import android.os.Build;

import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.TimeUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Records uncaught crashes: the stack trace is appended to crash.log in the app's cache folder,
 * then the handler that was there before takes over (and ends the process as usual).
 */
public class CrashHelper implements Thread.UncaughtExceptionHandler {

    private static final String CRASH_FILE = "crash.log";
    private static boolean sInstalled;

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHelper(Thread.UncaughtExceptionHandler defaultHandler) {
        mDefaultHandler = defaultHandler;
    }

    /**
     * Installs the handler once; later calls do nothing.
     */
    public static synchronized void init() {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        Thread.setDefaultUncaughtExceptionHandler(new CrashHelper(Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter writer = new StringWriter();
            ex.printStackTrace(new PrintWriter(writer));
            String log = TimeUtils.milliseconds2String(System.currentTimeMillis())
                    + " " + Build.MODEL + " " + Build.VERSION.SDK_INT
                    + " thread " + thread.getName() + "\n" + writer + "\n";
            LogUtils.e("CrashHelper", log);
            File dir = FileUtils.getCacheDir();
            if (dir != null) {
                dir.mkdirs();
                FileUtils.writeText2File(new File(dir, CRASH_FILE), log, true);
            }
        } catch (Throwable ignored) {
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}

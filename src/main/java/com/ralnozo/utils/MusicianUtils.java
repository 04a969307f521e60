package com.ralnozo.utils;

import android.content.Context;

/**
 * Holds the application context for the utility classes. MusicianApplicationLike.onCreate passes
 * its own context in through init, so both hand out the same application context.
 */
public class MusicianUtils {

    private static Context sContext;

    /**
     * The application context of the given context is kept, never an activity. A null context is
     * ignored.
     */
    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return sContext;
    }
}

package com.ralnozo.musician.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * Width in pixels of the display the context's resources describe.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

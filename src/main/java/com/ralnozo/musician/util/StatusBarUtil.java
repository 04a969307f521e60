package com.ralnozo.musician.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status-bar icon colour by system type: 1 MIUI, 2 Flyme, 3 Android 6 and later. Light mode
 * gives dark icons for a light bar, dark mode gives the default light icons.
 */
public class StatusBarUtil {

    public static void statusBarLightMode(Activity activity, int type) {
        setDarkIcons(activity, type, true);
    }

    public static void statusBarDarkMode(Activity activity, int type) {
        setDarkIcons(activity, type, false);
    }

    private static void setDarkIcons(Activity activity, int type, boolean dark) {
        if (activity == null) {
            return;
        }
        if (type == 1) {
            StateBarUtils.setMiuiStatusBarDarkMode(activity, dark);
        } else if (type == 2) {
            StateBarUtils.setMeizuStatusBarDarkIcon(activity, dark);
        } else if (type == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }
}

/*
 * Static view and window helpers. They apply a listener, text colour or colour filter to varargs
 * views, report status and title bar heights, adjust status bar translucency and colour by API
 * level, and finish the Activity that owns a view. The status bar methods check
 * Build.VERSION.SDK_INT and do nothing outside their API range.
 */
package com.ralnozo.musician.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Px;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.PlayerView;
import com.ralnozo.utils.MusicianUtils;

/**
 * view 工具类
 */
public class ViewUtils {

    /**
     * Skips everything if the array or the listener is null, but a null element inside the array
     * still throws.
     */
    public static void setClick(View.OnClickListener lis, View... views) {
        if (views != null && lis != null) {
            for (View view : views) {
                view.setOnClickListener(lis);
            }
        }
    }

    public static void setTextColor(int color, TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                view.setTextColor(color);
            }
        }
    }

    /**
     * Only ImageView and PlayerView receive the filter; other views are skipped silently.
     */
    public static void setColorFilter(int color, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setColorFilter(color);
                } else if (view instanceof PlayerView) {
                    ((PlayerView) view).setColorFilter(color);
                }
            }
        }
    }

    @Px
    public static int getStatusBarHeight() {
        // Asks the system resources for the platform's status_bar_height dimension. If it is not
        // found, the id is 0 and the result stays 0; R.dimen.state_bar_height is used only when
        // the lookup throws.
        int stateBarHeight = 0;
        try {
            Resources res = Resources.getSystem();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                stateBarHeight = res.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();

            stateBarHeight = ResUtils.getDimensionPixelSize(R.dimen.state_bar_height);
        }

        return stateBarHeight;
    }

    @Px
    public static int getTitleBarHeight() {
        // getDimensionPixelOffset truncates the scaled value to an int, so 48.7 px becomes 48.
        return MusicianUtils.getContext().getResources().getDimensionPixelOffset(R.dimen.titleBarHeight);
    }

    public static boolean checkSupportImmerseStateBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean checkLolipopUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void setTranslateStatusBar(Activity act) {

        if (checkSupportImmerseStateBar()) {
            Window window = act.getWindow();
            // Cleared first so that on Lollipop and later the transparent status bar colour takes
            // effect; it is added again below only for KitKat.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            View decorView = window.getDecorView();
            int systemUiVis = decorView.getSystemUiVisibility();

            // Lays the content out under the status bar while keeping insets stable, so the
            // activity's content starts behind the bar.
            systemUiVis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(systemUiVis);

            if (checkLolipopUp()) {
                // The window must draw the system bar background for setStatusBarColor to have any
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

    }

    public static void setTranslateStatusBarAndMask(Activity act) {
        if (checkSupportImmerseStateBar()) {
            Window window = act.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setSafeWhiteStatusBar(Activity act) {
        // Acts only on API 21 and 22, from Lollipop up to but not including M; on every other
        // level the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            Window window = act.getWindow();
            window.setStatusBarColor(ResUtils.getColor(R.color.safeColorPrimaryDark));
        }
    }

    public static void setWhiteStaturBar(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            Window window = act.getWindow();
            window.setStatusBarColor(ResUtils.getColor(R.color.transparent));
        }
    }
    public static void setStaturBarColor(Activity act, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            Window window = act.getWindow();
            window.setStatusBarColor(color);
        }
    }

    /**
     * 关闭view所在的activity，
     * 若context不是Activity而为ContextWrapper，则取其base context
     *
     * @param view
     */
    public static void onClickFinish(View view) {
        try {
            Context context = view.getContext();
            // Unwraps a single ContextWrapper layer only; if the Activity sits deeper, it is not
            // reached and nothing is finished.
            if (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // A context that is still not an Activity, such as the application context, makes this
            // call a no-op.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取关闭当前的activity的click
     */
    public static View.OnClickListener getOnClickFinish() {
        // Returns a new listener on each call, and every one just forwards its view to
        // onClickFinish.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFinish(v);
            }
        };
    }
}

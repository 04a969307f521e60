/*
 * Fades a view from whatever alpha it has now to fully transparent over 300 ms by animating its
 * alpha property.
 */
package com.ralnozo.musician.widget.pullrefreshview.util;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 刷新头用到的动画
 */
public class AnimUtil {

    /**
     * 渐隐
     */
    public static void startHide(View view) {
        ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0).setDuration(300).start();
    }
}

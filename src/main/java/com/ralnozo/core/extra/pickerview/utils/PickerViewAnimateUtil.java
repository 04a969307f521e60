package com.ralnozo.core.extra.pickerview.utils;

import android.view.Gravity;

import com.ralnozo.core.R;

/**
 * Function:动画显示工具类
 */
public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * 根据Gravity计算pickerView的入场动画或出场
     * Get default animation resource
     *
     * @param gravity the gravity of the pickerView
     * @param isInAnimation determine if is in animation or out animation
     * @return the res id of the animation resource
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only Gravity.BOTTOM has an animation; any other gravity returns INVALID (-1), which
        // callers must check before using it as a resource id.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            default:
                return INVALID;
        }
    }
}

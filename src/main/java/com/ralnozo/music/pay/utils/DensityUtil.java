package com.ralnozo.music.pay.utils;

import android.content.Context;

/**
 * dp 与 px 换算（Passport SDK 与 Pay SDK 共用）
 */
public class DensityUtil {

    /**
     * 把dp换算为当前屏幕密度下的px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

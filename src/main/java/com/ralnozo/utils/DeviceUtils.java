/*
 * Reads device facts from android.os.Build and substitutes "unknown" for a null model or brand.
 * The three brand checks compare against their names without regard to case.
 */
package com.ralnozo.utils;

import android.os.Build;

public class DeviceUtils {
    public static String getModel() {
        // Strips every whitespace character, not just those at the ends, so a model "Pixel 7 Pro"
        // becomes "Pixel7Pro".
        return Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "unknown";
    }

    public static String getSystemVersion() {
        // Gives "SDK_INT,RELEASE", for example "30,11"; with no release string it gives only the
        // SDK number.
        return Build.VERSION.RELEASE != null ? Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE : String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getBrand() {
        return Build.BRAND != null ? Build.BRAND : "unknown";
    }

    public static boolean isMeizu() {
        return getBrand() != null && getBrand().equalsIgnoreCase("meizu");
    }

    public static boolean isXiaoMi() {
        return getBrand() != null && getBrand().equalsIgnoreCase("xiaomi");
    }

    public static boolean isHuaWei() {
        return getBrand() != null && getBrand().equalsIgnoreCase("huawei");
    }
}

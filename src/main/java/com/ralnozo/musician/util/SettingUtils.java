/*
 * Reads and writes user settings in the default SharedPreferences, the store that the support
 * PreferenceManager binds to preference screens. Unset values fall back to on for hot dynamic
 * recommendations and to off for playing and downloading over mobile networks. Setters save with
 * apply, which writes to disk asynchronously.
 */
package com.ralnozo.musician.util;

import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import com.ralnozo.utils.MusicianUtils;

public class SettingUtils {

    public static boolean isHot_dynamic_recommend() {
        return getSP().getBoolean("hot_dynamic_recommend", true);
    }

    public static boolean isAllowMobilePlay() {
        return getSP().getBoolean("allow_mobile_play", false);
    }

    public static boolean isAllowMobileDownload() {
        return getSP().getBoolean("allow_mobile_download", false);
    }

    public static void setAllowMobileDownload(boolean open) {
        getSP().edit().putBoolean("allow_mobile_download", open).apply();
    }

    public static void setAllowMobilePlay(boolean open) {
        getSP().edit().putBoolean("allow_mobile_play", open).apply();
    }


    private static SharedPreferences getSP() {
        return PreferenceManager.getDefaultSharedPreferences(MusicianUtils.getContext());
    }
}

package com.ralnozo.musician.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.utils.MusicianUtils;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;

/**
 * Facts about the running app and its user.
 */
public final class AppUtils {

    /**
     * Key of the patch number in a Tinker patch's package config.
     */
    private static final String PATCH_VERSION_KEY = "patchVersion";
    private static final String NO_PATCH = "0";

    private AppUtils() {
    }

    /**
     * Finishes every activity and ends the process, through the app's exit message.
     */
    public static void exitApp() {
        OtherUtils.exitApp(true);
    }

    /**
     * Version of the installed package; null when the package manager cannot tell.
     */
    public static AppInfo getAppInfo() {
        Context context = MusicianUtils.getContext();
        if (context == null) {
            return null;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(pi.versionName, pi.versionCode, getPatchVersion());
        } catch (Exception e) {
            LogUtils.e("AppUtils", "getAppInfo", e);
            return null;
        }
    }

    /**
     * Name of the SIM's operator, "" when there is none.
     */
    public static String getCarri(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getSimOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Number of the Tinker patch now loaded, as text; "0" when no patch is loaded. The update
     * check sends it and compares it as an int with the server's patch_code.
     */
    public static String getPatchVersion() {
        try {
            if (Tinker.isTinkerInstalled()) {
                Tinker tinker = Tinker.with(MusicianUtils.getContext());
                TinkerLoadResult result = tinker.getTinkerLoadResultIfPresent();
                if (tinker.isTinkerLoaded() && result != null) {
                    String version = result.getPackageConfigByName(PATCH_VERSION_KEY);
                    if (!TextUtils.isEmpty(version) && TextUtils.isDigitsOnly(version)) {
                        return version;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("AppUtils", "getPatchVersion", e);
        }
        return NO_PATCH;
    }

    /**
     * True for a debuggable build. Only such builds take the API host stored on the about page
     * and show the debug rows there.
     */
    public static boolean isDebugVersion() {
        Context context = MusicianUtils.getContext();
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True when uid is NOT the signed-in user's own uid, also when nobody is signed in. All
     * callers use it so: the follow button shows only where this is true, and a comment menu
     * offers delete where it is false (the user's own comment) and report where it is true.
     */
    public static boolean isOtherUser(String uid) {
        AccountManager account = AccountManager.getInstance();
        if (!account.isLogin()) {
            return true;
        }
        return !TextUtils.equals(uid, account.getUid());
    }

    /**
     * Whether a feed item shows the follow button: only for another user's item (isOtherUser
     * true) outside a person's own feed page.
     */
    public static boolean isShowFollow(boolean isOtherUser, boolean isPersonDynamic) {
        return isOtherUser && !isPersonDynamic;
    }

    public static class AppInfo {
        private final String versionName;
        private final int versionCode;
        private final String patchVersion;

        public AppInfo(String versionName, int versionCode, String patchVersion) {
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.patchVersion = patchVersion;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        /**
         * "1.4.5" without a patch, "1.4.5.2" with patch 2 loaded.
         */
        public String getVersionNameWithPatch() {
            if (TextUtils.isEmpty(patchVersion) || NO_PATCH.equals(patchVersion)) {
                return versionName;
            }
            return versionName + "." + patchVersion;
        }
    }
}

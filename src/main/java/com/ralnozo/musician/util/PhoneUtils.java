package com.ralnozo.musician.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ralnozo.utils.MusicianUtils;

public class PhoneUtils {

    /**
     * The device IMEI. Where the system withholds it (no phone, no permission, or Android 10 and
     * later) the ANDROID_ID stands in; "" when neither can be had.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIMEI() {
        Context context = MusicianUtils.getContext();
        if (context == null) {
            return "";
        }
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            LogUtils.e("PhoneUtils", "getDeviceId", e);
        }
        if (TextUtils.isEmpty(id)) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                LogUtils.e("PhoneUtils", "ANDROID_ID", e);
            }
        }
        return id == null ? "" : id;
    }
}

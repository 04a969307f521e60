// Stand-in for com.baidu.android.common.util.DeviceId of the Baidu analytics SDK. Plain: a stable id
// for this device, taken from ANDROID_ID or, where there is none, a random id kept in preferences.
package com.baidu.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.UUID;

public class DeviceId {

    private static final String PREFS = "device_id";
    private static final String KEY = "generated_id";

    /** 32 upper-case hex digits, the same on every call on one device. */
    public static synchronized String getDeviceID(Context context) {
        String source = null;
        try {
            source = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (source == null || source.length() == 0) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            source = prefs.getString(KEY, null);
            if (source == null) {
                source = UUID.randomUUID().toString();
                prefs.edit().putString(KEY, source).commit();
            }
        }
        return md5(source);
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

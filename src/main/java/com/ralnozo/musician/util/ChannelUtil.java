package com.ralnozo.musician.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralnozo.musician.common.Constants;

/**
 * The market channel the build was made for.
 */
public class ChannelUtil {

    /**
     * Name of the application meta-data entry that holds the channel.
     */
    private static final String CHANNEL_KEY = "CHANNEL";

    private static String sChannel;

    /**
     * The CHANNEL meta-data of the application, read once; Constants.DEFAULT_CHANNEL when it is
     * missing or empty.
     */
    public static synchronized String getChannel(Context context) {
        if (sChannel != null) {
            return sChannel;
        }
        String channel = null;
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    Object value = metaData.get(CHANNEL_KEY);
                    if (value != null) {
                        channel = String.valueOf(value);
                    }
                }
            } catch (Exception e) {
                LogUtils.e("ChannelUtil", "getChannel", e);
            }
        }
        sChannel = TextUtils.isEmpty(channel) ? Constants.DEFAULT_CHANNEL : channel;
        return sChannel;
    }
}

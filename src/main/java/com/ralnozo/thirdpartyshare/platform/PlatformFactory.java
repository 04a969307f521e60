/*
 * Maps platform names to platform instances and lists the accepted names. The three WeChat names
 * share one WeChatPlatform class, and an empty or unknown name gives null.
 */
package com.ralnozo.thirdpartyshare.platform;

import android.content.Context;
import android.text.TextUtils;

import com.ralnozo.thirdpartyshare.IPlatform;

import java.util.Arrays;
import java.util.List;

public class PlatformFactory {

    private static String[] SUPPORTS
            = new String[]{
            "WeChat",
            "WeChatFavorite",
            "WeChatMoment",
            "WeiBo",
            "TencentQQ",
    };

    /**
     * Arrays.asList returns a fixed-size view over the array, so add or remove on it throws.
     */
    public static List<String> getSupportPlatforms() {
        return Arrays.asList(SUPPORTS);
    }

    public static IPlatform createPlatform(Context context, String platform) {
        IPlatform result = null;
        if (!TextUtils.isEmpty(platform)) {
            switch (platform) {
                case "WeChat":
                case "WeChatMoment":
                case "WeChatFavorite":
                    result = new WeChatPlatform(context);
                    break;
                case "TencentQQ":
                    result = new QQPlatform(context);
                    break;
                case "WeiBo":
                    result = new WeiBoPlatform(context);
                    break;

            }
        }
        return result;
    }

}

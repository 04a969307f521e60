/*
 * Implements IPushClient for Xiaomi devices. init registers with MiPushClient using the
 * application context and the APP_ID and APP_KEY constants, then logs. XIAOMI_SDK_VERSION is a
 * public constant for other code to read.
 */
package com.ralnozo.musician.mispush.xiaomi;

import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.mispush.base.IPushClient;
import com.ralnozo.musician.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

public class XiaoMiPushClient implements IPushClient {

    public final static String XIAOMI_SDK_VERSION = "321";
    private static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";

    private final static String TAG = "PushManager";

    @Override
    public void init() {
        MiPushClient.registerPush(MusicianApplicationLike.getContext(), APP_ID, APP_KEY);
        LogUtils.i(TAG, "push_xiaomi execute");
    }
}

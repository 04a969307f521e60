/*
 * Implements IPushClient for Huawei devices. init asks PushManager for a token using the
 * application context, and the token is delivered later to HuaWeiPushReceiver.onToken, which
 * records HUAWEI_SDK_VERSION alongside it.
 */
package com.ralnozo.musician.mispush.huawei;

import com.huawei.android.pushagent.api.PushManager;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.mispush.base.IPushClient;
import com.ralnozo.musician.util.LogUtils;

public class HuaWeiPushClient implements IPushClient {

    public final static String HUAWEI_SDK_VERSION = "2705";
    private final static String TAG = "PushManager";

    @Override
    public void init() {
        PushManager.requestToken(MusicianApplicationLike.getContext());
        LogUtils.i(TAG, "push_huawei execute");
    }
}

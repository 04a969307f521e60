package com.ralnozo.musician.mispush.base;

/**
 * 实现类：
 * {@link com.ralnozo.musician.mispush.huawei.HuaWeiPushClient}
 * {@link com.ralnozo.musician.mispush.xiaomi.XiaoMiPushClient}
 */
public interface IPushClient {

    /**
     * Starts registration with the vendor push service. PushStrategy creates a fresh client on
     * each init.
     */
    void init();
}

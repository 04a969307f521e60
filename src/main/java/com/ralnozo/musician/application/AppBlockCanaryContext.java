/*
 * Supplies BlockCanary with the signed-in user's uid, read from AccountManager each time the
 * library asks for it.
 */
package com.ralnozo.musician.application;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.ralnozo.musician.sapi.AccountManager;

/**
 * 卡顿检测（BlockCanary）的配置：记录中带上当前用户 uid
 */
public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public String getUid() {
        return AccountManager.getInstance().getUid();
    }
}

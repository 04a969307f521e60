// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which no registry serves. Plain: it
// behaves as on a device without WeChat installed.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Hands the request to WeChat; false when it could not be handed on. */
    boolean sendReq(BaseReq req);

    /** Reads a result intent that WeChat sent back and reports it to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

/*
 * Receives WeChat callbacks through the inherited WeChatHandlerActivity handling, and closes
 * itself with finish() once a request has been handled.
 */
package com.ralnozo.musician.wxapi;

import com.ralnozo.music.utils.WeChatHandlerActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * 微信登录结果的回调页 (微信按包名下的 wxapi.WXEntryActivity 回调); 登录处理在 WeChatHandlerActivity
 */
public class WXEntryActivity extends WeChatHandlerActivity {

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        finish();
    }
}

/*
 * Passes payment SDK requests and responses to WeChatPayHandlerActivity. An incoming request
 * closes this screen once the parent has handled it, while a response leaves it open.
 */
package com.ralnozo.musician.wxapi;

import com.ralnozo.music.pay.utils.WeChatPayHandlerActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXPayEntryActivity extends WeChatPayHandlerActivity {

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
    }
}

/*
 * Activity that receives WeChat SDK callbacks and turns a payment response into calls on the pay
 * listener held by PayManager. Each incoming intent, from onCreate or onNewIntent, goes to
 * PayManager's WeChat API, which calls back into onReq or onResp here. onResp reports the outcome
 * for the current order id, then clears that id and closes the activity.
 */
package com.ralnozo.music.pay.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnozo.music.pay.PayManager;
import com.ralnozo.music.pay.config.Config;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调处理
 */
public class WeChatPayHandlerActivity extends Activity implements IWXAPIEventHandler {

    private void handleIntent(Intent intent) {
        PayManager.getInstance().getApiWeChat().handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one rather than the
        // launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Read before clearOrderId runs at the end, so the response and the feedback carry the id
        // of the order being paid.
        String orderId = PayManager.getInstance().getOrderId();
        // 5: pay response type
        if (resp.getType() == 5) {
            if (null != PayManager.getInstance().getPayListener()) {
                PayManager.getInstance().getPayListener().handleMessage(1);
            }
            BasePayResponseEntity response = new BasePayResponseEntity();
            response.setOrderId(orderId);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (null != PayManager.getInstance().getPayListener()) {
                    PayManager.getInstance().getPayListener().onSuccess(response);
                }
            } else {
                response.setErrcode(resp.errCode);
                response.setErrmsg(resp.errStr);
                if (response.getErrcode() == Config.WECHAT_USER_CANCEL_CODE) {
                    response.setUserCancel(true);
                }
                // Failures, cancellation included, also go to PayManager's feedback call before
                // the listener hears of them.
                PayManager.getInstance().startPayFeedback(orderId, String.valueOf(resp.errCode), resp.errStr, null);
                if (null != PayManager.getInstance().getPayListener()) {
                    PayManager.getInstance().getPayListener().onFail(response);
                }
            }
            // Only pay responses clear the order and finish; other response types leave the
            // activity open.
            PayManager.getInstance().clearOrderId();
            finish();
        }
    }

}

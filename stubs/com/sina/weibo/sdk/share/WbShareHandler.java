// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves in this form. Plain: it
// behaves as on a device without Weibo, and sign-in answers cancelled.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    /** Extra of a result intent: 0 shared, 1 cancelled, anything else failed. */
    public static final String EXTRA_RESULT_CODE = "_weibo_resp_errcode";

    private final Activity mActivity;

    public WbShareHandler(Activity activity) {
        mActivity = activity;
    }

    /** Weibo is not installed, so nothing registers. */
    public boolean registerApp() {
        return false;
    }

    /** Without Weibo nothing can be handed over. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    /** Reports a result intent that carries a Weibo result code; others are ignored. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_RESULT_CODE)) {
            return;
        }
        int code = extras.getInt(EXTRA_RESULT_CODE, -1);
        if (code == 0) {
            callback.onWbShareSuccess();
        } else if (code == 1) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}

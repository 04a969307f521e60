/*
 * Activity that starts a share and receives its outcome from the WeChat, QQ and Weibo SDKs. An
 * intent carrying ACTION_DO_SHARE and a UUID makes it fetch the transaction from TShare, let the
 * platform share, and finish. Later intents, activity results and SDK callbacks turn the outcome
 * into an error code on the request's response and call doResult. doResult dispatches results,
 * releases the transaction and finishes the screen. The activity, transaction and UUID are held in
 * static fields, so one share is tracked at a time and the static wechatOnResp can report without
 * an instance.
 */
package com.ralnozo.thirdpartyshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.UUID;

/**
 * 第三方分享回调Activity，用于执行各个平台的分享行为并接收分享结果
 */

public class TShareHandlerActivity extends Activity implements WbShareCallback, IUiListener, IWXAPIEventHandler {
    private static final String TAG = "TShareHandlerActivity";

    private WbShareHandler mWbShareHandler;
    /**
     * Set in onCreate and cleared in onDestroy; it lets the static doResult close a live screen.
     */
    private static TShareHandlerActivity sActivity;
    /**
     * Static so the pending share outlives the finish in doShare; set by a share intent and
     * cleared by doResult.
     */
    private static ITransaction sTransaction;
    /**
     * Kept so wechatOnResp can fetch the transaction again by id; doResult does not clear it.
     */
    private static UUID mUuid;

    public static TShareHandlerActivity getActivity() {
        return sActivity;
    }

    public WbShareHandler getWbShareHandler() {
        return mWbShareHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sActivity = this;

        mWbShareHandler = new WbShareHandler(this);
        // The Weibo registration result is only logged.
        boolean wbRegister = mWbShareHandler.registerApp();
        Log.d(getClass().getSimpleName(), "registerApp = " + wbRegister);

        // onCreate and onNewIntent both pass through onProcessIntent, so the first intent and
        // later ones are handled alike.
        onProcessIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onProcessIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sActivity = null;
    }

    /**
     * 按intent进行处理：带有分享动作的intent进入分享流程，否则交给微博或微信处理结果
     *
     * @param intent
     * @return 进入分享流程返回true，否则返回false
     */
    private boolean onProcessIntent(Intent intent) {
        boolean bGotoShare = false;
        String action = intent.getStringExtra(TShareConst.Intent.KEY_ACTION);
        if (TShareConst.Intent.ACTION_DO_SHARE.equals(action)) {
            // A missing or unknown UUID yields a null transaction, and doShare then fails with a
            // NullPointerException.
            mUuid = (UUID) intent.getSerializableExtra(TShareConst.Intent.KEY_UUID);
            sTransaction = TShare.getShare().getTransaction(mUuid);
            doShare(sTransaction);
            bGotoShare = true;
        } else if (sTransaction != null) {
            if (TextUtils.equals(TShareConst.Platform.WeiBo, sTransaction.getReq().getPlatform()))
                mWbShareHandler.doResultIntent(intent, this);
            if (isWeChatPlatform()) {
                IWXAPI wxapi = TShare.getShare().getWXAPI();
                // The WeChat SDK parses the intent and calls onReq or onResp on this activity.
                wxapi.handleIntent(intent, this);
            }
        }
        return bGotoShare;
    }

    /**
     * 进行各个平台的分享行为
     *
     * @param transaction 事务
     */
    private void doShare(ITransaction transaction) {
        TShareReq req = transaction.getReq();
        IPlatform platform = transaction.getPlatform();
        platform.doShare(this, req);
        // Finishes right after asking the platform to share; the transaction stays in the static
        // field so results arriving later can still be matched.
        finish();
    }

    /**
     * 调用结果分发
     */
    private static void doResult() {
        // Results are dispatched before the map entry is released. Clearing sTransaction
        // afterwards stops a later intent or callback from reporting the same share twice.
        sTransaction.resultDispatch();
        TShare.getShare().releaseTransaction(sTransaction.getReq().getId());
        sTransaction = null;
        if (sActivity != null) {
            sActivity.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ分享的结果交给Tencent回调到监听器
        if (sTransaction != null && TextUtils.equals(TShareConst.Platform.TencentQQ, sTransaction.getReq().getPlatform())) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }

    //QQ分享成功回调
    @Override
    public void onComplete(Object response) {
        // The response object is not inspected; any completion counts as success.
        onSimpleResult(TShareConst.ErrorCode.SUCCESS);
    }

    //QQ分享异常回调
    @Override
    public void onError(UiError uiError) {
        if (sTransaction != null) {
            TShareRsp rsp = sTransaction.getReq().getRsp();
            rsp.setErrorCode(TShareConst.ErrorCode.THIRD_PARTY_ERROR);
            // With a null UiError only the mapped code is set, leaving no SDK code or message.
            if (uiError != null) {
                rsp.setOriginErrorCode(uiError.errorCode);
                rsp.setOriginErrorMsg(uiError.errorMessage);
            }
            TShareHandlerActivity.doResult();
        }
    }

    //QQ分享取消回调
    @Override
    public void onCancel() {
        onSimpleResult(TShareConst.ErrorCode.CANCEL);
    }

    //微信请求回调
    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "微信 onReq = " + baseReq);
    }

    //微信回调
    @Override
    public void onResp(BaseResp baseResp) {
        // A null response or no pending share just closes the screen.
        if (baseResp == null || sTransaction == null) {
            finish();
            return;
        }
        // A pending share on another platform returns without finishing, leaving that platform's
        // result to its own callback.
        if (!isWeChatPlatform()) {
            return;
        }
        // User cancel maps to CANCEL and OK to SUCCESS; any other code becomes THIRD_PARTY_ERROR,
        // keeping the SDK's code and message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                onSimpleResult(TShareConst.ErrorCode.CANCEL);
                break;
            case BaseResp.ErrCode.ERR_OK:
                onSimpleResult(TShareConst.ErrorCode.SUCCESS);
                break;
            default:
                TShareRsp rsp = sTransaction.getReq().getRsp();
                rsp.setErrorCode(TShareConst.ErrorCode.THIRD_PARTY_ERROR);
                rsp.setOriginErrorCode(baseResp.errCode);
                rsp.setOriginErrorMsg(baseResp.errStr);
                TShareHandlerActivity.doResult();
                break;
        }
    }

    public static void wechatOnResp(BaseResp baseResp) {
        // Looks the transaction up again by the saved UUID; once doResult has released that id,
        // this yields null and a repeated response is ignored.
        sTransaction = TShare.getShare().getTransaction(mUuid);

        // Unlike onResp, it never finishes the screen when nothing matches.
        if (baseResp == null || sTransaction == null || !isWeChatPlatform()) {
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                onSimpleResult(TShareConst.ErrorCode.CANCEL);
                break;
            case BaseResp.ErrCode.ERR_OK:
                onSimpleResult(TShareConst.ErrorCode.SUCCESS);
                break;
            default:
                TShareRsp rsp = sTransaction.getReq().getRsp();
                rsp.setErrorCode(TShareConst.ErrorCode.THIRD_PARTY_ERROR);
                rsp.setOriginErrorCode(baseResp.errCode);
                rsp.setOriginErrorMsg(baseResp.errStr);
                TShareHandlerActivity.doResult();
                break;
        }
    }

    /**
     * True only for the three WeChat platform names; false when no share is pending.
     */
    private static boolean isWeChatPlatform() {
        boolean result = false;
        if (sTransaction != null) {
            String platform = sTransaction.getReq().getPlatform();
            if (TextUtils.equals(TShareConst.Platform.WeChat, platform)
                    || TextUtils.equals(TShareConst.Platform.WeChatMoment, platform)
                    || TextUtils.equals(TShareConst.Platform.WeChatFavorite, platform)) {
                result = true;
            }
        }
        return result;
    }

    //简单结果
    private static void onSimpleResult(final int errorCode) {
        // Does nothing without a pending share, so callbacks arriving after doResult are ignored.
        if (sTransaction != null) {
            TShareRsp rsp = sTransaction.getReq().getRsp();
            rsp.setErrorCode(errorCode);
            TShareHandlerActivity.doResult();
        }
    }

    //微博分享成功回调
    @Override
    public void onWbShareSuccess() {
        onSimpleResult(TShareConst.ErrorCode.SUCCESS);
    }

    //微博分享取消回调
    @Override
    public void onWbShareCancel() {
        onSimpleResult(TShareConst.ErrorCode.CANCEL);
    }

    //微博分享异常回调
    @Override
    public void onWbShareFail() {
        if (sTransaction != null) {
            // The Weibo failure callback gives no SDK code or message, so only the mapped code is
            // recorded.
            sTransaction.getReq().getRsp().setErrorCode(TShareConst.ErrorCode.THIRD_PARTY_ERROR);
            TShareHandlerActivity.doResult();
        }
    }


}

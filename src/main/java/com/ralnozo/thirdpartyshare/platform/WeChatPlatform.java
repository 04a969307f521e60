/*
 * Turns a share request into a WeChat SendMessageToWX request and hands it to the WeChat API.
 * onSendFilter runs on the transaction first: it rejects the request when WeChat is not installed
 * and checks the image parameters. doShare then picks the chat, timeline or favorites scene from
 * the request's platform name, and setParamToMsg builds the media message from fields inherited
 * from BasePlatform. If the built request fails checkArgs, the error goes into the response and
 * the transaction's result is dispatched here, found by the request UUID.
 */
package com.ralnozo.thirdpartyshare.platform;

import android.content.Context;
import android.util.Log;

import com.ralnozo.thirdpartyshare.IShareService;
import com.ralnozo.thirdpartyshare.ITransaction;
import com.ralnozo.thirdpartyshare.TShare;
import com.ralnozo.thirdpartyshare.TShareConst;
import com.ralnozo.thirdpartyshare.TShareHandlerActivity;
import com.ralnozo.thirdpartyshare.TShareReq;
import com.ralnozo.thirdpartyshare.TShareRsp;
import com.ralnozo.thirdpartyshare.TransactionImpl;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.UUID;

/**
 * 微信分享平台管理器
 */

public class WeChatPlatform extends BasePlatform {

    private static final String TAG = "WeChatPlatform";

    /**
     * WeChat API handle used by onSendFilter for the install check; it is set only when
     * TShare.getInstance returns a TShare, otherwise it stays null.
     */
    private IWXAPI mWXAPI;

    public WeChatPlatform(Context context) {
        super(context);

        IShareService shareService = TShare.getInstance(context);

        if (shareService instanceof TShare) {

            mWXAPI = ((TShare)shareService).getWXAPI();
        }
    }

    @Override
    public void doShare(TShareHandlerActivity activity, TShareReq req) {
        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();

        UUID id = req.getId();
        // The request UUID string travels as the WeChat transaction, and the failure branch below
        // uses the same UUID to look up the TransactionImpl whose result it dispatches.
        wxReq.transaction = id.toString();

        // Any platform name other than these three leaves scene at the default value of the SDK
        // request.
        switch (req.getPlatform()) {
            case "WeChat":
                wxReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case "WeChatMoment":
                wxReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case "WeChatFavorite":
                wxReq.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
        }

        setParamToMsg(req, wxReq);

        if (wxReq.checkArgs()) {
            release();

            TShare thirdPartyShare = (TShare) TShare.getInstance(activity);
            // The API is fetched again from the instance for the activity rather than taken from
            // mWXAPI, and the returned flag is only logged, not written into the response.
            boolean sendReq = thirdPartyShare.getWXAPI().sendReq(wxReq);
            Log.d(TAG, "sendReq is " + sendReq);
        }else{
            // PARAMS_FAILD means bad parameters. The result is dispatched here because WeChat never
            // receives this request.
            req.getRsp().setErrorCode(TShareConst.ErrorCode.PARAMS_FAILD);
            req.getRsp().setErrorMsg("参数错误");

            IShareService shareService = TShare.getInstance(activity);
            if (shareService instanceof TShare) {
                TransactionImpl transaction = ((TShare) shareService).getTransaction(id);
                transaction.resultDispatch();
            }
        }
    }

    /**
     * Fills wxReq.message in two passes over the primary media type: the first picks the media
     * object, the second sets title, description and thumbnail. A primary type outside TEXT,
     * IMAGE, LINK, MUSIC and VIDEO leaves mediaObject null, and a message with no fields set is
     * attached.
     */
    void setParamToMsg(TShareReq req, SendMessageToWX.Req wxReq) {
        WXMediaMessage.IMediaObject mediaObject = null;
        switch (req.getPrimaryMediaType()) {
            case "TEXT":
                mediaObject = new WXTextObject(mText);
                break;
            case "IMAGE":
                mediaObject = new WXImageObject(mImageBitmap);
                break;
            case "LINK":
                mediaObject = new WXWebpageObject(mLink);
                break;
            case "MUSIC":

                WXMusicObject wxMusicObject = new WXMusicObject();
                // musicUrl takes mLink and musicDataUrl takes mMusicUrl, so a music share uses
                // both the link and the music values.
                wxMusicObject.musicUrl = mLink;
                wxMusicObject.musicDataUrl = mMusicUrl;
                mediaObject = wxMusicObject;

                break;
            case "VIDEO":

                WXVideoObject wxVideoObject = new WXVideoObject();
                wxVideoObject.videoUrl = mVideoUrl;
                mediaObject = wxVideoObject;

                break;
            default:
                break;
        }

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = mediaObject;

        switch (req.getPrimaryMediaType()) {
            case "TEXT":
                wxMediaMessage.description = mText;
                break;

            case "IMAGE":
                // The thumbnail is optional: when mImageThumb is null, thumbData stays unset. Text
                // messages never get a thumbnail.
                if (mImageThumb != null) {
                    wxMediaMessage.thumbData = Util.bmpToByteArray(mImageThumb);
                }
                break;

            case "MUSIC":
            case "VIDEO":
            case "LINK":

                wxMediaMessage.title = mTitle;
                wxMediaMessage.description = mText;

                if (mImageThumb != null) {
                    wxMediaMessage.thumbData = Util.bmpToByteArray(mImageThumb);
                }

                break;

            default:
                break;
        }

        wxReq.message = wxMediaMessage;
    }

    @Override
    public void onSendFilter(ITransaction transaction) {

        TShareReq req = transaction.getReq();
        TShareRsp rsp = req.getRsp();

        // Only a missing WeChat app leads to reject here; the image checks below report through
        // setParamError instead.
        if (!mWXAPI.isWXAppInstalled()) {
            // NOT_INSTALL means the target app is not installed. WeiBoPlatform uses the same code.
            rsp.setErrorCode(TShareConst.ErrorCode.NOT_INSTALL);
            rsp.setErrorMsg("未安装微信");

            transaction.reject(req);
        }else{

            // Every media type on the request is checked, not only the primary one, and only IMAGE
            // has a rule, so an image parameter on a text share is still validated.
            for (String type : req.getMediaTypes()) {
                switch (type) {
                    case "IMAGE":

                        // ERROR and URL fail, and BITMAP and 3 pass. Any other value also passes
                        // because no case matches it.
                        switch (mImageType) {
                            case TShareConst.ImageType.ERROR:
                                setParamError("图片参数错误", transaction);
                                break;
                            case TShareConst.ImageType.URL:
                                setParamError("不支持网络图片", transaction);
                                break;
                            case TShareConst.ImageType.BITMAP:
                            case 3:

                                break;
                        }

                        break;
                    case "TEXT":

                        break;
                    case "MUSIC":

                        break;
                    case "VIDEO":

                        break;
                    case "LINK":

                        break;
                    default:
                        break;
                }
            }
        }
    }
}

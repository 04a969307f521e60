/*
 * Shares a request to Weibo through the WbShareHandler of the current TShareHandlerActivity.
 * onSendFilter first runs the base checks, then rejects the transaction with NOT_INSTALL when the
 * Weibo package is missing. doShare builds a WeiboMultiMessage whose text and image objects are
 * filled from fields inherited from BasePlatform. setDefault then sets title, description,
 * identify, thumbnail and action URL on the object chosen for the primary media type.
 */
package com.ralnozo.thirdpartyshare.platform;

import android.content.Context;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.ralnozo.thirdpartyshare.ITransaction;
import com.ralnozo.thirdpartyshare.TShareConst;
import com.ralnozo.thirdpartyshare.TShareHandlerActivity;
import com.ralnozo.thirdpartyshare.TShareReq;
import com.ralnozo.thirdpartyshare.TShareRsp;
import com.ralnozo.thirdpartyshare.util.CheckUtils;

public class WeiBoPlatform extends BasePlatform {

    private static final String TAG = "WeiBoPlatform";

    public WeiBoPlatform(Context mContext) {
        super(mContext);
    }

    @Override
    public void onFilter(ITransaction transaction) {
        super.onFilter(transaction);
    }

    /**
     * Set on each doShare from the static TShareHandlerActivity.getActivity(), not from the
     * activity argument.
     */
    private TShareHandlerActivity mActivity;

    @Override
    public void doShare(TShareHandlerActivity activity, TShareReq req) {
        mActivity = TShareHandlerActivity.getActivity();
        // With no current activity, the method returns without sharing and without writing
        // anything into the request's response.
        if (mActivity != null) {

            WeiboMultiMessage mWeiboMessage = new WeiboMultiMessage();

            TextObject textObject = new TextObject();
            ImageObject imageObject = new ImageObject();
            WebpageObject webpageObject = new WebpageObject();

            textObject.text = mText;

            // The image bytes are built for every type, even when the image object is not attached
            // to the message.
            imageObject.imageData = Util.bmpToByteArray(mImageBitmap);

            webpageObject.actionUrl = mLink;
            webpageObject.defaultText = mText;

            BaseMediaObject mediaObject = null;
            switch (req.getPrimaryMediaType()) {
                case "TEXT":
                    mediaObject = textObject;
                    mWeiboMessage.textObject = textObject;
                    break;
                case "IMAGE":
                    mediaObject = imageObject;
                    mWeiboMessage.imageObject = imageObject;
                    break;
                case "LINK":
                case "VIDEO":
                case "MUSIC":
                    // Link, video and music shares post text plus image, and setDefault then fills
                    // in the text object. A primary type not listed leaves the message empty and
                    // skips setDefault.
                    mediaObject = textObject;
                    mWeiboMessage.textObject = textObject;
                    mWeiboMessage.imageObject = imageObject;
                    break;
            }

            if (mediaObject != null) {
                setDefault(req, mediaObject);
            }

            WbShareHandler wbShareHandler = mActivity.getWbShareHandler();
            if (wbShareHandler != null) {
                wbShareHandler.shareMessage(mWeiboMessage, true);
            }

        }
    }

    private void setDefault(TShareReq req, BaseMediaObject mediaObject) {
        mediaObject.title = mTitle;
        mediaObject.description = mText;
        // identify is the request UUID with "share" appended, e.g.
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567-e89b-12d3-a456-426614174000share.
        mediaObject.identify = req.getId().toString() + "share";
        mediaObject.thumbData = Util.bmpToByteArray(mImageThumb);
        mediaObject.actionUrl = mLink;
    }

    @Override
    protected void onSendFilter(ITransaction transaction) {
        // The base filter runs before the install check, so both may act on the same transaction.
        super.onSendFilter(transaction);

        TShareReq req = transaction.getReq();
        TShareRsp rsp = req.getRsp();

        boolean weiboInstalled = CheckUtils.isWeiboInstalled(mContext);

        if (!weiboInstalled) {
            rsp.setErrorCode(TShareConst.ErrorCode.NOT_INSTALL);
            rsp.setErrorMsg("未安装微博");

            transaction.reject(req);
        }

    }
}

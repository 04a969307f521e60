/*
 * Static helpers that build TencentQQ share requests and submit them through the TShare service.
 * Each one obtains a request, sets its primary media type, adds the typed parameters and the
 * callback, and then calls sendReq. In shareDefault and shareMusic, text and image are added only
 * when non-empty, while title, link and music are always added, even if null.
 */
package com.ralnozo.thirdpartyshare.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralnozo.thirdpartyshare.IShareService;
import com.ralnozo.thirdpartyshare.TShare;
import com.ralnozo.thirdpartyshare.TShareCallback;
import com.ralnozo.thirdpartyshare.TShareReq;

public class TShareQQ {
    /**
     * The primary type is TEXT, but TITLE, LINK and the optional TEXT and IMAGE values are all
     * attached as media types.
     */
    public static void shareDefault(Context context, String title, String text, String imageUrl, String targetUrl, TShareCallback callback){
        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq("TencentQQ");
        tShareReq.setPrimaryMediaType("TEXT");
        tShareReq.addMediaTypeAndParam("TITLE", title);

        if (!TextUtils.isEmpty(text)) {
            tShareReq.addMediaTypeAndParam("TEXT", text);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            tShareReq.addMediaTypeAndParam("IMAGE", imageUrl);
        }

        tShareReq.addMediaTypeAndParam("LINK", targetUrl);
        // The callback is attached before sendReq so that it is already on the request when the
        // service receives it.
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    public static void shareImage(Context context, String imageUrl, TShareCallback callback){
        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq("TencentQQ");
        // shareImage adds only the image URL, with no title, text or link.
        tShareReq.setPrimaryMediaType("IMAGE");
        tShareReq.addMediaTypeAndParam("IMAGE", imageUrl);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    public static void shareMusic(Context context, String title, String text, String imageUrl, String musicUrl, String targetUrl, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq("TencentQQ");
        tShareReq.setPrimaryMediaType("MUSIC");
        tShareReq.addMediaTypeAndParam("TITLE", title);

        if (!TextUtils.isEmpty(text)) {
            tShareReq.addMediaTypeAndParam("TEXT", text);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            tShareReq.addMediaTypeAndParam("IMAGE", imageUrl);
        }

        tShareReq.addMediaTypeAndParam("MUSIC", musicUrl);
        tShareReq.addMediaTypeAndParam("LINK", targetUrl);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

}

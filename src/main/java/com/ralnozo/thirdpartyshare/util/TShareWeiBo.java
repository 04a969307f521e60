/*
 * Static helpers that build Weibo share requests, always for the platform name WeiBo, and submit
 * them through the TShare service. Each one sets one primary media type, adds its typed parameters
 * without empty checks, attaches the callback and calls sendReq.
 */
package com.ralnozo.thirdpartyshare.util;

import android.content.Context;

import com.ralnozo.thirdpartyshare.IShareService;
import com.ralnozo.thirdpartyshare.TShare;
import com.ralnozo.thirdpartyshare.TShareCallback;
import com.ralnozo.thirdpartyshare.TShareReq;

public class TShareWeiBo {

    public static void shareText(Context context, String text, TShareCallback callback){
        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq("WeiBo");
        tShareReq.setPrimaryMediaType("TEXT");
        // For a TEXT share, WeiBoPlatform.doShare attaches only the text object.
        tShareReq.addMediaTypeAndParam("TEXT", text);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    public static void shareImage(Context context, String imagePath, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq("WeiBo");
        // For an IMAGE share, WeiBoPlatform.doShare attaches only the image object.
        tShareReq.setPrimaryMediaType("IMAGE");
        tShareReq.addMediaTypeAndParam("IMAGE", imagePath);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    public static void shareMusic(Context context, String title, String text, String imagePath, String musicUrl, String targetUrl, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq("WeiBo");
        // WeiBoPlatform.doShare treats MUSIC like LINK and VIDEO: it posts the text and image
        // objects and reads no music or video URL field, so musicUrl is carried on the request but
        // not in the Weibo message.
        tShareReq.setPrimaryMediaType("MUSIC");
        tShareReq.addMediaTypeAndParam("TITLE", title);
        tShareReq.addMediaTypeAndParam("TEXT", text);
        tShareReq.addMediaTypeAndParam("IMAGE", imagePath);
        tShareReq.addMediaTypeAndParam("MUSIC", musicUrl);
        tShareReq.addMediaTypeAndParam("LINK", targetUrl);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    /**
     * Unlike TShareWeChat.shareVideo, this also adds a LINK value next to the video URL.
     */
    public static void shareVideo(Context context,  String title, String text, String imagePath, String videoUrl, String targetUrl, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq("WeiBo");
        tShareReq.setPrimaryMediaType("VIDEO");
        tShareReq.addMediaTypeAndParam("TITLE", title);
        tShareReq.addMediaTypeAndParam("TEXT", text);
        tShareReq.addMediaTypeAndParam("IMAGE", imagePath);
        tShareReq.addMediaTypeAndParam("VIDEO", videoUrl);
        tShareReq.addMediaTypeAndParam("LINK", targetUrl);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    public static void sharePage(Context context, String title, String text, String imagePath, String targetUrl, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq("WeiBo");
        // WeiBoPlatform posts a LINK share as text plus image rather than as a webpage object.
        tShareReq.setPrimaryMediaType("LINK");
        tShareReq.addMediaTypeAndParam("TITLE", title);
        tShareReq.addMediaTypeAndParam("TEXT", text);
        tShareReq.addMediaTypeAndParam("IMAGE", imagePath);
        tShareReq.addMediaTypeAndParam("LINK", targetUrl);
        tShareReq.addCallback(callback);
        // sendReq comes last, after the callback is already on the request.
        shareService.sendReq(context, tShareReq);

    }

}

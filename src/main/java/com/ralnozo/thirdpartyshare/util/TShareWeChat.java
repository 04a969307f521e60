/*
 * Static helpers that each build a WeChat share request of one primary media type and submit it
 * through the TShare service. The platform string is passed to obtainReq unchanged;
 * WeChatPlatform.doShare maps WeChat, WeChatMoment and WeChatFavorite to the chat, timeline and
 * favorites scenes. Unlike in TShareQQ, every parameter is added even when it is null or empty.
 */
package com.ralnozo.thirdpartyshare.util;

import android.content.Context;

import com.ralnozo.thirdpartyshare.IShareService;
import com.ralnozo.thirdpartyshare.TShare;
import com.ralnozo.thirdpartyshare.TShareCallback;
import com.ralnozo.thirdpartyshare.TShareReq;

public class TShareWeChat {

    public static void shareText(Context context, String platform, String text, TShareCallback callback){
        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq(platform);
        tShareReq.setPrimaryMediaType("TEXT");
        tShareReq.addMediaTypeAndParam("TEXT", text);
        // The callback goes on the request before sendReq hands the request to the service.
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    /**
     * WeChatPlatform.onSendFilter rejects images whose type is URL with a message that network
     * images are not supported.
     */
    public static void shareImage(Context context, String platform, String imagePath, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq(platform);
        tShareReq.setPrimaryMediaType("IMAGE");
        tShareReq.addMediaTypeAndParam("IMAGE", imagePath);
        tShareReq.addCallback(callback);

        shareService.sendReq(context, tShareReq);
    }

    public static void shareMusic(Context context, String platform, String title, String text, String imagePath, String musicUrl, String targetUrl, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq(platform);
        tShareReq.setPrimaryMediaType("MUSIC");
        tShareReq.addMediaTypeAndParam("TITLE", title);
        tShareReq.addMediaTypeAndParam("TEXT", text);
        tShareReq.addMediaTypeAndParam("IMAGE", imagePath);
        // Both MUSIC and LINK are added because WeChatPlatform.setParamToMsg fills both URLs of
        // the WeChat music object for a MUSIC share.
        tShareReq.addMediaTypeAndParam("MUSIC", musicUrl);
        tShareReq.addMediaTypeAndParam("LINK", targetUrl);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    /**
     * shareVideo adds no LINK parameter, unlike sharePage and shareMusic.
     */
    public static void shareVideo(Context context, String platform, String title, String text, String imagePath, String videoUrl, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq(platform);
        tShareReq.setPrimaryMediaType("VIDEO");
        tShareReq.addMediaTypeAndParam("TITLE", title);
        tShareReq.addMediaTypeAndParam("TEXT", text);
        tShareReq.addMediaTypeAndParam("IMAGE", imagePath);
        tShareReq.addMediaTypeAndParam("VIDEO", videoUrl);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

    public static void sharePage(Context context, String platform, String title, String text, String imagePath, String targetUrl, TShareCallback callback){

        IShareService shareService = TShare.getInstance(context);

        TShareReq tShareReq = shareService.obtainReq(platform);
        // With primary type LINK, WeChatPlatform.setParamToMsg sends a web page object carrying
        // title, description and optional thumbnail.
        tShareReq.setPrimaryMediaType("LINK");
        tShareReq.addMediaTypeAndParam("TITLE", title);
        tShareReq.addMediaTypeAndParam("TEXT", text);
        tShareReq.addMediaTypeAndParam("IMAGE", imagePath);
        tShareReq.addMediaTypeAndParam("LINK", targetUrl);
        tShareReq.addCallback(callback);
        shareService.sendReq(context, tShareReq);
    }

}

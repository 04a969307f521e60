/*
 * Builds a QQ share Bundle from the fields BasePlatform filled and passes it to the Tencent API
 * held by TShare, with the handler activity given in both activity positions. The keys set depend
 * on the primary media type.
 */
package com.ralnozo.thirdpartyshare.platform;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralnozo.thirdpartyshare.TShare;
import com.ralnozo.thirdpartyshare.TShareConst;
import com.ralnozo.thirdpartyshare.TShareHandlerActivity;
import com.ralnozo.thirdpartyshare.TShareReq;

public class QQPlatform extends BasePlatform {

    public QQPlatform(Context context) {
        super(context);
    }

    @Override
    public void doShare(TShareHandlerActivity activity, TShareReq req) {
        Bundle bundle = new Bundle();
        String primary = req.getPrimaryMediaType();
        // Switching on a null String throws, so a primary type must be set; checkGlobalParams
        // rejects an empty one. A primary type outside these cases, such as TITLE, sends an empty
        // Bundle.
        switch (primary) {
            case "IMAGE":
                // A local file path is preferred over the Uri. ERROR adds no image key.
                switch (mImageType) {
                    case TShareConst.ImageType.BITMAP:
                        if (!TextUtils.isEmpty(mImagePath)) {
                            bundle.putString("imageLocalUrl", mImagePath);
                        } else if (mImageUri != null) {
                            bundle.putString("imageLocalUrl", mImageUri.toString());
                        }
                        break;
                    case TShareConst.ImageType.URL:
                        bundle.putString("imageUrl", mImageUrl);
                        break;
                }
                bundle.putString("targetUrl", mLink);
                bundle.putString("audio_url", mMusicUrl);
                // req_type depends on whether TEXT is also among the request's types. The link and
                // music fields are added too and may be null.
                bundle.putInt("req_type", req.hasMediaType("TEXT") ? 1 : 5);
                break;
            case "TEXT":
            case "LINK":
            case "VIDEO":
                //链接
                bundle.putString("title", mTitle);
                bundle.putString("targetUrl", mLink);
                bundle.putInt("req_type", 1);
                // mImageUrl holds whatever string IMAGE was, an http URL or a local path. It is
                // null when IMAGE was a Bitmap or a Uri on a fresh platform.
                bundle.putString("imageUrl", mImageUrl);
                bundle.putString("summary", mText);
                break;
            case "MUSIC":
                //音乐
                bundle.putInt("req_type", 2);
                bundle.putString("targetUrl", mLink);
                bundle.putString("title", mTitle);
                bundle.putString("audio_url", mMusicUrl);
                bundle.putString("imageUrl", mImageUrl);
                bundle.putString("summary", mText);
                break;
        }
        TShare share = (TShare) TShare.getInstance(activity);
        share.getTencentAPI().shareToQQ(activity, bundle, activity);
    }
}

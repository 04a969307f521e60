/*
 * Base for each share platform: it is both a filter in the dispatch chain and the IPlatform that
 * performs the share. preLoadData copies the request's params into fields, decoding and caching
 * images along the way. The send filter then checks those fields for every media type in the
 * request and rejects through setParamError. Subclasses read the filled fields when they build the
 * actual share, and release frees the bitmaps once the platform is done.
 */
package com.ralnozo.thirdpartyshare.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.ralnozo.thirdpartyshare.BaseFilter;
import com.ralnozo.thirdpartyshare.IPlatform;
import com.ralnozo.thirdpartyshare.ITransaction;
import com.ralnozo.thirdpartyshare.TShareConst;
import com.ralnozo.thirdpartyshare.TShareReq;
import com.ralnozo.thirdpartyshare.TShareRsp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public abstract class BasePlatform extends BaseFilter implements IPlatform {

    protected Context mContext;

    public BasePlatform(Context context) {
        mContext = context;
    }

    /**
     * The fields below are filled by preLoadData from the request params and read by
     * checkGlobalParams and by subclasses; they stay null for types not in the request.
     */
    protected String mText;

    protected Object mImage;

    protected String mImageUrl;

    protected Uri mImageUri;

    protected Bitmap mImageBitmap;

    protected Bitmap mImageThumb;

    protected String mImagePath;

    protected String mMusicUrl;

    protected String mVideoUrl;

    protected String mTitle;

    protected String mLink;

    // ERROR: none, URL: http url, BITMAP: bitmap
    protected int mImageType = TShareConst.ImageType.ERROR;


    /**
     * Runs the base filter step first and then the global checks, which read the fields that
     * preLoadData fills.
     */
    @Override
    protected void onSendFilter(ITransaction trans) {
        super.onSendFilter(trans);
        checkGlobalParams(trans);
    }

    /*----------------------------分享接口相关------------------------------*/

    protected void checkGlobalParams(ITransaction trans) {
        // Every type in the request is checked, not only the primary one, and each failure calls
        // setParamError. With several failures, the message of the last one visited in set order
        // is kept. For example, types {TEXT, TITLE} with an empty title reject the request even
        // when the text is set.
        final TShareReq req = trans.getReq();
        String primaryMediaType = req.getPrimaryMediaType();
        if (TextUtils.isEmpty(primaryMediaType)) {
            setParamError("主要分享类型不能为空", trans);
        } else {
            Set<String> medias = req.getMediaTypes();
            for (String media : medias) {
                switch (media) {
                    case "TEXT":
                        if (TextUtils.isEmpty(mText)) {
                            setParamError("分享内容为空", trans);
                        }
                        break;
                    case "IMAGE":
                        switch (mImageType) {
                            // Only ERROR fails. URL (http url) and BITMAP both pass.
                            case TShareConst.ImageType.ERROR:
                                setParamError("图片类型错误", trans);
                                break;
                        }
                        break;
                    case "MUSIC":
                        if (!Util.isHttpUrl(mMusicUrl)) {
                            setParamError("参数必须为http链接", trans);
                        }
                        break;
                    case "VIDEO":
                        if (!Util.isHttpUrl(mVideoUrl)) {
                            setParamError("参数必须为http链接", trans);
                        }
                        break;
                    case "LINK":
                        if (!Util.isHttpUrl(mLink)) {
                            setParamError("参数必须为http链接", trans);
                        }
                        break;
                    case "TITLE":
                        if (TextUtils.isEmpty(mTitle)) {
                            setParamError("分享标题为空", trans);
                        }
                        break;
                    // Types outside this list reject the request, even though preLoadData silently
                    // skips them.
                    default:
                        setParamError("包含不支持的类型", trans);
                        break;
                }
            }
        }
    }

    /**
     * Params for TEXT, MUSIC, VIDEO, LINK and TITLE are cast to String, so any other object type
     * throws ClassCastException. A missing param gives null, which then fails validation. Always
     * returns true.
     */
    boolean preLoadData(ITransaction trans) {
        TShareReq req = trans.getReq();
        Set<String> medias = req.getMediaTypes();
        for (String media : medias) {
            switch (media) {
                case "TEXT":
                    mText = (String) req.getParam("TEXT");
                    break;
                case "IMAGE":
                    // IMAGE may be a Bitmap, a String URL or path, or a Uri; loadImageData works
                    // out which.
                    mImage = req.getParam("IMAGE");
                    loadImageData();
                    break;
                case "MUSIC":
                    mMusicUrl = (String) req.getParam("MUSIC");
                    break;
                case "VIDEO":
                    mVideoUrl = (String) req.getParam("VIDEO");
                    break;
                case "LINK":
                    mLink = (String) req.getParam("LINK");
                    break;
                case "TITLE":
                    mTitle = (String) req.getParam("TITLE");
                    break;
            }
        }
        return true;
    }

    /**
     * Works out mImageType from the IMAGE param. A Bitmap gives BITMAP, an http URL string URL,
     * with no bitmap, file or thumbnail. Any other string becomes a file Uri if the file exists,
     * otherwise a parsed Uri, and is then decoded.
     */
    private void loadImageData() {
        if (mImage instanceof Bitmap) {
            mImageType = TShareConst.ImageType.BITMAP;
            mImageBitmap = (Bitmap) mImage;
        }
        if (mImage instanceof String) {
            mImageUrl = (String) mImage;
            // An empty string stops here and leaves mImageType at its prior value, ERROR for a
            // fresh platform, so IMAGE validation fails.
            if (TextUtils.isEmpty(mImageUrl)) {
                return;
            }
            if (Util.isHttpUrl(mImageUrl)) {
                mImageType = TShareConst.ImageType.URL;
            } else {
                //是否是本地路径
                File file = new File((String) mImage);
                // The string branch replaces mImage with a Uri, so the Uri block below opens and
                // decodes local files as well as parsed Uris.
                if (file.exists()) {
                    mImage = Uri.fromFile(file);
                } else {
                    mImage = Uri.parse((String) mImage);
                }
            }
        }
        if (mImage instanceof Uri) {
            mImageUri = (Uri) mImage;
            // Opened through the content resolver, so both file and content Uris work. Only
            // FileNotFoundException is caught here; any other exception from the open propagates.
            InputStream is = null;
            try {
                is = mContext.getContentResolver().openInputStream(mImageUri);
                mImageBitmap = BitmapFactory.decodeStream(is);
                if (mImageBitmap != null) {
                    // BITMAP is set only when decoding produced a bitmap. A failed open or decode
                    // leaves the type as it was.
                    mImageType = TShareConst.ImageType.BITMAP;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // A bitmap passed in directly is written out as well, so platforms that need a local file
        // path find one in mImagePath.
        if (mImageBitmap != null) {
            FileOutputStream fos = null;
            try {
                // The file name carries the current millisecond time, so two saves in the same
                // millisecond share a file. mImagePath is set only after a successful write and is
                // cleared when the write fails.
                File imageFile = new File(mContext.getExternalCacheDir(), "share_" + String.valueOf(System.currentTimeMillis()));
                fos = new FileOutputStream(imageFile);
                boolean saved = mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                mImagePath = saved ? imageFile.getAbsolutePath() : null;
            } catch (Exception e) {
                mImagePath = null;
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The thumbnail is built from the full bitmap, whatever its source.
        if (mImageBitmap != null) {
            mImageThumb = Util.getThumbWithBitmap(mImageBitmap, THUMB_SIZE);
        }
    }

    /**
     * Recycles both bitmaps. When IMAGE was passed as a Bitmap, mImageBitmap is that same caller
     * object, so the caller cannot use it after this call.
     */
    public void release() {
        if (mImageBitmap != null) {
            mImageBitmap.recycle();
        }
        if (mImageThumb != null) {
            mImageThumb.recycle();
        }
    }

    /**
     * Sets error code PARAMS_FAILD and rejects, so dispatch turns the request around into the BACK
     * pass.
     */
    protected void setParamError(String msg, ITransaction trans, TShareReq req, TShareRsp rsp) {
        rsp.setErrorCode(TShareConst.ErrorCode.PARAMS_FAILD);
        rsp.setErrorMsg(msg);
        trans.reject(req);
    }


    /**
     * Convenience form that takes the request and its response from the transaction.
     */
    protected void setParamError(String msg, ITransaction trans) {
        setParamError(msg, trans, trans.getReq(), trans.getReq().getRsp());
    }
}

/*
 * Rewrites the image parameter of an outgoing share request per platform before it is sent. Remote
 * image URLs are downloaded to a local file for WeiBo, the three WeChat targets and TencentQQ
 * shares whose primary type is IMAGE. Local files are uploaded to get a URL for TencentQQ shares
 * whose primary type is anything else. Both conversions block the calling thread, and if a
 * conversion yields nothing, the whole request is rejected through the transaction. Image values
 * that are not strings are left alone.
 */
package com.ralnozo.musician.share;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.UploadResponse;
import com.ralnozo.musician.bean.dynamic.ImageUpload;
import com.ralnozo.thirdpartyshare.BaseFilter;
import com.ralnozo.thirdpartyshare.ITransaction;
import com.ralnozo.thirdpartyshare.TShareReq;
import com.ralnozo.thirdpartyshare.platform.Util;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 分享图片过滤器
 * <li> 如果为网络图片，在微博、微信及以图片为主类型的TencentQQ分享中先下载到本地再分享
 * <li> 如果为本地图片，在非图片主类型的TencentQQ分享中转为URL图片再分享
 */

public class ShareImageFilter extends BaseFilter {
    @Override
    public void onSendFilter(ITransaction transaction) {
        TShareReq req = transaction.getReq();
        String curPlatform = req.getPlatform();

        if (req.hasMediaType("IMAGE")) {
            Object imageObject = req.getParam("IMAGE");
            if (imageObject instanceof String) {
                String image = (String) imageObject;
                if (Util.isHttpUrl(image)) {
                    // For example, a http image on TencentQQ with primary type LINK returns here
                    // unchanged, while the same image with primary type IMAGE falls through to the
                    // download. Any platform not listed also leaves the request unchanged.
                    switch (curPlatform) {
                        case "WeiBo":
                        case "WeChat":
                        case "WeChatMoment":
                        case "WeChatFavorite":
                            break;
                        case "TencentQQ":
                            if (!TextUtils.equals(req.getPrimaryMediaType(), "IMAGE")) {
                                return;
                            }
                            break;
                        default:
                            return;
                    }
                    String localPath = urlToLocal(image);
                    // An empty path means the download failed or the cached file is missing, so
                    // the request is rejected instead of being sent with the remote URL.
                    if (TextUtils.isEmpty(localPath)) {//无法下载到本地
                        transaction.reject(req);
                    } else {
                        req.putParam("IMAGE", localPath);
                    }
                } else {//本地文件分享
                    // Local paths are rewritten only for TencentQQ when the primary type is not
                    // IMAGE; every other platform gets the local path as it is.
                    if (TextUtils.equals(curPlatform, "TencentQQ")) {
                        if (!TextUtils.equals(req.getPrimaryMediaType(), "IMAGE")) {
                            String url = localToUrl(image);
                            if (TextUtils.isEmpty(url)) {
                                transaction.reject(req);
                            } else {
                                req.putParam("IMAGE", url);
                            }
                        }
                    }
                }
            }
        }
    }

    @Nullable
    private String urlToLocal(String image) {
        String localPath = null;
        if (!TextUtils.isEmpty(image)) {
            // get() blocks until Glide has fetched the file into its cache or failed. An
            // interruption or a load error is printed and yields null.
            FutureTarget<File> futureTarget = Glide.with(MusicianApplicationLike.getContext())
                    .load(image)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

            try {
                File cacheFile = futureTarget.get();
                if (cacheFile.exists()) {
                    localPath = cacheFile.getAbsolutePath();
                }
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
        return localPath;
    }

    @Nullable
    private String localToUrl(String image) {
        String url = null;
        if (!TextUtils.isEmpty(image)) {
            File file = new File(image);
            if (file.exists()) {
                // execute() runs the upload synchronously on the calling thread. A URL comes back
                // only from a successful HTTP response whose body has code 0; an IOException, an
                // error status, a null body or any other code gives null.
                Call<UploadResponse> call = ImageUpload.syncUploadImage(file);
                Response<UploadResponse> response = null;
                try {
                    response = call.execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response != null) {
                    if (response.isSuccessful()) {
                        UploadResponse body = response.body();
                        if (body != null) {
                            if (body.getCode() == 0) {
                                url = body.getUrl();
                            }
                        }
                    }
                }
            }
        }
        return url;
    }
}

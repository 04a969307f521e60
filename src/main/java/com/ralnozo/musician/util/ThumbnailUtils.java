/*
 * Turns an image URL into a thumbnail URL by appending a size suffix chosen from an integer type
 * code. The public getThumbnail(String,int) picks a suffix constant for each type, sometimes
 * branching on isQiniuImage. It hands that suffix to the private getThumbnail(String,String),
 * which appends it only when isSupportThumbnail finds one of the four host substrings in the URL.
 * Any other URL passes through unchanged, so callers can run every image URL through here without
 * checking where it is hosted.
 */
package com.ralnozo.musician.util;

import android.text.TextUtils;

public class ThumbnailUtils {

    /**
     * Type codes are only compared in the switch of getThumbnail. They must stay distinct and
     * greater than zero, because a code of zero or below skips thumbnailing entirely.
     */
    public static final int USER_AVATER_BIG = 1;
    public static final int USER_AVATER_MIDDLE = 2;
    public static final int USER_AVATER_SMALL = 3;

    public static final int ALBUM_BIG = 11;
    public static final int ALBUM_MIDDLE = 12;
    public static final int ALBUM_SMALL = 13;

    public static final int SONG_BIG = 21;
    public static final int SONG_MIDDLE = 22;
    public static final int SONG_SMALL = 23;

    public static final int RANK_BIG = 31;
    public static final int RANK_MIDDLE = 32;

    public static final int DYNAMIC_BIG = 41;//动态信息大
    public static final int DYNAMIC_MIDDLE = 42;//动态信息小

    public static final int CROWD_WEB_BIG = 101;//人群入口h5图

    public static final int PHOTO_BIG = 51;//大图
    public static final int PHOTO_MIDDLE = 52;//小图

    public static final int SONGLIST_BIG = 61;//大图
    public static final int SONGLIST_MIDDLE = 62;//小图

    public static final int SHOWSTART_BIG = 81;//大图
    public static final int SHOWSTART_PHOTO_BIG = 91;

    public static final int VAGUE_IMAGE = 1001;//模糊图，七牛图片取七牛50缩略图，其他取百度50缩略图

    /**
     * Each suffix is concatenated verbatim onto the end of the URL by the private getThumbnail,
     * with no separator inserted.
     */
    public static final String BAIDU_THUMBNAIL_50 = "@!50x50";
    public static final String BAIDU_THUMBNAIL_150 = "@!150x150";
    public static final String BAIDU_THUMBNAIL_300 = "@!300x300";

    public static final String THUMBNAIL_PROPORTIO_300 = "@s_0,w_300";//等比压缩300, s表示src 原始宽度，w表示压缩后宽度，h表示压缩后高度，p表示压缩长宽占原图比例（1-100）。
    public static final String THUMBNAIL_PROPORTIO_600 = "@s_0,w_600";
    public static final String THUMBNAIL_PROPORTIO_800 = "@s_0,w_800";

    public static final String QINIU_THUMBNAIL_50 = "?imageMogr2/thumbnail/50";
    public static final String QINIU_THUMBNAIL_150 = "?imageMogr2/thumbnail/150";
    public static final String QINIU_THUMBNAIL_300 = "?imageMogr2/thumbnail/300";

    /**
     * Matched with String.contains anywhere in the URL, not only in the host part, so a path or
     * query containing one of these strings also qualifies. SUPPORT_SHOWSTART doubles as the only
     * marker isQiniuImage tests.
     */
    private static final String SUPPORT_UGCX = "ugcx.bceimg.com"; //百度图床独立个域名
    private static final String SUPPORT_UGC = "ugc.cdn.qianqian.com";    //百度图床主域名
    private static final String SUPPORT_BJ = "bj.bcebos.com";    //后台百度的OS配置的域名
    private static final String SUPPORT_SHOWSTART = "s2.fa7.in";


    /**
     * Returns imgUrl untouched when thumbnailType is zero or negative, even if imgUrl is null.
     * With a positive type it returns "" for a null or empty URL, and otherwise the result of the
     * matching case.
     */
    public static String getThumbnail(String imgUrl, int thumbnailType) {
        String thumbnailPath = imgUrl;
        if (thumbnailType > 0) {
            if (TextUtils.isEmpty(imgUrl)) {
                thumbnailPath = "";
            } else {
                // Types with no case here, such as ALBUM_SMALL, SONG_SMALL, PHOTO_MIDDLE and
                // SONGLIST_MIDDLE, reach default and keep the URL unchanged.
                switch (thumbnailType) {
                    case USER_AVATER_BIG:
                        // Avatars whose URL contains SUPPORT_SHOWSTART get the QINIU_ suffix and
                        // all others get the BAIDU_ one. For example, a URL containing SUPPORT_UGC
                        // with USER_AVATER_MIDDLE becomes that URL followed by
                        // BAIDU_THUMBNAIL_150.
                        if (isQiniuImage(imgUrl))
                            thumbnailPath = getThumbnail(imgUrl, QINIU_THUMBNAIL_300);
                        else thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_300);
                        break;
                    case USER_AVATER_MIDDLE:
                        if (isQiniuImage(imgUrl))
                            thumbnailPath = getThumbnail(imgUrl, QINIU_THUMBNAIL_150);
                        else thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_150);
                        break;
                    case USER_AVATER_SMALL:
                        if (isQiniuImage(imgUrl)) thumbnailPath = getThumbnail(imgUrl, QINIU_THUMBNAIL_50);
                        else
                            thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_50);
                        break;
                    case ALBUM_BIG:
                        thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_300);
                        break;
                    case ALBUM_MIDDLE:
                        thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_150);
                        break;
                    case SONG_BIG:
                        thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_300);
                        break;
                    case SONG_MIDDLE:
                        thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_150);
                        break;
                    case RANK_BIG:
                        thumbnailPath = getThumbnail(imgUrl, THUMBNAIL_PROPORTIO_600);
                        break;
                    case RANK_MIDDLE:
                        thumbnailPath = getThumbnail(imgUrl, THUMBNAIL_PROPORTIO_300);
                        break;
                    case DYNAMIC_BIG:
                        thumbnailPath = getThumbnail(imgUrl, THUMBNAIL_PROPORTIO_600);
                        break;
                    case DYNAMIC_MIDDLE:
                        thumbnailPath = getThumbnail(imgUrl, THUMBNAIL_PROPORTIO_300);
                        break;
                    case CROWD_WEB_BIG:
                        thumbnailPath = getThumbnail(imgUrl, THUMBNAIL_PROPORTIO_800);
                        break;
                    // Show-start images always take the QINIU_ suffix without checking
                    // isQiniuImage, but the suffix is still added only if isSupportThumbnail
                    // matches.
                    case SHOWSTART_BIG:
                        thumbnailPath = getThumbnail(imgUrl, QINIU_THUMBNAIL_300);
                        break;
                    case SHOWSTART_PHOTO_BIG:
                        thumbnailPath = getThumbnail(imgUrl, QINIU_THUMBNAIL_300);
                        break;
                    case PHOTO_BIG:
                        thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_300);
                        break;
                    case SONGLIST_BIG:
                        thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_300);
                        break;
                    // Blurred images use the smallest 50 variant, chosen per host in the same way
                    // as USER_AVATER_SMALL.
                    case VAGUE_IMAGE:
                        if (isQiniuImage(imgUrl)) thumbnailPath = getThumbnail(imgUrl, QINIU_THUMBNAIL_50);
                        else thumbnailPath = getThumbnail(imgUrl, BAIDU_THUMBNAIL_50);
                        break;
                    default:
                        break;
                }
            }
        }
        return thumbnailPath;
    }

    /**
     * Takes a raw suffix rather than a type code. Its empty check turns a null URL into "",
     * whereas isSupportThumbnail alone would return the null unchanged.
     */
    private static String getThumbnail(String imgUrl, String thumbnailType) {
        String thumbnailPath;
        if (TextUtils.isEmpty(imgUrl)) {
            thumbnailPath = "";
        } else {
            thumbnailPath = isSupportThumbnail(imgUrl) ? (imgUrl + thumbnailType) : imgUrl;
        }
        return thumbnailPath;
    }

    /**
     * True when any of the four host substrings appears; a null URL gives false.
     */
    public static boolean isSupportThumbnail(String imgUrl) {
        return (imgUrl != null && imgUrl.contains(SUPPORT_UGCX))
                || (imgUrl != null && imgUrl.contains(SUPPORT_UGC))
                || (imgUrl != null && imgUrl.contains(SUPPORT_BJ))
                ||  (imgUrl != null && imgUrl.contains(SUPPORT_SHOWSTART));
    }

    /**
     * Tests only for the SUPPORT_SHOWSTART substring, so every URL accepted here is also accepted
     * by isSupportThumbnail.
     */
    public static boolean isQiniuImage(String imgUrl) {
        return (imgUrl != null && imgUrl.contains(SUPPORT_SHOWSTART));
    }
}

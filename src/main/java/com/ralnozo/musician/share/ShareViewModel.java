/*
 * Holds the platform list for the dialog grid and one prepared share request, and sends that
 * request when a platform is tapped. Callers put share parameters into a static map with
 * updateParams. Each new instance copies that map in its constructor and turns the known keys into
 * media types, filters, callbacks and a primary type on a request first obtained for WeChat. A tap
 * dismisses the attached dialog, then either runs the in-app listener from the parameters or
 * switches the request to the tapped platform and sends it.
 */
package com.ralnozo.musician.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.thirdpartyshare.IFilter;
import com.ralnozo.thirdpartyshare.TShare;
import com.ralnozo.thirdpartyshare.TShareCallback;
import com.ralnozo.thirdpartyshare.TShareReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享
 *
 */
public class ShareViewModel extends BaseViewModel {
    /**
     * Grid order follows the order of the constructor arguments; unknown ids are skipped and
     * repeated ids appear twice.
     */
    private ArrayList<SharePlatform> mSupportPlatform = new ArrayList<>();//支持的平台
    private ShareDialogFragment mDialog;
    private TShareReq mRequest;
    /**
     * Holds a copy of sShareParams taken at construction, so later updateParams calls do not
     * change this instance's request or in-app listener.
     */
    private Map<String, Object> mCurrentShareParams = new HashMap<>();

    public void setDialog(ShareDialogFragment mDialog) {
        this.mDialog = mDialog;
    }

    /**
     * Shared by every instance; it holds the parameters from the last updateParams call until the
     * next one.
     */
    private static Map<String, Object> sShareParams = new HashMap<>();

    /**
     * The map is cleared first, so keys from an earlier share never carry into the next one, and a
     * null argument leaves it empty.
     */
    public static void updateParams(Map<String, Object> data) {
        sShareParams.clear();
        if (data != null) {
            sShareParams.putAll(data);
        }
    }

    /**
     * Id of the in-app share entry, which onClick handles itself instead of sending through
     * TShare.
     */
    public final static String PLATFROM_INSIDE = "inside";

    public static class PARAM_KEY {
        public final static String SHARE_TITLE = "SHARE_TITLE";
        public final static String SHARE_TEXT = "SHARE_TEXT";
        public final static String SHARE_TARGET_URL = "SHARE_TARGET_URL";
        public final static String SHARE_MUSIC_URL = "SHARE_MUSIC_URL";
        public final static String SHARE_VIDEO_URL = "SHARE_VIDEO_URL";
        public final static String SHARE_IMAGE_URL = "SHARE_IMAGE_URL";
        public final static String SHARE_IFILTER = "SHARE_IFILTER";
        public final static String SHARE_PRIMARY_TYPE = "SHARE_PRIMARY_TYPE";
        public final static String SHARE_INSIDE_LISTENER = "SHARE_INSIDE_LISTENER";
        public final static String SHARE_CALLBACK = "SHARE_CALLBACK";
    }

    /**
     * Each known id becomes one grid cell, and the request is built from whatever sShareParams
     * holds at this moment.
     */
    public ShareViewModel(String... platform) {
        initAdapterParam(platform);
        initRequest();
    }

    /**
     * The default list is the in-app entry followed by five external platforms, which makes six
     * cells, or two rows in the three-column grid.
     */
    public ShareViewModel() {
        this(PLATFROM_INSIDE, "WeiBo", "WeChat",
                "WeChatMoment", "WeChatFavorite", "TencentQQ");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ShareViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<ShareViewModel> CREATOR = new Parcelable.Creator<ShareViewModel>() {
        @Override
        public ShareViewModel createFromParcel(Parcel source) {
            return new ShareViewModel(source);
        }

        @Override
        public ShareViewModel[] newArray(int size) {
            return new ShareViewModel[size];
        }
    };

    /**
     * The switch has no default branch, so an unrecognized id leaves sharePlatform null and adds
     * no cell.
     */
    private boolean initAdapterParam(String[] platforms) {
        if (platforms != null) {
            for (String platform : platforms) {
                SharePlatform sharePlatform = null;
                switch (platform) {
                    case PLATFROM_INSIDE:
                        sharePlatform = new SharePlatform(platform, "站内分享", R.drawable.icon_share);
                        break;
                    case "WeiBo":
                        sharePlatform = new SharePlatform(platform, "新浪微博", R.drawable.ssdk_oks_classic_sinaweibo);
                        break;
                    case "WeChat":
                        sharePlatform = new SharePlatform(platform, "微信好友", R.drawable.ssdk_oks_classic_wechat);
                        break;
                    case "WeChatMoment":
                        sharePlatform = new SharePlatform(platform, "微信朋友圈", R.drawable.ssdk_oks_classic_wechatmoments);
                        break;
                    case "WeChatFavorite":
                        sharePlatform = new SharePlatform(platform, "微信收藏", R.drawable.ssdk_oks_classic_wechatfavorite);
                        break;
                    case "TencentQQ":
                        sharePlatform = new SharePlatform(platform, "QQ好友", R.drawable.ssdk_oks_classic_qq);
                        break;
                }
                if (sharePlatform != null) {
                    mSupportPlatform.add(sharePlatform);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 初始化req请求
     */
    private void initRequest() {
        if (sShareParams != null) {
            mCurrentShareParams.putAll(sShareParams);
        }

        // WeChat is only the starting platform; onClick calls changePlatform with the tapped id
        // before sending.
        mRequest = TShare.getInstance(MusicianApplicationLike.getContext()).obtainReq("WeChat");

        // Keys not listed here, such as SHARE_INSIDE_LISTENER, are not put on the request; onClick
        // reads the listener from mCurrentShareParams. Filters and callbacks are added only when
        // the value has the expected type.
        for (String key : mCurrentShareParams.keySet()) {
            try {
                Object value = mCurrentShareParams.get(key);
                if (value != null) {
                    switch (key) {
                        case PARAM_KEY.SHARE_TITLE:
                            mRequest.addMediaTypeAndParam("TITLE", value);
                            break;
                        case PARAM_KEY.SHARE_TEXT:
                            mRequest.addMediaTypeAndParam("TEXT", value);
                            break;
                        case PARAM_KEY.SHARE_TARGET_URL:
                            mRequest.addMediaTypeAndParam("LINK", value);
                            break;
                        case PARAM_KEY.SHARE_MUSIC_URL:
                            mRequest.addMediaTypeAndParam("MUSIC", value);
                            break;
                        case PARAM_KEY.SHARE_VIDEO_URL:
                            mRequest.addMediaTypeAndParam("VIDEO", value);
                            break;
                        case PARAM_KEY.SHARE_IMAGE_URL:
                            mRequest.addMediaTypeAndParam("IMAGE", value);
                            break;
                        case PARAM_KEY.SHARE_IFILTER:
                            if (value instanceof IFilter) {
                                mRequest.addFilter((IFilter) value);
                            }
                            break;
                        case PARAM_KEY.SHARE_PRIMARY_TYPE:
                            // A non-String value throws ClassCastException here, which the catch
                            // below prints before moving on to the next key, leaving the primary
                            // type unset.
                            mRequest.setPrimaryMediaType((String) value);
                            break;
                        case PARAM_KEY.SHARE_CALLBACK:
                            if (value instanceof TShareCallback) {
                                mRequest.addCallback((TShareCallback) value);
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When no usable SHARE_PRIMARY_TYPE was given, autoPrimaryMediaType is called instead.
        if (TextUtils.isEmpty(mRequest.getPrimaryMediaType())) {
            mRequest.autoPrimaryMediaType();
        }
    }

    @Override
    public void onClick(View v, String item) {
        super.onClick(v, item);
        // The dialog is dismissed before anything else, even for an empty item, and in
        // ShareDialogFragment that dismissal finishes a hosting ShareContainerActivity.
        if (mDialog != null && mDialog.isVisible()) {
            mDialog.dismissAllowingStateLoss();
        }

        if (TextUtils.isEmpty(item) || mRequest == null) {
            return;
        }

        // The in-app entry runs the caller's SHARE_INSIDE_LISTENER with the tapped view; without a
        // listener of that type, the tap does nothing more.
        if (TextUtils.equals(PLATFROM_INSIDE, item)) {//站内分享
            Object o = mCurrentShareParams.get(ShareViewModel.PARAM_KEY.SHARE_INSIDE_LISTENER);
            if (o instanceof View.OnClickListener) {
                ((View.OnClickListener) o).onClick(v);
            }
        } else {
            // The same request object is reused for every tap, and only its platform is changed
            // before it is sent.
            mRequest.changePlatform(item);
            TShare.getInstance(v.getContext()).sendReq(v.getContext(), mRequest);
        }
    }

    /**
     * position must lie between 0 and getItemCount() - 1; the adapter passes its bound positions.
     */
    public SharePlatform getPlatform(int position) {
        return mSupportPlatform.get(position);
    }

    public int getItemCount() {
        return mSupportPlatform.size();
    }

    /**
     * Holds one grid cell's data: the id passed back on a tap, the label, and the drawable
     * resource for the icon.
     */
    public static class SharePlatform {
        public SharePlatform(String platformId, String name, int iconRes) {
            this.platformId = platformId;
            this.name = name;
            this.iconRes = iconRes;
        }

        String platformId;
        String name;
        int iconRes;

        public String getPlatformId() {
            return platformId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}

/*
 * Holds a user's mobile number and the third-party account bound to it, and keeps data-bound views
 * in step through change notifications. getBindRewardInfo loads the current state from the server
 * and copies it in through the setters. bindReward, changeBindReward and unbindReward send
 * requests built from the stored mobile, and update the local fields only in their success
 * callbacks. The stored mobile is therefore expected to be loaded before any of those three are
 * called. Failures are logged and shown as a short toast.
 */
package com.ralnozo.musician.bean.reward;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.utils.StringUtils;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

/**
 * 赏帐号绑定信息
 */

public class BindRewardInfo extends BaseViewModel {
    private final String TAG = BindRewardInfo.class.getSimpleName();
    //手机号
    private String mobile;
    /**
     * 第三方类型
     * 0：无
     */
    private int third_party_type;
    /**
     * 第三方openID
     */
    private String third_party_openid;
    /**
     * 第三方昵称
     */
    private String third_party_nickname;
    /**
     * 第三方头像地址
     */
    private String third_party_avatar_url;

    /**
     * 获取绑定信息错误的标志位
     */
    private boolean isError;

    /**
     * 获取绑定信息
     */
    public void getBindRewardInfo() {
        // The server returns a separate BindRewardInfo instance. Its fields are copied into this
        // one through the setters so that views bound to this object refresh; the response object
        // itself is then dropped.
        UserAccess.getBindRewardInfo().subscribe(new ApiSubscribe<BindRewardInfo>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, e);
                ToastUtils.showShortToast("获取绑定信息失败");
                // Only the fetch reports failure through the bindable error flag. The bind, change
                // and unbind calls report failure only by toast.
                setError(true);
            }

            @Override
            public void onNext(BindRewardInfo bindRewardInfo) {
                if (bindRewardInfo != null) {
                    setError(false);
                    // Uses getTrueMobile because getMobile returns the masked or placeholder text.
                    // Storing that text would corrupt the number sent by getSign and the bind
                    // requests.
                    setMobile(bindRewardInfo.getTrueMobile());
                    setThird_party_type(bindRewardInfo.getThird_party_type());
                    setThird_party_openid(bindRewardInfo.getThird_party_openid());
                    setThird_party_nickname(bindRewardInfo.getThird_party_nickname());
                    setThird_party_avatar_url(bindRewardInfo.getThird_party_avatar_url());
                } else {
                    // A null response counts as a failure, but no toast is shown in this branch.
                    setError(true);
                }
            }
        });

    }

    /**
     * 获取sign签名
     *
     * @param thirdPartyType   第三方类型
     * @param thirdPartyOpenId 第三方id
     * @return 经过md5加密处理的签名
     */
    private String getSign(int thirdPartyType, String thirdPartyOpenId) {
        // Concatenates mobile, type, openid and the token wrapped in braces, then hashes the
        // result. For example, mobile "13800000000", type 1, openid "abc" and token "t" hash the
        // string "138000000001abc{t}".
        return StringUtils.md5(mobile + thirdPartyType + thirdPartyOpenId + "{" +
                UserPreferencesController.getInstance().getToken() + "}");
    }

    /**
     * 绑定
     */
    public void bindReward(final int thirdPartyType, final String thirdPartyOpenId, final String thirdPartyNickName, final String thirdPartyAvatarUrl) {
        // The type is sent as its decimal string. The local fields are set only after success, so
        // a failed bind leaves the previous binding shown. The mobile number itself is never
        // changed here.
        UserAccess.bindReward(String.valueOf(thirdPartyType), thirdPartyOpenId, mobile, getSign(thirdPartyType, thirdPartyOpenId),
                thirdPartyNickName, thirdPartyAvatarUrl).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, e);
                ToastUtils.showShortToast("绑定失败");
            }

            @Override
            public void onNext(Object o) {
                ToastUtils.showShortToast("绑定成功");
                setThird_party_type(thirdPartyType);
                setThird_party_openid(thirdPartyOpenId);
                setThird_party_nickname(thirdPartyNickName);
                setThird_party_avatar_url(thirdPartyAvatarUrl);
            }
        });
    }

    /**
     * 解绑
     */
    public void unbindReward(String code) {
        // Sends the mobile together with the caller's code, and no signature.
        UserAccess.unbindReward(mobile, code).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, e);
                ToastUtils.showShortToast("解除绑定失败");
            }

            @Override
            public void onNext(Object o) {
                ToastUtils.showShortToast("解除绑定成功");
                // Resets the type to 0, which the field comment defines as no third party. The
                // other third-party fields are cleared to null.
                setThird_party_type(0);
                setThird_party_openid(null);
                setThird_party_nickname(null);
                setThird_party_avatar_url(null);
            }
        });
    }

    /**
     * 更换绑定
     */
    public void changeBindReward(final int thirdPartyType, final String thirdPartyOpenId, final String thirdPartyNickName, final String thirdPartyAvatarUrl) {
        // Builds its signature the same way as bindReward but calls the replace endpoint. On
        // success it overwrites the local binding in the same way.
        UserAccess.replaceBindReward(String.valueOf(thirdPartyType), thirdPartyOpenId, mobile, getSign(thirdPartyType, thirdPartyOpenId)
                , thirdPartyNickName, thirdPartyAvatarUrl).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, e);
                ToastUtils.showShortToast("更换绑定失败");
            }

            @Override
            public void onNext(Object o) {
                ToastUtils.showShortToast("更换绑定成功");
                setThird_party_type(thirdPartyType);
                setThird_party_openid(thirdPartyOpenId);
                setThird_party_nickname(thirdPartyNickName);
                setThird_party_avatar_url(thirdPartyAvatarUrl);
            }
        });
    }

    @Bindable
    public boolean isError() {
        return isError;
    }

    private void setError(boolean error) {
        isError = error;
        // BR.error is the id that data binding generates for the isError getter.
        notifyPropertyChanged(BR.error);
    }

    public BindRewardInfo() {
    }

    @Bindable
    public String getMobile() {
        if (!StringUtils.isEmpty(mobile)) {
            // Keeps the first three characters and everything from index 7 on. For example,
            // "13812345678" becomes "138****5678" and "12345678" becomes "123****8". Numbers of
            // seven characters or fewer are shown unmasked.
            return mobile.length() > 7 ? (mobile.substring(0, 3) + "****" + mobile.substring(7)) : mobile;
        }
        // A null or empty mobile shows this placeholder instead.
        return "未知";
    }

    /**
     * Gives the raw stored number, which may be null, for copying and for requests.
     */
    public String getTrueMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    public int getThird_party_type() {
        return third_party_type;
    }

    /**
     * Fires no change notification; the type is not a bindable property.
     */
    public void setThird_party_type(int third_party_type) {
        this.third_party_type = third_party_type;
    }

    @Bindable
    public String getThird_party_openid() {
        return third_party_openid;
    }

    public void setThird_party_openid(String third_party_openid) {
        this.third_party_openid = third_party_openid;
        notifyPropertyChanged(BR.third_party_openid);
    }

    @Bindable
    public String getThird_party_nickname() {
        // Null becomes an empty string, so bound text shows nothing rather than "null".
        return third_party_nickname == null ? "" : third_party_nickname;
    }

    public void setThird_party_nickname(String third_party_nickname) {
        this.third_party_nickname = third_party_nickname;
        notifyPropertyChanged(BR.third_party_nickname);
    }

    @Bindable
    public String getThird_party_avatar_url() {
        return third_party_avatar_url;
    }

    public void setThird_party_avatar_url(String third_party_avatar_url) {
        this.third_party_avatar_url = third_party_avatar_url;
        notifyPropertyChanged(BR.third_party_avatar_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The error flag is not written, so a restored instance starts with it false.
        dest.writeString(this.mobile);
        dest.writeInt(this.third_party_type);
        dest.writeString(this.third_party_openid);
        dest.writeString(this.third_party_nickname);
        dest.writeString(this.third_party_avatar_url);
    }

    protected BindRewardInfo(Parcel in) {
        // Reads the fields in the exact order writeToParcel writes them.
        this.mobile = in.readString();
        this.third_party_type = in.readInt();
        this.third_party_openid = in.readString();
        this.third_party_nickname = in.readString();
        this.third_party_avatar_url = in.readString();
    }

    public static final Parcelable.Creator<BindRewardInfo> CREATOR = new Parcelable.Creator<BindRewardInfo>() {
        @Override
        public BindRewardInfo createFromParcel(Parcel source) {
            return new BindRewardInfo(source);
        }

        @Override
        public BindRewardInfo[] newArray(int size) {
            return new BindRewardInfo[size];
        }
    };
}

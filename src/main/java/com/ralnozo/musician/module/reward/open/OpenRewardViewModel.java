/*
 * Holds the state of a multi-page flow that collects a name, a mobile number, an SMS verification
 * code, an ID number and two ID-card photos, and exposes it to data-binding layouts through
 * @Bindable getters. Each setter stores its value and calls notifyPropertyChanged for that
 * property and for every derived flag that reads it, such as allowUserInfoNext or allowIDCardNext,
 * so buttons enable as input changes. Server calls through UserAccess and ImageUpload report back
 * in callbacks that move currentPage between the personal-info, ID-card, success and failure
 * pages. A 60-second CountDownTimer throttles code requests, and setRealUserInfo preloads earlier
 * data and decides which fields stay editable.
 */
package com.ralnozo.musician.module.reward.open;

import android.databinding.Bindable;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.utils.StringUtils;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.UploadResponse;
import com.ralnozo.musician.bean.dynamic.ImageUpload;
import com.ralnozo.musician.bean.user.RealUserInfo;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.exception.ImageTooLargeException;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.CheckUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OpenRewardViewModel extends BaseViewModel {
    /**
     * Result codes of checkInfoPage. The nonzero ones also index ERROR_MESSAGE in
     * showErrorMessage, and only the name, mobile, code and ID-number codes get a message there.
     */
    public static final int CHECK_SUCCESS = 0;
    public static final int CHECK_ERROR_NAME = 1;
    public static final int CHECK_ERROR_MOBILE = 2;
    public static final int CHECK_ERROR_CODE = 3;
    public static final int CHECK_ERROR_AGREEMENT = 4;
    public static final int CHECK_ERROR_ID_NO = 5;
    public static final int CHECK_ERROR_ID_FRONT = 6;
    public static final int CHECK_ERROR_ID_BACK = 7;
    /**
     * 当前页面码--{@link #currentPage}修改此参数
     */
    public static final int PAGE_PERSONAL_INFORMATION = 0;
    /**
     * Page codes kept in currentPage. back() subtracts one, so their numeric order is the order in
     * which pages are stepped back through.
     */
    public static final int PAGE_ID_CARD = 1;
    public static final int PAGE_SUCCESS = 2;
    public static final int PAGE_FAILURE = 3;
    /**
     * 倒计时总时间
     */
    public static final long CHECK_CODE_TIME = 60 * 1000;
    /**
     * 上传图片的大小。
     */
    public static final long IMAGE_MAX_SIZE = 10 * 1024 * 1024;
    /**
     * Built once per instance in the constructor; startCountDownTimer restarts this same timer for
     * every code request.
     */
    private CountDownTimer mCountDownTimer;

    private String name;//姓名
    private String mobile;//电话号码
    private String code;//验证码
    private boolean agreement = true;//是否同意协议
    private String id_no;//身份证号码
    /**
     * Raised only through setId_no_error and cleared again by any edit in setId_no.
     */
    private boolean id_no_error;//身份证号码正确性
    /**
     * These flags are public, but only the setters notify the binding, so they should be changed
     * through the setters.
     */
    public boolean uploading_idcard_front_photo;//是否正在上传身份证
    public boolean uploading_idcard_opposite_photo;//是否正在上传身份证
    /**
     * Holds the absolute path of the last successful upload, or the server URL when the field
     * cannot be changed.
     */
    public String local_idcard_front_photo;//身份证正面本地图片
    public String local_idcard_opposite_photo;//身份证背面本地图片
    private String idcard_front_photo;//身份证正面url
    private String idcard_opposite_photo;//身份证背面url
    private String third_party_type;//第三方平台的类型
    private String third_party_openid;//第三方平台id
    private String third_party_nickname;//第三方平台昵称
    private String third_party_avatar_url;//第三方平台头像
    private int currentPage;//当前所在界面
    /**
     * True from the moment a code request is sent until it answers; it keeps
     * isAllowSendCheckCodeSms false in that window.
     */
    public boolean isSendingCheckCode;//正在发送验证码
    public boolean isDownCount;//倒计时是否还在运行
    /**
     * Milliseconds left, as reported by the last onTick; getSendSmsText turns it into whole
     * seconds.
     */
    private long allowSendDownCount;//允许倒计时
    private String textGetCheckCode;//获取验证码文字
    private String failureReason;//失败原因
    private RealUserInfo mRealUserInfo;

    //错误提示语
    private String[] ERROR_MESSAGE = new String[10];

    public OpenRewardViewModel() {
        ERROR_MESSAGE[CHECK_ERROR_NAME] = "请输入正确姓名";
        ERROR_MESSAGE[CHECK_ERROR_MOBILE] = "请输入正确手机号";
        ERROR_MESSAGE[CHECK_ERROR_CODE] = "请输入正确验证码";
        ERROR_MESSAGE[CHECK_ERROR_ID_NO] = "请输入正确身份证号码";
        textGetCheckCode = ResUtils.getStringFromRes(R.string.get_check_code);
        // 60 000 ms in total, ticking every 1 000 ms. Each tick stores the remaining time and
        // refreshes the button text, so 42 500 ms left shows "42s".
        mCountDownTimer = new CountDownTimer(CHECK_CODE_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                allowSendDownCount = millisUntilFinished;
                notifyPropertyChanged(BR.sendSmsText);
            }

            @Override
            public void onFinish() {
                // After the countdown the label switches to the retry text, and clearing
                // isDownCount lets isAllowSendCheckCodeSms become true again if the mobile number
                // is still valid.
                textGetCheckCode = ResUtils.getStringFromRes(R.string.retry_get_check_code);
                isDownCount = false;
                notifyPropertyChanged(BR.sendSmsText);
                notifyPropertyChanged(BR.allowSendCheckCodeSms);
            }
        };

        // A new flow always starts on the personal-information page.
        currentPage = PAGE_PERSONAL_INFORMATION;
    }

    public RealUserInfo getRealUserInfo() {
        return mRealUserInfo;
    }

    /**
     * mRealUserInfo is assigned before the setters run, so the canChange checks inside
     * setIdcard_front_photo and setIdcard_opposite_photo already see the new record. With null,
     * the fields keep their values, but all five canChange flags are still notified and now read
     * false. A status of 2 or 3 only adds a toast and does not block anything here.
     */
    public void setRealUserInfo(RealUserInfo realUserInfo) {
        mRealUserInfo = realUserInfo;
        if (mRealUserInfo != null) {
            setName(mRealUserInfo.getName());
            setMobile(mRealUserInfo.getMobile());
            setId_no(mRealUserInfo.getCred_no());
            setIdcard_front_photo(mRealUserInfo.getCred_front_photo());
            setIdcard_opposite_photo(mRealUserInfo.getCred_opposite_photo());
            if (mRealUserInfo.getReal_name_status() == 2 || mRealUserInfo.getReal_name_status() == 3) {
                ToastUtils.showLongToast("已提交的数据无法更改");
            }
        }
        notifyPropertyChanged(BR.canChangeName);
        notifyPropertyChanged(BR.canChangeMobile);
        notifyPropertyChanged(BR.canChangeIdNo);
        notifyPropertyChanged(BR.canChangeFrontPhoto);
        notifyPropertyChanged(BR.canChangeOppositePhoto);

    }

    /**
     * Returns false whenever no RealUserInfo is loaded. Otherwise it asks that record about the
     * given server field key, such as "cred_no".
     */
    public boolean canChange(String fieldId) {
        if (mRealUserInfo == null)
            return false;
        return mRealUserInfo.canChange(fieldId);
    }

    @Bindable
    public boolean isCanChangeName() {
        return canChange("name");
    }

    @Bindable
    public boolean isCanChangeMobile() {
        return canChange("mobile");
    }

    @Bindable
    public boolean isCanChangeIdNo() {
        return canChange("cred_no");
    }

    @Bindable
    public boolean isCanChangeFrontPhoto() {
        return canChange("cred_front_photo");
    }

    @Bindable
    public boolean isCanChangeOppositePhoto() {
        return canChange("cred_opposite_photo");
    }

    @Bindable
    public boolean isAgreement() {
        return agreement;
    }

    /**
     * Also notifies allowUserInfoNext, because agreement is the last rule checked by
     * checkInfoPage.
     */
    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
        notifyPropertyChanged(BR.agreement);
        notifyPropertyChanged(BR.allowUserInfoNext);
    }

    /**
     * 得到sign
     * 参数手机号，第三方类型，第三方openid，用户token
     *
     * @return sign
     */
    public String getSign() {
        // MD5 of mobile, third-party type and openid, followed by the user token wrapped in
        // braces. For example, mobile "10000000000", type "wx", openid "abc" and token "t" hash
        // the string "10000000000wxabc{t}". A null field is concatenated as the text "null".
        return StringUtils.md5(mobile + third_party_type + third_party_openid + "{" + UserPreferencesController.getInstance().getToken() + "}");
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * Name is the first rule of checkInfoPage, so allowUserInfoNext is refreshed with it.
     */
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
        notifyPropertyChanged(BR.allowUserInfoNext);
    }

    @Bindable
    public String getIdcard_front_photo() {
        return idcard_front_photo;
    }

    public void setIdcard_front_photo(String idcard_front_photo) {
        // When the server field is locked, the URL also becomes the local image, so the view shows
        // the stored photo. show_front_photo is notified because it depends on this URL.
        this.idcard_front_photo = idcard_front_photo;
        if (!canChange("cred_front_photo"))
            this.local_idcard_front_photo = idcard_front_photo;
        notifyPropertyChanged(BR.idcard_front_photo);
        notifyPropertyChanged(BR.allowIDCardNext);
        notifyPropertyChanged(BR.show_front_photo);
    }

    @Bindable
    public String getIdcard_opposite_photo() {
        return idcard_opposite_photo;
    }

    public void setIdcard_opposite_photo(String idcard_opposite_photo) {
        // Mirrors setIdcard_front_photo for the back of the card, using the "cred_opposite_photo"
        // key.
        this.idcard_opposite_photo = idcard_opposite_photo;
        if (!canChange("cred_opposite_photo"))
            this.local_idcard_opposite_photo = idcard_opposite_photo;
        notifyPropertyChanged(BR.idcard_opposite_photo);
        notifyPropertyChanged(BR.allowIDCardNext);
        notifyPropertyChanged(BR.show_opposite_photo);
    }

    public String getThird_party_type() {
        return third_party_type;
    }

    public void setThird_party_type(String third_party_type) {
        this.third_party_type = third_party_type;
    }

    public String getThird_party_openid() {
        return third_party_openid;
    }

    public void setThird_party_openid(String third_party_openid) {
        this.third_party_openid = third_party_openid;
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    /**
     * Mobile validity feeds both the send-code button and the next button, so both flags are
     * refreshed.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
        notifyPropertyChanged(BR.allowSendCheckCodeSms);
        notifyPropertyChanged(BR.allowUserInfoNext);
    }

    public String getThird_party_nickname() {
        return third_party_nickname;
    }

    public void setThird_party_nickname(String third_party_nickname) {
        this.third_party_nickname = third_party_nickname;
    }

    public String getThird_party_avatar_url() {
        return third_party_avatar_url;
    }

    public void setThird_party_avatar_url(String third_party_avatar_url) {
        this.third_party_avatar_url = third_party_avatar_url;
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        // Only allowUserInfoNext is notified; BR.code itself is not announced here.
        this.code = code;
        notifyPropertyChanged(BR.allowUserInfoNext);
    }

    @Bindable
    public String getId_no() {
        return id_no;
    }

    @Bindable
    public boolean isId_no_error() {
        return id_no_error;
    }

    public void setId_no_error(boolean id_no_error) {
        this.id_no_error = id_no_error;
        notifyPropertyChanged(BR.id_no_error);
    }

    public void setId_no(String id_no) {
        // Any edit clears a previously raised ID-number error. BR.id_no_error is notified whether
        // or not the flag actually changed.
        this.id_no = id_no;
        if (id_no_error)
            id_no_error = false;
        notifyPropertyChanged(BR.id_no);
        notifyPropertyChanged(BR.allowIDCardNext);
        notifyPropertyChanged(BR.id_no_error);
    }

    @Bindable
    public boolean isUploading_idcard_front_photo() {
        return uploading_idcard_front_photo;
    }

    /**
     * Also refreshes show_front_photo, which hides the photo while an upload is in progress.
     */
    public void setUploading_idcard_front_photo(boolean uploading_idcard_front_photo) {
        this.uploading_idcard_front_photo = uploading_idcard_front_photo;
        notifyPropertyChanged(BR.uploading_idcard_front_photo);
        notifyPropertyChanged(BR.show_front_photo);
    }

    @Bindable
    public boolean isUploading_idcard_opposite_photo() {
        return uploading_idcard_opposite_photo;
    }

    public void setUploading_idcard_opposite_photo(boolean uploading_idcard_opposite_photo) {
        this.uploading_idcard_opposite_photo = uploading_idcard_opposite_photo;
        notifyPropertyChanged(BR.uploading_idcard_opposite_photo);
        notifyPropertyChanged(BR.show_opposite_photo);
    }

    @Bindable
    public boolean isShow_front_photo() {
        // True only when a URL exists and no upload is running, so starting a new upload hides the
        // previous photo until it finishes.
        return !TextUtils.isEmpty(idcard_front_photo) && !uploading_idcard_front_photo;
    }

    @Bindable
    public boolean isShow_opposite_photo() {
        return !TextUtils.isEmpty(idcard_opposite_photo) && !uploading_idcard_opposite_photo;
    }

    /**
     * 发送获取验证码的网络请求
     */
    public void sendRequestForGetCheckCode() {
        // Requests are refused offline with the network toast. The mobile number is then checked
        // both inside isAllowSendCheckCodeSms and by checkMobile.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            return;
        }
        //首先判断，手机号是否可以发送信息
        if (!isAllowSendCheckCodeSms() || !checkMobile())
            return;

        // Set before the request goes out, so the button disables at once and repeated taps are
        // ignored until the reply arrives.
        isSendingCheckCode = true;
        notifyPropertyChanged(BR.allowSendCheckCodeSms);

        UserAccess.sendVerifyCode(mobile).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onNext(Object data) {
                super.onNext(data);
                // No notify is needed here, because startCountDownTimer notifies
                // allowSendCheckCodeSms after setting isDownCount.
                isSendingCheckCode = false;
                startCountDownTimer();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast("发送验证码失败 " + e.getMessage());
                // Clearing the flag and notifying re-enables the button, so the user can retry
                // without waiting for a countdown.
                isSendingCheckCode = false;
                notifyPropertyChanged(BR.allowSendCheckCodeSms);
            }
        });
    }

    /**
     * The server verifies the mobile and code pair. Only success moves to the ID-card page; a
     * failure shows its message and stays on the current page.
     */
    public void checkPhoneAndCode() {
        //检查验证码
        UserAccess.checkVerifyCode(mobile, code).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onNext(Object data) {
                super.onNext(data);
                setCurrentPage(PAGE_ID_CARD);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast(e.getMessage());
            }
        });
    }

    public void sendRewardApply() {
        // The whole view model is passed to rewardApply, which reads its fields, so every field
        // must be filled before this call.
        UserAccess.rewardApply(this).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An ApiException supplies the server's own error text; any other error falls back
                // to the exception message.
                if (e instanceof ApiException) {
                    setFailureReason(((ApiException) e).getErrorMessage());
                } else {
                    setFailureReason(e.getMessage());
                }
                // failureReason is set before the page change because it is not bindable, and the
                // failure page can only read it once currentPage is announced.
                setCurrentPage(PAGE_FAILURE);
            }

            @Override
            public void onNext(Object data) {
                super.onNext(data);
                setCurrentPage(PAGE_SUCCESS);
            }
        });
    }

    /**
     * 开始倒计时
     */
    public void startCountDownTimer() {
        // isDownCount is set before start(), so the first onTick already renders the seconds text
        // instead of the label.
        isDownCount = true;
        mCountDownTimer.start();
        notifyPropertyChanged(BR.allowSendCheckCodeSms);
    }

    private boolean checkMobile() {
        // Only the length is checked: "1234567890" (10 characters) fails and any 11-character
        // string passes.
        return !TextUtils.isEmpty(mobile) && mobile.length() == 11;
    }

    /**
     * 是否允许请求验证码
     *
     * @return True--允许
     */
    @Bindable
    public boolean isAllowSendCheckCodeSms() {
        // Needs all three: no request in flight, no countdown running, and a mobile number of 11
        // characters.
        return !isSendingCheckCode && !isDownCount && checkMobile();
    }

    @Bindable
    public boolean isAllowUserInfoNext() {
        return checkInfoPage() == CHECK_SUCCESS;
    }

    /**
     * The first failing rule wins, in the order name, mobile, code, agreement. For example, an
     * empty name with a bad mobile returns CHECK_ERROR_NAME. The ID-card fields are not checked
     * here.
     */
    public int checkInfoPage() {
        int result = CHECK_SUCCESS;
        if (TextUtils.isEmpty(name))
            result = CHECK_ERROR_NAME;
        else if (!checkMobile())
            result = CHECK_ERROR_MOBILE;
        else if (TextUtils.isEmpty(code))
            result = CHECK_ERROR_CODE;
        else if (!agreement)
            result = CHECK_ERROR_AGREEMENT;
        return result;
    }

    @Bindable
    public boolean isAllowIDCardNext() {
        // Requires both photo URLs to be present and the ID number to pass CheckUtils.isIDCard.
        // Local paths and upload flags play no part.
        return !TextUtils.isEmpty(idcard_front_photo) && !TextUtils.isEmpty(idcard_opposite_photo) && CheckUtils.isIDCard(id_no);
    }

    @Bindable
    public String getSendSmsText() {
        // During a countdown the text is the remaining seconds with integer division, so 59 800 ms
        // shows "59s". Otherwise it shows the initial label or, after a countdown, the retry
        // label.
        if (!isAllowSendCheckCodeSms() && isDownCount) {
            return allowSendDownCount / 1000 + "s";
        } else {
            return textGetCheckCode;
        }
    }

    @Bindable
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Steps back by arithmetic on the page codes: from PAGE_ID_CARD (1) it returns to
     * PAGE_PERSONAL_INFORMATION (0).
     */
    public void back() {
        currentPage -= 1;
        notifyPropertyChanged(BR.currentPage);
    }

    private void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        notifyPropertyChanged(BR.currentPage);
    }

    public String getFailureReason() {
        return failureReason;
    }

    /**
     * Sets the reason without notifying; the page change that follows is what makes it visible.
     */
    private void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing back, so an instance rebuilt from a
     * Parcel starts on the personal-information page with empty fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Repeats the setup of the public constructor: error messages, the initial button label, the
     * timer and the first page.
     */
    protected OpenRewardViewModel(Parcel in) {
        ERROR_MESSAGE[CHECK_ERROR_NAME] = "请输入正确姓名";
        ERROR_MESSAGE[CHECK_ERROR_MOBILE] = "请输入正确手机号";
        ERROR_MESSAGE[CHECK_ERROR_CODE] = "请输入正确验证码";
        ERROR_MESSAGE[CHECK_ERROR_ID_NO] = "请输入正确身份证号码";
        textGetCheckCode = ResUtils.getStringFromRes(R.string.get_check_code);
        mCountDownTimer = new CountDownTimer(CHECK_CODE_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                allowSendDownCount = millisUntilFinished;
                notifyPropertyChanged(BR.sendSmsText);
            }

            @Override
            public void onFinish() {
                textGetCheckCode = ResUtils.getStringFromRes(R.string.retry_get_check_code);
                isDownCount = false;
                notifyPropertyChanged(BR.sendSmsText);
                notifyPropertyChanged(BR.allowSendCheckCodeSms);
            }
        };

        currentPage = PAGE_PERSONAL_INFORMATION;
    }

    /**
     * Rebuilds instances through the Parcel constructor, which ignores the Parcel's contents.
     */
    public static final Parcelable.Creator<OpenRewardViewModel> CREATOR = new Parcelable.Creator<OpenRewardViewModel>() {
        @Override
        public OpenRewardViewModel createFromParcel(Parcel source) {
            return new OpenRewardViewModel(source);
        }

        @Override
        public OpenRewardViewModel[] newArray(int size) {
            return new OpenRewardViewModel[size];
        }
    };

    /**
     * 上传照片 - 正面
     *
     * @param path        地址
     * @param defaultType 传给上传接口的类型
     */
    public void uploadFrontIdCard(String path, String defaultType) {
        // An empty path or a missing file is ignored without any message. A file larger than 10
        // MiB (10 485 760 bytes) is rejected with a toast, and a file of exactly that size is
        // still uploaded.
        if (TextUtils.isEmpty(path))
            return;
        File file = new File(path);

        if (file.exists()) {
            if (file.length() > IMAGE_MAX_SIZE) {
                ToastUtils.showShortToast("照片太大，请上传10M以内的照片");
            } else {
                uploadImg(file, true, defaultType);
            }
        }
    }

    /**
     * 上传照片 - 反面
     *
     * @param path        地址
     * @param defaultType 传给上传接口的类型
     */
    public void uploadBackIdCard(String path, String defaultType) {
        // Same checks as uploadFrontIdCard, but with a shorter size message, and it uploads to the
        // back-of-card side.
        if (TextUtils.isEmpty(path))
            return;
        File file = new File(path);
        if (file.exists()) {
            if (file.length() > IMAGE_MAX_SIZE) {
                ToastUtils.showShortToast("图片过大");
            } else {
                uploadImg(file, false, defaultType);
            }
        }
    }


    /**
     * 将照片上传到网络
     *
     * @param file        照片指向的文档对象
     * @param isFront     是否为正面-true为正面
     * @param defaultType 传给上传接口的类型
     */
    public void uploadImg(File file, boolean isFront, String defaultType) {
        // Setting the uploading flag first hides the current photo and shows progress. The upload
        // runs on the IO scheduler, and its callbacks run on the main thread, where the setters
        // update the binding.
        if (isFront) {
            setUploading_idcard_front_photo(true);
        } else {
            setUploading_idcard_opposite_photo(true);
        }
        ImageUpload.uploadImage(file, defaultType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadResponse>() {
                    @Override
                    public void call(UploadResponse uploadResponse) {
                        // A response code of 0 counts as success; any other code leaves the
                        // previous URL in place.
                        if (uploadResponse.getCode() == 0) {
                            if (isFront) {
                                // The local path is stored before setIdcard_front_photo, which
                                // replaces it with the URL when the field is locked.
                                local_idcard_front_photo = file.getAbsolutePath();
                                setIdcard_front_photo(uploadResponse.getUrl());
                                // The flag is cleared after the URL is set, so show_front_photo
                                // flips to true with the new image ready.
                                setUploading_idcard_front_photo(false);
                            } else {
                                local_idcard_opposite_photo = file.getAbsolutePath();
                                setIdcard_opposite_photo(uploadResponse.getUrl());
                                setUploading_idcard_opposite_photo(false);
                            }
                        } else {
                            ToastUtils.showShortToast("上传失败");
                            if (isFront) {
                                setUploading_idcard_front_photo(false);
                            } else {
                                setUploading_idcard_opposite_photo(false);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An ImageTooLargeException carries its own message to show. Every other
                        // error gets the generic failure text, and in all error cases the
                        // uploading flag is reset.
                        if (throwable instanceof ImageTooLargeException) {
                            ToastUtils.showShortToast(throwable.getMessage());
                        } else {
                            ToastUtils.showShortToast("上传失败");
                        }
                        if (isFront) {
                            setUploading_idcard_front_photo(false);
                        } else {
                            setUploading_idcard_opposite_photo(false);
                        }
                    }
                });
    }


    /**
     * Codes 0 to 9 are accepted. Codes without a message, such as CHECK_SUCCESS or
     * CHECK_ERROR_AGREEMENT, show nothing.
     */
    public void showErrorMessage(int errorCode) {
        String content = ERROR_MESSAGE[errorCode];
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(content);
        }
    }

}

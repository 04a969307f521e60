/*
 * Bindable form model: each setter stores its field and notifies the data-binding ids that depend
 * on it. checkInput, errorMsg and action are computed on every read rather than stored. Parcelling
 * keeps only the four fields, in the order contact, feedback, posting, success.
 */
package com.ralnozo.musician.bean;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;

/**
 * 问题反馈的表单
 * contact: 联系方式(可不填), feedback: 反馈内容(必填)
 * posting: 正在提交, success: 已提交, 再点提交按钮关闭页面
 */
public class Feedback extends BaseModel {

    private String contact;
    private String feedback;
    private boolean posting;
    private boolean success;

    public Feedback() {
    }

    @Bindable
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyPropertyChanged(BR.contact);
    }

    @Bindable
    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
        notifyPropertyChanged(BR.feedback);
        // checkInput and errorMsg are computed from feedback, so the view only refreshes them if
        // they are notified here too.
        notifyPropertyChanged(BR.checkInput);
        notifyPropertyChanged(BR.errorMsg);
    }

    /**
     * 反馈内容去掉首尾空白后不为空
     */
    @Bindable
    public boolean isCheckInput() {
        // e.g. "  " trims to empty and gives false, while " ok " gives true.
        return feedback != null && !StringUtils.isEmpty(feedback.trim());
    }

    /**
     * 还没输入过内容时不提示
     */
    @Bindable
    public String getErrorMsg() {
        // null means nothing was entered yet; an empty or blank string does produce the message.
        if (feedback == null || isCheckInput()) {
            return null;
        }
        return ResUtils.getStringFromRes(R.string.feedback_content_not_null);
    }

    public boolean isPosting() {
        return posting;
    }

    public void setPosting(boolean posting) {
        this.posting = posting;
    }

    @Bindable
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
        notifyPropertyChanged(BR.success);
        // action is derived from success, so it must be notified along with it.
        notifyPropertyChanged(BR.action);
    }

    /**
     * 提交按钮的文字: 提交成功后为完成
     */
    @Bindable
    public int getAction() {
        return success ? R.string.complete : R.string.confirm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor below field for field, since a Parcel
        // carries no names.
        dest.writeString(this.contact);
        dest.writeString(this.feedback);
        dest.writeByte(this.posting ? (byte) 1 : (byte) 0);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    protected Feedback(Parcel in) {
        this.contact = in.readString();
        this.feedback = in.readString();
        // Any nonzero byte reads as true; the writer only uses 1 and 0.
        this.posting = in.readByte() != 0;
        this.success = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel source) {
            return new Feedback(source);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };
}

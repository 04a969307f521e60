/*
 * Holds the reason and contact entered for a service request of a ProductServiceType kind, plus
 * the label and hint texts shown with them. createInstance fills those texts for the two known
 * types. The setters send no property-change notifications even though the getters are bindable.
 * Parceling carries type, reason, contact and their texts, but not cf_id or order_id.
 */
package com.ralnozo.musician.module.service;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class ProductRequest extends BaseModel{

    int type;
    String cf_id;
    String order_id;

    String reason;
    String reasonTip;
    String reasonHint;

    String contact;
    String contactTip;
    String contactHint;

    /**
     * INTERVENTION and AFTER_SALE get the same labels and hints. Any other type leaves all four
     * texts null.
     */
    public static ProductRequest createInstance(int type) {
        ProductRequest instance = new ProductRequest();
        instance.setType(type);
        switch (type) {
            case ProductServiceType.INTERVENTION:
            case ProductServiceType.AFTER_SALE:
                instance.setReasonTip("申请理由");
                instance.setReasonHint("请输入您的申请理由");
                instance.setContactTip("联系方式");
                instance.setContactHint("请输入您的手机或邮箱, 便于我们和您联系");
                break;
        }

        return instance;
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Bindable
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Bindable
    public String getReasonTip() {
        return reasonTip;
    }

    public void setReasonTip(String reasonTip) {
        this.reasonTip = reasonTip;
    }

    @Bindable
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    @Bindable
    public String getContactTip() {
        return contactTip;
    }

    public void setContactTip(String contactTip) {
        this.contactTip = contactTip;
    }

    @Bindable
    public String getReasonHint() {
        return reasonHint;
    }

    public void setReasonHint(String reasonHint) {
        this.reasonHint = reasonHint;
    }

    @Bindable
    public String getContactHint() {
        return contactHint;
    }

    public void setContactHint(String contactHint) {
        this.contactHint = contactHint;
    }

    public String getCf_id() {
        return cf_id;
    }

    public void setCf_id(String cf_id) {
        this.cf_id = cf_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public ProductRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor. cf_id and order_id are
     * not written, so they are null after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.reason);
        dest.writeString(this.reasonTip);
        dest.writeString(this.reasonHint);
        dest.writeString(this.contact);
        dest.writeString(this.contactTip);
        dest.writeString(this.contactHint);
    }

    protected ProductRequest(Parcel in) {
        this.type = in.readInt();
        this.reason = in.readString();
        this.reasonTip = in.readString();
        this.reasonHint = in.readString();
        this.contact = in.readString();
        this.contactTip = in.readString();
        this.contactHint = in.readString();
    }

    public static final Parcelable.Creator<ProductRequest> CREATOR = new Parcelable.Creator<ProductRequest>() {
        @Override
        public ProductRequest createFromParcel(Parcel source) {
            return new ProductRequest(source);
        }

        @Override
        public ProductRequest[] newArray(int size) {
            return new ProductRequest[size];
        }
    };
}

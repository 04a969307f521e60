/*
 * Collects the form fields of a refund or replacement request and checks them before submission.
 * checkInput shows a toast for the first missing or invalid field and returns false. A type change
 * also refreshes the derived description title. getImagesParam joins the image list into a
 * comma-separated string. Parceling carries every field except status, which comes back as
 * STATUS.REQUEST from its field initializer.
 */
package com.ralnozo.musician.module.service;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund or replacement request for one order item. The defaults are a replacement request
 * (TYPE.REPLACEMENT) with status STATUS.REQUEST.
 */
public class ProdectExchange extends BaseModel{
    int type = TYPE.REPLACEMENT;           // 请求的类型 1:退款 2:换货
    String ple_id;
    List<String> images = new ArrayList<>();          // 凭证图片
    int status = STATUS.REQUEST;         // 8:请求退货 6:取消请求
    String order_id;        // 订单ID
    int money;              // 金额
    String reason;          // 理由
    String description;     // 描述

    /**
     * Checks run in the order order ID, ple_id, money and reason, and stop at the first failure,
     * so only one toast shows. A money value of 0 passes, and description and images are not
     * checked.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(order_id)) {
            ToastUtils.showShortToast("订单ID为空");
            return false;
        } else if (TextUtils.isEmpty(ple_id)) {
            ToastUtils.showShortToast("回报ID为空");
            return false;
        } else if (money < 0) {
            ToastUtils.showShortToast("金额错误");
            return  false;
        } else if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShortToast("选择原因不能为空");
            return false;
        }
        return true;
    }

    public ProdectExchange() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class STATUS {
        public static final int REQUEST = 8;        // 请求操作 退货退款
        public static final int CANCEL = 6;         // 退货退款中 取消请求
    }

    public static class TYPE {
        public static final int REFUND = 1;
        public static final int REPLACEMENT = 2;
    }

    /**
     * checkInput only requires reason to be non-empty, not that it equals one of these texts.
     */
    public static class REASON {
        public static final String NOT_RECEIVERED = "漏发";
        public static final String DISPATCH_ERROR = "发错货";
        public static final String PRODUCT_FAIL = "收到商品破损或污渍";
        public static final String OTHERS = "其他";
    }

    public String getPle_id() {
        return ple_id;
    }

    public void setPle_id(String ple_id) {
        this.ple_id = ple_id;
    }

    @Bindable
    public int getType() {
        return type;
    }

    /**
     * descriptionTitle is notified too because getDescriptionTitle derives its text from type.
     */
    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
        notifyPropertyChanged(BR.descriptionTitle);
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    @Bindable
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
        notifyPropertyChanged(BR.reason);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public String getDescriptionTitle() {
        // Any type other than REPLACEMENT or REFUND yields an empty title.
        String text = "";
        switch (type) {
            case TYPE.REPLACEMENT:
                text = "换货说明";
                break;
            case TYPE.REFUND:
                text = "退款说明";
                break;
        }
        return text;
    }

    /**
     * Notifies only on a real change; TextUtils.equals treats two nulls as equal.
     */
    public void setDescription(String description) {
        if (!TextUtils.equals(this.description, description)) {
            this.description = description;
            notifyPropertyChanged(BR.description);
        }
    }

    /**
     * Example: ["a", "b"] gives "a,b", because a comma is added only before the second and later
     * entries. A null or empty list gives "".
     */
    public String getImagesParam() {
        StringBuilder builder = new StringBuilder();
        if (images != null && !images.isEmpty()) {
            for (String url : images) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(url);
            }
        }
        return builder.toString();
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Copies into the existing list, so the field keeps the same instance. Passing that same list
     * returns early, because clearing it first would also empty the source. Passing null just
     * clears it.
     */
    public void setImages(List<String> images) {
        if (images == this.images) {
            return;
        }
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor. status is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ple_id);
        dest.writeInt(type);
        dest.writeString(order_id);
        dest.writeInt(money);
        dest.writeString(reason);
        dest.writeString(description);
        dest.writeStringList(images);
    }

    protected ProdectExchange(Parcel in) {
        ple_id = in.readString();
        type = in.readInt();
        order_id = in.readString();
        money = in.readInt();
        reason = in.readString();
        description = in.readString();
        images = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ProdectExchange> CREATOR = new Parcelable.Creator<ProdectExchange>() {
        @Override
        public ProdectExchange createFromParcel(Parcel source) {
            return new ProdectExchange(source);
        }

        @Override
        public ProdectExchange[] newArray(int size) {
            return new ProdectExchange[size];
        }
    };
}

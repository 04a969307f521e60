/*
 * Models one refund or replacement request on an order, with its record entries and its current
 * progress step, and serializes all of it through Android Parcels. The nested RefundRecordBean and
 * RefundBehavior types carry per-step details and have their own Parcel round trips. The outer
 * writeToParcel and Parcel constructor embed those round trips in one matching field order.
 * getProgressContent turns the current RefundBehavior into display text for data binding.
 * setRefundBehavior and setStatus call notifyPropertyChanged so that bound views refresh when
 * those values change.
 */
package com.ralnozo.musician.bean.order;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * @description 订单可退款申请表
 */
public class RefundInfo extends BaseModel {
    /**
     * type 退款/换录
     */
    //退款
    public static final int TYPE_REFUND = 1;
    //换录
    public static final int TYPE_REPLACE = 2;

    /**
     * 记录状态
     */
    public static final int STATUS_REFUNDING = 1;//退款中
    public static final int STATUS_REFUNDED = 2;//已退款
    public static final int STATUS_REJECTED = 3;//拒绝退款
    public static final int STATUS_REPLACING = 4;//换录中
    public static final int STATUS_REPLACED = 5;//换录完成
    public static final int STATUS_REVOKE = 6;//申请不存在
    public static final int STATUS_CLOSED = 7;//退款关闭
    public static final int STATUS_WAITING = 8;//退款待处理

    private String orderId;
    /**
     * This amount is shown in the waiting-state progress text, but only when type is TYPE_REFUND.
     */
    private double shouldRefund;
    private String goodName;
    private int goodsId;
    private int status;
    private double refundPrice;
    private int refundType;//1:退款 2:换录
    /**
     * This field, not refundType, decides whether getProgressContent adds an amount line for a
     * waiting request.
     */
    private int type;//'TYPE_REFUND = 1 退款,TYPE_REPLACE = 2 换录'
    private List<RefundRecordBean> refundRecord;
    private long createTime;//申请时间
    private String expressCompany;//快递公司
    private String expressNumber;//快递单号

    /**
     * Builds the progress text from refundBehavior, switching on the behavior's own status rather
     * than on this request's status field. It returns an empty string when no behavior is set.
     * Binding re-reads it when setRefundBehavior notifies BR.progressContent.
     */
    @Bindable
    public CharSequence getProgressContent() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        RefundBehavior behavior = getRefundBehavior();
        if (behavior == null) return "";
        switch (behavior.getStatus()) {
            // Statuses 1 through 7 show the behavior's content text exactly as supplied.
            case RefundInfo.STATUS_REFUNDING:
            case RefundInfo.STATUS_REFUNDED:
            case RefundInfo.STATUS_REJECTED:
            case RefundInfo.STATUS_REPLACING:
            case RefundInfo.STATUS_REPLACED:
            case RefundInfo.STATUS_REVOKE:
            case RefundInfo.STATUS_CLOSED:
                sb.append(behavior.getContent());
                break;
            // A waiting request is built from parts: the reason, then the mark only when it is
            // non-empty, then the amount for refunds, each followed by a blank line, and finally
            // the tip.
            case RefundInfo.STATUS_WAITING:
                sb.append("原因: ").append(behavior.getRefundReason()).append("\n\n");
                if (!TextUtils.isEmpty(behavior.getMark())) {
                    sb.append("说明: ").append(behavior.getMark()).append("\n\n");
                }
                if (type == RefundInfo.TYPE_REFUND) {
                    // A zero amount prints as "0". Any other value goes through String.valueOf, so
                    // 12.5 gives "12.5" and 30 gives "30.0".
                    sb.append("金额: ¥").append(shouldRefund == 0 ? "0" : String.valueOf(shouldRefund)).append("\n\n");
                }
                sb.append(behavior.getTip());
                break;
            // Unknown statuses fall back to the tip, or give empty text when the tip is null or
            // empty. This includes 0, which a default-built behavior carries.
            default:
                if(!TextUtils.isEmpty(behavior.getTip())){
                    sb.append(behavior.getTip());
                }
                break;
        }
        return sb;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getShouldRefund() {
        return shouldRefund;
    }

    public void setShouldRefund(double shouldRefund) {
        this.shouldRefund = shouldRefund;
    }


    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Notifies observers of BR.status so that views bound to the status refresh. Most other
     * setters here change their field without notifying.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<RefundRecordBean> getRefundRecord() {
        return refundRecord;
    }

    public void setRefundRecord(List<RefundRecordBean> refundRecord) {
        this.refundRecord = refundRecord;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * One entry of the refund record list, parcelled field by field. Its write order in
     * writeToParcel and its read order in the Parcel constructor must stay in step.
     */
    public static class RefundRecordBean extends BaseModel {
        private String refundReason;
        private String mark;
        private String checkDec;
        private int status;
        /**
         * This value is stored and parcelled as an int, unlike the long createTime in RefundInfo
         * and RefundBehavior.
         */
        private int createTime;
        private List<String> refundPic;

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getCheckDec() {
            return checkDec;
        }

        public void setCheckDec(String checkDec) {
            this.checkDec = checkDec;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public List<String> getRefundPic() {
            return refundPic;
        }

        public void setRefundPic(List<String> refundPic) {
            this.refundPic = refundPic;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.refundReason);
            dest.writeString(this.mark);
            dest.writeString(this.checkDec);
            dest.writeInt(this.status);
            dest.writeInt(this.createTime);
            // A null picture list is written as a null marker, and createStringArrayList reads it
            // back as null.
            dest.writeStringList(this.refundPic);
        }

        public RefundRecordBean() {
        }

        protected RefundRecordBean(Parcel in) {
            this.refundReason = in.readString();
            this.mark = in.readString();
            this.checkDec = in.readString();
            this.status = in.readInt();
            this.createTime = in.readInt();
            this.refundPic = in.createStringArrayList();
        }

        public static final Parcelable.Creator<RefundRecordBean> CREATOR = new Parcelable.Creator<RefundRecordBean>() {
            @Override
            public RefundRecordBean createFromParcel(Parcel source) {
                return new RefundRecordBean(source);
            }

            @Override
            public RefundRecordBean[] newArray(int size) {
                return new RefundRecordBean[size];
            }
        };
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    /**
     * 反馈的进度
     */
    private RefundBehavior refundBehavior;

    public RefundBehavior getRefundBehavior() {
        return refundBehavior;
    }

    /**
     * Fires BR.progressContent because getProgressContent is derived entirely from this object.
     * Without the call, a bound view would keep showing the old text.
     */
    public void setRefundBehavior(RefundBehavior refundBehavior) {
        this.refundBehavior = refundBehavior;
        notifyPropertyChanged(BR.progressContent);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeDouble(this.shouldRefund);
        dest.writeString(this.goodName);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.status);
        dest.writeDouble(this.refundPrice);
        dest.writeInt(this.refundType);
        dest.writeInt(this.type);
        dest.writeTypedList(this.refundRecord);
        dest.writeLong(this.createTime);
        dest.writeString(this.expressCompany);
        dest.writeString(this.expressNumber);
        dest.writeParcelable(this.refundBehavior, flags);
    }

    public RefundInfo() {
    }

    protected RefundInfo(Parcel in) {
        this.orderId = in.readString();
        this.shouldRefund = in.readDouble();
        this.goodName = in.readString();
        this.goodsId = in.readInt();
        this.status = in.readInt();
        this.refundPrice = in.readDouble();
        this.refundType = in.readInt();
        this.type = in.readInt();
        // Rebuilds the record list through RefundRecordBean.CREATOR. A list written as null comes
        // back as null.
        this.refundRecord = in.createTypedArrayList(RefundRecordBean.CREATOR);
        this.createTime = in.readLong();
        this.expressCompany = in.readString();
        this.expressNumber = in.readString();
        // The class loader lets readParcelable find RefundBehavior from the class name that
        // writeParcelable stored.
        this.refundBehavior = in.readParcelable(RefundBehavior.class.getClassLoader());
    }

    /**
     * GetRefundInfo passes this to createTypedArrayList to rebuild its refund list. Each element
     * goes through the Parcel constructor above.
     */
    public static final Parcelable.Creator<RefundInfo> CREATOR = new Parcelable.Creator<RefundInfo>() {
        @Override
        public RefundInfo createFromParcel(Parcel source) {
            return new RefundInfo(source);
        }

        @Override
        public RefundInfo[] newArray(int size) {
            return new RefundInfo[size];
        }
    };

    /**
     * One progress step of a refund request. Its status drives the switch in getProgressContent,
     * while content, tip, reason and mark supply the text that method shows. It also holds a
     * title, a check description and pictures, and it parcels all nine fields in a fixed order.
     */
    public static class RefundBehavior extends BaseModel {
        private String title;
        private String refundReason;
        private String mark;
        private String checkDec;
        private int status;
        private long createTime;
        private String content;
        private String tip;
        private List<String> refundPic;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getCheckDec() {
            return checkDec;
        }

        public void setCheckDec(String checkDec) {
            this.checkDec = checkDec;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * createTime is treated as seconds and multiplied by 1000 to give the millisecond value
         * that DateFormat expects. It is then formatted in the device's default time zone. For
         * example, 90 becomes 90000 ms, a minute and a half after the epoch.
         */
        public CharSequence getCreateTimeFmt() {
            return DateFormat.format("yyyy-MM-dd HH:mm:ss", createTime * 1000);
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isHaveContent() {
            return true;
        }

        /**
         * True only when tip is non-null and non-empty, the same check that getProgressContent
         * applies in its default branch.
         */
        public boolean isHaveTip() {
            return !TextUtils.isEmpty(tip);
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public List<String> getRefundPic() {
            return refundPic;
        }

        public void setRefundPic(List<String> refundPic) {
            this.refundPic = refundPic;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.refundReason);
            dest.writeString(this.mark);
            dest.writeString(this.checkDec);
            dest.writeInt(this.status);
            dest.writeLong(this.createTime);
            dest.writeString(this.content);
            dest.writeString(this.tip);
            dest.writeStringList(this.refundPic);
        }

        public RefundBehavior() {
        }

        protected RefundBehavior(Parcel in) {
            this.title = in.readString();
            this.refundReason = in.readString();
            this.mark = in.readString();
            this.checkDec = in.readString();
            this.status = in.readInt();
            this.createTime = in.readLong();
            this.content = in.readString();
            this.tip = in.readString();
            this.refundPic = in.createStringArrayList();
        }

        /**
         * RefundInfo's Parcel constructor reaches this through readParcelable to rebuild the
         * behavior from the parcel.
         */
        public static final Parcelable.Creator<RefundBehavior> CREATOR = new Parcelable.Creator<RefundBehavior>() {
            @Override
            public RefundBehavior createFromParcel(Parcel source) {
                return new RefundBehavior(source);
            }

            @Override
            public RefundBehavior[] newArray(int size) {
                return new RefundBehavior[size];
            }
        };
    }
}

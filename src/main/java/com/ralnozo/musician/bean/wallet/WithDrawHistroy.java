/*
 * Holds a page of withdrawal history: a total withdrawn amount, a has_more paging flag, a size and
 * the withdrawal entries. Each entry is a nested Parcelable with a string amount and a long time.
 * The outer parcel writes the boolean as one byte and the entries as a typed list. The reader must
 * therefore use the same CREATOR and the same order.
 */
package com.ralnozo.musician.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class WithDrawHistroy extends BaseModel {

    /**
     * withdraw_amount : 200.05
     * has_more : true
     * size : 10
     * list : [{"total_amount":"20.00","withdraw_time":1527566565},{"total_amount":"20.00","withdraw_time":1527566565},{"total_amount":"20.00","withdraw_time":1527566565},{"total_amount":"20.00","withdraw_time":1527566565},{"total_amount":"20.00","withdraw_time":1527566565},{"total_amount":"20.00","withdraw_time":1527566565},{"total_amount":"20.00","withdraw_time":1527566565},{"total_amount":"20.00","withdraw_time":1527566565},{"total_amount":"0.05","withdraw_time":1527566565},{"total_amount":"20.00","withdraw_time":1527566565}]
     */

    private double withdraw_amount;
    /**
     * Stored as given; unlike InComeDetail, nothing here derives whether more data exists from the
     * size of list.
     */
    private boolean has_more;
    private int size;
    private List<WithDrawItem> list;

    public double getWithdraw_amount() {
        return withdraw_amount;
    }

    public void setWithdraw_amount(double withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<WithDrawItem> getList() {
        return list;
    }

    public void setList(List<WithDrawItem> list) {
        this.list = list;
    }

    /**
     * Implements Parcelable directly instead of extending BaseModel, so it does not have
     * BaseModel's notifyPropertyChanged.
     */
    public static class WithDrawItem implements Parcelable{

        /**
         * total_amount : 20.00
         * withdraw_time : 1527566565
         */

        private String total_amount;
        /**
         * A long, unlike the int times in the reward types, so it is written with writeLong and
         * read with readLong.
         */
        private long withdraw_time;

        public String getTotal_amount() {
            // Adds the yuan sign to the stored text, e.g. "20.00" becomes "¥20.00" and "0.05"
            // becomes "¥0.05".
            return "¥" + total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public long getWithdraw_time() {
            return withdraw_time;
        }

        public void setWithdraw_time(long withdraw_time) {
            this.withdraw_time = withdraw_time;
        }

        public WithDrawItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.total_amount);
            dest.writeLong(this.withdraw_time);
        }

        protected WithDrawItem(Parcel in) {
            this.total_amount = in.readString();
            this.withdraw_time = in.readLong();
        }

        public static final Parcelable.Creator<WithDrawItem> CREATOR = new Parcelable.Creator<WithDrawItem>() {
            @Override
            public WithDrawItem createFromParcel(Parcel source) {
                return new WithDrawItem(source);
            }

            @Override
            public WithDrawItem[] newArray(int size) {
                return new WithDrawItem[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.withdraw_amount);
        // Parcel is given the boolean as one byte, 1 for true and 0 for false; the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.has_more ? (byte) 1 : (byte) 0);
        dest.writeInt(this.size);
        // writeTypedList stores items without class names, so the reader must rebuild them with
        // WithDrawItem.CREATOR.
        dest.writeTypedList(this.list);
    }

    public WithDrawHistroy() {
    }

    protected WithDrawHistroy(Parcel in) {
        this.withdraw_amount = in.readDouble();
        this.has_more = in.readByte() != 0;
        this.size = in.readInt();
        // createTypedArrayList returns a new ArrayList built item by item through
        // WithDrawItem.CREATOR, matching the writeTypedList call above.
        this.list = in.createTypedArrayList(WithDrawItem.CREATOR);
    }

    public static final Parcelable.Creator<WithDrawHistroy> CREATOR = new Parcelable.Creator<WithDrawHistroy>() {
        @Override
        public WithDrawHistroy createFromParcel(Parcel source) {
            return new WithDrawHistroy(source);
        }

        @Override
        public WithDrawHistroy[] newArray(int size) {
            return new WithDrawHistroy[size];
        }
    };
}

/*
 * Models one page of income data: a summary of withdrawable and pending amounts, the paging values
 * total_count, page and size, and the reward items on the page. Each nested type, like the outer
 * one, is a Parcelable whose write and read orders match. The outer writeList call stores every
 * item together with its class, so the Parcel constructor can rebuild them. hasMoreData compares
 * the loaded items with total_count to tell a caller whether more entries exist.
 */
package com.ralnozo.musician.bean.wallet;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class InComeDetail extends BaseModel {


    /**
     * income_info : {"withdrawable_amount":"221.00","withdrawitcheck_amount":"100.00","withdrawchecked_amount":"1000.00"}
     * total_count : 1
     * page : 1
     * size : 10
     */
    private IncomeInfo income_info;
    private int total_count;
    private int page;
    private int size;
    /**
     * Items as received; the field starts as null until set or unparcelled, which hasMoreData
     * treats as nothing loaded.
     */
    private List<InComeItem> list;


    public IncomeInfo getIncome_info() {
        return income_info;
    }

    public void setIncome_info(IncomeInfo income_info) {
        this.income_info = income_info;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<InComeItem> getList() {
        return list;
    }

    public void setList(List<InComeItem> list) {
        this.list = list;
    }

    /**
     * True only when a list exists and holds fewer entries than total_count. With total_count 25,
     * ten items give true and 25 items give false. A null list gives false, and so does
     * total_count 0.
     */
    public boolean hasMoreData() {
        return list != null && list.size() < total_count;
    }

    /**
     * One income entry from a reward, with its amount, id and time kept as strings, plus the song
     * and user involved.
     */
    public static class InComeItem extends BaseModel {
        /**
         * total_amount : 100.00
         * reward_id : 997052003858
         * reward_time : 1527566552
         */

        private String total_amount;
        private String reward_id;
        private String reward_time;
        private Song song_info;
        private User user_info;


        /**
         * Adds the yuan sign to the amount text unchanged, so "100.00" becomes "¥100.00"; a null
         * amount yields "¥null" through string concatenation.
         */
        public String getTotal_amount() {
            return "¥" + total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getReward_id() {
            return reward_id;
        }

        public void setReward_id(String reward_id) {
            this.reward_id = reward_id;
        }

        public String getReward_time() {
            return reward_time;
        }

        public void setReward_time(String reward_time) {
            this.reward_time = reward_time;
        }

        public Song getSong_info() {
            return song_info;
        }

        public void setSong_info(Song song_info) {
            this.song_info = song_info;
        }

        public User getUser_info() {
            return user_info;
        }

        public void setUser_info(User user_info) {
            this.user_info = user_info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.total_amount);
            dest.writeString(this.reward_id);
            dest.writeString(this.reward_time);
            dest.writeParcelable(this.song_info, flags);
            dest.writeParcelable(this.user_info, flags);
        }

        public InComeItem() {
        }

        protected InComeItem(Parcel in) {
            this.total_amount = in.readString();
            this.reward_id = in.readString();
            this.reward_time = in.readString();
            this.song_info = in.readParcelable(Song.class.getClassLoader());
            this.user_info = in.readParcelable(User.class.getClassLoader());
        }

        public static final Parcelable.Creator<InComeItem> CREATOR = new Parcelable.Creator<InComeItem>() {
            @Override
            public InComeItem createFromParcel(Parcel source) {
                return new InComeItem(source);
            }

            @Override
            public InComeItem[] newArray(int size) {
                return new InComeItem[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class IncomeInfo extends BaseModel {
        /**
         * withdrawable_amount : 221.00
         * withdrawitcheck_amount : 100.00
         * withdrawchecked_amount : 1000.00
         */

        private String withdrawable_amount;
        private String withdrawitcheck_amount;
        private String withdrawchecked_amount;

        @Bindable
        public String getWithdrawable_amount() {
            return withdrawable_amount;
        }

        public void setWithdrawable_amount(String withdrawable_amount) {
            this.withdrawable_amount = withdrawable_amount;
        }

        @Bindable
        public String getWithdrawitcheck_amount() {
            return withdrawitcheck_amount;
        }

        public void setWithdrawitcheck_amount(String withdrawitcheck_amount) {
            this.withdrawitcheck_amount = withdrawitcheck_amount;
        }

        @Bindable
        public String getWithdrawchecked_amount() {
            return withdrawchecked_amount;
        }

        public void setWithdrawchecked_amount(String withdrawchecked_amount) {
            this.withdrawchecked_amount = withdrawchecked_amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.withdrawable_amount);
            dest.writeString(this.withdrawitcheck_amount);
            dest.writeString(this.withdrawchecked_amount);
        }

        public IncomeInfo() {
        }

        protected IncomeInfo(Parcel in) {
            this.withdrawable_amount = in.readString();
            this.withdrawitcheck_amount = in.readString();
            this.withdrawchecked_amount = in.readString();
        }

        public static final Parcelable.Creator<IncomeInfo> CREATOR = new Parcelable.Creator<IncomeInfo>() {
            @Override
            public IncomeInfo createFromParcel(Parcel source) {
                return new IncomeInfo(source);
            }

            @Override
            public IncomeInfo[] newArray(int size) {
                return new IncomeInfo[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.income_info, flags);
        dest.writeInt(this.total_count);
        dest.writeInt(this.page);
        dest.writeInt(this.size);
        dest.writeList(this.list);
    }

    public InComeDetail() {
    }

    protected InComeDetail(Parcel in) {
        this.income_info = in.readParcelable(IncomeInfo.class.getClassLoader());
        this.total_count = in.readInt();
        this.page = in.readInt();
        this.size = in.readInt();
        // A fresh ArrayList is filled by readList; InComeItem's class loader lets the Parcel
        // resolve the class names that writeList stored.
        this.list = new ArrayList<InComeItem>();
        in.readList(this.list, InComeItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<InComeDetail> CREATOR = new Parcelable.Creator<InComeDetail>() {
        @Override
        public InComeDetail createFromParcel(Parcel source) {
            return new InComeDetail(source);
        }

        @Override
        public InComeDetail[] newArray(int size) {
            return new InComeDetail[size];
        }
    };
}

/*
 * Holds a page of reward history: a has_more flag and reward items, each naming the user and the
 * song, with an amount, a time and an id. The outer type and the item type are both Parcelables
 * through BaseModel, and each declares its CREATOR at the top of the class. The outer parcel
 * stores the flag as a byte and the items as a typed list. That list is read back through
 * WithRewardItem.CREATOR.
 */
package com.ralnozo.musician.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class WithRewardHistroy extends BaseModel {
    /**
     * Creator for unparcelling this type; it delegates to the protected Parcel constructor at the
     * end of the class.
     */
    public static final Parcelable.Creator<WithRewardHistroy> CREATOR = new Parcelable.Creator<WithRewardHistroy>() {
        @Override
        public WithRewardHistroy createFromParcel(Parcel source) {
            return new WithRewardHistroy(source);
        }

        @Override
        public WithRewardHistroy[] newArray(int size) {
            return new WithRewardHistroy[size];
        }
    };
    /**
     * has_more : true
     */

    private boolean has_more;
    private List<WithRewardItem> list;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<WithRewardItem> getList() {
        return list;
    }

    public void setList(List<WithRewardItem> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Extends BaseModel, which makes it Parcelable; the outer writeTypedList call depends on that.
     */
    public static class WithRewardItem extends BaseModel {
        public static final Parcelable.Creator<WithRewardItem> CREATOR = new Parcelable.Creator<WithRewardItem>() {
            @Override
            public WithRewardItem createFromParcel(Parcel source) {
                return new WithRewardItem(source);
            }

            @Override
            public WithRewardItem[] newArray(int size) {
                return new WithRewardItem[size];
            }
        };
        /**
         * total_amount : 0.20
         * reward_time : 1527567126
         * reward_id : 644704911693
         */

        private User user_info;
        private Song song_info;
        private double total_amount;
        private int reward_time;
        /**
         * Kept as a long because ids such as the sample 644704911693 exceed the int maximum of
         * 2147483647.
         */
        private long reward_id;

        public User getUser_info() {
            return user_info;
        }

        public void setUser_info(User user_info) {
            this.user_info = user_info;
        }

        public Song getSong_info() {
            return song_info;
        }

        public void setSong_info(Song song_info) {
            this.song_info = song_info;
        }

        /**
         * Converts the double with String.valueOf before adding the yuan sign, so 0.2 gives "¥0.2"
         * and 20 gives "¥20.0".
         */
        public String getTotal_amount() {
            return "¥" + String.valueOf(total_amount);
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public int getReward_time() {
            return reward_time;
        }

        public void setReward_time(int reward_time) {
            this.reward_time = reward_time;
        }

        public long getReward_id() {
            return reward_id;
        }

        public void setReward_id(long reward_id) {
            this.reward_id = reward_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.user_info, flags);
            dest.writeParcelable(this.song_info, flags);
            dest.writeDouble(this.total_amount);
            dest.writeInt(this.reward_time);
            dest.writeLong(this.reward_id);
        }

        public WithRewardItem() {
        }

        protected WithRewardItem(Parcel in) {
            this.user_info = in.readParcelable(User.class.getClassLoader());
            this.song_info = in.readParcelable(Song.class.getClassLoader());
            this.total_amount = in.readDouble();
            this.reward_time = in.readInt();
            this.reward_id = in.readLong();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flag as one byte, then the items without class names, so the reader must use
        // WithRewardItem.CREATOR.
        dest.writeByte(this.has_more ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
    }

    public WithRewardHistroy() {
    }

    protected WithRewardHistroy(Parcel in) {
        this.has_more = in.readByte() != 0;
        // Builds a new ArrayList from the typed list data, creating each item through
        // WithRewardItem.CREATOR.
        this.list = in.createTypedArrayList(WithRewardItem.CREATOR);
    }


}

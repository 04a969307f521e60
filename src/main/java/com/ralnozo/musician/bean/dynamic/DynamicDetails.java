/*
 * Extends a post with the list of users who liked it, adding a Thumb on top of the fields
 * DynamicInfo parcels. writeToParcel lets the parent write its fields first and then appends the
 * thumb, and the Parcel constructor calls super(in) before reading the thumb, so both sides stay
 * in step. Thumb and its ThumbInfo entries are parcelled the same way, count first and then a
 * typed list of likers.
 */
package com.ralnozo.musician.bean.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * 动态详情, 在动态的基础上多了点赞信息
 */
public class DynamicDetails extends DynamicInfo {

    private Thumb thumb;

    public DynamicDetails() {
    }

    public Thumb getThumb() {
        return thumb;
    }

    /**
     * Returns the inherited getIs_thumbed() value unchanged.
     */
    public boolean is_thumbed() {
        return getIs_thumbed();
    }

    /**
     * 是否已关注发动态的用户
     */
    public boolean isUserFollowing() {
        // Gives false instead of throwing when user_info is null, and otherwise asks the User
        // whether it is followed.
        return getUser_info() != null && getUser_info().isFollowing();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the constructor's super(in) reads them before the thumb;
        // appending the thumb keeps both sides in the same order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.thumb, flags);
    }

    protected DynamicDetails(Parcel in) {
        super(in);
        this.thumb = in.readParcelable(Thumb.class.getClassLoader());
    }

    /**
     * Hides the CREATOR inherited from DynamicInfo, so a DynamicDetails parcel is rebuilt with its
     * thumb; the annotation only silences the hiding warning.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<DynamicDetails> CREATOR = new Parcelable.Creator<DynamicDetails>() {
        @Override
        public DynamicDetails createFromParcel(Parcel source) {
            return new DynamicDetails(source);
        }

        @Override
        public DynamicDetails[] newArray(int size) {
            return new DynamicDetails[size];
        }
    };

    /**
     * 点赞信息
     * count: 点赞数, list: 点赞的用户
     */
    public static class Thumb extends BaseModel {

        /**
         * Like total kept apart from list, so it need not equal list.size().
         */
        private int count;
        private List<ThumbInfo> list;

        public Thumb() {
        }

        public int getCount() {
            return count;
        }

        public List<ThumbInfo> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            // Typed list of ThumbInfo written without class names, read back with
            // ThumbInfo.CREATOR; a null list stays null.
            dest.writeTypedList(this.list);
        }

        protected Thumb(Parcel in) {
            this.count = in.readInt();
            this.list = in.createTypedArrayList(ThumbInfo.CREATOR);
        }

        public static final Parcelable.Creator<Thumb> CREATOR = new Parcelable.Creator<Thumb>() {
            @Override
            public Thumb createFromParcel(Parcel source) {
                return new Thumb(source);
            }

            @Override
            public Thumb[] newArray(int size) {
                return new Thumb[size];
            }
        };

        /**
         * 点赞的用户
         */
        public static class ThumbInfo extends BaseModel {

            private String uid;
            private String avatar_url;

            public ThumbInfo() {
            }

            public String getUid() {
                return uid;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // uid then avatar_url, the order the ThumbInfo(Parcel) constructor reads them.
                dest.writeString(this.uid);
                dest.writeString(this.avatar_url);
            }

            protected ThumbInfo(Parcel in) {
                this.uid = in.readString();
                this.avatar_url = in.readString();
            }

            public static final Parcelable.Creator<ThumbInfo> CREATOR = new Parcelable.Creator<ThumbInfo>() {
                @Override
                public ThumbInfo createFromParcel(Parcel source) {
                    return new ThumbInfo(source);
                }

                @Override
                public ThumbInfo[] newArray(int size) {
                    return new ThumbInfo[size];
                }
            };
        }
    }
}

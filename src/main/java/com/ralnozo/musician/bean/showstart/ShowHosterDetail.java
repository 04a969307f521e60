/*
 * Show organiser detail that extends ShowStartInfo.ShowHoster with a poster image and a list of
 * performers. writeToParcel writes the parent's fields first through super, then poster and the
 * User list. The Parcel constructor calls super(in) first and reads in the same order, so the
 * parent's state must stay ahead of these fields on both sides.
 */
package com.ralnozo.musician.bean.showstart;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.user.User;

import java.util.List;

/**
 * 演出主办方详情: 主办方(id, name, avatar)加上背景图和合作过的音乐人
 * poster: 背景图, performerList: 合作过的音乐人
 */
public class ShowHosterDetail extends ShowStartInfo.ShowHoster {

    private String poster;
    private List<User> performerList;

    public ShowHosterDetail() {
    }

    public String getPoster() {
        return poster;
    }

    public List<User> getPerformerList() {
        return performerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poster);
        // The performer list is flattened item by item through User's own writeToParcel and
        // rebuilt with User.CREATOR.
        dest.writeTypedList(this.performerList);
    }

    protected ShowHosterDetail(Parcel in) {
        super(in);
        this.poster = in.readString();
        this.performerList = in.createTypedArrayList(User.CREATOR);
    }

    /**
     * Hides the parent's CREATOR, so a parcelled ShowHosterDetail comes back as this subtype with
     * its extra fields.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<ShowHosterDetail> CREATOR = new Parcelable.Creator<ShowHosterDetail>() {
        @Override
        public ShowHosterDetail createFromParcel(Parcel source) {
            return new ShowHosterDetail(source);
        }

        @Override
        public ShowHosterDetail[] newArray(int size) {
            return new ShowHosterDetail[size];
        }
    };
}

/*
 * Reward list header that reuses the fields of Rank.RankDesc unchanged. It adds no state of its
 * own and supplies its own CREATOR, so unparcelling returns this subtype.
 */
package com.ralnozo.musician.bean.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.home.Rank;

/**
 * 打赏榜单的头部描述, 与榜单的描述相同(头像、背景、标题)
 */
public class ListHeaderDesc extends Rank.RankDesc {

    public ListHeaderDesc() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ListHeaderDesc(Parcel in) {
        super(in);
    }

    /**
     * This CREATOR hides the inherited one, which is why the hiding warning is suppressed;
     * readParcelable looks up CREATOR on the concrete class.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<ListHeaderDesc> CREATOR = new Parcelable.Creator<ListHeaderDesc>() {
        @Override
        public ListHeaderDesc createFromParcel(Parcel source) {
            return new ListHeaderDesc(source);
        }

        @Override
        public ListHeaderDesc[] newArray(int size) {
            return new ListHeaderDesc[size];
        }
    };
}

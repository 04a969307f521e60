/*
 * Holds two lists of Rank entries, rank_list and tbang_data, and carries them between components
 * as a Parcelable.
 */
package com.ralnozo.musician.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendRank implements Parcelable {

    private List<Rank>  rank_list;
    private List<Rank> tbang_data;


    public List<Rank> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<Rank> rank_list) {
        this.rank_list = rank_list;
    }

    public List<Rank> getTbang_data() {
        return tbang_data;
    }

    public void setTbang_data(List<Rank> tbang_data) {
        this.tbang_data = tbang_data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both lists are written as typed lists. The Parcel constructor reads them back in the same
     * order with Rank.CREATOR, so swapping the order on one side only would swap the lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rank_list);
        dest.writeTypedList(this.tbang_data);
    }

    /**
     * Both lists stay null until they are set.
     */
    public RecommendRank() {
    }

    protected RecommendRank(Parcel in) {
        this.rank_list = in.createTypedArrayList(Rank.CREATOR);
        this.tbang_data = in.createTypedArrayList(Rank.CREATOR);
    }

    public static final Creator<RecommendRank> CREATOR = new Creator<RecommendRank>() {
        @Override
        public RecommendRank createFromParcel(Parcel source) {
            return new RecommendRank(source);
        }

        @Override
        public RecommendRank[] newArray(int size) {
            return new RecommendRank[size];
        }
    };
}

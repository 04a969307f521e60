/*
 * Carries one page of comments on a post together with the overall comment count, and parcels
 * both. total is written before the list and read back first; the list goes through the typed-list
 * methods with CommentInfo.CREATOR.
 */
package com.ralnozo.musician.bean.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * 动态的评论列表
 * total: 评论总数
 */
public class CommentDetails extends BaseModel {

    private int total;
    private List<CommentInfo> list;

    public CommentDetails() {
    }

    public int getTotal() {
        return total;
    }

    /**
     * total can be changed apart from the list, so it need not equal list.size().
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommentInfo> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeTypedList writes each CommentInfo without its class name, so reading must name
        // CommentInfo.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.list);
    }

    protected CommentDetails(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(CommentInfo.CREATOR);
    }

    public static final Parcelable.Creator<CommentDetails> CREATOR = new Parcelable.Creator<CommentDetails>() {
        @Override
        public CommentDetails createFromParcel(Parcel source) {
            return new CommentDetails(source);
        }

        @Override
        public CommentDetails[] newArray(int size) {
            return new CommentDetails[size];
        }
    };
}

/*
 * Holds one page of a post feed (its DynamicInfo items plus a new-item count, a has-more flag, and
 * the last message id and timestamp) and copies it through Android Parcels. writeToParcel and the
 * Parcel constructor use the same order: the four scalars first, then the list, which is rebuilt
 * item by item with DynamicInfo.CREATOR.
 */
package com.ralnozo.musician.bean.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class DynamicList extends BaseModel{
    private int new_dynamic_count;
    private List<DynamicInfo> list;//实时动态序列
    private int has_more;           //0 没数据了， 1 还有数据
    private String last_msg_id;
    private int last_timestamp;

    public int getNew_dynamic_count() {
        return new_dynamic_count;
    }

    public void setNew_dynamic_count(int new_dynamic_count) {
        this.new_dynamic_count = new_dynamic_count;
    }

    public List<DynamicInfo> getList() {
        return list;
    }

    public void setList(List<DynamicInfo> list) {
        this.list = list;
    }

    public int getHas_more() {
        return has_more;
    }

    public void setHas_more(int has_more) {
        this.has_more = has_more;
    }

    public String getLast_msg_id() {
        return last_msg_id;
    }

    public void setLast_msg_id(String last_msg_id) {
        this.last_msg_id = last_msg_id;
    }

    public int getLast_timestamp() {
        return last_timestamp;
    }

    public void setLast_timestamp(int last_timestamp) {
        this.last_timestamp = last_timestamp;
    }

    public DynamicList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.new_dynamic_count);
        dest.writeInt(this.has_more);
        dest.writeString(this.last_msg_id);
        dest.writeInt(this.last_timestamp);
        // A null list is written as a count of -1 and comes back as null from
        // createTypedArrayList, so readers must allow for a null list as well as an empty one.
        dest.writeTypedList(this.list);
    }

    protected DynamicList(Parcel in) {
        this.new_dynamic_count = in.readInt();
        this.has_more = in.readInt();
        this.last_msg_id = in.readString();
        this.last_timestamp = in.readInt();
        // Must stay the last read to mirror writeToParcel; each element is built by DynamicInfo's
        // own Parcel constructor.
        this.list = in.createTypedArrayList(DynamicInfo.CREATOR);
    }

    public static final Parcelable.Creator<DynamicList> CREATOR = new Parcelable.Creator<DynamicList>() {
        @Override
        public DynamicList createFromParcel(Parcel source) {
            return new DynamicList(source);
        }

        @Override
        public DynamicList[] newArray(int size) {
            return new DynamicList[size];
        }
    };
}

/*
 * Reports a change to a dynamic post: which action happened, by how much a count moved, and the
 * post id. It is built with one of two constructors and extends UserMsg. It parcels its three
 * fields after the parent's data: writeToParcel writes action, then countChange, then dynamicId,
 * and the Parcel constructor reads them back in exactly that order after super(in).
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicCommentPariseChangeMsg extends UserMsg {
    /**
     * The possible values of action, numbered 1 to 5.
     */
    public static final int ACTION_ADD_COMMENT=1;
    public static final int ACTION_DELETE_COMMENT=2;
    public static final int ACTION_ADD_PARISE=3;
    public static final int ACTION_DELETE_PARISE=4;
    public static final int ACTION_DELETE_DYNAMIC=5;
    /**
     * Starts at -1, which matches none of the action codes; both constructors overwrite it.
     */
    private int action=-1;
    private int countChange;
    private String dynamicId;
    /**
     * Leaves countChange at its default of 0.
     */
    public DynamicCommentPariseChangeMsg(int action, String dynamicId) {
        this.action=action;
        this.dynamicId=dynamicId;
    }

    public DynamicCommentPariseChangeMsg(int action, int countChange, String dynamicId) {
        this.action=action;
        this.countChange=countChange;
        this.dynamicId=dynamicId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getCountChange() {
        return countChange;
    }

    public void setCountChange(int countChange) {
        this.countChange = countChange;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    /**
     * A creator is used for generating new instances of this class
     * from parcels.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<DynamicCommentPariseChangeMsg> CREATOR = new Parcelable.Creator<DynamicCommentPariseChangeMsg>() {
        public DynamicCommentPariseChangeMsg createFromParcel(Parcel in) {
            return new DynamicCommentPariseChangeMsg(in);
        }

        public DynamicCommentPariseChangeMsg[] newArray(int size) {
            return new DynamicCommentPariseChangeMsg[size];
        }
    };

    protected DynamicCommentPariseChangeMsg(Parcel in) {
        super(in);
        // The order must match writeToParcel (int, int, then string); swapping the two ints would
        // put countChange into action.
        this.action = in.readInt();
        this.countChange = in.readInt();
        this.dynamicId = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.action);
        dest.writeInt(this.countChange);
        dest.writeString(this.dynamicId);
    }
}

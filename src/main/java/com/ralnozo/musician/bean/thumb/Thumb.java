/*
 * Models a message entry carrying the acting user, a target thread, a create time and several
 * deletion and read flags, passed between components as a Parcelable. isSupportShow decides from
 * the deletion flag, the thread's type and, for dynamic threads, the content type whether the
 * entry can be displayed. unread is a data-binding property whose setter notifies BR.unread, while
 * the other setters notify nothing. Parcel writing and reading share one field order that differs
 * from the declaration order.
 */
package com.ralnozo.musician.bean.thumb;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.StringUtils;

public class Thumb extends BaseModel {

    private String msg_id;

    private boolean unread;

    @Bindable
    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
        notifyPropertyChanged(BR.unread);
    }

    private User user_info;
    /**
     * Resolves to the Thread class in this package, not java.lang.Thread, because a same-package
     * type shadows java.lang; the Parcel constructor spells it fully qualified.
     */
    private Thread thread;
    private int create_time;
    private boolean isDelThumb;
    private boolean isDelMsg;
    private boolean isThumbThread;
    private boolean isDelReply;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public Thread getThread() {
        return thread;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public boolean isIsDelThumb() {
        return isDelThumb;
    }

    public void setIsDelThumb(boolean isDelThumb) {
        this.isDelThumb = isDelThumb;
    }

    public boolean isIsDelMsg() {
        return isDelMsg;
    }

    public void setIsDelMsg(boolean isDelMsg) {
        this.isDelMsg = isDelMsg;
    }

    public boolean isIsThumbThread() {
        return isThumbThread;
    }

    public void setIsThumbThread(boolean thumbThread) {
        isThumbThread = thumbThread;
    }

    public boolean isDelReply() {
        return isDelReply;
    }

    public void setDelReply(boolean delReply) {
        isDelReply = delReply;
    }

    /**
     * Returns false whenever isDelMsg is set. Otherwise the thread type decides: song, album,
     * songlist, showstart and zhongchou are shown, and dynamic is shown only when its content type
     * maps to a listed display type. An empty or unlisted type is not shown. getThread() must be
     * non-null, and for dynamic threads getContent() too, or this throws NullPointerException.
     */
    public boolean isSupportShow() {
        boolean isSupport = false;
        if (!isIsDelMsg()) {
            if (!StringUtils.isEmpty(getThread().getType())) {
                switch (getThread().getType()) {
                    case "song":
                    case "album":
                    case "songlist":
                    case "showstart":
                    case "zhongchou":
                        if (!isIsDelMsg()) {
                            isSupport = true;
                        }
                        break;
                    case "dynamic":
                        if (!StringUtils.isEmpty(getThread().getContent().getType())) {

                            // map the dynamic content type to its display type
                            int thumType;
                            // Content types "1" to "6" and "8" map to display types 0 to 6, so "3"
                            // becomes 0 and "1" becomes 5. "7" or any unlisted string becomes -1
                            // and leaves isSupport false.
                            switch (getThread().getContent().getType()) {
                                case "1":
                                    thumType = 5;
                                    break;
                                case "2":
                                    thumType = 4;
                                    break;
                                case "3":
                                    thumType = 0;
                                    break;
                                case "4":
                                    thumType = 1;
                                    break;
                                case "5":
                                    thumType = 2;
                                    break;
                                case "6":
                                    thumType = 3;
                                    break;
                                case "8":
                                    thumType = 6;
                                    break;

                                default:
                                    thumType = -1;
                                    break;
                            }

                            // Any of the seven mapped values 0 to 6 makes the entry supported;
                            // only the -1 fallback is rejected.
                            switch (thumType) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    isSupport = true;
                                    break;
                                default:
                                    break;
                            }

                        }
                        break;

                    default:
                        break;
                }
            }
        }
        return isSupport;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg_id);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.thread, flags);
        dest.writeInt(this.create_time);
        dest.writeByte(this.isDelThumb ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelMsg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.unread ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isThumbThread ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelReply ? (byte) 1 : (byte) 0);
    }

    public Thumb() {
    }

    protected Thumb(Parcel in) {
        this.msg_id = in.readString();
        this.user_info = in.readParcelable(User.class.getClassLoader());
        // Nested Parcelables need a class loader that can find their class; the fully qualified
        // name keeps java.lang.Thread out.
        this.thread = in.readParcelable(com.ralnozo.musician.bean.thumb.Thread.class.getClassLoader());
        this.create_time = in.readInt();
        this.isDelThumb = in.readByte() != 0;
        this.isDelMsg = in.readByte() != 0;
        this.unread = in.readByte() != 0;
        this.isThumbThread = in.readByte() != 0;
        this.isDelReply = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild Thumb objects and arrays from a Parcel.
     */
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
}

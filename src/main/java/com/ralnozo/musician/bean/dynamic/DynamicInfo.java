/*
 * Carries one post's data (a DynamicContent body, its User, two int timestamps, an id, comment and
 * thumb counts, a thumbed flag, a spec flag and a person flag) for data binding and for passing
 * through Android Parcels. The setters for comment count, thumb count, thumbed flag and spec flag
 * notify bound views through their BR ids; the other setters do not. writeToParcel and the Parcel
 * constructor share one fixed field order, which CREATOR relies on to rebuild instances.
 */
package com.ralnozo.musician.bean.dynamic;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

@SuppressWarnings({"AlibabaAvoidManuallyCreateThread", "AlibabaUndefineMagicConstant"})
public class DynamicInfo extends BaseModel{



    // Starts at 5, and the static blocks below run in textual order during class initialization,
    // adding 5, 5, 4, 3 and 0, so it reads 22 afterwards unless other code assigns it, since it is
    // neither final nor private.
    public static int CACHE_SIZE = 5;

    static  {
        CACHE_SIZE += 5;
    }
    static  {
        CACHE_SIZE += 5;
    }

    static  {
        CACHE_SIZE += 4;
    }
    static  {
        CACHE_SIZE += 3;
    }

    static  {
        CACHE_SIZE += 0;
    }

    public DynamicContent getContent() {
        return content;
    }

    public void setContent(DynamicContent content) {
        this.content = content;
    }

    private DynamicContent content;        //动态正文内容

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    private User user_info;
    private int recommand_time;
    private int create_time;
    private String did;             //动态id
    private int comment_cnt;
    private int thumb_cnt;          //点赞
    private boolean is_thumbed;

    public int getRecommand_time() {
        return recommand_time;
    }

    public void setRecommand_time(int recommand_time) {
        this.recommand_time = recommand_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    // Trims the message and writes the trimmed text back into content, so later reads through
    // content see it too. A null message is returned unchanged. content must be set first, or this
    // throws NullPointerException, and setContent sends no change notice for this derived
    // property.
    @Bindable
    public String getDynamicMessage() {
        String msg = content.getMsg();
        if (msg != null) {
            msg = msg.trim();
            content.setMsg(msg);
        }
        return msg;
    }

    @Bindable
    public int getComment_cnt() {
        return comment_cnt;
    }

    // Unlike the plain setters above, this calls notifyPropertyChanged so views bound to
    // comment_cnt refresh; thumb_cnt, is_thumbed and spec_flag follow the same pattern.
    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
        notifyPropertyChanged(BR.comment_cnt);
    }

    @Bindable
    public int getThumb_cnt() {
        return thumb_cnt;
    }

    public void setThumb_cnt(int thumb_cnt) {
        this.thumb_cnt = thumb_cnt;
        notifyPropertyChanged(BR.thumb_cnt);
    }

    @Bindable
    public boolean getIs_thumbed() {
        return is_thumbed;
    }

    public void setIs_thumbed(boolean is_thumbed) {
        this.is_thumbed = is_thumbed;
        notifyPropertyChanged(BR.is_thumbed);
    }

    @Bindable
    public int getSpec_flag() {
        return spec_flag;
    }

    public void setSpec_flag(int spec_flag) {
        this.spec_flag = spec_flag;
        notifyPropertyChanged(BR.spec_flag);
    }

    private int spec_flag;

    private boolean isPersonDynamic;

    public DynamicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.content, flags);
        if (this.user_info != null) {
            // Writes whatever user_info.getSafeCacheable() returns rather than user_info itself;
            // the constructor reads it back with User's class loader.
            dest.writeParcelable(this.user_info.getSafeCacheable(), flags);
        } else {
            dest.writeParcelable(null, flags);
        }
        dest.writeInt(this.recommand_time);
        dest.writeInt(this.create_time);
        dest.writeString(this.did);
        dest.writeInt(this.comment_cnt);
        dest.writeInt(this.thumb_cnt);
        // Booleans go out as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.is_thumbed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.spec_flag);
        dest.writeByte(this.isPersonDynamic ? (byte) 1 : (byte) 0);
    }

    protected DynamicInfo(Parcel in) {
        this.content = in.readParcelable(DynamicContent.class.getClassLoader());
        this.user_info = in.readParcelable(User.class.getClassLoader());
        this.recommand_time = in.readInt();
        this.create_time = in.readInt();
        this.did = in.readString();
        this.comment_cnt = in.readInt();
        this.thumb_cnt = in.readInt();
        this.is_thumbed = in.readByte() != 0;
        this.spec_flag = in.readInt();
        this.isPersonDynamic = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DynamicInfo> CREATOR = new Parcelable.Creator<DynamicInfo>() {
        @Override
        public DynamicInfo createFromParcel(Parcel source) {
            return new DynamicInfo(source);
        }

        @Override
        public DynamicInfo[] newArray(int size) {
            return new DynamicInfo[size];
        }
    };

    public boolean isPersonDynamic() {
        return isPersonDynamic;
    }

    public void setPersonDynamic(boolean personDynamic) {
        isPersonDynamic = personDynamic;
    }
}

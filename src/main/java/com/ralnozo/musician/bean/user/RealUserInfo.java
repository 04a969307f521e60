/*
 * Holds real-name verification data: a status code, name, mobile, credential number and type, and
 * two credential photo strings, with a Parcelable round trip. canChange tells the caller, per
 * property name, whether that value may still be edited. Once real_name_status is 2 or 3, a
 * property that already has a value is locked.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class RealUserInfo extends BaseModel {

    private int real_name_status;
    private String name;
    private String mobile;
    private String cred_no;
    private int cred_type;
    private String cred_front_photo;
    private String cred_opposite_photo;

    /**
     * Matches pro against the field names as literal strings; cred_type and any unknown name fall
     * to default and stay changeable. With real_name_status 2 and a non-empty mobile,
     * canChange("mobile") returns false, while with status 1 it returns true. Under status 2 or 3,
     * a null pro throws NullPointerException, because a switch on a String calls hashCode.
     */
    public boolean canChange(String pro) {

        boolean canChange = true;

        // Only statuses 2 and 3 lock anything; every other status allows all changes, including 0
        // on a freshly constructed object.
        if (real_name_status == 2 || real_name_status == 3) {

            switch (pro) {
                case "name":
                    // TextUtils.isEmpty treats null and "" alike, so an unset field stays
                    // changeable even under a locking status.
                    if (!TextUtils.isEmpty(name)) {
                        canChange = false;
                    }
                    break;
                case "mobile":
                    if (!TextUtils.isEmpty(mobile)) {
                        canChange = false;
                    }
                    break;
                case "cred_no":
                    if (!TextUtils.isEmpty(cred_no)) {
                        canChange = false;
                    }
                    break;
                case "cred_front_photo":
                    if (!TextUtils.isEmpty(cred_front_photo)) {
                        canChange = false;
                    }
                    break;
                case "cred_opposite_photo":
                    if (!TextUtils.isEmpty(cred_opposite_photo)) {
                        canChange = false;
                    }
                    break;

                default:
                    break;
            }
        }

        return canChange;
    }

    public int getReal_name_status() {
        return real_name_status;
    }

    public void setReal_name_status(int real_name_status) {
        this.real_name_status = real_name_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCred_no() {
        return cred_no;
    }

    public void setCred_no(String cred_no) {
        this.cred_no = cred_no;
    }

    public int getCred_type() {
        return cred_type;
    }

    public void setCred_type(int cred_type) {
        this.cred_type = cred_type;
    }

    public String getCred_front_photo() {
        return cred_front_photo;
    }

    public void setCred_front_photo(String cred_front_photo) {
        this.cred_front_photo = cred_front_photo;
    }

    public String getCred_opposite_photo() {
        return cred_opposite_photo;
    }

    public void setCred_opposite_photo(String cred_opposite_photo) {
        this.cred_opposite_photo = cred_opposite_photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.real_name_status);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.cred_no);
        dest.writeInt(this.cred_type);
        dest.writeString(this.cred_front_photo);
        dest.writeString(this.cred_opposite_photo);
    }

    public RealUserInfo() {
    }

    protected RealUserInfo(Parcel in) {
        this.real_name_status = in.readInt();
        this.name = in.readString();
        this.mobile = in.readString();
        this.cred_no = in.readString();
        this.cred_type = in.readInt();
        this.cred_front_photo = in.readString();
        this.cred_opposite_photo = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild RealUserInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RealUserInfo> CREATOR = new Parcelable.Creator<RealUserInfo>() {
        @Override
        public RealUserInfo createFromParcel(Parcel source) {
            return new RealUserInfo(source);
        }

        @Override
        public RealUserInfo[] newArray(int size) {
            return new RealUserInfo[size];
        }
    };
}

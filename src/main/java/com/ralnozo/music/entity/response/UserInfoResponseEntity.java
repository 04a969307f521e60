/*
 * Parcelable wrapper for a user profile reply: the response holds one UserInfo, which is nested
 * into the Parcel with writeParcelable and rebuilt with UserInfo's class loader. UserInfo keeps
 * nine strings and two ints, sex and status, and moves them through a Parcel as a flat sequence
 * with no field names. Its reading constructor and writeToParcel list the eleven fields in the
 * same order and with the same types. A new field has to be added at the same position in both, or
 * every later value shifts.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.entity.BaseResponseEntity;

public class UserInfoResponseEntity extends BaseResponseEntity {

	private static final long serialVersionUID = 6263553221758370745L;
	private UserInfo data;
	
	public UserInfoResponseEntity() {
    }

    protected UserInfoResponseEntity(Parcel in) {
        // Restores the nested profile; it stays null when null was parcelled, and getData then
        // hides that from callers.
        data = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserInfoResponseEntity> CREATOR = new Parcelable.Creator<UserInfoResponseEntity>() {
        @Override
        public UserInfoResponseEntity createFromParcel(Parcel source) {
            return new UserInfoResponseEntity(source);
        }

        @Override
        public UserInfoResponseEntity[] newArray(int size) {
            return new UserInfoResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a stored empty UserInfo when none was set or parcelled, so callers can read fields
     * without a null check. In that empty object the ints read 0 and the strings read null.
     */
    public UserInfo getData() {
        if (data==null)
            data = new UserInfo();
		return data;
	}

	public void setData(UserInfo data) {
		this.data = data;
	}

	/**
	 * This is a static nested class, so a UserInfo holds no reference to an enclosing
	 * UserInfoResponseEntity.
	 */
	public static class UserInfo extends BaseResponseEntity {

        private static final long serialVersionUID = -5348798411327997036L;
        private String login_id;
        private String user_name;
        /**
         * A plain int with no range check in this class; it reads 0 until set or unparcelled.
         */
        private int    sex;
        private String phone_no;
        private String email;
        private String avatar;
        private int    status;
        private String tpl;
        private String third_party;
        private String bind_accont;
        private String reg_date;
        
        public UserInfo() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Reading an int where a
         * string was written, or the reverse, would misread that value and every value after it.
         */
        protected UserInfo(Parcel in) {
            login_id = in.readString();
            user_name = in.readString();
            // Uses readInt to match writeInt for sex; the fields around it are strings.
            sex = in.readInt();
            phone_no = in.readString();
            email = in.readString();
            avatar = in.readString();
            // The second int field, matching the second writeInt in writeToParcel.
            status = in.readInt();
            tpl = in.readString();
            third_party = in.readString();
            bind_accont = in.readString();
            reg_date = in.readString();
        }

        public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };

        /**
         * writeString accepts null, so unset string fields round-trip as null, while sex and
         * status always write a number, 0 if never set.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(login_id);
            dest.writeString(user_name);
            dest.writeInt(sex);
            dest.writeString(phone_no);
            dest.writeString(email);
            dest.writeString(avatar);
            dest.writeInt(status);
            dest.writeString(tpl);
            dest.writeString(third_party);
            dest.writeString(bind_accont);
            dest.writeString(reg_date);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getLogin_id() {
            return login_id;
        }

        public void setLogin_id(String login_id) {
            this.login_id = login_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTpl() {
            return tpl;
        }

        public void setTpl(String tpl) {
            this.tpl = tpl;
        }

        public String getThird_party() {
            return third_party;
        }

        public void setThird_party(String third_party) {
            this.third_party = third_party;
        }

        public String getBind_accont() {
            return bind_accont;
        }

        public void setBind_accont(String bind_accont) {
            this.bind_accont = bind_accont;
        }

        public String getReg_date() {
            return reg_date;
        }

        public void setReg_date(String reg_date) {
            this.reg_date = reg_date;
        }

    }
	
}

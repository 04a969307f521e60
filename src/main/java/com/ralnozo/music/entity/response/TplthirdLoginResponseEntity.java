/*
 * Wraps a login reply whose TplthirdLogin holds a token_ and a refresh_token, and lets both levels
 * travel through an Android Parcel. The response writes its nested object with writeParcelable and
 * reads it back with TplthirdLogin's class loader. The inner object moves its two strings in a
 * fixed order that its reading constructor and writeToParcel share.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.entity.BaseResponseEntity;

public class TplthirdLoginResponseEntity extends BaseResponseEntity {

	private static final long serialVersionUID = -1032302581893251939L;
	private TplthirdLogin data;

	public TplthirdLoginResponseEntity() {
    }

	protected TplthirdLoginResponseEntity(Parcel in) {
        // Leaves data null when null was parcelled; getData then supplies an empty object instead.
        data = in.readParcelable(TplthirdLogin.class.getClassLoader());
    }

    public static final Parcelable.Creator<TplthirdLoginResponseEntity> CREATOR = new Parcelable.Creator<TplthirdLoginResponseEntity>() {
        @Override
        public TplthirdLoginResponseEntity createFromParcel(Parcel source) {
            return new TplthirdLoginResponseEntity(source);
        }

        @Override
        public TplthirdLoginResponseEntity[] newArray(int size) {
            return new TplthirdLoginResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, 0);
    }

    /**
     * A missing object is created and stored, so the caller always gets an object, and filling it
     * in through its setters updates this response.
     */
    public TplthirdLogin getData() {
        if (data==null)
            data = new TplthirdLogin();
		return data;
	}

	public void setData(TplthirdLogin data) {
		this.data = data;
	}

	/**
	 * This is a static nested class, so an instance does not need an enclosing
	 * TplthirdLoginResponseEntity.
	 */
	public static class TplthirdLogin extends BaseResponseEntity {

        private static final long serialVersionUID = -3995789697780278710L;
        private String token_;
        private String refresh_token;

        public TplthirdLogin() {
        }

        protected TplthirdLogin(Parcel in) {
            // Order must mirror writeToParcel: token_ then refresh_token. A Parcel carries no
            // field names, so changing one side alone swaps the values.
            this.token_ = in.readString();
            this.refresh_token = in.readString();
        }

        /**
         * Parcel readers use this to rebuild a TplthirdLogin from the strings written by
         * writeToParcel.
         */
        public static final Parcelable.Creator<TplthirdLogin> CREATOR = new Parcelable.Creator<TplthirdLogin>() {
            @Override
            public TplthirdLogin createFromParcel(Parcel source) {
                return new TplthirdLogin(source);
            }

            @Override
            public TplthirdLogin[] newArray(int size) {
                return new TplthirdLogin[size];
            }
        };

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.token_);
            dest.writeString(this.refresh_token);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getToken_() {
            return token_;
        }

        public void setToken_(String token_) {
            this.token_ = token_;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

    }

}

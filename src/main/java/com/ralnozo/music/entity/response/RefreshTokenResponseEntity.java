/*
 * Carries a refresh-token reply as an Android Parcelable: the outer response wraps one
 * RefreshToken, whose only payload is the token_ string. Writing to a Parcel nests the inner
 * object through writeParcelable. Reading restores it with the inner class loader, so both
 * classes' CREATOR fields are needed to rebuild the pair.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.entity.BaseResponseEntity;

public class RefreshTokenResponseEntity extends BaseResponseEntity {

	private static final long serialVersionUID = 2633287148474624081L;
	private RefreshToken data;

	public RefreshTokenResponseEntity() {
    }

	protected RefreshTokenResponseEntity(Parcel in) {
        // RefreshToken's class loader lets the framework find the nested CREATOR; if a null data
        // was written, data stays null here.
        data = in.readParcelable(RefreshToken.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefreshTokenResponseEntity> CREATOR = new Parcelable.Creator<RefreshTokenResponseEntity>() {
        @Override
        public RefreshTokenResponseEntity createFromParcel(Parcel source) {
            return new RefreshTokenResponseEntity(source);
        }

        @Override
        public RefreshTokenResponseEntity[] newArray(int size) {
            return new RefreshTokenResponseEntity[size];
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
     * Never returns null: a missing token object is created once and kept, so later calls return
     * that same instance and setters on it change this response.
     */
    public RefreshToken getData() {
        if (data==null)
            data = new RefreshToken();
		return data;
	}

	public void setData(RefreshToken data) {
		this.data = data;
	}

	/**
	 * This is a static nested class, so each instance stands on its own and needs no enclosing
	 * response.
	 */
	public static class RefreshToken extends BaseResponseEntity {

        private static final long serialVersionUID = -1862617775492645163L;
        private String token_;

        public RefreshToken() {
        }

        protected RefreshToken(Parcel in) {
            // Reads the single string written by writeToParcel; a null token_ round-trips as null.
            token_ = in.readString();
        }

        public static final Parcelable.Creator<RefreshToken> CREATOR = new Parcelable.Creator<RefreshToken>() {
            @Override
            public RefreshToken createFromParcel(Parcel source) {
                return new RefreshToken(source);
            }

            @Override
            public RefreshToken[] newArray(int size) {
                return new RefreshToken[size];
            }
        };

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(token_);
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

    }

}

/*
 * Holds the reply to a third-party login as a Parcelable: the response wraps a ThirdLogin carrying
 * an access token_ and a refresh_token. The outer class parcels its data object through
 * writeParcelable, and the inner class parcels its two strings. Each constructor that takes a
 * Parcel must read fields in the order its matching writeToParcel wrote them.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.entity.BaseResponseEntity;

public class ThirdLoginResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = -6658582093302420432L;
    private ThirdLogin data;

    public ThirdLoginResponseEntity() {
    }

    protected ThirdLoginResponseEntity(Parcel in) {
        // ThirdLogin's class loader lets the framework locate its CREATOR; a null data written by
        // writeToParcel comes back as null.
        data = in.readParcelable(ThirdLogin.class.getClassLoader());
    }

    public static final Parcelable.Creator<ThirdLoginResponseEntity> CREATOR = new Parcelable.Creator<ThirdLoginResponseEntity>() {
        @Override
        public ThirdLoginResponseEntity createFromParcel(Parcel source) {
            return new ThirdLoginResponseEntity(source);
        }

        @Override
        public ThirdLoginResponseEntity[] newArray(int size) {
            return new ThirdLoginResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, 0);
    }

    /**
     * Lazily creates an empty ThirdLogin so callers never get null; the new object is stored, so
     * setters on it affect this response and it is what a later writeToParcel sends.
     */
    public ThirdLogin getData() {
        if (data == null)
            data = new ThirdLogin();
        return data;
    }

    public void setData(ThirdLogin data) {
        this.data = data;
    }

    /**
     * This is a static nested class: instances do not keep a reference to the enclosing response
     * and can be created without one.
     */
    public static class ThirdLogin extends BaseResponseEntity {

        private static final long serialVersionUID = -4689461150529932118L;
        private String token_;
        private String refresh_token;
        /**
         * Used by Parcel readers to rebuild a ThirdLogin from the two strings written by
         * writeToParcel, and to size arrays of them.
         */
        public static final Parcelable.Creator<ThirdLogin> CREATOR = new Parcelable.Creator<ThirdLogin>() {
            @Override
            public ThirdLogin createFromParcel(Parcel source) {
                return new ThirdLogin(source);
            }

            @Override
            public ThirdLogin[] newArray(int size) {
                return new ThirdLogin[size];
            }
        };

        public ThirdLogin() {
        }

        protected ThirdLogin(Parcel in) {
            // Reads token_ first, then refresh_token. Swapping either the reads or the writes
            // without the other would exchange the two values silently, since both are strings.
            this.token_ = in.readString();
            this.refresh_token = in.readString();
        }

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

        public void setToken(String token_) {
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

/*
 * Holds login credentials in the inner JavaScriptLogin: token, refresh token, own login id, and
 * third-party id and name. The outer entity parcels only its data field with writeParcelable. Its
 * Parcel constructor consumes the class-name string that call writes first, then reads the five
 * login strings through JavaScriptLogin's own constructor. getData creates an empty login on first
 * use, and LoginResponseEntity's JavaScript constructor copies these fields.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

public class JavaScriptEntityResponseEntity extends BaseResponseEntity {

	private static final long serialVersionUID = -5805866402833473365L;
	
	/**
	 * This is an inner, non-static class, so every instance is tied to an enclosing
	 * JavaScriptEntityResponseEntity; the Parcel constructor and getData create it with the outer
	 * object as its owner.
	 */
	public class JavaScriptLogin extends BaseResponseEntity {
	    private static final long serialVersionUID = 887825620408219239L;

		/**
		 * Reads the five strings in the order writeToParcel writes them: token_, refresh_token,
		 * login_id, third_id, third_name.
		 */
		protected JavaScriptLogin(Parcel in) {
	        token_ = in.readString();
	        refresh_token = in.readString();
	        login_id = in.readString();
	        third_id = in.readString();
	        third_name = in.readString();
	    }
	    
	    public JavaScriptLogin(){}
	    
		// 	用于检查登录凭证
		private String token_;
		// 	用于重新获取新的token
		private String refresh_token;
		// 	自有账号标识用于绑定第三方账号
		private String login_id;
		// 第三方标识，自有账号为空
		private String third_id;
		// 	第三方用户名，自有账号为空
		private String third_name;
		
		@Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.token_);
            dest.writeString(this.refresh_token);
            dest.writeString(this.login_id);
            dest.writeString(this.third_id);
            dest.writeString(this.third_name);
        }
        @Override
        public int describeContents() {
            return 0;
        }
        public final Creator<JavaScriptLogin> CREATOR = new Creator<JavaScriptLogin>() {
            @Override
            public JavaScriptLogin createFromParcel(Parcel in) {
                return new JavaScriptLogin(in);
            }
            @Override
            public JavaScriptLogin[] newArray(int size) {
                return new JavaScriptLogin[size];
            }
        };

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

		public String getLogin_id() {
			return login_id;
		}

		public void setLogin_id(String login_id) {
			this.login_id = login_id;
		}

		public String getThird_id() {
			return third_id;
		}

		public void setThird_id(String third_id) {
			this.third_id = third_id;
		}

		public String getThird_name() {
			return third_name;
		}

		public void setThird_name(String third_name) {
			this.third_name = third_name;
		}
	    
	    
	}

	public JavaScriptEntityResponseEntity(){}
	protected JavaScriptEntityResponseEntity(Parcel in){
		// writeParcelable writes the class name before the object, or a null string when data was
		// null. A null here therefore leaves data null, and a non-null name means the five login
		// strings follow.
		if (in.readString() != null) {
			data = new JavaScriptLogin(in);
		}
	}
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, 0);
    }
	public static final Creator<JavaScriptEntityResponseEntity> CREATOR = new Creator<JavaScriptEntityResponseEntity>() {
        @Override
        public JavaScriptEntityResponseEntity createFromParcel(Parcel in) {
            return new JavaScriptEntityResponseEntity(in);
        }
        @Override
        public JavaScriptEntityResponseEntity[] newArray(int size) {
            return new JavaScriptEntityResponseEntity[size];
        }
    };
    
    private JavaScriptLogin data;

	/**
	 * Never returns null; when data is absent an empty JavaScriptLogin is created and kept, and
	 * its getters then return null.
	 */
	public JavaScriptLogin getData() {
		if(data == null){
			data = new JavaScriptLogin();
		}
		return data;
	}
}

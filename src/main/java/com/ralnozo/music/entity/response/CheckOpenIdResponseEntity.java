/*
 * Holds the response to the openid check, wrapping a CheckOpenId payload that holds the
 * third-party id. The outer object parcels only its data field with writeParcelable, which nests
 * the payload's own writeToParcel. The Parcel constructor reads it back with readParcelable using
 * the payload's class loader. getData creates an empty payload on first use, so callers get a
 * non-null object.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

/**
 * 判断是否是合法openid
 */
public class CheckOpenIdResponseEntity extends BaseResponseEntity {
	
	private static final long serialVersionUID = -333864974153126097L;
	
	/**
	 * Payload holding the third-party id. It is a static nested class, so it can be created
	 * without an enclosing CheckOpenIdResponseEntity.
	 */
	public static class CheckOpenId extends BaseResponseEntity{

        private static final long serialVersionUID = 8443519178087824406L;

		/**
		 * Reads the single third_id string that writeToParcel writes.
		 */
		protected CheckOpenId(Parcel in) {
            third_id = in.readString();
        }
		
        public CheckOpenId(){}
		
		// 第三方的id
		private String third_id;
		
		@Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.third_id);
        }
        @Override
        public int describeContents() {
            return 0;
        }
        public static final Creator<CheckOpenId> CREATOR = new Creator<CheckOpenId>() {
            @Override
            public CheckOpenId createFromParcel(Parcel in) {
                return new CheckOpenId(in);
            }
            @Override
            public CheckOpenId[] newArray(int size) {
                return new CheckOpenId[size];
            }
        };

		public String getThird_id() {
			return third_id;
		}

		public void setThird_id(String third_id) {
			this.third_id = third_id;
		}
	}
	
	
	private CheckOpenId data;
	
	public CheckOpenIdResponseEntity() {}
	protected CheckOpenIdResponseEntity(Parcel in) {
		// readParcelable needs this class loader to find CheckOpenId's CREATOR; a null written on
		// the sending side comes back as null here.
		data = in.readParcelable(CheckOpenId.class.getClassLoader());
	}
	
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, 0);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<CheckOpenIdResponseEntity> CREATOR = new Creator<CheckOpenIdResponseEntity>() {
        @Override
        public CheckOpenIdResponseEntity createFromParcel(Parcel in) {
            return new CheckOpenIdResponseEntity(in);
        }
        @Override
        public CheckOpenIdResponseEntity[] newArray(int size) {
            return new CheckOpenIdResponseEntity[size];
        }
    };

    
	/**
	 * Lazily builds and stores an empty CheckOpenId when data is null, so getData().getThird_id()
	 * can be called without a null check.
	 */
	public CheckOpenId getData() {
		if(data == null){
			data = new CheckOpenId();
		}
		return data;
	}

	public void setData(CheckOpenId data) {
		this.data = data;
	}
}

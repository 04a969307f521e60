/*
 * Pages through a user's photos, twenty per request, and groups them by the day they were created,
 * newest day first. getUserPhoto(uid) resets all state and loads the first page, and each later
 * call to getUserPhoto() loads the page in mPage for the same user. Each response is grouped into
 * the day map, flattened into the parallel time and photoInfos lists, and appended to the flat
 * userPhotos list. Then a UserPhotoMsg is posted with a success or error change type. The whole
 * state can be written to a Parcel and read back in the same order.
 */
package com.ralnozo.musician.module.user.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.user.UserPhoto;
import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.TimeUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class UserPhotoViewModel extends BaseViewModel {

    private static final int PHOTO_PAGE_SIZE = 20;

    private final String TAG = UserPhotoViewModel.class.getSimpleName();

    /**
     * Starts true so the first load is allowed before any total is known.
     */
    private boolean isMorePhoto = true;
    private boolean isPullUping = false;

    /**
     * Photos received so far across all pages, and also the img_index given to the next photo.
     */
    private int mCurrentCount = 0;
    private int mPage = 0;
    private int totalCount = 0;
    private String mUserId;

    private Map<String, UserPhotoInfo> photo;  // 格式化后的照片信息
    private List<String> time = new LinkedList<>(); // 日期拼接
    private List<UserPhotoInfo> photoInfos = new LinkedList<>(); // 日期对应的照片集合
    private SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat("yyyy年MM月dd日");// 照片时间的显示格式
    private List<UserPhoto> userPhotos = new LinkedList<>();

    public UserPhotoViewModel() {
        // The dates are zero-padded year, month and day strings, so string order matches calendar
        // order; reversing the comparison puts the newest day first. A null key compares as equal.
        photo = new TreeMap<>( new Comparator<String>() {
            //降序排序
            @Override
            public int compare(String firstTime, String secondTime) {
                if (firstTime != null && secondTime != null) {
                    return secondTime.compareTo(firstTime);
                }
                return 0;
            }
        } );
    }

    /**
     * Sets the user and page and empties every list before fetching, so the first page is never
     * mixed with an earlier user's photos.
     */
    public void getUserPhoto(String uid) {
        mUserId = uid;
        mPage = 0;
        clear();
        getUserPhoto();
    }

    public void getUserPhoto() {
        // Stays true while the request is in flight, and both callbacks clear it.
        isPullUping = true;
        UserAccess.getUserPhoto( mUserId, mPage, PHOTO_PAGE_SIZE )
                .subscribe( new ApiSubscribe<UserPhotoInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isPullUping = false;
                        sendMessage( Message.GET_USER_PHOTO_ERROR );
                    }

                    @Override
                    public void onNext(UserPhotoInfo userPhotoInfo) {
                        super.onNext( userPhotoInfo );
                        isPullUping = false;
                        // The running count is passed before it is incremented below, so indexes
                        // carry on across pages: the first page gets 0 to 19 and the second starts
                        // at 20.
                        addPhoto( userPhotoInfo.getList(), mCurrentCount );
                        refreshList();
                        userPhotos.addAll( userPhotoInfo.getList() );
                        if (userPhotoInfo != null) {
                            totalCount = Integer.valueOf( userPhotoInfo.getTotal_count() );
                            mCurrentCount = mCurrentCount + userPhotoInfo.getList().size();
                            // With a total of 45, three pages bring the count to 20, 40 and 45;
                            // only the third stops paging and sets isMorePhoto to false.
                            if (mCurrentCount < totalCount) {
                                isMorePhoto = true;
                                mPage++;
                            } else {
                                isMorePhoto = false;
                            }
                        }
                        sendMessage( Message.GET_USER_PHOTO_SUCCESS );
                    }
                } );
    }

    public boolean isMorePhoto() {
        return isMorePhoto;
    }

    public List<UserPhoto> getUserPhotos() {
        return userPhotos;
    }

    /**
     * Walks the map in its newest-first order, so time at index i and photoInfos at index i
     * describe the same day.
     */
    private void refreshList() {
        Set<String> keys = photo.keySet();
        time.clear();
        photoInfos.clear();
        for (String key : keys) {
            time.add( key );
            photoInfos.add( photo.get( key ) );
        }
    }

    private void addPhoto(List<UserPhoto> userPhotos, int index) {
        for (UserPhoto userPhoto : userPhotos) {
            // cdate is multiplied by 1000 before formatting, so it is read as seconds; the result
            // is the day key.
            String currentTime = TimeUtils.milliseconds2String( Long.valueOf( userPhoto.getCdate() ) * 1000,
                    DEFAULT_SDF );
            userPhoto.setImg_index( index++ );
            // A photo from a day already seen joins that day's existing list.
            if (photo.containsKey( currentTime )) {
                UserPhotoInfo pdi = photo.get( currentTime );
                pdi.getList().add( userPhoto );
                photo.put( currentTime, pdi );
            } else {
                UserPhotoInfo photoInfo = new UserPhotoInfo();
                List<UserPhoto> list = new LinkedList<>();
                list.add( userPhoto );
                photoInfo.setList( list );
                photo.put( currentTime, photoInfo );
            }
        }
    }

    /**
     * Leaves totalCount and isMorePhoto alone; the next successful response overwrites them.
     */
    private void clear() {
        photo.clear();
        time.clear();
        photoInfos.clear();
        userPhotos.clear();
        mCurrentCount = 0;
    }

    /**
     * Posts a UserPhotoMsg that carries only the change type.
     */
    private void sendMessage(int type) {
        UserPhotoMsg userPhotoMsg = new UserPhotoMsg();
        userPhotoMsg.setChangeType( type );
        EventBus.getDefault().post( userPhotoMsg );
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<String> getTime() {
        return time;
    }

    public List<UserPhotoInfo> getPhotoInfos() {
        return photoInfos;
    }

    public boolean isPullUping() {
        return isPullUping;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the parcel constructor must match this write order field for field.
        dest.writeByte( this.isMorePhoto ? (byte) 1 : (byte) 0 );
        dest.writeByte( this.isPullUping ? (byte) 1 : (byte) 0 );
        dest.writeInt( this.mCurrentCount );
        dest.writeInt( this.mPage );
        dest.writeInt( this.totalCount );
        dest.writeString( this.mUserId );
        // The map is written as its size followed by key and value pairs, which the constructor
        // reads back one pair at a time.
        dest.writeInt( this.photo.size() );
        for (Map.Entry<String, UserPhotoInfo> entry : this.photo.entrySet()) {
            dest.writeString( entry.getKey() );
            dest.writeParcelable( entry.getValue(), flags );
        }
        dest.writeStringList( this.time );
        dest.writeTypedList( this.photoInfos );
        dest.writeSerializable( this.DEFAULT_SDF );
        dest.writeTypedList( this.userPhotos );
    }

    protected UserPhotoViewModel(Parcel in) {
        this.isMorePhoto = in.readByte() != 0;
        this.isPullUping = in.readByte() != 0;
        this.mCurrentCount = in.readInt();
        this.mPage = in.readInt();
        this.totalCount = in.readInt();
        this.mUserId = in.readString();
        int photoSize = in.readInt();
        // Newest day first, as the default constructor orders it.
        this.photo = new TreeMap<String, UserPhotoInfo>( Collections.<String>reverseOrder() );
        for (int i = 0; i < photoSize; i++) {
            String key = in.readString();
            UserPhotoInfo value = in.readParcelable( UserPhotoInfo.class.getClassLoader() );
            this.photo.put( key, value );
        }
        this.time = in.createStringArrayList();
        this.photoInfos = in.createTypedArrayList( UserPhotoInfo.CREATOR );
        this.DEFAULT_SDF = (SimpleDateFormat) in.readSerializable();
        this.userPhotos = in.createTypedArrayList( UserPhoto.CREATOR );
    }

    public static final Parcelable.Creator<UserPhotoViewModel> CREATOR = new Parcelable.Creator<UserPhotoViewModel>() {
        @Override
        public UserPhotoViewModel createFromParcel(Parcel source) {
            return new UserPhotoViewModel( source );
        }

        @Override
        public UserPhotoViewModel[] newArray(int size) {
            return new UserPhotoViewModel[size];
        }
    };
}

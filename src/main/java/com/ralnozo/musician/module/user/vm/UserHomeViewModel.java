/*
 * Loads a user's home page over the network, keeps the returned UserHome and copies its album and
 * song sections into two lists, then reports the outcome by posting a UserHomeChangeMsg on the
 * default EventBus. Callers start a load with getUserHome(user_id, artist_id) and, once the
 * message arrives, read the result through the getters. Each callback sets the page state before
 * it posts, so a handler that reads the page state on receipt sees the outcome.
 */
package com.ralnozo.musician.module.user.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserHome;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.user.UserHomeChangeMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserHomeViewModel extends BaseViewModel {
    private final String TAG = UserHomeViewModel.class.getSimpleName();
    /**
     * Stays null until the first successful response, which is why getUser checks it before
     * reading user_info.
     */
    private UserHome mUserHome;

    /**
     * The albums and songs lists are the same instances for the object's lifetime, so lists handed
     * out by getAlbums and getSongs see every later refill.
     */
    private ArrayList<Album> albums = new ArrayList<>();
    private ArrayList<Song> songs = new ArrayList<>();

    public UserHomeViewModel() {
    }

    /**
     * Either id may be empty, but not both. Both-empty, a network error and a null response all
     * set PAGE_NET_ERROR and post STATE_ERROR. Success sets PAGE_NORMAL and posts STATE_ALL_CHANGE
     * with the user's uid, or "" when user_info is missing.
     */
    public void getUserHome(String user_id, String artist_id) {
        if (TextUtils.isEmpty(user_id) && TextUtils.isEmpty(artist_id)) {
            setPageState(PAGE_NET_ERROR);
            sendMessage(Message.STATE_ERROR);
            return;
        }
        // The request runs asynchronously; this method returns before either callback fires.
        UserAccess.getUserHome(user_id, artist_id).subscribe(new ApiSubscribe<UserHome>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, e);
                setPageState(PAGE_NET_ERROR);
                sendMessage(Message.STATE_ERROR);
            }

            @Override
            public void onNext(UserHome baseResponse) {
                if (baseResponse == null) {
                    setPageState(PAGE_NET_ERROR);
                    sendMessage(Message.STATE_ERROR);
                } else {
                    mUserHome = baseResponse;
                    // Cleared before the refill so a second load does not append to the first; a
                    // missing albums or songs section leaves that list empty.
                    albums.clear();
                    if (mUserHome.getAlbums() != null) {
                        albums.addAll(mUserHome.getAlbums().getList());
                    }

                    songs.clear();
                    if (mUserHome.getSongs() != null) {
                        songs.addAll(mUserHome.getSongs().getList());
                    }

                    setPageState(PAGE_NORMAL);
                    // The uid lets a subscriber match the message to the user it asked for, for
                    // example by passing it to isMine.
                    sendMessage(Message.STATE_ALL_CHANGE,
                            baseResponse.getUser_info() != null ?
                                    baseResponse.getUser_info().getUid() : "");
                    LogUtils.i("onNext", baseResponse);
                }
            }
        });
    }

    /**
     * Error messages carry an empty user id.
     */
    private void sendMessage(int type) {
        sendMessage(type, "");
    }

    /**
     * Every state change, success or error, goes out as a UserHomeChangeMsg built here.
     */
    private void sendMessage(int type, String userid) {
        UserHomeChangeMsg userHomeChangeMsg = new UserHomeChangeMsg();
        userHomeChangeMsg.setChangeType(type);
        userHomeChangeMsg.setUser_id(userid);
        EventBus.getDefault().post(userHomeChangeMsg);
    }

    /**
     * True only when the logged-in account's uid equals the given string exactly.
     */
    public boolean isMine(String uid) {
        return AccountManager.getInstance().getUid().equals(uid);
    }


    public UserHome getUserHome() {
        return mUserHome;
    }

    public User getUser() {
        return mUserHome == null ? null : mUserHome.getUser_info();
    }

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public ArrayList<Song> getSongs() {
        return songs;
    }

    /**
     * Positions index straight into the list, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public Album getAlbum(int position) {
        return albums.get(position);
    }

    public Song getSong(int position) {
        return songs.get(position);
    }

    /**
     * Counts albums plus songs, for example 3 albums and 5 songs give 8.
     */
    public int getWorkCount() {
        return albums.size() + songs.size();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the parcel constructor reads nothing, so the two stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected UserHomeViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<UserHomeViewModel> CREATOR = new Parcelable.Creator<UserHomeViewModel>() {
        @Override
        public UserHomeViewModel createFromParcel(Parcel source) {
            return new UserHomeViewModel(source);
        }

        @Override
        public UserHomeViewModel[] newArray(int size) {
            return new UserHomeViewModel[size];
        }
    };
}

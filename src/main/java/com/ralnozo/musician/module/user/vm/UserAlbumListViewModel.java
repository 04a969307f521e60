/*
 * Loads one user's album list from the server and keeps the whole response, the user it carries
 * and its albums for the getters to read. Each response, even a null one, posts
 * UserWorksAlbumChangeMsg on the default EventBus so views can reread the getters. A failed
 * request is only logged and posts nothing.
 */
package com.ralnozo.musician.module.user.vm;

import android.os.Parcel;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.user.AlbumList;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.message.user.UserWorksAlbumChangeMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserAlbumListViewModel extends BaseViewModel {
    private final String TAG = UserAlbumListViewModel.class.getSimpleName();
    private ArrayList<Album> albums = new ArrayList<>();
    private User user;
    private AlbumList mAlbumList;

    public void getUserAlbumList(String uid) {
        UserAccess.getUserAlbumList(uid)
                .subscribe(new ApiSubscribe<AlbumList>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e);
                    }

                    @Override
                    public void onNext(AlbumList albumList) {
                        // A null response leaves all three fields as they were, yet the message
                        // below is still posted.
                        if (albumList != null) {
                            mAlbumList=albumList;
                            user = albumList.getUser_info();
                            // Clearing and refilling keeps the same list instance, so a list got
                            // earlier from getAlbums shows the new albums; there is no paging, and
                            // each load replaces all albums.
                            albums.clear();
                            albums.addAll(albumList.getAlbums());
                        }
                        EventBus.getDefault().post(new UserWorksAlbumChangeMsg());
                        LogUtils.i("onNext", albumList);
                    }
                });
    }


    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public User getUser() {
        return user;
    }

    public AlbumList getAlbumList() {
        return mAlbumList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

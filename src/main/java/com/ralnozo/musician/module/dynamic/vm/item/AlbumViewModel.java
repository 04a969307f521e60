/*
 * Fetches single albums and the album rank list through MusicAccess, keeps the results in memory
 * and announces each change as a message. requestAlbum stores an album in a small LRU cache keyed
 * by the requested id and then calls updateAndSendMessage, which posts an AlbumChangeMessage from
 * an IO thread. requestAlbumRankList replaces the held rank list and posts an
 * AlbumRankChangeMessage. Callers read getAlbum or getAlbumRankList once the matching message
 * arrives, since both return null before the first successful response.
 */
package com.ralnozo.musician.module.dynamic.vm.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.LruCache;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.infos.AlbumChangeMessage;
import com.ralnozo.musician.message.infos.AlbumRankChangeMessage;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AlbumViewModel extends BaseViewModel {
    private static final String TAG = AlbumViewModel.class.getSimpleName();
    /**
     * Holds at most ten albums, each entry counting as one, so adding an eleventh evicts the least
     * recently used and getAlbum can return null for an album fetched earlier.
     */
    private LruCache<String, Album> mAlbums = new LruCache<>(10);
    /**
     * Null until the first successful rank request, then replaced as a whole on each success, so a
     * list obtained earlier is not updated.
     */
    private List<Album> mAlbumRankList;


    public Album getAlbum(String albumId) {
        return mAlbums.get(albumId);
    }
    public List<Album> getAlbumRankList() {
        return mAlbumRankList;
    }

    public void requestAlbum(String albumId) {
        MusicAccess.getAlbum(albumId)
                .subscribe(new ApiSubscribe<Album>() {
                    @Override
                    public void onNext(Album album) {
                        super.onNext(album);
                        // The cache key is the id that was requested, while the change message
                        // sent next carries the id reported by the returned album.
                        mAlbums.put(albumId, album);
                        updateAndSendMessage(album);
                        LogUtils.d(TAG, "onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure message carries the requested id and the throwable as its
                        // data, and any earlier cache entry for that id stays in place.
                        sendMessage(new AlbumChangeMessage().setAlbumId(albumId).setChangeType(Message.STATE_ERROR)
                                .putData(e));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        LogUtils.d(TAG, "onCompleted");
                    }
                });
    }

    public void requestAlbumRankList() {
        MusicAccess.getAlbumRank()
                .subscribe(new ApiSubscribe<List<Album>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendMessage(new AlbumRankChangeMessage().setChangeType(Message.STATE_ERROR));
                    }

                    @Override
                    public void onNext(List<Album> albums) {
                        super.onNext(albums);
                        // On error this field is left as it was, so the previous list stays
                        // readable.
                        mAlbumRankList =  albums;
                        sendMessage(new AlbumRankChangeMessage().setChangeType(Message.STATE_ALL_CHANGE));
                    }
                });
    }

    public void updateAndSendMessage(Album album) {
        // Albums without an id produce no message, because receivers of AlbumChangeMessage are
        // addressed by album id.
        if(album == null || TextUtils.isEmpty(album.getId())) {
            return;
        }

        // observeOn moves both the map and the subscriber onto an IO scheduler thread, so
        // sendMessage runs off the caller's thread.
        Observable.just(album).observeOn(Schedulers.io()).map(new Func1<Album, Message>() {
            @Override
            public Message call(Album album) {
                return new AlbumChangeMessage().setAlbumId(album.getId()).setChangeType(Message.STATE_ALL_CHANGE);
            }
        }).subscribe(new Action1<Message>() {
            @Override
            public void call(Message message) {
                sendMessage(message);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    protected AlbumViewModel(Parcel in) {
    }

    public AlbumViewModel() {
    }

    public static final Parcelable.Creator<AlbumViewModel> CREATOR = new Parcelable.Creator<AlbumViewModel>() {
        @Override
        public AlbumViewModel createFromParcel(Parcel source) {
            return new AlbumViewModel(source);
        }

        @Override
        public AlbumViewModel[] newArray(int size) {
            return new AlbumViewModel[size];
        }
    };
}

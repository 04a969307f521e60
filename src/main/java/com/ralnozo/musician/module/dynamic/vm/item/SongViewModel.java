/*
 * Loads the song rank list through MusicAccess and exposes it to the UI. On success it refills one
 * list in place, switches the page state to normal, posts a SongRankChangeMessage and notifies
 * bindings. On failure it sets the network error page state and posts an error message instead.
 */
package com.ralnozo.musician.module.dynamic.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.song.SongRankChangeMessage;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SongViewModel extends BaseViewModel {
    /**
     * Never replaced, only cleared and refilled, so the reference returned by getRankList sees
     * each new result.
     */
    private List<Song> mRankList = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public void requestSongRankList() {
        MusicAccess.getSongRank()
                .subscribe(new ApiSubscribe<List<Song>>() {
                    @Override
                    public void onNext(List<Song> songRank) {
                        super.onNext(songRank);
                        mRankList.clear();
                        // A null response leaves the list empty rather than failing.
                        if (songRank != null) {
                            mRankList.addAll(songRank);
                        }
                        // The list is filled before the state change, the message and
                        // notifyChange, so anything reacting to them reads the new data.
                        setPageState(PAGE_NORMAL);
                        sendMessage(new SongRankChangeMessage(Message.STATE_ALL_CHANGE));
                        notifyChange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The list keeps its previous contents on failure.
                        setPageState(PAGE_NET_ERROR);
                        sendMessage(new SongRankChangeMessage(Message.STATE_ERROR));
                    }
                });
    }

    public List<Song> getRankList() {
        return mRankList;
    }

    protected SongViewModel(Parcel in) {
    }

    public SongViewModel() {
    }

    public static final Parcelable.Creator<SongViewModel> CREATOR = new Parcelable.Creator<SongViewModel>() {
        @Override
        public SongViewModel createFromParcel(Parcel source) {
            return new SongViewModel(source);
        }

        @Override
        public SongViewModel[] newArray(int size) {
            return new SongViewModel[size];
        }
    };
}

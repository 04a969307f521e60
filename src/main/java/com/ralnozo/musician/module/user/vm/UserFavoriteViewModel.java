/*
 * Each of the five loaders follows one pattern: page 0 empties that list, each page is appended,
 * and a page shorter than the requested size sets the last-data flag on the message. Song and
 * album loads ignore a null response and post nothing, while the other three treat a null response
 * or null list as an empty page. Each remove method finds the first loaded item with the given id,
 * drops it, lowers the stored total if a response is kept, and posts STATE_ALL_CHANGE on the
 * default EventBus. Only songs and albums are carried through a Parcel.
 */
package com.ralnozo.musician.module.user.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.FavoriteAlbum;
import com.ralnozo.musician.bean.user.FavoriteSong;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.user.UserFavoriteAlbumListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteCrowdListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteShowStartListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteSongListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteSonglistListChangeMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the current user's five favourite lists: songs, albums, song lists, shows and crowd
 * projects. The last raw response of each is kept too, since its total is adjusted on removal.
 * Loads and removals post that list's change message, STATE_ALL_CHANGE after a change and
 * STATE_ERROR after a failed load.
 */
public class UserFavoriteViewModel extends BaseViewModel {
    /**
     * Pages gathered so far; getSongs hands out this instance itself, so callers see later loads
     * and removals in it.
     */
    private ArrayList<Song> mSongs = new ArrayList<>();
    private ArrayList<Album> mAlbums = new ArrayList<>();
    private ArrayList<SongList> mSonglists = new ArrayList<>();
    private ArrayList<CrowdProject> mCrowdProjects = new ArrayList<>();
    private ArrayList<ShowStartInfo> mShowStartInfos = new ArrayList<>();
    private final String TAG = UserFavoriteViewModel.class.getSimpleName();
    /**
     * Last song response, kept so removeSong can lower its total count; it stays null until the
     * first non-null response arrives.
     */
    private FavoriteSong mFavoriteSong;
    private FavoriteAlbum mFavoriteAlbum;
    /**
     * Raw responses for song lists, shows and crowd projects; each load replaces them, with null
     * too, and none is restored from a Parcel.
     */
    private PagingModel<SongList> mFavoriteSonglist;
    private PagingModel<ShowStartInfo> mShowList;
    private PagingModel<CrowdProject> mCrowdList;

    public UserFavoriteViewModel() {
    }

    /**
     * Loads one page of favourite songs; page 0 restarts mSongs and any other page appends to it.
     * Success and failure both go through sendMessage rather than posting on EventBus directly.
     */
    public void getFavoriteSongList(final int page, final int size) {
        UserAccess.getFavoriteSongList(page, size)
                .subscribe(new ApiSubscribe<FavoriteSong>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e);
                        // A failure leaves mSongs and mFavoriteSong unchanged; listeners get only
                        // the STATE_ERROR type, with no last-data flag.
                        sendMessage(new UserFavoriteSongListChangeMsg().setChangeType(Message.STATE_ERROR));
                    }

                    @Override
                    public void onNext(FavoriteSong favoriteSong) {
                        // A null response changes nothing and posts no message, so a listener
                        // waiting for this page hears nothing.
                        if (favoriteSong != null) {
                            mFavoriteSong = favoriteSong;
                            UserFavoriteSongListChangeMsg message = new UserFavoriteSongListChangeMsg();
                            message.setChangeType(Message.STATE_ALL_CHANGE);
                            List<Song> songs = favoriteSong.getSongs();
                            // Clearing only once the response has arrived, not before the request,
                            // keeps the old songs readable until the new first page is in.
                            if (page == 0) {
                                mSongs.clear();
                            }
                            // The end of data is judged from the page length: asking for 10 and
                            // getting 7 sets last-data, while getting exactly 10 leaves it unset
                            // and the next page, if empty, sets it.
                            if (songs.isEmpty() || songs.size() < size) {
                                message.setLastData(true);
                            }
                            mSongs.addAll(songs);
                            sendMessage(message);
                        }
                    }
                });
    }

    /**
     * Same flow as getFavoriteSongList, for albums, with mFavoriteAlbum as the kept response.
     */
    public void getFavoriteAlbumList(final int page, final int size) {
        UserAccess.getFavoriteAlbumList(page, size)
                .subscribe(new ApiSubscribe<FavoriteAlbum>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e);
                        sendMessage(new UserFavoriteAlbumListChangeMsg().setChangeType(Message.STATE_ERROR));
                    }

                    @Override
                    public void onNext(FavoriteAlbum favoriteAlbum) {
                        if (favoriteAlbum != null) {
                            mFavoriteAlbum = favoriteAlbum;
                            UserFavoriteAlbumListChangeMsg message = new UserFavoriteAlbumListChangeMsg();
                            message.setChangeType(Message.STATE_ALL_CHANGE);
                            if (page == 0) {
                                mAlbums.clear();
                            }
                            List<Album> albums = favoriteAlbum.getAlbums();
                            if (albums.isEmpty() || albums.size() < size) {
                                message.setLastData(true);
                            }
                            mAlbums.addAll(albums);
                            sendMessage(message);
                        }
                    }
                });
    }

    /**
     * Unlike the song and album loaders, this one stores the response even when it is null and
     * always posts STATE_ALL_CHANGE on success.
     */
    public void getFavoriteSonglistList(final int page, final int size) {
        UserAccess.getFavoriteSonglistList(page, size)
                .subscribe(new ApiSubscribe<PagingModel<SongList>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the error type is posted; the gathered song lists and the stored
                        // response are left untouched.
                        sendMessage(new UserFavoriteSonglistListChangeMsg().setChangeType(Message.STATE_ERROR));
                    }

                    @Override
                    public void onNext(PagingModel<SongList> songListPagingModel) {
                        super.onNext(songListPagingModel);
                        mFavoriteSonglist = songListPagingModel;
                        // Copying into a fresh list turns a null response or null list into an
                        // empty page, which then sets last-data below and clears nothing unless
                        // page is 0.
                        ArrayList<SongList> songLists = new ArrayList<>();
                        if (null != mFavoriteSonglist && null != mFavoriteSonglist.getList()) {
                            songLists.addAll(mFavoriteSonglist.getList());
                        }
                        UserFavoriteSonglistListChangeMsg message = new UserFavoriteSonglistListChangeMsg();
                        message.setChangeType(Message.STATE_ALL_CHANGE);
                        if (page == 0) {
                            mSonglists.clear();
                        }
                        if (songLists.isEmpty() || songLists.size() < size) {
                            message.setLastData(true);
                        }
                        mSonglists.addAll(songLists);
                        sendMessage(message);
                    }
                });
    }

    /**
     * Same flow as getFavoriteSonglistList, for favourite shows kept in mShowStartInfos and
     * mShowList.
     */
    public void getFavoriteShowStart(final int page, final int size) {
        UserAccess.getFavoriteShowStartList(page, size)
                .subscribe(new ApiSubscribe<PagingModel<ShowStartInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendMessage(new UserFavoriteShowStartListChangeMsg().setChangeType(Message.STATE_ERROR));
                    }

                    @Override
                    public void onNext(PagingModel<ShowStartInfo> showListPagingModel) {
                        super.onNext(showListPagingModel);
                        mShowList = showListPagingModel;
                        ArrayList<ShowStartInfo> showstartlists = new ArrayList<>();
                        if (null != mShowList && null != mShowList.getList()) {
                            showstartlists.addAll(mShowList.getList());
                        }
                        UserFavoriteShowStartListChangeMsg message = new UserFavoriteShowStartListChangeMsg();
                        message.setChangeType(Message.STATE_ALL_CHANGE);
                        if (page == 0) {
                            mShowStartInfos.clear();
                        }
                        if (showstartlists.isEmpty() || showstartlists.size() < size) {
                            message.setLastData(true);
                        }
                        mShowStartInfos.addAll(showstartlists);
                        sendMessage(message);
                    }
                });
    }

    /**
     * Same flow again for crowd projects; a null response replaces mCrowdList with null, so
     * removeCrowd then leaves the total alone.
     */
    public void getFavoriteCrowd(final int page, final int size) {
        UserAccess.getFavoriteCrowd(page, size)
                .subscribe(new ApiSubscribe<PagingModel<CrowdProject>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendMessage(new UserFavoriteCrowdListChangeMsg().setChangeType(Message.STATE_ERROR));
                    }

                    @Override
                    public void onNext(PagingModel<CrowdProject> showListPagingModel) {
                        super.onNext(showListPagingModel);
                        mCrowdList = showListPagingModel;
                        ArrayList<CrowdProject> crowdProjects = new ArrayList<>();
                        if (null != mCrowdList && null != mCrowdList.getList()) {
                            crowdProjects.addAll(mCrowdList.getList());
                        }
                        UserFavoriteCrowdListChangeMsg message = new UserFavoriteCrowdListChangeMsg();
                        message.setChangeType(Message.STATE_ALL_CHANGE);
                        if (page == 0) {
                            mCrowdProjects.clear();
                        }
                        if (crowdProjects.isEmpty() || crowdProjects.size() < size) {
                            message.setLastData(true);
                        }
                        mCrowdProjects.addAll(crowdProjects);
                        sendMessage(message);
                    }
                });
    }

    /**
     * Reads songs then albums, the order writeToParcel writes them; the other three lists keep
     * their empty initial lists and all five raw responses stay null.
     */
    protected UserFavoriteViewModel(Parcel in) {
        this.mSongs = in.createTypedArrayList(Song.CREATOR);
        this.mAlbums = in.createTypedArrayList(Album.CREATOR);
    }

    /**
     * Returns the kept response itself, whose total removeSong lowers in place; null before the
     * first non-null load.
     */
    public FavoriteSong getFavoriteSong() {
        return mFavoriteSong;
    }

    public FavoriteAlbum getFavoriteAlbum() {
        return mFavoriteAlbum;
    }

    public PagingModel<SongList> getFavoriteSonglist() {
        return mFavoriteSonglist;
    }

    public PagingModel<ShowStartInfo> getFavoriteShowList() {
        return mShowList;
    }

    public PagingModel<CrowdProject> getCrowdList() {
        return mCrowdList;
    }

    public ArrayList<Song> getSongs() {
        return mSongs;
    }

    public ArrayList<Album> getAlbums() {
        return mAlbums;
    }

    public ArrayList<SongList> getSonglists() {
        return mSonglists;
    }

    public ArrayList<ShowStartInfo> getFavoriteShowStartInfos() {
        return mShowStartInfos;
    }

    public ArrayList<CrowdProject> getCrowdProjects() {
        return mCrowdProjects;
    }

    /**
     * Rebuilds the view model through the Parcel constructor above, so only songs and albums come
     * back.
     */
    public static final Parcelable.Creator<UserFavoriteViewModel> CREATOR = new Parcelable.Creator<UserFavoriteViewModel>() {
        @Override
        public UserFavoriteViewModel createFromParcel(Parcel source) {
            return new UserFavoriteViewModel(source);
        }

        @Override
        public UserFavoriteViewModel[] newArray(int size) {
            return new UserFavoriteViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only songs and albums are written, and their order must match the reads in the Parcel
        // constructor.
        dest.writeTypedList(this.mSongs);
        dest.writeTypedList(this.mAlbums);
    }

    /**
     * A null or empty id returns at once with no message; otherwise the first song in the loaded
     * pages whose song id matches is the one removed.
     */
    public void removeSong(String song_id) {
        if (TextUtils.isEmpty(song_id)) {
            return;
        }
        Song songdelete = null;
        for (Song song : mSongs) {
            if (song_id.equals(song.getSong_id())) {
                songdelete = song;
                break;
            }
        }
        // An id not among the loaded pages changes nothing and posts nothing, so the total is
        // lowered only for songs that were loaded.
        if (songdelete != null) {
            // The total is adjusted only when a response has been kept: a total of 25 with 20
            // songs loaded becomes 24 with 19 loaded.
            if (mFavoriteSong != null) {
                mFavoriteSong.setTotal_count(mFavoriteSong.getTotal_count() - 1);
            }
            mSongs.remove(songdelete);
            // Posted directly on the default EventBus after both the list and the total are
            // updated, so listeners read the new state.
            Message msg = new UserFavoriteSongListChangeMsg().setChangeType(Message.STATE_ALL_CHANGE);
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * Same steps as removeSong, matching the id against each album's getId and lowering
     * mFavoriteAlbum's total.
     */
    public void removeAlbum(String album_id) {
        if (TextUtils.isEmpty(album_id)) {
            return;
        }
        Album albumdelete = null;
        for (Album album : mAlbums) {
            if (album_id.equals(album.getId())) {
                albumdelete = album;
                break;
            }
        }
        if (albumdelete != null) {
            if (mFavoriteAlbum != null) {
                mFavoriteAlbum.setTotal_count(mFavoriteAlbum.getTotal_count() - 1);
            }
            mAlbums.remove(albumdelete);
            Message msg = new UserFavoriteAlbumListChangeMsg().setChangeType(Message.STATE_ALL_CHANGE);
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * Same steps for song lists, with the total kept in mFavoriteSonglist.
     */
    public void removeSonglist(String songlist_id) {
        if (TextUtils.isEmpty(songlist_id)) {
            return;
        }
        SongList songlistdelete = null;
        for (SongList songlist : mSonglists) {
            if (songlist_id.equals(songlist.getId())) {
                songlistdelete = songlist;
                break;
            }
        }
        if (songlistdelete != null) {
            if (mFavoriteSonglist != null) {
                mFavoriteSonglist.setTotal_count(mFavoriteSonglist.getTotal_count() - 1);
            }
            mSonglists.remove(songlistdelete);
            Message msg = new UserFavoriteSonglistListChangeMsg().setChangeType(Message.STATE_ALL_CHANGE);
            EventBus.getDefault().post(msg);
        }
    }


    public void removeShowStart(String show_start_id) {
        if (TextUtils.isEmpty(show_start_id)) {
            return;
        }
        ShowStartInfo showstartdelete = null;
        for (ShowStartInfo showstart : mShowStartInfos) {
            // TextUtils.equals lets items with a null show id be compared without throwing; such
            // items simply never match.
            if (TextUtils.equals(showstart.getShow_start_id(), show_start_id)) {
                showstartdelete = showstart;
                break;
            }
        }
        if (showstartdelete != null) {
            if (mShowList != null) {
                mShowList.setTotal_count(mShowList.getTotal_count() - 1);
            }
            mShowStartInfos.remove(showstartdelete);
            Message msg = new UserFavoriteShowStartListChangeMsg().setChangeType(Message.STATE_ALL_CHANGE);
            EventBus.getDefault().post(msg);
        }
    }
    /**
     * Same steps for crowd projects, matched by cf_id, lowering mCrowdList's total.
     */
    public void removeCrowd(String cf_id) {
        if (TextUtils.isEmpty(cf_id)) {
            return;
        }
        CrowdProject crowdprojectdelete = null;
        for (CrowdProject crowdproject : mCrowdProjects) {
            if (TextUtils.equals(crowdproject.getCf_id(), cf_id)) {
                crowdprojectdelete = crowdproject;
                break;
            }
        }
        if (crowdprojectdelete != null) {
            if (mCrowdList != null) {
                mCrowdList.setTotal_count(mCrowdList.getTotal_count() - 1);
            }
            mCrowdProjects.remove(crowdprojectdelete);
            Message msg = new UserFavoriteCrowdListChangeMsg().setChangeType(Message.STATE_ALL_CHANGE);
            EventBus.getDefault().post(msg);
        }
    }
}

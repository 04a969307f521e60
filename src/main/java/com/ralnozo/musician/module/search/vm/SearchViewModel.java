/*
 * Backs a search screen that shows matching users followed by songs in one flat adapter list, with
 * an optional extra "more users" row between them. requestSearch sends mSearchText and the search
 * type to MusicAccess.search with the paging helper's page and size. On a response, page 0
 * replaces the lists and later pages append to them; onPageSetting then sets the page state, and a
 * SearchMessage tells listeners to redraw. getItemCount, getPositionType, getData, getBindId and
 * getSongPositionOffset all read adapter positions through the same layout: users, then the
 * optional extra row, then songs.
 */
package com.ralnozo.musician.module.search.vm;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.Search;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.message.BaseMessage;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.infos.SearchMessage;
import com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends BaseViewModel {

    /**
     * TYPE_* are the type strings sent with the search call, and SEARCH_* are the row kinds
     * returned by getPositionType.
     */
    static public final String TYPE_DEFAULT = "0";
    static public final String TYPE_USER = "1";
    static public final String TYPE_SONG = "3";
    static public final int SEARCH_USER_MORE = 0;
    static public final int SEARCH_USER = 1;
    static public final int SEARCH_SONG = 2;

    private String mSearchType = TYPE_DEFAULT;

    private Search mSearch;

    /**
     * Assigning this field directly skips the notifications and list clearing that setSearchText
     * performs.
     */
    public String mSearchText;

    private List<User> mUsers = new ArrayList<>();
    private List<Song> mSongs = new ArrayList<>();

    private HighKeyViewModel mHighKeyViewModel = new HighKeyViewModel();

    public HighKeyViewModel getHighKeyViewModel() {
        return mHighKeyViewModel;
    }

    private PagingHelper mPagingHelper = new PagingHelper();

    /**
     * Every constructor, including the Parcel one, turns on auto swap in the paging helper.
     */
    public SearchViewModel() {
        mPagingHelper.setAutoSwap(true);
    }

    public SearchViewModel(String type) {
        this();
        mSearchType = type;
    }


    @Bindable
    public boolean isDefaultType() {
        return TYPE_DEFAULT.equals(mSearchType);
    }

    @Bindable
    public String getSearchText() {
        return mSearchText;
    }

    /**
     * showClean is notified too because isShowClean is derived from the text. Non-empty text does
     * not start a search; requestSearch must be called for that. Empty text clears both lists and
     * sends STATE_ALL_CHANGE so the list redraws empty, and in the default type it also puts the
     * page into the loading state.
     */
    public void setSearchText(String searchText) {

        mSearchText = searchText;
        notifyPropertyChanged(BR.searchText);
        notifyPropertyChanged(BR.showClean);
        if (TextUtils.isEmpty(mSearchText)) {
            if (TextUtils.equals(mSearchType, TYPE_DEFAULT)) {
                setPageState(PAGE_LOADING);
            }
            mUsers.clear();
            mSongs.clear();
            BaseMessage baseMessage = new SearchMessage(mSearchType).setChangeType(Message.STATE_ALL_CHANGE);
            sendMessage(baseMessage);
        }

    }

    @Bindable
    public boolean isShowClean() {
        return !TextUtils.isEmpty(mSearchText);
    }

    /**
     * Example: default type with 3 users and 5 songs gives 3 + 1 extra row + 5 = 9.
     */
    public int getItemCount() {
        int count = mUsers.size() + mSongs.size();
        if (haveMoreUser()) {
            count += 1;
        }
        return count;
    }

    public int getUserCount() {
        int count = mUsers.size();
        if (haveMoreUser()) {
            count += 1;
        }
        return count;
    }

    /**
     * Example with 3 users in the default type: positions 0–2 give SEARCH_USER, 3 gives
     * SEARCH_USER_MORE, and 4–8 give SEARCH_SONG. For position 9 the offset left after subtracting
     * users and the extra row (9 - 3 - 1 = 5) is returned as it is.
     */
    public int getPositionType(int position) {

        if (position < mUsers.size()) {
            return SEARCH_USER;
        }

        position = position - mUsers.size();

        if (haveMoreUser()) {
            if (position == 0) {
                return SEARCH_USER_MORE;
            }
            position--;
        }


        if (position < mSongs.size()) {
            return SEARCH_SONG;
        }

        return position;
    }

    /**
     * Adding this to an adapter position gives the index into the song list. With 3 users in the
     * default type it is -4, so position 4 maps to song 0.
     */
    public int getSongPositionOffset() {


        return -(mUsers.size() + (haveMoreUser() ? 1 : 0));
    }

    /**
     * The extra row appears only in the default type and only with three or more users; with
     * exactly two users there is none.
     */
    public boolean haveMoreUser() {
        return mUsers.size() > 2 && TYPE_DEFAULT.equals(mSearchType);
    }


    /**
     * Follows the same walk as getPositionType. Returns null for the extra row and for any
     * position past the last song.
     */
    public Object getData(int position) {


        if (position < mUsers.size()) {
            return mUsers.get(position);
        }

        position = position - mUsers.size();
        if (haveMoreUser()) {
            if (position == 0) {
                return null;
            }
            position--;
        }


        if (position < mSongs.size()) {
            return mSongs.get(position);
        }


        return null;
    }

    /**
     * A clean request resets the paging helper before page and size are read. The page, size and
     * text are captured now, so the response is handled against the values it was requested with,
     * even if the text changes in the meantime.
     */
    public void requestSearch(boolean isClean) {

        if (isClean) {
            mPagingHelper.clean();
        }

        final int page = mPagingHelper.getPage();
        final int size = mPagingHelper.getSize();

        final String searchText = mSearchText;
        MusicAccess.search(searchText, mSearchType, String.valueOf(page), String.valueOf(size)).subscribe(new ApiSubscribe<Search>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed first page switches the whole page to the network-error state.
                // Later pages keep the rows already shown and only send STATE_ERROR.
                if (page == 0) {
                    setPageState(PAGE_NET_ERROR);
                }

                sendMessage(new SearchMessage(mSearchType).setChangeType(Message.STATE_ERROR));

            }

            @Override
            public void onNext(Search search) {
                super.onNext(search);

                mHighKeyViewModel.setHighKey(searchText);

                mSearch = search;

                Search.Result result = search.getData();

                List<User> users;
                List<Song> songs;

                // The first page replaces earlier results and reports a hit when either the artist
                // list or the song list is non-empty.
                if (page == 0) {
                    mSongs.clear();
                    mUsers.clear();

                    boolean isHit = false;
                    if (result != null) {
                        users = result.getArtist();
                        songs = result.getSong();
                        if (users != null && !users.isEmpty()) {
                            isHit = true;
                        } else if (songs != null && !songs.isEmpty()) {
                            isHit = true;
                        }
                    }
                    CrmUtils.sendSearchAction(searchText, isHit);
                }

                BaseMessage baseMessage = new SearchMessage(mSearchType).setChangeType(Message.STATE_ALL_CHANGE);


                if (result != null) {

                    songs = result.getSong();
                    if (songs != null) {
                        mSongs.addAll(songs);
                    }

                    users = result.getArtist();
                    // Users are added on the first page in any type, but on later pages only in
                    // the user type, so later pages of the default and song types add only songs.
                    if (users != null && (page == 0 || TYPE_USER.equals(mSearchType))) {
                        mUsers.addAll(users);
                    }

                    // Only the type's main list is counted against the page size. Example: size 20
                    // with 12 songs returned in the song type marks this as the last data. A null
                    // result never sets the flag.
                    int count = 0;
                    switch (mSearchType) {
                        case TYPE_DEFAULT:
                        case TYPE_SONG:
                            count = songs != null ? songs.size() : 0;
                            break;
                        case TYPE_USER:
                            count = users != null ? users.size() : 0;
                            break;
                    }

                    if (count < size) {
                        baseMessage.setLastData(true);
                    }
                }
                onPageSetting();

                sendMessage(baseMessage);

            }
        });


    }

    /**
     * The total is the song count in the default and song types and the user count in the user
     * type. The no-data state needs both that total and the user list to be empty, so the default
     * type with 0 songs and 2 users shows the normal state.
     */
    public void onPageSetting() {

        switch (mSearchType) {
            case TYPE_DEFAULT:
            case TYPE_SONG:
                mPagingHelper.setTotalItemCount(mSongs.size());
                break;
            case TYPE_USER:
                mPagingHelper.setTotalItemCount(mUsers.size());
                break;

        }

        if (mPagingHelper.getTotalItemCount() == 0 && mUsers.size() == 0) {
            setPageState(PAGE_NO_DATA);
        } else {
            setPageState(PAGE_NORMAL);
        }

    }

    /**
     * Yields 0 for the extra row and for positions past the songs.
     */
    public int getBindId(int position) {

        int positionType = getPositionType(position);
        int bindId = 0;
        switch (positionType) {
            case SearchViewModel.SEARCH_USER:
                bindId = BR.user;
                break;
            case SearchViewModel.SEARCH_SONG:
                bindId = BR.song;
                break;
        }

        return bindId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, and the Parcel constructor reads nothing back. An unparceled instance
     * therefore has the default type, empty lists and no text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public List<Song> getSongs() {
        return mSongs;
    }

    protected SearchViewModel(Parcel in) {

        mPagingHelper.setAutoSwap(true);

    }

    public static final Parcelable.Creator<SearchViewModel> CREATOR = new Parcelable.Creator<SearchViewModel>() {
        @Override
        public SearchViewModel createFromParcel(Parcel source) {
            return new SearchViewModel(source);
        }

        @Override
        public SearchViewModel[] newArray(int size) {
            return new SearchViewModel[size];
        }
    };
}

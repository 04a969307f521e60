/*
 * Holds the genre page data. Two item view models are built with this instance so they can read
 * the style and artist lists kept here. requestGenres fills both lists from one network call,
 * wraps the refill in the adapter's start and complete calls, then sets the page state and posts a
 * CategoryChangedMessage. requestArtistWithGenre only forwards a paged artist query. The Parcel
 * methods write nothing, so parceling keeps none of this state.
 */
package com.ralnozo.musician.module.home.vm;

import android.os.Parcel;

import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.genre.Genre;
import com.ralnozo.musician.bean.genre.GenreArtist;
import com.ralnozo.musician.bean.genre.MusicianStyle;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.CategoryChangedMessage;
import com.ralnozo.musician.module.home.adapter.CategoryAdapter;
import com.ralnozo.musician.module.home.vm.item.CategoryArtistItemViewModel;
import com.ralnozo.musician.module.home.vm.item.CategoryChooseItemViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.viewmodel.recycle.ItemParentViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 分类页: 上面是音乐风格 (CategoryChooseItemViewModel), 下面是每种风格推荐的音乐人
 * (CategoryArtistItemViewModel)。两段都读这里的列表。
 */
public class CategoryViewModel extends ItemParentViewModel {

    /**
     * Assigned in createModels, which runs inside the super constructor, so these two fields must
     * have no initializer.
     */
    private CategoryChooseItemViewModel mCategoryChooseItemViewModel;
    private CategoryArtistItemViewModel mCategoryArtistItemViewModel;

    /**
     * Styles are added only for groups that carry genre_info. This list can therefore be shorter
     * than mGenreArtist, and its indexes need not line up with it.
     */
    private final List<MusicianStyle> mMusicianStyles = new ArrayList<>();
    /**
     * Holds one entry per suggested group from the last successful response. Its emptiness decides
     * the page state in both callbacks.
     */
    private final List<GenreArtist> mGenreArtist = new ArrayList<>();

    public CategoryViewModel() {
    }

    @Override
    protected void createModels() {
        mCategoryChooseItemViewModel = new CategoryChooseItemViewModel(this);
        mCategoryArtistItemViewModel = new CategoryArtistItemViewModel(this);
        addItemViewModel(mCategoryChooseItemViewModel);
        addItemViewModel(mCategoryArtistItemViewModel);
    }

    public CategoryChooseItemViewModel getCategoryChooseItemViewModel() {
        return mCategoryChooseItemViewModel;
    }

    public CategoryArtistItemViewModel getCategoryArtistItemViewModel() {
        return mCategoryArtistItemViewModel;
    }

    /**
     * Returns the live list, which each successful request clears and refills.
     */
    public List<MusicianStyle> getMusicianStyles() {
        return mMusicianStyles;
    }

    public List<GenreArtist> getGenreArtist() {
        return mGenreArtist;
    }

    /**
     * 请求风格页数据: 每种风格及其推荐音乐人; 风格列表取自各组的 genre_info。
     * 完成后刷新列表, 并发出 CategoryChangedMessage (成功 STATE_ALL_CHANGE, 失败 STATE_ERROR)
     */
    public void requestGenres(final CategoryAdapter adapter) {
        // Both onNext and onError turn refreshing off again.
        setRefreshing(true);
        HomeAccess.getGenre().subscribe(new ApiSubscribe<Genre>() {
            @Override
            public void onNext(Genre genre) {
                super.onNext(genre);
                // The adapter is told before the lists are cleared and again after they are
                // refilled.
                adapter.onDataChangedStart();
                mGenreArtist.clear();
                mMusicianStyles.clear();
                // A null genre or a null suggestion list leaves both lists empty, which leads to
                // PAGE_NO_DATA.
                if (genre != null && genre.getSuggest_artist() != null) {
                    for (GenreArtist item : genre.getSuggest_artist()) {
                        mGenreArtist.add(item);
                        if (item.getGenre_info() != null) {
                            mMusicianStyles.add(item.getGenre_info());
                        }
                    }
                }
                adapter.onDataChangedComplete();
                // For example, two groups in the response give PAGE_NORMAL and zero groups give
                // PAGE_NO_DATA. The state is set only after the adapter hears the change is
                // complete.
                setPageState(mGenreArtist.isEmpty() ? PAGE_NO_DATA : PAGE_NORMAL);
                setRefreshing(false);
                sendMessage(new CategoryChangedMessage().setChangeType(Message.STATE_ALL_CHANGE));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setRefreshing(false);
                // A failed refresh keeps a list already shown; only an empty page shows the error.
                if (mGenreArtist.isEmpty()) {
                    setPageState(PAGE_NET_ERROR);
                }
                sendMessage(new CategoryChangedMessage().setChangeType(Message.STATE_ERROR));
            }
        });
    }

    /**
     * 某一风格的音乐人, 分页
     */
    public Observable<PagingModel<User>> requestArtistWithGenre(String genreId, String page, String size) {
        // Returns the query without subscribing, so the caller subscribes and supplies the page
        // and size strings.
        return MusicAccess.getArtistList(genreId, page, size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the lists and item view models are not carried through a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

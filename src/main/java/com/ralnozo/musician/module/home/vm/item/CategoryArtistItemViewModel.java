/*
 * Exposes, for the category screen, the per-genre artist groups owned by the CategoryViewModel
 * given at construction. It keeps no list of its own: every count and lookup goes through getList,
 * which asks the parent again, so results reflect the parent's current data. Unlike the
 * single-slot home sections, getShowCount equals the genre count, giving one slot per genre.
 * getItemCountWithPosition then gives the artist count inside one genre.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.genre.GenreArtist;
import com.ralnozo.musician.bean.genre.MusicianStyle;
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.List;

public class CategoryArtistItemViewModel extends BaseViewModel implements ItemViewModel {

    @Override
    public boolean isShow() {
        // Uses the same size as getShowCount and getItemCount, so all three agree for the same
        // parent data.
        return getList().size() > 0;
    }

    @Override
    public int getShowCount() {
        return getList().size();
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    /**
     * 得到每个分类的item的个数
     */
    public int getItemCountWithPosition(int position) {
        // Any exception, such as an index past the end, is caught and logged and falls through to
        // 0. With three genres, position 5 gives 0; so does a genre whose artist list is null.
        try {
            List<GenreArtist> genreArtists = getList();
            GenreArtist artists = genreArtists.get(position);
            if (artists.getArtist_list() != null) {
                return artists.getArtist_list().size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getType() {
        // Fixed at 1, distinct from the 0 returned by CategoryChooseItemViewModel.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_category_artist;
    }

    /**
     * The only data source, assigned by the public constructor.
     */
    private CategoryViewModel mParent;

    public CategoryArtistItemViewModel(CategoryViewModel parent) {
        mParent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CategoryArtistItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<CategoryArtistItemViewModel> CREATOR = new Parcelable.Creator<CategoryArtistItemViewModel>() {
        @Override
        public CategoryArtistItemViewModel createFromParcel(Parcel source) {
            return new CategoryArtistItemViewModel(source);
        }

        @Override
        public CategoryArtistItemViewModel[] newArray(int size) {
            return new CategoryArtistItemViewModel[size];
        }
    };

    public List<GenreArtist> getList() {
        // Not cached, so each caller sees the parent's list as it is at call time.
        return mParent.getGenreArtist();
    }

    /**
     * 每个分类
     */
    public GenreArtist getGenreArtist(int position) {
        List<GenreArtist> items = getList();
        // A null or empty list and any out-of-range position all return null.
        if (items != null && !items.isEmpty() && position >= 0 && position < items.size())
            return items.get(position);
        else return null;
    }

    /**
     * 每个分类的名称
     */
    public MusicianStyle getStyle(int itemPosition) {
        GenreArtist item = getGenreArtist(itemPosition);
        // Null when the position is invalid or the genre carries no genre info.
        if (item != null && item.getGenre_info() != null) return item.getGenre_info();
        return null;
    }
}

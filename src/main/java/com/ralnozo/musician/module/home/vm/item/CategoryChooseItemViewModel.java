/*
 * Backs a single-slot category row listing the musician styles held by the CategoryViewModel given
 * at construction. It keeps no copy: isShow, getItemCount and getStyle each read
 * mParent.getMusicianStyles() when called. Their results therefore change as soon as the parent's
 * list does.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.genre.MusicianStyle;
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.List;

public class CategoryChooseItemViewModel extends BaseViewModel implements ItemViewModel {

    @Override
    public boolean isShow() {
        return mParent.getMusicianStyles().size() > 0;
    }

    @Override
    public int getShowCount() {
        // The whole style list occupies one display slot; the number of styles is getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mParent.getMusicianStyles().size();
    }

    @Override
    public int getType() {
        // Fixed at 0, distinct from the 1 of CategoryArtistItemViewModel.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_category_choose;
    }

    /**
     * The only data source, assigned by the public constructor.
     */
    private CategoryViewModel mParent;

    public CategoryChooseItemViewModel(CategoryViewModel parent) {
        mParent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No fields are written to or read from the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CategoryChooseItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<CategoryChooseItemViewModel> CREATOR = new Parcelable.Creator<CategoryChooseItemViewModel>() {
        @Override
        public CategoryChooseItemViewModel createFromParcel(Parcel source) {
            return new CategoryChooseItemViewModel(source);
        }

        @Override
        public CategoryChooseItemViewModel[] newArray(int size) {
            return new CategoryChooseItemViewModel[size];
        }
    };


    public MusicianStyle getStyle(int position) {
        List<MusicianStyle> items = mParent.getMusicianStyles();
        // Returns null for a null or empty list and for positions outside 0 to size-1; with five
        // styles, position 5 gives null.
        if (items != null && !items.isEmpty() && position >= 0 && position < items.size())
            return items.get(position);
        else return null;
    }
}

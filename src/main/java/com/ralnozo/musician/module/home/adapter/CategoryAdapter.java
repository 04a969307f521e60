/*
 * Adapts a CategoryViewModel's item view models into holders: item type 0 gets a category-choose
 * holder and type 1 a category-artist holder, and both receive the same view model.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.ViewDataBinding;

import com.ralnozo.musician.module.home.adapter.holder.CategoryArtistHolder;
import com.ralnozo.musician.module.home.adapter.holder.CategoryChooseHolder;
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemAdapter;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.viewmodel.recycle.ItemParentViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;

public class CategoryAdapter extends ItemAdapter {
    private final CategoryViewModel mViewModel;

    public CategoryAdapter(CategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        // Items are copied once, at construction; this loop does not pick up models added to the
        // view model later.
        ArrayList<ItemViewModel> models = mViewModel.getItemModels();
        for (ItemViewModel model : models) {
            addItemViewModel(model);
        }
    }

    @Override
    public ItemHolder createItemHolder(ViewDataBinding binding, int itemType) {
        ItemHolder holder = null;
        // Any item type other than 0 or 1 leaves the holder null.
        switch (itemType) {
            // category choose
            case 0:
                holder = new CategoryChooseHolder(binding, mViewModel);
                break;
            // category artist
            case 1:
                holder = new CategoryArtistHolder(binding, mViewModel);
                break;
        }
        return holder;
    }

    @Override
    public ItemParentViewModel getViewModel() {
        return mViewModel;
    }
}

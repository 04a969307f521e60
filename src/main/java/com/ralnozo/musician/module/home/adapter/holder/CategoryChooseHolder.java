/*
 * Shows the home category page's music-style picker as a four-column grid filled by
 * CategoryChooseAdapter from CategoryViewModel's choose item view model. The constructor wires the
 * grid. dataChanged only refreshes the adapter.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;

import com.ralnozo.musician.databinding.ItemHomeCategoryChooseBinding;
import com.ralnozo.musician.module.home.adapter.CategoryChooseAdapter;
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;

/**
 * Home 分类列表->音乐风格
 */
public class CategoryChooseHolder extends ItemHolder {
    private final ItemHomeCategoryChooseBinding mBinding;
    private final CategoryViewModel mViewModel;
    private final CategoryChooseAdapter mAdapter;

    public CategoryChooseHolder(ViewDataBinding binding, CategoryViewModel viewModel) {
        super(binding.getRoot());
        mBinding = (ItemHomeCategoryChooseBinding) binding;
        mViewModel = viewModel;

        //音乐风格点击
        mAdapter = new CategoryChooseAdapter(mViewModel.getCategoryChooseItemViewModel());
        // Four styles per row. For example, 10 styles fill 3 rows, and the last row holds 2.
        GridLayoutManager lm = new GridLayoutManager(binding.getRoot().getContext(), 4);
        mBinding.rvCategoryChoose.setLayoutManager(lm);
        mBinding.rvCategoryChoose.setAdapter(mAdapter);
    }

    @Override
    public void dataChanged(int itemPosition) {
        mAdapter.notifyDataSetChanged();
    }

}

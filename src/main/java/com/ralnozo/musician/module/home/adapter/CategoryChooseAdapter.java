/*
 * Shows a list of music style cards, reading the item count and each card's MusicianStyle from the
 * CategoryChooseItemViewModel given to the constructor. onCreateViewHolder inflates a card
 * binding, and onBindViewHolder puts the style for that position into it. A tap on the card's
 * category area reads the style back from the binding, sends a statistics event and opens the
 * category screen for it.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.genre.MusicianStyle;
import com.ralnozo.musician.databinding.ItemHomeCategoryChooseCardBinding;
import com.ralnozo.musician.module.home.vm.item.CategoryChooseItemViewModel;
import com.ralnozo.musician.util.MtjUtils;

public class CategoryChooseAdapter extends RecyclerView.Adapter<CategoryChooseAdapter.ChooseHolder>{

    private final CategoryChooseItemViewModel mViewModel;
    public CategoryChooseAdapter(CategoryChooseItemViewModel categoryChooseItemViewModel) {
        mViewModel=categoryChooseItemViewModel;
    }

    @Override
    public ChooseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeCategoryChooseCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_home_category_choose_card,
                parent, false);
        return new ChooseHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChooseHolder holder, int position) {

        CategoryChooseItemViewModel viewModel = getViewModel();
        // Positions run from 0 to getItemCount() - 1, and that count comes from the same view
        // model, so it must hold a style for each of those positions.
        MusicianStyle style = viewModel.getStyle(position);
        holder.mBinding.setStyle(style);
    }

    @Override
    public int getItemCount() {
        return getViewModel().getItemCount();
    }

    public  CategoryChooseItemViewModel getViewModel() {
        return mViewModel;
    }

    public static class ChooseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemHomeCategoryChooseCardBinding mBinding;

        public ChooseHolder(ItemHomeCategoryChooseCardBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // 点击事件
            mBinding.llCategory.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            MusicianStyle style = mBinding.getStyle();
            // A holder tapped before any style was bound does nothing, not even the statistics
            // event.
            if (style != null) {
                // 多听圈分类更多点击量统计
                MtjUtils.sendEventPoint("click_more_musician_category");
                Router.openCategoryActivity(view.getContext(), style);
            }
        }
    }
}

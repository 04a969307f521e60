/*
 * Embeds the dynamic feed in the home list as a titled section with its "more" icon hidden and the
 * adapter footer switched off. The adapter is built once around the dynamic view model fetched
 * during construction. Because of that, dataChanged only has to notify it, and getAdapter lets the
 * owning code reach the adapter directly.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ItemHomeRecommendDynamicBinding;
import com.ralnozo.musician.module.dynamic.adapter.DynamicAdapter;
import com.ralnozo.musician.module.home.vm.item.DynamicItemViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

public class DynamicItemHolder extends ItemHolder{
    private final ItemHomeRecommendDynamicBinding mBinding;
    private final DynamicAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public DynamicItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendDynamicBinding) binding;
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_dynamic);
        mBinding.inTitleMore.ivMore.setVisibility(View.GONE);

        // The view model under this key must already be registered when the holder is built,
        // because its inner dynamic view model is read immediately.
        DynamicItemViewModel viewModel = (DynamicItemViewModel) ViewModelManager.getInstance()
                .getViewModel("ViewModel Home home_recommenddynamic");
        mAdapter = new DynamicAdapter(viewModel.getDynamicViewModel());
        mAdapter.setShowFooter(false);

        mLayoutManager = new WrapContentLinearLayoutManager(binding.getRoot().getContext());
        mLayoutManager.setAutoMeasureEnabled(true);

        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void dataChanged(int itemPosition) {
        // Only notifies the adapter. Nothing here copies data, so new entries must already be in
        // the dynamic view model the adapter was given in the constructor.
        mAdapter.notifyDataSetChanged();
    }

    public DynamicAdapter getAdapter(){
        return mAdapter;
    }
}

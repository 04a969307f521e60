/*
 * Shows a show's ticket categories as a nested list. The holder builds a ShowStartTicketAdapter
 * around the shared ShowStartViewModel, so the adapter and this holder read the same show state.
 * notifyData only tells the adapter to redraw once that state holds show info.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralnozo.musician.databinding.ItemShowstartTicketCategoryHolderBinding;
import com.ralnozo.musician.module.showstart.adapter.ShowStartTicketAdapter;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

/**
 * Description:演出类型票种类列表 Holder
 */
public class ShowStartTicketCategoryHolder extends ShowStartTicketBasicHolder implements  View.OnClickListener{


    private ItemShowstartTicketCategoryHolderBinding mBinding;

    /**
     * Created once per holder with the same view model, so later refreshes only need
     * notifyDataSetChanged, not a new adapter.
     */
    private ShowStartTicketAdapter mShowStartTicketAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    //Holder Viewmodel
    private ShowStartViewModel mShowStartViewModel;

    private boolean mFirstCreate = true;


    public ShowStartTicketCategoryHolder(ViewDataBinding binding, ShowStartViewModel showStartViewModel) {
        super(binding.getRoot());

        this.mBinding = (ItemShowstartTicketCategoryHolderBinding) binding;
        this.mShowStartViewModel = showStartViewModel;
        /**
         * 子View初始化
          */
        mShowStartTicketAdapter = new ShowStartTicketAdapter(mShowStartViewModel);
        // No orientation is set here, unlike the tour row, so the layout manager's default
        // applies.
        mLinearLayoutManager = new WrapContentLinearLayoutManager(mBinding.getRoot().getContext());
        //初始化RecyclerView
        mBinding.rvShowstartTicketCategory.setLayoutManager(mLinearLayoutManager);
        mBinding.rvShowstartTicketCategory.setAdapter(mShowStartTicketAdapter);
    }

    @Override
    public void notifyData() {
        // The refresh is skipped while the view model is absent or has no show info.
        if(mShowStartViewModel != null && mShowStartViewModel.getShowStartInfo() != null) {
            mShowStartTicketAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
    }
}

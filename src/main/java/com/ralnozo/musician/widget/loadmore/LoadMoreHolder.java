/*
 * ViewHolder for the load-more footer. It keeps the generated binding and the shared
 * LoadMoreViewModel, and registers itself as the click listener of the footer's root view.
 */
package com.ralnozo.musician.widget.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.databinding.HolderLoadMoreBinding;

public class LoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final HolderLoadMoreBinding mBinding;
    private final LoadMoreViewModel mViewModel;

    public LoadMoreHolder(HolderLoadMoreBinding dataBinding, LoadMoreViewModel viewModel) {
        super(dataBinding.getRoot());
        this.mBinding = dataBinding;
        this.mViewModel = viewModel;
        mBinding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the root view go to the state check.
        if (v == mBinding.getRoot()) {
            switch (mViewModel.getState()) {
                default:
                    break;
            }
        }
    }
}

/*
 * Binds the tour row of a show detail list: a horizontal RecyclerView of the show's tour stops,
 * fed by ShowDetailCityAdapter. setInfo hides the row at one pixel unless the tour list has at
 * least two entries. Otherwise it restores the height captured at construction, hands the show to
 * the adapter, refreshes it, and scrolls to the stop whose show_start_id matches mShowDetail's.
 * The adapter and layout manager are created once per holder and reused on every bind.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailTicketHolderBinding;
import com.ralnozo.musician.module.showstart.adapter.ShowDetailCityAdapter;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

/**
 * Description: 演出详
 */
public class ShowDetailTicketHolder extends ShowDetailBasicHolder {

    private ItemShowStartDetailTicketHolderBinding mBinding;
    private ShowDetailCityAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Root height from the inflated layout, read before any setInfo changes it, so a reused holder
     * can undo the one-pixel collapse.
     */
    private int mRootHeight;

    public ShowDetailTicketHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemShowStartDetailTicketHolderBinding) binding;
        adapter = new ShowDetailCityAdapter();
        mLinearLayoutManager = new WrapContentLinearLayoutManager(mBinding.getRoot().getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvShowDetail.setLayoutManager(mLinearLayoutManager);
        mBinding.rvShowDetail.setAdapter(adapter);
        ViewGroup.LayoutParams rootPars = mBinding.llRoot.getLayoutParams();
        // Falls back to WRAP_CONTENT when the root has no layout params yet.
        mRootHeight = rootPars != null ? rootPars.height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setInfo(ShowStartInfo showDetail) {
        super.setInfo(showDetail);
        // A missing or empty tour list collapses the row. A single stop falls through to the final
        // else and collapses too, so only lists of two or more are shown.
        if (showDetail.getTour_list() == null || showDetail.getTour_list().size() == 0) {
            ViewGroup.LayoutParams pars = mBinding.llRoot.getLayoutParams();
            pars.height = 1;
            mBinding.llRoot.setLayoutParams(pars);
        } else if (showDetail != null && showDetail.getTour_list() != null && showDetail.getTour_list().size() >= 2
                ) {
            ViewGroup.LayoutParams rootPars = mBinding.llRoot.getLayoutParams();
            rootPars.height = mRootHeight;
            mBinding.llRoot.setLayoutParams(rootPars);
            adapter.setShowDetail(showDetail);
            adapter.notifyDataSetChanged();
            // The loop does not break, so with duplicate ids flag ends on the last match; e.g. ids
            // [a, b, a] with current a gives 2. If nothing matches, flag stays -1 and no scroll
            // happens.
            int flag = -1;
            for (int i = 0; i < showDetail.getTour_list().size(); i++) {
                if (showDetail.getTour_list().get(i).getShow_start_id().equals(mShowDetail.getShow_start_id())) {
                    flag = i;
                }
            }
            if (flag > -1) {
                mBinding.rvShowDetail.scrollToPosition(flag);//到对应的position
            }
        } else {
            ViewGroup.LayoutParams pars = mBinding.llRoot.getLayoutParams();
            pars.height = 1;
            mBinding.llRoot.setLayoutParams(pars);
        }
    }
}

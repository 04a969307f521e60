/*
 * Data-bound row that shows the income summary at the top of the income history list; setInfo
 * hands the IncomeInfo straight to the binding, which renders it.
 */
package com.ralnozo.musician.module.wallet.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.bean.wallet.InComeDetail;
import com.ralnozo.musician.databinding.ItemInComeHistroyTotalHolderBinding;

public class InComeHistroyTotalHolder extends RecyclerView.ViewHolder {

    private ItemInComeHistroyTotalHolderBinding mBinding;
    private InComeDetail.IncomeInfo mIncomeInfo;

    public InComeHistroyTotalHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        // The cast needs the adapter to inflate the total-row layout.
        mBinding = (ItemInComeHistroyTotalHolderBinding) binding;
    }

    public void setInfo(InComeDetail.IncomeInfo incomeInfo) {
        mIncomeInfo = incomeInfo;
        mBinding.setIncome(incomeInfo);
    }
}

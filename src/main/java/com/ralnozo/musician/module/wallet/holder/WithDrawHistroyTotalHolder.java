/*
 * Summary row of the withdrawal history that shows the total amount withdrawn as text with a ¥
 * prefix.
 */
package com.ralnozo.musician.module.wallet.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.databinding.ItemWithDrawHistroyTotalHolderBinding;

public class WithDrawHistroyTotalHolder extends RecyclerView.ViewHolder {

    private ItemWithDrawHistroyTotalHolderBinding mBinding;
    private double withdraw_amount;

    public WithDrawHistroyTotalHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemWithDrawHistroyTotalHolderBinding) binding;
    }

    public void setInfo(double withD) {
        withdraw_amount = withD;
        // The double is joined to the prefix as it is, so 120.5 shows as ¥120.5 and 100 shows as
        // ¥100.0.
        mBinding.tvTotal.setText("¥"+withdraw_amount);
    }
}

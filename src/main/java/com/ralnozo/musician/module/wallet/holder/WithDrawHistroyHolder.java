/*
 * Data-bound row for one withdrawal entry; setInfo keeps the item and passes it to the binding,
 * which fills the row's views.
 */
package com.ralnozo.musician.module.wallet.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.bean.wallet.WithDrawHistroy;
import com.ralnozo.musician.databinding.ItemWithDrawHistroyHolderBinding;

public class WithDrawHistroyHolder extends RecyclerView.ViewHolder {
    private ItemWithDrawHistroyHolderBinding mBinding;
    private WithDrawHistroy.WithDrawItem withDrawItem;

    public WithDrawHistroyHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        // The cast needs the adapter to inflate the withdrawal-item layout for this holder.
        mBinding = (ItemWithDrawHistroyHolderBinding) binding;
    }

    public void setInfo(WithDrawHistroy.WithDrawItem withDrawItem) {
        this.withDrawItem = withDrawItem;
        mBinding.setWithdraw(withDrawItem);
    }
}

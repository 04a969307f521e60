/*
 * Holds one extended dynamic list row: the binding's root view goes to the base holder, and the
 * binding, cast to its generated type, is kept in mBinding.
 */
package com.ralnozo.musician.module.dynamic.holder.detail;

import android.databinding.ViewDataBinding;

import com.ralnozo.musician.databinding.ItemDynamicExtentHolderBinding;
import com.ralnozo.musician.module.dynamic.holder.DynamicBasicHolder;

public class ExtendDynamicHolder extends DynamicBasicHolder {
    private final ItemDynamicExtentHolderBinding mBinding;

    public ExtendDynamicHolder(ViewDataBinding itemView) {
        super(itemView.getRoot());
        mBinding= (ItemDynamicExtentHolderBinding) itemView;
    }

}

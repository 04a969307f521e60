/*
 * Footer row of the feed list that only shows a status text; it adds a String setInfo and never
 * fills the base DynamicInfo fields.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.databinding.ViewDataBinding;

import com.ralnozo.musician.databinding.ItemDynamicFootHolderBinding;

public class FootDynamicHolder extends DynamicBasicHolder  {
    private final ItemDynamicFootHolderBinding mBinding;

    public FootDynamicHolder(ViewDataBinding binding){
        super(binding.getRoot());
        mBinding = (ItemDynamicFootHolderBinding) binding;
    }

    public void setInfo(String info) {
        mBinding.tvDynamicStatus.setText(info);
    }
}

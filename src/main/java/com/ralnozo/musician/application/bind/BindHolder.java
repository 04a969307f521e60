/*
 * ViewHolder that keeps the data binding whose root view it wraps, so adapters can set variables
 * through mBinding.
 */
package com.ralnozo.musician.application.bind;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T mBinding;

    public BindHolder(T rv) {
        super(rv.getRoot());
        mBinding = rv;
    }

    public void onAdapterBindViewHolder(BindHolder holder, int position) {

    }

}

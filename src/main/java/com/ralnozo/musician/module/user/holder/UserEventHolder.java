/*
 * Binds one show entry into a list row and opens its detail screen on tap. setPhoto stores the
 * show and passes it to the row's included show layout, and onClick then forwards that same stored
 * show to the router.
 */
package com.ralnozo.musician.module.user.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemUserEventHolderItemBinding;

public class UserEventHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private final ItemUserEventHolderItemBinding mBinding;

    public UserEventHolder(ViewDataBinding binding) {

        super(binding.getRoot());
        mBinding = (ItemUserEventHolderItemBinding) binding;
        // The listener sits on the root of the included show layout, not on the holder's item
        // view.
        mBinding.recommendEvent.llRoot.setOnClickListener(this);
    }

    private ShowStartInfo mUserEvent;
    public void setPhoto(ShowStartInfo userEvent) {
        mUserEvent=userEvent;
        mBinding.recommendEvent.setShow(mUserEvent);
    }

    @Override
    public void onClick(View view) {
        // Uses whatever show the last setPhoto call stored, so a rebound holder opens the row's
        // current show.
        Router.openShowStartDetailActivity(mBinding.getRoot().getContext(),mUserEvent);
    }
}

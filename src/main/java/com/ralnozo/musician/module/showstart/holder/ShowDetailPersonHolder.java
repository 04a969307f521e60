/*
 * Row holder for one user in a show-detail list. setInfo binds the user, and tapping the row opens
 * that user's home page only when the user is a musician. Unlike the sponsor artist row, there is
 * no network check before opening.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemShowStartDetailPersonHolderBinding;

public class ShowDetailPersonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemShowStartDetailPersonHolderBinding mBinding;

    public ShowDetailPersonHolder(ViewDataBinding contentView) {
        super(contentView.getRoot());
        this.mBinding = (ItemShowStartDetailPersonHolderBinding) contentView;
        mBinding.getRoot().setOnClickListener(this);
    }

    public void setInfo(User user) {
        mBinding.setUser(user);
    }

    @Override
    public void onClick(View v) {
        // The user is read back from the binding, so setInfo must have run before any tap.
        if (mBinding.getUser().isMusician()) {
            Router.openUserHomeActivity(mBinding.getRoot().getContext(), mBinding.getUser().getUid());
        }
    }
}

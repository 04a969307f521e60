/*
 * Lists followed users with the shared UserHolder and the item_userlist binding. The count and the
 * items are delegated to the UserFollowViewModel passed to the constructor.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ItemUserlistBinding;
import com.ralnozo.musician.module.common.holder.UserHolder;
import com.ralnozo.musician.module.user.vm.UserFollowViewModel;

public class UserFollowAdapter extends RecyclerView.Adapter<UserHolder> {
    private UserFollowViewModel mViewModel;

    public UserFollowAdapter(UserFollowViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_userlist, parent, false);
        UserHolder holder = new UserHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        // allowUnFollow is reset to false on every bind, before the user is set, so a recycled row
        // never carries over an earlier value.
        holder.mBinding.setAllowUnFollow(false);
        holder.mBinding.setUser(mViewModel.getFollowUser(position));
    }

    @Override
    public int getItemCount() {
        // Uses followUsersSize(), while binding uses getFollowUser(position). Both come from the
        // view model, which has to keep them consistent.
        return mViewModel.followUsersSize();
    }
}

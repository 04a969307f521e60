/*
 * Binds a user's fans into shared user-list rows. Count and items come straight from
 * UserFansViewModel by position. Each bind turns off the unfollow option, so this list never
 * offers unfollowing.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ItemUserlistBinding;
import com.ralnozo.musician.module.common.holder.UserHolder;
import com.ralnozo.musician.module.user.vm.UserFansViewModel;

public class UserFansAdapter extends RecyclerView.Adapter<UserHolder> {

    private UserFansViewModel mViewModel;

    public UserFansAdapter(UserFansViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_userlist, parent, false);
        return new UserHolder(binding);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        // Set on every bind, not once per holder, so a recycled UserHolder always shows the option
        // off.
        holder.mBinding.setAllowUnFollow(false);
        holder.mBinding.setUser(mViewModel.getFansUser(position));
    }

    @Override
    public int getItemCount() {
        // Must agree with what getFansUser accepts, since positions up to this size minus one are
        // passed there.
        return mViewModel.fansUsersSize();
    }
}

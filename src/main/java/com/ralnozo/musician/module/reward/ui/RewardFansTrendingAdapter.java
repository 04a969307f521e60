/*
 * RecyclerView adapter that shows a list of User entries as ranking rows. It inflates the shared
 * item_reward_trend layout and passes each bound User with its position to a RewardFansHolder.
 */
package com.ralnozo.musician.module.reward.ui;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BaseRecycleAdapter;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemRewardTrendBinding;
import com.ralnozo.musician.module.common.holder.RewardFansHolder;

/**
 * 赠送人排行adapter
 */

public class RewardFansTrendingAdapter extends BaseRecycleAdapter<RewardFansHolder, User> {

    @Override
    public RewardFansHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRewardTrendBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_reward_trend, parent, false);
        // Both views are hidden once, when the holder is created, so recycled holders keep them
        // hidden. RewardSongTrendingAdapter inflates the same layout and leaves these views
        // visible.
        mBinding.tvMinor.setVisibility(View.GONE);
        mBinding.tvReward.setVisibility(View.GONE);
        return new RewardFansHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RewardFansHolder holder, int position) {
        // The item at this position comes from the list held by BaseRecycleAdapter.
        User data = getData(position);
        holder.onChangeData(data, position);
    }
}

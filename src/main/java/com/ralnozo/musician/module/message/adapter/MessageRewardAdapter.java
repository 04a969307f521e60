/*
 * Shows the fragment's reward messages, one data-bound RewardHolder each. The list is read from
 * the fragment every time a row is counted or bound, so the fragment must return a non-null list.
 * Unread rewards are set apart by a one-pixel bottom margin.
 */
package com.ralnozo.musician.module.message.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.RewardMsg;
import com.ralnozo.musician.module.message.holder.RewardHolder;
import com.ralnozo.musician.module.message.ui.fragment.RewardFragment;

public class MessageRewardAdapter extends RecyclerView.Adapter<RewardHolder> {
    private RewardFragment mRewardFragment;

    public MessageRewardAdapter(RewardFragment mRewardFragment) {
        this.mRewardFragment = mRewardFragment;
    }

    @Override
    public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_reward_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(RewardHolder holder, int position) {
        RewardMsg mReward = mRewardFragment.getRewards().get(position);
        holder.setInfo(mReward);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // For example, an unread reward gets bottomMargin 1 and a read one gets 0. Setting the
        // margin on every bind clears any value left on a recycled view.
        layoutParams.bottomMargin = mReward.isUnread() ? 1 : 0;
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemCount() {
        return mRewardFragment.getRewards().size();
    }
}

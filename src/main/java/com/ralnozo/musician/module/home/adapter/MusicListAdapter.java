/*
 * Shows the rank cards of the home recommend section. The item count and the Rank for each
 * position come from the MusicListItemViewModel held by ViewModelManager under a fixed key. On
 * bind, the holder keeps the rank and copies its description and current activity into the card
 * binding. A tap on the rank area opens the rank list screen or follows a scheme target, depending
 * on the description type. A tap on the current activity area follows that activity's target, and
 * each navigation sends a statistics event first.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.databinding.ItemHomeRecommendMusicListCardBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.home.vm.item.MusicListItemViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

/**
 * 精选好乐单Adapter
 *
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicListHolder> {
    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the last card created;
     * each holder keeps its own binding.
     */
    private ItemHomeRecommendMusicListCardBinding mBinding;

    @Override
    public MusicListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend_music_list_card, parent, false);
        return new MusicListHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MusicListHolder holder, int position) {
        MusicListItemViewModel viewModel = getMusicViewModel();
        Rank rank = viewModel.getRank(position);
        holder.setRank(rank);
        // The first card gets no left padding and small padding on the right, and every later card
        // gets the reverse. With a padding of, say, 8 px, position 0 gets left 0 and right 8, and
        // position 3 gets left 8 and right 0.
        int padding = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_padding_small);
        int leftPadding = position == 0 ? 0 : padding;
        int rightPadding = position == 0 ? padding : 0;
        holder.mBinding.getRoot().setPadding(leftPadding, 0, rightPadding, 0);
    }

    @NonNull
    private static MusicListItemViewModel getMusicViewModel() {
        return (MusicListItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendmusicList");
    }

    @Override
    public int getItemCount() {
        ItemViewModel viewModel = getMusicViewModel();
        return viewModel.getItemCount();
    }


    /**
     * 榜单 ItemViewHolder
     */
    public static class MusicListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemHomeRecommendMusicListCardBinding mBinding;
        private Rank mRank;

        public MusicListHolder(ItemHomeRecommendMusicListCardBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.llRank.setOnClickListener(this);
            mBinding.llTbangCurActivity.setOnClickListener(this);
        }

        public MusicListItemViewModel getViewModel() {
            return getMusicViewModel();
        }

        /**
         * A null rank clears both binding fields instead of keeping the values from the holder's
         * previous position.
         */
        public void setRank(Rank rank) {
            this.mRank = rank;
            mBinding.setDesc(mRank != null ? mRank.getDesc() : null);
            mBinding.setCurActivity(mRank != null ? mRank.getCur_activity() : null);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llRank:
                    // Nothing happens when no rank is bound or it has no description; description
                    // types other than indie and tbang are ignored as well.
                    if (mRank == null || mRank.getDesc() == null) {
                        return;
                    }

                    Rank.RankDesc desc = mRank.getDesc();
                    switch (desc.getType()) {
                        case "indie":
                            MtjUtils.sendEventPoint("click_recommend_original_list");
                            Router.openRankListActivity(view.getContext(),mRank);
                            break;
                        case "tbang":
                            String target = desc.getTarget();
                            // TextUtils.isEmpty covers both null and empty, and either skips the
                            // statistic as well as the jump.
                            if (!TextUtils.isEmpty(target)) {
                                MtjUtils.sendEventPoint("click_recommend_Tbang_list");
                                Jump.openSchemeUri(view.getContext(), target);
                            }
                            break;
                    }
                    break;
                case R.id.ll_tbang_cur_activity:
                    // The activity area works from its own target, whatever the description type
                    // is.
                    if (mRank == null || mRank.getCur_activity() == null) {
                        return;
                    }

                    Rank.CurActivity cur_activity = mRank.getCur_activity();
                    if (!TextUtils.isEmpty(cur_activity.getTarget())) {
                        MtjUtils.sendEventPoint("click_recommend_Tbang");
                        Jump.openSchemeUri(view.getContext(), cur_activity.getTarget());
                    }
                    break;
            }
        }
    }
}

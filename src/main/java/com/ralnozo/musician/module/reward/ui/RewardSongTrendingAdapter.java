/*
 * RecyclerView adapter for the song reward ranking. Each row inflates item_reward_trend into a
 * RewardSongHolder, which receives the song, its position and the adapter's whole data list.
 */
package com.ralnozo.musician.module.reward.ui;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BaseRecycleAdapter;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ItemRewardTrendBinding;
import com.ralnozo.musician.module.common.holder.RewardSongHolder;

/**
 * 赠送列表adapter
 */

public class RewardSongTrendingAdapter extends BaseRecycleAdapter<RewardSongHolder, Song> {

    @Override
    public RewardSongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRewardTrendBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_reward_trend, parent, false);
        return new RewardSongHolder(binding);
    }

    @Override
    public void onBindViewHolder(RewardSongHolder holder, int position) {
        Song data = getData(position);
        holder.onDataChanged(data, position);

        // On every bind the holder also receives the complete list, not just the one song at this
        // position.
        holder.setList(getDataList());
    }
}

/*
 * Shows the recommended music lists as a two-column grid inside the home list. The adapter starts
 * empty and this holder never hands it data, so dataChanged only notifies it. getBinding exposes
 * the bound views to outside code.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ItemHomeRecommendMusicListBinding;
import com.ralnozo.musician.module.home.adapter.MusicListAdapter;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;

public class MusicListItemHolder extends ItemHolder{
    private final ItemHomeRecommendMusicListBinding mBinding;
    private final MusicListAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public MusicListItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendMusicListBinding) binding;
        // The title row is hidden, so the text set on the next line stays invisible while the row
        // is GONE.
        mBinding.inTitleMore.rlTitle.setVisibility(View.GONE);
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_music_list);

        mAdapter = new MusicListAdapter();

        // GridLayoutManager extends LinearLayoutManager, which lets it fill the field's declared
        // type. The 2 is the column count.
        mLayoutManager = new GridLayoutManager(binding.getRoot().getContext(), 2);
        mLayoutManager.setAutoMeasureEnabled(true);

        mBinding.rvMusicList.setHasFixedSize(true);
        mBinding.rvMusicList.setNestedScrollingEnabled(false);
        mBinding.rvMusicList.setLayoutManager(mLayoutManager);
        mBinding.rvMusicList.setAdapter(mAdapter);
    }

    public ItemHomeRecommendMusicListBinding getBinding() {
        return mBinding;
    }

    @Override
    public void dataChanged(int itemPosition) {
        mAdapter.notifyDataSetChanged();
    }
}

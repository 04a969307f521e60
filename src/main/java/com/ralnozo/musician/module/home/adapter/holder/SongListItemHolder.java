/*
 * Shows recommended song lists as a horizontal strip that snaps to the start edge, placed under a
 * titled header in the home list. The constructor does all wiring once: a horizontal layout, the
 * recommendation decoration, a snap helper and the header click. dataChanged only notifies the
 * adapter. A header tap logs an analytics point and opens the full song-list screen.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeRecommendSonglistBinding;
import com.ralnozo.musician.module.home.RecommendSnapHelper;
import com.ralnozo.musician.module.home.adapter.SonglistAdapter;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

public class SongListItemHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeRecommendSonglistBinding mBinding;
    private final SonglistAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public SongListItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendSonglistBinding) binding;
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_song_list);

        mAdapter = new SonglistAdapter();

        // The orientation is horizontal and not reversed, so items run from the leading edge like
        // the other recommendation strips.
        mLayoutManager = new WrapContentLinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);

        // Fixed size lets adapter updates skip re-measuring the strip, and disabling nested
        // scrolling leaves vertical scrolling to the outer list.
        mBinding.rvSongList.setHasFixedSize(true);
        mBinding.rvSongList.setNestedScrollingEnabled(false);
        mBinding.rvSongList.setLayoutManager(mLayoutManager);
        mBinding.rvSongList.setAdapter(mAdapter);
        mBinding.rvSongList.addItemDecoration(new RecommendItemDecoration());

        // The snap helper uses start gravity, and each strip needs its own instance because one
        // helper serves only one RecyclerView at a time.
        SnapHelper gravitySnapHelper = new RecommendSnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(mBinding.rvSongList);

        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
    }

    @Override
    public void dataChanged(int itemPosition) {
        // No data is passed in, so the adapter must already hold its song lists when this runs.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The check limits navigation to taps on the header row.
        if (v == mBinding.inTitleMore.rlTitle) {
            MtjUtils.sendEventPoint("click_recommend_more_playlist");
            Router.openSonglistListActivity(v.getContext());
        }
    }
}

/*
 * Shows recommended songs as a horizontal, start-snapping strip under a titled header, built the
 * same way as the event and song-list strips. The constructor creates the adapter, layout,
 * decoration and snap helper once. dataChanged only notifies the adapter, which keeps its own
 * data. A header tap sends an analytics point and opens the song and album list in its song mode.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeRecommendSinglesBinding;
import com.ralnozo.musician.module.home.RecommendSnapHelper;
import com.ralnozo.musician.module.home.adapter.SinglesAdapter;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

public class SingleslItemHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeRecommendSinglesBinding mBinding;
    private final SinglesAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public SingleslItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendSinglesBinding) binding;
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_singles);

        mAdapter = new SinglesAdapter();

        mLayoutManager = new WrapContentLinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Auto-measure lets a wrap-content RecyclerView size itself from its children, which a
        // list nested in another list needs.
        mLayoutManager.setAutoMeasureEnabled(true);

        mBinding.rvSingles.setHasFixedSize(true);
        // With nested scrolling off, vertical drags that start on the strip still scroll the outer
        // home list.
        mBinding.rvSingles.setNestedScrollingEnabled(false);
        mBinding.rvSingles.setLayoutManager(mLayoutManager);
        mBinding.rvSingles.setAdapter(mAdapter);
        mBinding.rvSingles.addItemDecoration(new RecommendItemDecoration());

        // The snap helper is constructed with Gravity.START, and each holder attaches its own
        // instance to its own strip.
        SnapHelper gravitySnapHelper = new RecommendSnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(mBinding.rvSingles);

        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
    }

    @Override
    public void dataChanged(int itemPosition) {
        // The itemPosition argument is unused, and the adapter is redrawn from whatever data it
        // already holds.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The header row is the only view that triggers navigation here.
        if (view == mBinding.inTitleMore.rlTitle) {
            MtjUtils.sendEventPoint("click_recommend_more_song");
            Router.openSongAndAlbumListActivityWithSong(view.getContext());
        }
    }
}

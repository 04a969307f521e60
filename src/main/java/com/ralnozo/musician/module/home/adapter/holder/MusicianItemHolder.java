/*
 * Shows recommended musicians as a two-column grid under a titled header whose row opens the full
 * recommended-user screen. The constructor sets up the grid, its dividers and the header click
 * once. dataChanged only notifies the adapter, which holds its own data because this holder passes
 * none. A header tap sends an analytics point before navigating.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeRecommendMusicianBinding;
import com.ralnozo.musician.module.home.adapter.MusicianAdapter;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

public class MusicianItemHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeRecommendMusicianBinding mBinding;
    private final MusicianAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public MusicianItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendMusicianBinding) binding;
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_musician);

        mAdapter = new MusicianAdapter();

        // The 2 sets the number of columns. The field is typed as LinearLayoutManager, which
        // GridLayoutManager extends.
        mLayoutManager = new GridLayoutManager(mBinding.getRoot().getContext(), 2);
        mLayoutManager.setAutoMeasureEnabled(true);

        mBinding.rvMusician.setHasFixedSize(true);
        mBinding.rvMusician.setNestedScrollingEnabled(false);

        // A horizontal and a vertical divider with the same size and color together draw lines
        // between rows and between columns. Changing one without the other makes the grid spacing
        // uneven.
        HorizontalDividerItemDecoration divider_h = new HorizontalDividerItemDecoration.Builder(mBinding.getRoot().getContext())
                .sizeResId(R.dimen.recommend_musician_divider_size)
                .colorResId(R.color.musician_divider)
                .build();
        VerticalDividerItemDecoration divider_v = new VerticalDividerItemDecoration.Builder(mBinding.getRoot().getContext())
                .sizeResId(R.dimen.recommend_musician_divider_size)
                .colorResId(R.color.musician_divider)
                .build();
        mBinding.rvMusician.addItemDecoration(divider_h);
        mBinding.rvMusician.addItemDecoration(divider_v);

        mBinding.rvMusician.setLayoutManager(mLayoutManager);
        mBinding.rvMusician.setAdapter(mAdapter);

        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
    }

    @Override
    public void dataChanged(int itemPosition) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The header row is the only view registered with this listener, and the identity check
        // ignores taps from any other view that might later share it.
        if (view == mBinding.inTitleMore.rlTitle) {
            MtjUtils.sendEventPoint("click_recommend_more_musician");
            Router.openUserRecommendActivity(view.getContext());
        }
    }
}

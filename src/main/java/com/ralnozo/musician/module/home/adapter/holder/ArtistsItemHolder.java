/*
 * Sets up the home page's recommended-artists block: a title, a list filled by ArtistAdapter, and
 * a title bar that opens RecommendTopicActivity in its artist page type. Everything is wired in
 * the constructor. dataChanged just refreshes the adapter.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeRecommendMusicianBinding;
import com.ralnozo.musician.module.home.adapter.ArtistAdapter;
import com.ralnozo.musician.module.home.ui.activity.RecommendTopicActivity;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;

/**
 * 首页推荐演奏家Item
 */
public class ArtistsItemHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeRecommendMusicianBinding mBinding;
    private final RecyclerView.Adapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public ArtistsItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendMusicianBinding) binding;

        // 演奏家标题
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_artist);
        mAdapter = new ArtistAdapter();
        //演奏家RecycleView
        mLayoutManager = new LinearLayoutManager(mBinding.getRoot().getContext());
        mLayoutManager.setAutoMeasureEnabled(true);
        mBinding.rvMusician.setHasFixedSize(true);
        mBinding.rvMusician.setNestedScrollingEnabled(false);
        mBinding.rvMusician.setLayoutManager(mLayoutManager);
        mBinding.rvMusician.setAdapter(mAdapter);
        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
    }

    @Override
    public void dataChanged(int itemPosition) {
        //模型数据发生改变
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Only the title bar uses this listener. The tap logs an event and then routes with
        // PAGE_TYPE_ARTIST.
        if (view == mBinding.inTitleMore.rlTitle) {
            //演奏家更多
            MtjUtils.sendEventPoint("click_recommend_more_musician");
            Router.openRecommendTopicActivity(view.getContext(), RecommendTopicActivity.PAGE_TYPE_ARTIST);
        }
    }
}

/*
 * Sets up the home page's recommended-albums block: a titled horizontal list filled by
 * AlbumsAdapter, and a title bar that opens the full album list. The constructor wires the title,
 * layout manager, decoration, snap helper and click listener once. dataChanged only tells the
 * adapter to refresh.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeRecommendAlbumsBinding;
import com.ralnozo.musician.module.home.RecommendSnapHelper;
import com.ralnozo.musician.module.home.adapter.AlbumsAdapter;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

/**
 * 首页推荐专辑Item
 */
public class AlbumItemHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeRecommendAlbumsBinding mBinding;
    private final AlbumsAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public AlbumItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendAlbumsBinding) binding;

        // 专辑标题
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_albums);
        mAdapter = new AlbumsAdapter();
        //专辑RecycleView
        mLayoutManager = new WrapContentLinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        mBinding.rvAlbum.setHasFixedSize(true);
        mBinding.rvAlbum.setNestedScrollingEnabled(false);
        mBinding.rvAlbum.setLayoutManager(mLayoutManager);
        mBinding.rvAlbum.setAdapter(mAdapter);

        mBinding.rvAlbum.addItemDecoration(new RecommendItemDecoration());

        // RecommendSnapHelper with Gravity.START is attached to control where a fling of the album
        // row comes to rest.
        SnapHelper mSnapHelper = new RecommendSnapHelper(Gravity.START);
        mSnapHelper.attachToRecyclerView(mBinding.rvAlbum);
        mBinding.inTitleMore.rlTitle.setOnClickListener(this);

    }

    @Override
    public void dataChanged(int itemPosition) {
        //模型数据发生改变
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar is registered with this listener. The tap logs an analytics event
        // before routing to the album list.
        if (v == mBinding.inTitleMore.rlTitle) {
            //专辑更多
            MtjUtils.sendEventPoint("click_recommend_more_album");
            Router.openSongAndAlbumListActivityWithAlbum(v.getContext());
        }
    }
}

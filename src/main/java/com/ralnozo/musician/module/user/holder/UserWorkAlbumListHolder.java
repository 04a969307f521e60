/*
 * Lays out the album section of a user's works page and shows or hides it as data changes. The
 * constructor sets up the inner grid once, with an adapter fed from the shared view model.
 * notifyData then refreshes that adapter and uses its item count to set section visibility and
 * whether the header leads to the full album list.
 */
package com.ralnozo.musician.module.user.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemUserworksAlbumBinding;
import com.ralnozo.musician.module.home.adapter.holder.ThreeItemDecoration;
import com.ralnozo.musician.module.user.adapter.UserWorkAlbumListAdapter;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;
import com.ralnozo.musician.util.ResUtils;

/**
 * Section holder for a user's albums: a three-column grid under a titled header whose tap opens
 * the full album list.
 */
public class UserWorkAlbumListHolder extends UserWorkBasicHolder implements View.OnClickListener {
    private final ItemUserworksAlbumBinding mBinding;
    private UserWorkAlbumListAdapter mAdapter;
    private UserHomeViewModel mViewModel;

    public UserWorkAlbumListHolder(ViewDataBinding binding, UserHomeViewModel viewModel) {
        super(binding.getRoot());
        mViewModel = viewModel;
        mBinding = (ItemUserworksAlbumBinding) binding;
        mAdapter = new UserWorkAlbumListAdapter(mViewModel);
        // The same pixel spacing goes to the three-item decoration, which spaces out the grid
        // cells.
        int distance = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space);
        ThreeItemDecoration singlesItemDecoration = new ThreeItemDecoration(distance);
        mBinding.rvList.addItemDecoration(singlesItemDecoration);
        mBinding.rvList.setLayoutManager(new GridLayoutManager(MusicianApplicationLike.getContext(), 3));
        mBinding.rvList.setAdapter(mAdapter);
        // Nested scrolling is off so the outer page scrolls as a whole instead of this inner grid.
        mBinding.rvList.setNestedScrollingEnabled(false);
        mBinding.tvHotName.setText(R.string.album);
    }

    @Override
    public void notifyData() {
        mAdapter.notifyDataSetChanged();
        // With no albums the whole section is hidden.
        mBinding.layoutAlbum.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // For example, 3 or more albums make the header clickable with its tip icon, while 2 leave
        // it inert.
        if (mAdapter.getItemCount() >= 3) {
            mBinding.layoutHot.setOnClickListener(this);
            mBinding.ivTip.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutHot.setOnClickListener(null);
            // Clearing the listener does not reset clickability on an Android View, so the header
            // is also marked non-clickable.
            mBinding.layoutHot.setClickable(false);
            mBinding.ivTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        //更多
        Router.openUserAlbumListActivity(view.getContext(), mViewModel.getUser().getUid());
    }
}

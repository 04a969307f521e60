/*
 * Lays out the song section of a user's works page as a vertical list with thin dividers between
 * rows. The constructor builds the adapter from the shared view model and sets the layout manager,
 * divider and header title once. notifyData refreshes the adapter afterwards and hides the whole
 * section whenever the list is empty.
 */
package com.ralnozo.musician.module.user.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.databinding.ItemUserworksSongBinding;
import com.ralnozo.musician.module.user.adapter.UserWorkSongListAdapter;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class UserWorkSongListHolder extends UserWorkBasicHolder implements View.OnClickListener {
    private final ItemUserworksSongBinding mBinding;
    private UserWorkSongListAdapter mAdapter;
    private UserHomeViewModel mViewModel;

    public UserWorkSongListHolder(ViewDataBinding binding, UserHomeViewModel viewModel) {
        super(binding.getRoot());
        mViewModel = viewModel;
        mBinding = (ItemUserworksSongBinding) binding;
        mAdapter = new UserWorkSongListAdapter(mViewModel);
        // A wrap-content linear layout manager lets the list size itself to its rows inside the
        // outer page.
        mBinding.rvList.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        // The divider's thickness and colour come from the default divider resources.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(MusicianApplicationLike.getContext())
                .sizeResId(R.dimen.divider_line_default)
                .colorResId(R.color.divider_line_default)
                .build();
        mBinding.rvList.addItemDecoration(itemDecoration);
        mBinding.rvList.setAdapter(mAdapter);
        // Disabling nested scrolling hands scroll gestures to the enclosing page.
        mBinding.rvList.setNestedScrollingEnabled(false);
        mBinding.tvHotName.setText(R.string.song);
    }

    @Override
    public void notifyData() {
        mAdapter.notifyDataSetChanged();
        // For example, zero songs set the section to GONE, and one or more make it visible.
        mBinding.layoutSong.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
    }
}

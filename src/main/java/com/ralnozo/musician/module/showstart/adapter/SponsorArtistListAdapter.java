/*
 * Fills a RecyclerView with the performers from the view model's show host detail, one data-bound
 * row per performer. The adapter keeps no list of its own: every count and bind reads the shared
 * view model at that moment, so the list must not change between getItemCount and onBindViewHolder
 * without a notify call. Each bind sets 10dp top and bottom padding. Tapping a musician's row
 * opens that user's home page, but only while the network is connected.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemSponsorArtistBinding;
import com.ralnozo.musician.module.showstart.vm.ShowStartSponsorViewModel;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;

/**
 * 赞助嘉宾
 */

public class SponsorArtistListAdapter extends RecyclerView.Adapter<SponsorArtistListAdapter.SponsorArtistHolder> {
    /**
     * The adapter reads from this shared view model on every call and never holds a copy of the
     * performer list.
     */
    private ShowStartSponsorViewModel mShowStartSponsorViewModel;

    public SponsorArtistListAdapter(ShowStartSponsorViewModel showStartSponsorViewModel) {
        this.mShowStartSponsorViewModel = showStartSponsorViewModel;
    }

    @Override
    public SponsorArtistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSponsorArtistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_sponsor_artist,
                parent, false);
        return new SponsorArtistHolder(binding);
    }

    @Override
    public void onBindViewHolder(SponsorArtistHolder holder, int position) {
        // There is no null check here because getItemCount returns 0 when the detail or its list
        // is null, so binding only happens for indexes below a real list size.
        User performer = mShowStartSponsorViewModel.getShowHosterDetail().getPerformerList().get(position);
        holder.mBinding.setUser(performer);
        View viewRoot = holder.mBinding.getRoot();
        // The 10dp value is converted to pixels for the current screen density. Only top and
        // bottom are overwritten, and the row keeps its layout's left and right padding.
        int deaultPadding = DensityUtil.dip2px(10);
        viewRoot.setPadding(viewRoot.getPaddingLeft(), deaultPadding, viewRoot.getPaddingRight(), deaultPadding);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when either the host detail or its performer list is null, so the list shows
        // no rows instead of throwing.
        return mShowStartSponsorViewModel.getShowHosterDetail() != null && mShowStartSponsorViewModel.getShowHosterDetail().getPerformerList() != null
                ? mShowStartSponsorViewModel.getShowHosterDetail().getPerformerList().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes every position a distinct type. RecyclerView
        // therefore never reuses one row's holder at another position, and each position gets its
        // own onCreateViewHolder call.
        return position;
    }

    public static class SponsorArtistHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemSponsorArtistBinding mBinding;

        public SponsorArtistHolder(ItemSponsorArtistBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // The whole row root is the tap target, so any tap inside the item reaches onClick.
            this.mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // When offline, the only effect is the network-failure toast. When online, a user who
            // is not a musician gets no response at all.
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.showNetFailToast();
            } else {
                if (mBinding.getUser().isMusician()) {
                    Router.openUserHomeActivity(mBinding.getRoot().getContext(), mBinding.getUser().getUid());
                }
            }
        }
    }
}

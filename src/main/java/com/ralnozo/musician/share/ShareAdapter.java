/*
 * Shows the view model's share platforms as a grid of icon-and-name cells. The adapter takes its
 * count and each item by position from ShareViewModel, and each holder passes a tap on its cell to
 * that same view model's onClick with the cell's platform id.
 */
package com.ralnozo.musician.share;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ItemShareBinding;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {
    private final ShareViewModel mViewModel;

    public ShareAdapter(ShareViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        ItemShareBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_share, parent, false);
        return new ShareHolder(binding, mViewModel);

    }

    @Override
    public void onBindViewHolder(ShareHolder holder, int position) {
        ShareViewModel.SharePlatform sharePlatform = mViewModel.getPlatform(position);
        holder.setPlatform(sharePlatform);
    }

    @Override
    public int getItemCount() {
        return mViewModel.getItemCount();
    }

    /**
     * A holder is reused for different positions, and setPlatform replaces the bound platform each
     * time, so a tap reports the platform the cell currently shows.
     */
    public static class ShareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ShareViewModel.SharePlatform mPlatform;
        private final ItemShareBinding mBinding;
        private final ShareViewModel mViewModel;
        public ShareHolder(ItemShareBinding binding, ShareViewModel viewModel) {
            super(binding.getRoot());
            mBinding = binding;
            mViewModel = viewModel;
            mBinding.getRoot().setOnClickListener(this);
        }

        public void setPlatform(ShareViewModel.SharePlatform platform) {
            mPlatform = platform;
            mBinding.ivIcon.setImageResource(mPlatform.getIconRes());
            mBinding.tvName.setText(mPlatform.getName());
        }

        @Override
        public void onClick(View v) {
            // Before the first bind mPlatform is null, so a tap is ignored.
            if (mPlatform != null) {
                mViewModel.onClick(v, mPlatform.getPlatformId());
            }
        }
    }
}

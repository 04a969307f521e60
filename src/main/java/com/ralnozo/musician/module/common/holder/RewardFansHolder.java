/*
 * Binds one user in a ranked reward list and opens that user's home page when the row is tapped.
 */
package com.ralnozo.musician.module.common.holder;

import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemRewardTrendBinding;
import com.ralnozo.musician.util.FmtUtils;

public class RewardFansHolder extends BindHolder<ItemRewardTrendBinding> implements View.OnClickListener {

    /**
     * Set by onChangeData; until the first bind it is null, and taps do nothing.
     */
    private User mData;

    public RewardFansHolder(ItemRewardTrendBinding binding) {
        super(binding);
        binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mData != null)
            Router.openUserHomeActivity(view.getContext(), mData.getUid());
    }

    /**
     * The data must not be null, because its fields are read straight away.
     */
    public void onChangeData(User data, int position) {
        mData = data;
        mBinding.setTextPrimary(data.getUn());
        mBinding.setImgUrl(data.getAvatar_url());
        mBinding.setIsArtist(data.isArtist());
        mBinding.setIndex(FmtUtils.fmtIndex(position));
        // Only positions 0, 1 and 2 set the index view as selected. Position 3 and later clear it,
        // which matters when a recycled row moves down the list.
        mBinding.tvIndex.setSelected(position < 3);

    }
}

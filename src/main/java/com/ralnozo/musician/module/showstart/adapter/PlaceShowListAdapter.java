/*
 * Shows one venue's shows as event cards, reusing the home recommend card layout and
 * ShowStartAdapter.EventHolder. The count and each bind read the list straight from the
 * ShowStartPlaceViewModel given to the constructor, so the caller must notify this adapter
 * whenever that list changes. The image width comes from RecommendViewModel.getImageWidth when a
 * holder is created, and fixed padding is set on each bind.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding;
import com.ralnozo.musician.module.home.adapter.ShowStartAdapter;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.module.showstart.vm.ShowStartPlaceViewModel;
import com.ralnozo.musician.util.DensityUtil;

/**
 * 场地的演出列表
 */
public class PlaceShowListAdapter extends RecyclerView.Adapter<ShowStartAdapter.EventHolder> {
    /**
     * The adapter keeps no copy of the list, so getItemCount and onBindViewHolder always read the
     * view model's current list.
     */
    private ShowStartPlaceViewModel mShowStartPlaceViewModel;

    public PlaceShowListAdapter(ShowStartPlaceViewModel viewModel) {
        this.mShowStartPlaceViewModel = viewModel;
    }

    @Override
    public ShowStartAdapter.EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemHomeRecommendEventCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend_event_card, parent, false);

        // The width is set once per holder, when it is created, using the parent's context.
        ViewGroup.LayoutParams layoutParams = binding.ivPic.getLayoutParams();
        layoutParams.width = RecommendViewModel.getImageWidth(parent.getContext());
        binding.ivPic.setLayoutParams(layoutParams);
        return new ShowStartAdapter.EventHolder(binding);
    }

    @Override
    public void onBindViewHolder(ShowStartAdapter.EventHolder holder, final int position) {
        // The position must be below getItemCount; a null list gives a count of 0, so this line is
        // never reached in that case.
        ShowStartInfo show = mShowStartPlaceViewModel.getShowList().get(position);
        holder.mBinding.setShow(show);
        View viewRoot = holder.mBinding.getRoot();
        // Sets 12dp left and right and 20dp top and bottom, converted to pixels, again on every
        // bind.
        viewRoot.setPadding(DensityUtil.dip2px(12), DensityUtil.dip2px(20), DensityUtil.dip2px(12), DensityUtil.dip2px(20));
    }

    @Override
    public int getItemCount() {
        return mShowStartPlaceViewModel.getShowList() != null ? mShowStartPlaceViewModel.getShowList().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView keeps a separate pool per position
        // and never reuses a holder from one position at another.
        return position;
    }

}

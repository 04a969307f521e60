/*
 * Lists favorite show events with the home feed's recommendation card layout and its EventHolder,
 * taking the data from the favorite view model looked up by key. When a card is created, its image
 * is sized to the width RecommendViewModel computes for the context, so these cards match the home
 * feed. Binding sets the show and applies vertical padding taken from a dimension resource.
 */
package com.ralnozo.musician.module.user.adapter;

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
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class UserFavoriteShowStartAdapter extends RecyclerView.Adapter<ShowStartAdapter.EventHolder> {

    @Override
    public ShowStartAdapter.EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeRecommendEventCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend_event_card, parent, false);
        // The image width is fixed at inflation, so a holder keeps that width for its whole life.
        ViewGroup.LayoutParams layoutParams = binding.ivPic.getLayoutParams();
        layoutParams.width = RecommendViewModel.getImageWidth(parent.getContext());
        binding.ivPic.setLayoutParams(layoutParams);
        ShowStartAdapter.EventHolder holder = new ShowStartAdapter.EventHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShowStartAdapter.EventHolder holder, int position) {
        UserFavoriteViewModel viewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        // Shows are read by position from getFavoriteShowStartInfos(), the same list whose size
        // getItemCount returns.
        holder.mBinding.setShow(viewModel.getFavoriteShowStartInfos().get(position));
        View itemview = holder.mBinding.getRoot();
        // The padding is reapplied on each bind. Top and bottom both get the resource value, and
        // left and right keep whatever the item layout already has.
        int space = ResUtils.getDimensionPixelSize(R.dimen.recommend_event_card_padding_top_bottom);
        itemview.setPadding(itemview.getPaddingLeft(), space, itemview.getPaddingRight(), space);
    }

    @Override
    public int getItemCount() {
        UserFavoriteViewModel viewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        return viewModel.getFavoriteShowStartInfos().size();
    }

    /**
     * Returning the position makes every row its own view type, so a holder is recycled only for
     * the same position number. With 10 shows, there are 10 view types and up to 10 separate
     * holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}

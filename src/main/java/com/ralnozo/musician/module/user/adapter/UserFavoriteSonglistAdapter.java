/*
 * Shows favorite song lists in the mini list layout through the shared SonglistHolder. Every count
 * and every bind looks up the favorite view model by its registry key and reads getSonglists(), so
 * the adapter holds no state.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.databinding.ItemSonglistListMiniBinding;
import com.ralnozo.musician.module.common.holder.SonglistHolder;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class UserFavoriteSonglistAdapter extends RecyclerView.Adapter<SonglistHolder> {
    @Override
    public SonglistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSonglistListMiniBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_songlist_list_mini, parent, false);
        SonglistHolder holder = new SonglistHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(SonglistHolder holder, int position) {
        UserFavoriteViewModel viewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        // Sets the song list at this position as the binding's sl variable. The position relies on
        // the size that getItemCount returned from the same list.
        holder.mBinding.setSl(viewModel.getSonglists().get(position));
    }

    @Override
    public int getItemCount() {
        UserFavoriteViewModel viewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        // The size is read fresh on each call, so after the list changes the adapter has to be
        // notified to refresh the rows.
        return viewModel.getSonglists().size();
    }

}

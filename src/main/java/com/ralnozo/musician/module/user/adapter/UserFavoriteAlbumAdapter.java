/*
 * Shows the user's favorite albums in a RecyclerView, reading the list from the shared view model
 * registered under the "ViewModel User favorite" key on every count and every bind, so the adapter
 * keeps no list of its own. Each row is an inflated item_albumlist data binding. Its holder
 * attaches one click listener when created and, on a click, opens the album screen for whatever
 * album is bound at that moment. Count and items come from the same list, so the adapter has to be
 * notified after that list changes.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.databinding.ItemAlbumlistBinding;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class UserFavoriteAlbumAdapter extends RecyclerView.Adapter<UserFavoriteAlbumAdapter.ViewHolder> {

    @Override
    public UserFavoriteAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAlbumlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_albumlist, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserFavoriteAlbumAdapter.ViewHolder holder, int position) {
        // The view model is looked up again on every bind. The position indexes straight into
        // getAlbums(), so it must stay below the size that getItemCount last reported.
        UserFavoriteViewModel viewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        holder.mBinding.setAlbum(viewModel.getAlbums().get(position));
    }

    @Override
    public int getItemCount() {
        UserFavoriteViewModel viewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        return viewModel.getAlbums().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemAlbumlistBinding mBinding;

        public ViewHolder(ItemAlbumlistBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // The listener is set once per holder, and onClick reads the binding when the click
            // happens, so a recycled holder opens the album it currently shows.
            binding.layoutAlbum.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Album album = mBinding.getAlbum();
            // Nothing happens while no album is bound or when the bound album is flagged deleted,
            // so a deleted favorite still appears but is not clickable.
            if (album == null || album.isDelete())
                return;
            Router.openAlbumActivity(v.getContext(), album);
        }
    }
}

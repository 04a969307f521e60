/*
 * Binds a user's albums into a RecyclerView, one item_albumlist row per album. The adapter keeps
 * no data of its own: both the count and each bind look up the UserAlbumListViewModel stored in
 * ViewModelManager under "ViewModel User album". That view model must therefore be registered
 * before the list lays out. Tapping a row opens that album through Router.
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
import com.ralnozo.musician.module.user.vm.UserAlbumListViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class UserAlbumListAdapter extends RecyclerView.Adapter<UserAlbumListAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemAlbumlistBinding mBinding;

        public ViewHolder(ItemAlbumlistBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The listener is set once per holder. The album it opens is read from the binding at
            // click time, so a recycled holder opens the album it currently shows.
            mBinding.layoutAlbum.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Router.openAlbumActivity(v.getContext(), mBinding.getAlbum());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_albumlist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view model is fetched again on every bind. Replacing it in the manager changes what
        // later binds show without creating a new adapter.
        final UserAlbumListViewModel viewModel = (UserAlbumListViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User album");
        holder.mBinding.setAlbum((Album) viewModel.getAlbums().get(position));
    }

    @Override
    public int getItemCount() {
        final UserAlbumListViewModel viewModel = (UserAlbumListViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User album");
        // The size of the shared album list. Bound positions can only be valid if this list has
        // not changed since the last notify.
        return viewModel.getAlbums().size();
    }
}

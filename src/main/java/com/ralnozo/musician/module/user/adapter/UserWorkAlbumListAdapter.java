/*
 * Lists an artist's albums on the works page with item_user_work_albums_card rows. The albums come
 * from the UserHomeViewModel given at construction. Binding hides the singer label and shows the
 * publish time. Clicking the album card opens the album screen for the album currently bound.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemUserWorkAlbumsCardBinding;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;

public class UserWorkAlbumListAdapter extends RecyclerView.Adapter<UserWorkAlbumListAdapter.ViewHolder> {
    private UserHomeViewModel mViewModel;

    public UserWorkAlbumListAdapter(UserHomeViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public UserWorkAlbumListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserWorkAlbumsCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_work_albums_card, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserWorkAlbumListAdapter.ViewHolder holder, int position) {
        // Visibility is set on every bind, so recycled rows always hide the singer and show the
        // publish time.
        holder.mBinding.tvSinger.setVisibility(View.GONE);
        holder.mBinding.tvPublishTime.setVisibility(View.VISIBLE);
        // The item comes from getAlbum(position), while getItemCount uses getAlbums().size(). The
        // view model has to keep both on the same list.
        holder.mBinding.setAlbum(mViewModel.getAlbum(position));
    }

    @Override
    public int getItemCount() {
        return mViewModel.getAlbums().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemUserWorkAlbumsCardBinding mBinding;

        public ViewHolder(ItemUserWorkAlbumsCardBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // Only the album card area has the listener, and it is set once per holder.
            binding.llAlbum.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
              // The album is read from the binding when the click happens, so a recycled holder
              // opens the album it currently shows. No null or deleted check happens here before
              // it is passed on.
              Router.openAlbumActivity(v.getContext(), mBinding.getAlbum());
        }
    }
}

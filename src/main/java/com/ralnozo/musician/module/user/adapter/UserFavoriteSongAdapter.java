/*
 * Lists favorite songs with the shared SongHolder, set up once at creation for the favorites
 * screen. The songs come from the favorite view model, which is captured when the adapter is
 * constructed. On each bind the holder gets the full song list first and then its position.
 */
package com.ralnozo.musician.module.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.common.holder.SongHolder;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;

public class UserFavoriteSongAdapter extends RecyclerView.Adapter {
    /**
     * The view model is fetched once, in the constructor. The adapter must therefore be built
     * after that key is registered, and it keeps this instance from then on.
     */
    UserFavoriteViewModel mViewModel;

    public UserFavoriteSongAdapter() {
        mViewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SongHolder songHolder = new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_songlist, parent, false));
        // These settings are the same for every row, so they are applied at creation, not on each
        // bind. The "play_from_fav" tag is passed to the holder as is.
        songHolder.setPlayFrom("play_from_fav");
        songHolder.setEnablePlayListSongs(true);
        songHolder.setShowIndex(false);
        songHolder.setmShowNewIcon(false);
        songHolder.setShowAuthorWithAlbum(true);
        songHolder.setShowAuthorAndUn(true);
        return songHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongHolder songHolder = (SongHolder) holder;
        // The list is handed over before init(position), so the holder already has it when it sets
        // up the row.
        songHolder.setSongList(getDatas());
        songHolder.init(position);
    }

    @Override
    public int getItemCount() {
        return mViewModel.getSongs().size();
    }

    /**
     * Returns the view model's own list, the same instance that getItemCount measures.
     */
    public ArrayList<Song> getDatas() {
        return mViewModel.getSongs();
    }
}

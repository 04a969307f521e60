/*
 * Lists an artist's songs on the works page with the shared SongHolder. The songs come from the
 * UserHomeViewModel passed in. Creation tags the holder "play_from_userhome", shows the new icon,
 * enables list playback, hides the index and sets MenuUtils.FLAG_NO_USER as the menu flags. Each
 * bind then supplies the song, the full list and the position.
 */
package com.ralnozo.musician.module.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.common.holder.SongHolder;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;
import com.ralnozo.musician.util.MenuUtils;

import java.util.ArrayList;

public class UserWorkSongListAdapter extends RecyclerView.Adapter {
    private UserHomeViewModel mViewModel;

    public UserWorkSongListAdapter(UserHomeViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SongHolder songHolder = new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_songlist, parent, false));
        // These options are identical for every row, so they are applied once per holder, not on
        // each bind.
        songHolder.setPlayFrom("play_from_userhome");
        songHolder.setmShowNewIcon(true);
        songHolder.setEnablePlayListSongs(true);
        songHolder.setShowIndex(false);
        songHolder.setMenuFlags(MenuUtils.FLAG_NO_USER);
        return songHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongHolder songHolder = (SongHolder) holder;
        // The song, the author-with-album setting and the full list are all set before
        // init(position), so that call sees every one of them.
        songHolder.setSong(mViewModel.getSong(position));
        songHolder.setShowAuthorWithAlbum(true);
        songHolder.setSongList(getDatas());
        songHolder.init(position);
    }

    @Override
    public int getItemCount() {
        return mViewModel.getSongs().size();
    }

    /**
     * Returns the view model's own list, the same one that getItemCount measures.
     */
    public ArrayList<Song> getDatas() {
        return mViewModel.getSongs();
    }
}

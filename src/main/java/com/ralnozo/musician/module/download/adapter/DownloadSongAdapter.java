/*
 * Shows the download view model's finished songs as song rows and animates changes to them. The
 * constructor fetches the shared view model once by its key. onListChange copies the model's
 * current songs into the adapter's own list and diffs them against a snapshot of the previous
 * contents. getItemCount and binding read only that copy, so the caller must invoke onListChange
 * after the model's songs change. Each bound row also receives the whole list, not just its own
 * song.
 */
package com.ralnozo.musician.module.download.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.common.holder.SongHolder;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;

public class DownloadSongAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the songs; it is refilled only inside onListChange, so rows lag
     * the view model until that runs.
     */
    private ArrayList<Song> mSongs = new ArrayList<>();
    private DownloadViewModel mViewModel;

    public DownloadSongAdapter() {
        mViewModel = (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_songlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SongHolder) {
            SongHolder songHolder = (SongHolder) holder;
            songHolder.setPlayFrom("play_from_download");
            songHolder.setEnablePlayListSongs(true);
            songHolder.setShowIndex(false);
            songHolder.setmShowNewIcon(false);
            songHolder.setShowAuthorAndUn(true);
            songHolder.setShowAuthorWithAlbum(true);
            // The same list instance goes to every holder, and it is the one onListChange clears
            // and refills.
            songHolder.setSongList(mSongs);
            songHolder.initSingleSong(mSongs.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mSongs.size();
    }

    public void onListChange(final boolean isChangeContent) {
        // Snapshot taken before mSongs is cleared in place; without this copy the old and new
        // sides of the diff would be the same list.
        final ArrayList<Song> oldList = new ArrayList<>(mSongs);
        mSongs.clear();
        mSongs.addAll(mViewModel.getSongs());
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return mSongs.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Song oldSong = oldList.get(oldItemPosition);
                Song newSong = mSongs.get(newItemPosition);
                // Rows are matched by song id; a null entry on either side never matches, so it is
                // handled as a removal plus an insertion.
                if (oldSong != null && newSong != null)
                    return TextUtils.equals(oldSong.getSong_id(), newSong.getSong_id());
                else
                    return false;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // With isChangeContent true every matched row counts as changed and is rebound;
                // with false only inserts, removals and moves are sent. Example: old [A,B], new
                // [B,C], false gives A removed, C inserted, B untouched.
                return !isChangeContent;
            }
        });
        // mSongs already holds the new data here, as the dispatched notifications expect.
        result.dispatchUpdatesTo(this);
    }
}

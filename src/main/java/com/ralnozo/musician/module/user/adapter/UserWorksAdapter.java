/*
 * Builds the artist works page as a RecyclerView with exactly two rows. Row 0 is an album section
 * and row 1 is a song section. Each section holder gets the UserHomeViewModel and refreshes itself
 * through notifyData(). The view type equals the position, so each section gets its own holder
 * type.
 */
package com.ralnozo.musician.module.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.user.holder.UserWorkAlbumListHolder;
import com.ralnozo.musician.module.user.holder.UserWorkBasicHolder;
import com.ralnozo.musician.module.user.holder.UserWorkSongListHolder;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;

public class UserWorksAdapter<VH extends UserWorkBasicHolder> extends RecyclerView.Adapter<VH> {
    private Context mContext;
    private UserHomeViewModel mViewModel;

    public UserWorksAdapter(Context context, UserHomeViewModel mViewModel) {
        mContext = context;
        this.mViewModel = mViewModel;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 0 or 1 leaves vh null, but getItemViewType returns only 0 or 1
        // because getItemCount is 2.
        VH vh = null;
        // view type 0 is the album section, 1 the song section
        if (viewType == 0) {
            vh = (VH) new UserWorkAlbumListHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_userworks_album, parent, false), mViewModel);
        } else if (viewType == 1) {
            vh = (VH) new UserWorkSongListHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_userworks_song, parent, false), mViewModel);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Binding ignores the position, since each section holder pulls its data from the view
        // model it was given.
        holder.notifyData();
    }

    @Override
    public int getItemCount() {
        // The count is always two, whatever the view model holds, so both sections are always
        // created.
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

/*
 * Holds a data-bound mini song-list row, where a tap on the root opens the song-list screen for
 * the bound SongList.
 */
package com.ralnozo.musician.module.common.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.databinding.ItemSonglistListMiniBinding;

/**
 * 歌单绑定
 */
public class SonglistHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ItemSonglistListMiniBinding mBinding;

    public SonglistHolder(ItemSonglistListMiniBinding itemView) {
        super(itemView.getRoot());
        mBinding = itemView;
        mBinding.llRoot.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        SongList sl = mBinding.getSl();
        // Nothing opens when no SongList is bound yet or when it is marked deleted.
        if (sl != null && !sl.isDelete()) {
            Router.openSongListActivity(view.getContext(), sl);
        }
    }
}

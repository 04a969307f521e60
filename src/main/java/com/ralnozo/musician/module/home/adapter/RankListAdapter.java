/*
 * Song rows for the rank list screen. After the base class binds a row, the holder gets the
 * play_from_rank source, index, trend, top three colouring and author display, and the whole data
 * list for list playback. init runs only after all of these are set.
 */
package com.ralnozo.musician.module.home.adapter;

import com.ralnozo.musician.module.album.ui.adapter.BasicAdapter;
import com.ralnozo.musician.module.common.holder.SongHolder;

/**
 * 独家好乐单adapter
 */

public class RankListAdapter extends BasicAdapter {
    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setPlayFrom("play_from_rank");
        holder.setEnablePlayListSongs(true);
        holder.setShowIndex(true);
        holder.setEnableTopThreeColor(true);
        holder.setShowTrend(true);
        holder.setShowAuthorWithAlbum(true);
        holder.setShowAuthorAndUn(true);
        holder.setSongList(mDataList);
        holder.init(position);
    }
}

/*
 * Shows recommended single songs, tags their playback with the fixed source "play_from_recommend",
 * and turns on covers, author info and whole-list playback for each row.
 */
package com.ralnozo.musician.module.album.ui.adapter;

import com.ralnozo.musician.module.common.holder.SongHolder;
import com.ralnozo.musician.util.DensityUtil;

public class SinglesListAdapter extends BasicAdapter {

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setPlayFrom("play_from_recommend");
        holder.setShowImg(true);
        holder.setEnablePlayListSongs(true);
        holder.setShowAuthorAndUn(true);
        holder.setSongList(mDataList);
        // Horizontal padding of 20 dp and 25 dp and a bottom margin of 12.5 dp are converted to
        // pixels through DensityUtil before init runs.
        holder.setPaddingLeftAndRight(DensityUtil.dip2px(20.0f), DensityUtil.dip2px(25.0f));
        holder.setLastMarginBottom(DensityUtil.dip2px(12.5f));
        holder.init(position);
    }
}

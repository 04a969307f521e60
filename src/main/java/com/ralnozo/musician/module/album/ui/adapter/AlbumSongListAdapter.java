/*
 * Configures each shared SongHolder to show track numbers, leave out the album menu entry, and
 * play through the whole list under the source string given to the constructor, with every setting
 * applied before init(position).
 */
package com.ralnozo.musician.module.album.ui.adapter;

import com.ralnozo.musician.module.common.holder.SongHolder;
import com.ralnozo.musician.util.MenuUtils;

public class AlbumSongListAdapter extends BasicAdapter {
    private final String mPlayFrom ;

    public AlbumSongListAdapter(String playFrom) {
        mPlayFrom = playFrom;
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setEnablePlayListSongs(true);
        holder.setShowIndex(true);
        holder.setMenuFlags(MenuUtils.FLAG_NO_ALBUM);
        holder.setPlayFrom(mPlayFrom);
        holder.setSongList(mDataList);
        holder.init(position);
    }

}

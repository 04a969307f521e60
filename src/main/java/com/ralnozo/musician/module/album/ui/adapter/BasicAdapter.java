/*
 * Base RecyclerView adapter that holds a list of Song items and inflates item_songlist rows into
 * SongHolder. Its bind step is empty, so subclasses configure the holder for each row.
 */
package com.ralnozo.musician.module.album.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.common.holder.SongHolder;

import java.util.ArrayList;
import java.util.List;

public class BasicAdapter extends RecyclerView.Adapter<SongHolder> {
    /**
     * Owned by the adapter and never reassigned; setDataList copies into it, and getDataList
     * returns this same live list.
     */
    protected List<Song> mDataList = new ArrayList<>();
    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_songlist, parent, false));
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<Song> getDataList() {
        return mDataList;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setDataList(List<Song> list) {
        // Replaces the contents, and a null list leaves it empty. No notify call happens here, so
        // the caller refreshes the view afterward.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
    }
}

/*
 * Shows a show's album photos in a horizontal list. setShowDetail copies avatar_album into a new
 * list that the adapter owns. Each holder receives that whole list plus its own index. The caller
 * must notify the adapter after calling setShowDetail.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.module.showstart.holder.ShowStartPhotoHolder;

import java.util.ArrayList;

/**
 * 演出详情的照片 (横向), 点击打开大图
 */
public class ShowDetailPhotoAdapter extends RecyclerView.Adapter<ShowStartPhotoHolder> {

    /**
     * Starts empty and is never null, so getItemCount needs no null check.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();

    public ShowDetailPhotoAdapter() {
    }

    public void setShowDetail(ShowStartInfo showDetail) {
        // Replaces the previous list rather than clearing it; a null detail or a null album leaves
        // it empty.
        mPhotos = new ArrayList<>();
        if (showDetail != null && showDetail.getAvatar_album() != null) {
            mPhotos.addAll(showDetail.getAvatar_album());
        }
    }

    @Override
    public ShowStartPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowStartPhotoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_show_start_photo_holder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ShowStartPhotoHolder holder, int position) {
        // The holder gets the full list and its index, not a single URL.
        holder.setPhoto(mPhotos, position);
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }
}

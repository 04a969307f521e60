/*
 * Shows a list of photo strings, one ShowStartPhotoHolder per entry. Each holder receives the
 * whole list together with its own position. mPhotos is kept by reference, and a null list shows
 * no rows.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ItemShowStartPhotoHolderItemBinding;
import com.ralnozo.musician.module.showstart.holder.ShowStartPhotoHolder;

import java.util.ArrayList;

public class ShowStartPhotoAdapter extends RecyclerView.Adapter<ShowStartPhotoHolder> {
    private ArrayList<String> mPhotos;

    public ShowStartPhotoAdapter(ArrayList<String> photos){
        mPhotos = photos;
    }

    @Override
    public ShowStartPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShowStartPhotoHolderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_show_start_photo_holder_item,
                parent,false);
        return new ShowStartPhotoHolder(binding);
    }

    @Override
    public void onBindViewHolder(ShowStartPhotoHolder holder, int position) {
        holder.setPhoto(mPhotos,position);
    }

    @Override
    public int getItemCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }
}

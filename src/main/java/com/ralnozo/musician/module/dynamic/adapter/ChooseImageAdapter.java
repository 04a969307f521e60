/*
 * Shows the photos picked for a post, followed by one add cell while fewer than six are picked.
 * The adapter keeps the activity and the caller's photo list and hands both, with the position, to
 * each holder, which decides how to draw its cell.
 */
package com.ralnozo.musician.module.dynamic.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.module.dynamic.holder.ChooseImageHolder;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicEditorActivity;

import java.util.ArrayList;

public class ChooseImageAdapter extends RecyclerView.Adapter<ChooseImageHolder> {
    private DynamicEditorActivity activity;
    /**
     * The caller's list is held by reference, so changes to it appear once the adapter is
     * notified.
     */
    private ArrayList<Photo> selectedPhotos;

    public ChooseImageAdapter(DynamicEditorActivity activity, ArrayList<Photo> selectedPhotos) {
        this.activity = activity;
        this.selectedPhotos = selectedPhotos;
    }

    @Override
    public ChooseImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseImageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_choose_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseImageHolder holder, int position) {
        holder.setInfo(activity, selectedPhotos, position);
    }

    @Override
    public int getItemViewType(int position) {
        // ADD_TYPE marks the extra cell after the last photo, which exists only below 6 photos.
        // IMAGE_TYPE is a photo cell.
        return (selectedPhotos == null || selectedPhotos.size() == 0) ? ChooseImageHolder.ADD_TYPE : (selectedPhotos.size() < 6 && position >= selectedPhotos.size()) ? ChooseImageHolder.ADD_TYPE : ChooseImageHolder.IMAGE_TYPE;
    }


    @Override
    public int getItemCount() {
        // No photos gives zero cells. One to five photos add one extra cell for adding, so 3
        // photos make 4 cells. Six or more show only the photos, so 6 make 6.
        return (selectedPhotos == null || selectedPhotos.size() == 0) ? 0 : selectedPhotos.size() < 6 ? selectedPhotos.size() + 1 : selectedPhotos.size();
    }

}

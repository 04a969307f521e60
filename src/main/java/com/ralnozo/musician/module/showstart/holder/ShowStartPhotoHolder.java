/*
 * Holds one cell in a list of photos. setPhoto binds the string at the given position and keeps
 * the whole list and index. Tapping the image opens PhotoActivity with that list and index, so the
 * viewer starts at the tapped photo.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.databinding.ItemShowStartPhotoHolderItemBinding;
import com.ralnozo.musician.module.dynamic.ui.activity.PhotoActivity;

import java.util.ArrayList;

public class ShowStartPhotoHolder   extends RecyclerView.ViewHolder implements View.OnClickListener {

    private  final ItemShowStartPhotoHolderItemBinding mBinding;

    private ArrayList<String> mPhotos;

    private int mPosition;

    public ShowStartPhotoHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemShowStartPhotoHolderItemBinding) binding;
        // Image taps are handled by this holder's own onClick.
        mBinding.imPhoto.setOnClickListener(this);
    }

    /**
     * position must be a valid index into photos, or get throws IndexOutOfBoundsException; the
     * list reference is stored as passed.
     */
    public void setPhoto(ArrayList<String> photos, int position) {
        mPhotos = photos;
        mPosition = position;
        mBinding.setPhoto(photos.get(position));
    }

    public ItemShowStartPhotoHolderItemBinding getBinding() {
        return mBinding;
    }

    @Override
    public void onClick(View view) {
        PhotoActivity.actionStart(mBinding.imPhoto.getContext(), mPhotos, mPosition);
    }

}

/*
 * Shows one user photo in a grid cell and opens the photo screen when it is tapped. setPhoto
 * stores the photo and binds it into the layout, and onClick passes that photo's image index to
 * the activity.
 */
package com.ralnozo.musician.module.user.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.bean.user.UserPhoto;
import com.ralnozo.musician.databinding.ItemUserPhotoHolderItemBinding;
import com.ralnozo.musician.module.user.UserInfoPhotoActivity;

public class UserInfoDatePhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private final ItemUserPhotoHolderItemBinding mBinding;

    public UserInfoDatePhotoHolder(ViewDataBinding binding) {

        super(binding.getRoot());
        mBinding = (ItemUserPhotoHolderItemBinding) binding;
        // Only the image view is clickable, not the whole cell.
        mBinding.imPhoto.setOnClickListener(this);
    }

    private UserPhoto mUserPhoto;
    public void setPhoto(UserPhoto userPhoto) {
        mUserPhoto=userPhoto;
        mBinding.setPhoto(mUserPhoto);
    }

    @Override
    public void onClick(View view) {

        // The photo screen gets the photo's image index rather than the holder's adapter position,
        // and setPhoto must have run first or the index lookup fails.
        UserInfoPhotoActivity.actionStart(mBinding.imPhoto.getContext(),mUserPhoto.getImg_index());
    }
}

/*
 * Shows one cell of the photo grid in the dynamic editor, either a selected photo with a delete
 * button or an add tile, chosen by the item view type. Each cell is sized as a square of a quarter
 * of the screen width. setInfo must run before any click, since onClick uses the activity, list
 * and photo it stores; deleting removes the photo from the list shared with the editor, and the
 * add tile launches the picker with the current selection.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.databinding.ItemDynamicChooseImageItemBinding;
import com.ralnozo.musician.module.dynamic.photo.PhotoPickerActivity;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicEditorActivity;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicEditorPhotoPreActivity;
import com.ralnozo.musician.util.ViewUtils;

import java.util.ArrayList;

public class ChooseImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Adapter position stored at bind time and passed to the preview screen; the photo itself is
     * looked up with getPosition().
     */
    private int position;
    /**
     * Compared against getItemViewType(), so the adapter must use these same numbers for its view
     * types.
     */
    public static final int IMAGE_TYPE = 0;
    public static final int ADD_TYPE = 1;
    private ItemDynamicChooseImageItemBinding mBinding;
    private DynamicEditorActivity activity;
    private ArrayList<Photo> selectedPhotos;
    private Photo photo;

    public ChooseImageHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemDynamicChooseImageItemBinding) binding;
        ViewUtils.setClick(this, mBinding.imDelete, mBinding.imAddPhoto);
        Context context = mBinding.getRoot().getContext();
        MusicianApplicationLike.getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams pars = mBinding.rlAddPhoto.getLayoutParams();
        // A 1080 px wide display gives a 270 by 270 px tile; integer division drops any remainder.
        pars.width = screenWidth / 4;
        pars.height = screenWidth / 4;
        mBinding.rlAddPhoto.setLayoutParams(pars);
    }

    public void setInfo(DynamicEditorActivity activity, ArrayList<Photo> selectedPhotos, int position) {
        this.activity = activity;
        this.selectedPhotos = selectedPhotos;
        this.position = position;
        if (getItemViewType() == IMAGE_TYPE) {
            // Image cells index the shared list by adapter position, so each image position must
            // be a valid index into selectedPhotos.
            photo = selectedPhotos.get(getPosition());
            ImageLoader.loadImageWithView(mBinding.getRoot().getContext(), photo.getPath(), mBinding.imAddPhoto);
        } else {
            mBinding.imAddPhoto.setBackgroundResource(R.drawable.btn_add_photo_border);
            // The add tile has nothing to delete, so its delete icon is hidden.
            mBinding.imDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_delete:
                // Removes by object from the list shared with the editor, then tells the activity;
                // this holder does not refresh the grid itself.
                selectedPhotos.remove(photo);
                activity.changeSendStatus();
                break;
            case R.id.im_addPhoto:
                if (getItemViewType() == ADD_TYPE) {
                    Intent intent = new Intent(activity, PhotoPickerActivity.class);
                    // The picker is limited to 6 photos and receives the current selection; its
                    // result returns to the editor under request code 1.
                    intent.putExtra("MAX_COUNT", 6);
                    intent.putExtra("SHOW_CAMERA", true);
                    intent.putExtra("SHOW_GIF", true);
                    intent.putExtra("SELECTED_PHOTOS", selectedPhotos);
                    activity.startActivityForResult(intent, 1);
                } else {
                    // Tapping a photo opens the preview with the whole selection and the position
                    // stored by setInfo.
                    DynamicEditorPhotoPreActivity.actionStart(activity, selectedPhotos, position);
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the photos of the currently chosen directory in a three-column RecyclerView grid, with an
 * optional camera tile at position 0. Directory data, the current directory index and the selected
 * set (mSelectedPhotos) are inherited from SelectableAdapter, and this class reads them through
 * getCurrentPhotos and showCamera. Binding loads each image with Glide into a square cell sized
 * from the screen width and paints its check state. Tapping a photo either opens
 * PhotoPagerActivity for a result, when a Fragment was given, or goes through clickPhotoSelection.
 * That method lets OnItemCheckListener veto the tap, validates the file, then toggles the
 * selection and redraws the cell.
 */
package com.ralnozo.musician.module.dynamic.photo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.bean.PhotoDirectory;
import com.ralnozo.musician.module.dynamic.photo.PhotoPagerActivity;
import com.ralnozo.musician.module.dynamic.photo.event.OnItemCheckListener;
import com.ralnozo.musician.module.dynamic.photo.event.OnPhotoClickListener;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoGridAdapter extends SelectableAdapter<PhotoGridAdapter.PhotoViewHolder> {

    /**
     * View types: the camera tile can only appear at position 0, and every other position is a
     * photo.
     */
    public static final int ITEM_TYPE_CAMERA = 100;
    public static final int ITEM_TYPE_PHOTO = 101;
    private List<String> imageUrls = Collections.synchronizedList(new ArrayList<String>());
    private LayoutInflater mInflater;
    private OnItemCheckListener onItemCheckListener = null;
    private OnPhotoClickListener onPhotoClickListener = null;
    private View.OnClickListener onCameraClickListener = null;
    private Context mContext;
    private Fragment mFragment;
    /**
     * Side length in pixels of each square cell, used as the Glide override size.
     */
    private final int imageSize;
    private boolean mHasCamera = true; // 是否显示拍照项
    private boolean mIsMultiSelect = true; // 多选框
    /**
     * Passed to PhotoPagerActivity as "enable_count" and set by callers through
     * setEnablePhotoCount.
     */
    private int enablePhotoCount;

    public PhotoGridAdapter(Context mContext, Fragment mFragment, ArrayList<PhotoDirectory> photoDirectories) {
        this.mPhotoDirectories = photoDirectories;
        this.mContext = mContext;
        this.mFragment = mFragment;

        mInflater = LayoutInflater.from(mContext);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Two 5dp gaps are subtracted from the width and the rest is split three ways; for
        // example, if dip2px(5.0F) returns 15 on a 1080px screen, (1080 - 30) / 3 = 350.
        int widthPixels = metrics.widthPixels;
        // 每行三张图片
        imageSize = (widthPixels - DensityUtil.dip2px(5.0F) * 2) / 3;
    }

    /**
     * Without a Fragment, tapping a photo toggles its selection instead of opening the pager.
     */
    public PhotoGridAdapter(Context mContext, ArrayList<PhotoDirectory> photoDirectories) {
        this(mContext, null, photoDirectories);
    }

    @Override public int getItemViewType(int position) {
        if (showCamera()) {
            return position == 0 ? ITEM_TYPE_CAMERA : ITEM_TYPE_PHOTO;
        }
        return ITEM_TYPE_PHOTO;
    }

    /**
     * The camera tile hides the checkbox and reads onCameraClickListener only at click time, so a
     * listener set after creation still works. mIsMultiSelect is read only here, so changing it
     * affects only holders created later.
     */
    @Override public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = mInflater.inflate(R.layout.item_photo, parent, false);
        final PhotoViewHolder holder = new PhotoViewHolder(itemView);

        if (!mIsMultiSelect) {
            holder.rlSelected.setVisibility(View.GONE);
        }

        // 拍照
        if (viewType == ITEM_TYPE_CAMERA) {
            holder.rlSelected.setVisibility(View.GONE);
            holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivPhoto.getLayoutParams();
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (onCameraClickListener != null) {
                        onCameraClickListener.onClick(v);
                    }
                }
            });
        }

        return holder;
    }

    /**
     * Photo positions shift by one when the camera tile is shown; for example, position 3 binds
     * photos.get(2).
     */
    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_PHOTO) {
            ArrayList<Photo> photos = getCurrentPhotos();
            final Photo photo;
            if (showCamera()) {
                photo = photos.get(position - 1);
            } else {
                photo = photos.get(position);
            }

            Glide.with(mContext)
                    .load(new File(photo.getPath()))
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .override(imageSize, imageSize)
                    .placeholder(R.drawable.ic_photo_default)
                    .error(R.drawable.img_skin_damage)
                    .into(holder.ivPhoto);

            // Snapshot of the check state taken at bind time; click handlers use it, and
            // notifyItemChanged after a toggle rebinds the cell to refresh it.
            final boolean isChecked = isSelected(photo);

            holder.vSelected.setSelected(isChecked);
            holder.vSelectedBg.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            holder.vSelected.setColorFilter(isChecked ? mContext.getResources().getColor(R.color.colorAccent) : mContext.getResources().getColor(R.color.transparent));
            holder.vSelected.setImageResource(isChecked ? R.drawable.ic_checkbox_blue_normal : R.drawable.icon_unsel);
            holder.ivPhoto.setSelected(isChecked);
            // With a Fragment, the tap opens the pager with the current directory's photos and the
            // selection, using request code 202.
            holder.ivPhoto.setOnClickListener(mFragment != null ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null && mFragment != null) {
                        Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                        intent.putExtra("current_item", showCamera() ? position - 1 : position);
                        intent.putExtra("photos", getCurrentPhotos());
                        intent.putExtra("show_delete", false);
                        intent.putExtra("enable_count", enablePhotoCount);
                        intent.putExtra("selected_photos", getSelectedPhotos());
                        mFragment.startActivityForResult(intent, 202);
                    } else {
                        // Reached only when mContext is null, since mFragment was already non-null
                        // when this listener was chosen.
                        clickPhotoSelection(position, photo, isChecked);
                    }
                }
            } : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPhotoSelection(position, photo, isChecked);
                }
            });

            // The checkbox area always toggles selection, whether or not a Fragment is set.
            holder.rlSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPhotoSelection(position, photo, isChecked);
                }
            });
        } else {
            // Non-photo positions are the camera tile and only get the camera background.
            holder.ivPhoto.setBackgroundResource(R.drawable.img_skin_camera);
        }
    }

    /**
     * The listener is asked first, and because of &&, isEnableSize runs (and may toast) only if
     * the listener agrees. With no listener set, the tap toggles without any file check.
     */
    private void clickPhotoSelection(int position, Photo photo, boolean isChecked) {
        // 可以选中
        boolean enable = true;

        if (onItemCheckListener != null) {
            int selectedItemCount = getSelectedPhotos().size();
            enable = onItemCheckListener.onItemCheck(position, photo, isChecked, selectedItemCount)
                    && isEnableSize(photo);
        }
        // 不可以选中直接返回
        if (!enable) {
            return;
        }

        // Flips the photo's own flag and its membership in the selected set, then rebinds just
        // this cell.
        photo.setSelected(!photo.isSelected());
        // 修改元素的选择状态
        toggleSelection(photo);
        // 刷新当前项目
        notifyItemChanged(position);

    }

    /**
     * Returns false and shows a toast when the file is missing, when FileUtils.getImageType yields
     * an empty type, or when the file exceeds the size limit.
     */
    private boolean isEnableSize(Photo photo) {
        File file = new File(photo.getPath());
        if (file.exists()) {
            String imageType = FileUtils.getImageType(file);
            if (TextUtils.isEmpty(imageType)) {
                ToastUtils.showShortToast(mContext, mContext.getString(R.string.picker_over_format_unsupport));
                return false;
            }
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photo.getPath(), op);

            // 最大 8 MB
            if (file.length() <= 8388608L) {
                // The test is <=, so a file of exactly 8388608 bytes (8 × 1024 × 1024) is still
                // accepted.
                return true;
            }
            ToastUtils.showShortToast(mContext, mContext.getString(R.string.picker_over_max_size));
            return false;
        } else {
            ToastUtils.showShortToast(mContext, mContext.getString(R.string.picker_not_exist));
            return false;
        }
    }

    /**
     * Used for toggles from outside a tap; refreshes the whole grid because no position is known.
     */
    public void toggle(Photo photo) {
        toggleSelection(photo);
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with the pager's result; a null result leaves the selection and the
     * grid untouched.
     */
    public void updatePreviewResult(ArrayList<Photo> selectedPhotos) {
        if (selectedPhotos != null) {
            mSelectedPhotos.clear();
            mSelectedPhotos.addAll(selectedPhotos);
            notifyDataSetChanged();
        }
    }

    /**
     * With no directories the photo count is 0, but the camera tile still counts, so the result is
     * 1 when showCamera is true.
     */
    @Override
    public int getItemCount() {
        int count = mPhotoDirectories.size() == 0 ? 0 : getCurrentPhotos().size();
        return showCamera() ? count + 1 : count;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    /**
     * Caches the image, the checkbox area, the check icon and its highlight overlay for one grid
     * cell.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private RelativeLayout rlSelected;
        private ImageView vSelected;
        private View vSelectedBg;


        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            this.rlSelected = (RelativeLayout) itemView.findViewById(R.id.rl_selected);
            this.vSelected = (ImageView) itemView.findViewById(R.id.v_selected);
            this.vSelectedBg = itemView.findViewById(R.id.v_selected_bg);
        }
    }

    public void setEnablePhotoCount(int count) {
        enablePhotoCount = count;
    }

    /**
     * Paths come out in the order photos sit in mSelectedPhotos.
     */
    public ArrayList<String> getSelectedPhotoPaths() {
        ArrayList<String> selectedPhotoPaths = new ArrayList<>(getSelectedItemCount());
        for (Photo photo : mSelectedPhotos) {
            selectedPhotoPaths.add(photo.getPath());
        }
        return selectedPhotoPaths;
    }

    /**
     * As a side effect, sets the selected flag on every photo in the current directory by matching
     * it with equals against mSelectedPhotos, a nested scan over both lists. It returns the field
     * itself, so callers that edit the result change the adapter's selection.
     */
    @Override
    public ArrayList<Photo> getSelectedPhotos() {
        ArrayList<Photo> datas = getCurrentPhotos();
        if (datas != null) {
            for (Photo data : datas) {
                boolean sameFlag = false;
                for (Photo selectData : mSelectedPhotos) {
                    if (selectData.equals(data)) {
                        sameFlag = true;
                        break;
                    }
                }
                if (sameFlag) {
                    data.setSelected(true);
                } else {
                    data.setSelected(false);
                }
            }
        }

        return mSelectedPhotos;
    }

    /**
     * A null argument keeps the existing selection. This does not notify the adapter, so the
     * caller must refresh the grid.
     */
    public void setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        if (mSelectedPhotos != null && selectedPhotos != null) {
            mSelectedPhotos.clear();
        }
        if (selectedPhotos != null) {
            mSelectedPhotos.addAll(selectedPhotos);
        }
    }

    /**
     * 是否显示拍照项
     */
    public void setShowCamera(boolean hasCamera) {
        this.mHasCamera = hasCamera;
    }

    public void setMultiSelect(boolean isMultiSelect) {
        this.mIsMultiSelect = isMultiSelect;
    }

    /**
     * The camera tile appears only when enabled and the first directory (index 0) is showing.
     */
    public boolean showCamera() {
        return mHasCamera && mCurrentDirectoryIndex == 0;
    }
}

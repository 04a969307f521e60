/*
 * Base RecyclerView adapter that holds photos grouped into directories and one list of selected
 * photos. Subclasses render the directory at mCurrentDirectoryIndex. The Selectable methods add,
 * remove, test and count entries in that single list, which spans every directory.
 */
package com.ralnozo.musician.module.dynamic.photo.adapter;

import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.bean.PhotoDirectory;
import com.ralnozo.musician.module.dynamic.photo.event.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多选的图片列表: 按相册 (目录) 显示图片, 记录已选图片
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Selectable {

    /**
     * 所有相册; mCurrentDirectoryIndex 为当前显示的相册
     */
    protected List<PhotoDirectory> mPhotoDirectories;
    /**
     * Membership is decided by Photo.equals through contains and remove, so a selection survives
     * switching directories.
     */
    protected ArrayList<Photo> mSelectedPhotos;
    protected int mCurrentDirectoryIndex = 0;

    public SelectableAdapter() {
        mPhotoDirectories = new ArrayList<>();
        mSelectedPhotos = new ArrayList<>();
    }

    @Override
    public boolean isSelected(Photo photo) {
        return mSelectedPhotos.contains(photo);
    }

    /**
     * 选中与取消选中
     */
    @Override
    public void toggleSelection(Photo photo) {
        // Because add runs only when contains is false, a photo appears in the list at most once,
        // and toggling it twice restores the earlier state.
        if (mSelectedPhotos.contains(photo)) {
            mSelectedPhotos.remove(photo);
        } else {
            mSelectedPhotos.add(photo);
        }
    }

    @Override
    public void clearSelection() {
        mSelectedPhotos.clear();
    }

    @Override
    public int getSelectedItemCount() {
        return mSelectedPhotos.size();
    }

    /**
     * 当前相册的图片
     */
    public ArrayList<Photo> getCurrentPhotos() {
        // Returns a new list, so callers can change it without touching the directory. With no
        // directory at mCurrentDirectoryIndex, for example an empty list at index 0, get throws.
        return new ArrayList<>(mPhotoDirectories.get(mCurrentDirectoryIndex).getPhotos());
    }
}

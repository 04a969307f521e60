/*
 * Shows one photo cell in a user's photo grid and, on tap, opens a full gallery of every photo in
 * the same set. setPhoto records the shared photo set and this cell's index, and setRecycleView
 * supplies the parent list. onClick builds one gallery entry per photo with its origin and
 * thumbnail URLs. It then searches the parent's laid-out children for the holder bound to each
 * index, so visible cells give their on-screen rectangle for the opening animation.
 */
package com.ralnozo.musician.module.user.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.user.UserPhoto;
import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.databinding.ItemUserPhotoHolderItemBinding;
import com.ralnozo.musician.module.photo.Gallery;
import com.ralnozo.musician.module.photo.GalleryViewModel;
import com.ralnozo.musician.util.ThumbnailUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private final ItemUserPhotoHolderItemBinding mBinding;
    /**
     * Parent list searched in findHolder; it has to be set before any click, because that search
     * reads its children.
     */
    RecyclerView mRecycleView = null;

    public UserInfoPhotoHolder(ViewDataBinding binding) {

        super(binding.getRoot());
        mBinding = (ItemUserPhotoHolderItemBinding) binding;
        mBinding.imPhoto.setOnClickListener(this);
    }

    public void setRecycleView(RecyclerView recycleView){
        mRecycleView = recycleView;
    }

    private UserPhotoInfo mUserPhoto;
    private int mPosition ;
    /**
     * The position indexes into the shared list, so it must be in range for userPhoto.getList().
     */
    public void setPhoto(UserPhotoInfo userPhoto,int position) {
        mUserPhoto=userPhoto;
        mPosition = position;
        mBinding.setPhoto(mUserPhoto.getList().get(position));
    }

    @Override
    public void onClick(View view) {
        // A click before binding, or on a set without a list, does nothing.
        if (mUserPhoto == null || mUserPhoto.getList() == null){
            return;
        }
        List<UserPhoto> mDatas = mUserPhoto.getList();
        ArrayList<Gallery> mGallerys = new ArrayList<Gallery>();

            for (int i = 0, z = mDatas.size(); i < z; i++) {
                UserPhoto dynamicMessageFile = mDatas.get(i);

                Gallery gallery = new Gallery();
                gallery.setUrl(dynamicMessageFile.getOriginUrl());
                String thumbUrl = ThumbnailUtils.getThumbnail(dynamicMessageFile
                        .getImg_url(), 51);
                // Child views are matched to photos by the index each cell was bound with. Only
                // entries whose UserInfoPhotoHolder cell is laid out get a source rect; other
                // entries carry none.
                RecyclerView.ViewHolder childViewHolder = findHolder(i);

                // 设置入场动画位置信息
                if (childViewHolder instanceof UserInfoPhotoHolder) {
                    UserInfoPhotoHolder holder = (UserInfoPhotoHolder) childViewHolder;
                        gallery.setSrcRect(GalleryViewModel
                                .getViewRect(holder.mBinding.imPhoto));

                }
                gallery.setThumbUrl(thumbUrl);
                mGallerys.add(gallery);
            }
            // The gallery opens on this cell's index, which matches this photo's slot in the entry
            // list built above.
            Router.openGalleryActivity(view.getContext(),mGallerys,mPosition);
    }

    /**
     * Walks only the children the RecyclerView has currently attached and matches on the bound
     * index, not the adapter position; it returns null when that photo's cell is off screen.
     */
    private UserInfoPhotoHolder findHolder(int index) {
        for (int c = 0, n = mRecycleView.getChildCount(); c < n; c++) {
            RecyclerView.ViewHolder h = mRecycleView.getChildViewHolder(mRecycleView.getChildAt(c));
            if (h instanceof UserInfoPhotoHolder && ((UserInfoPhotoHolder) h).mPosition == index) {
                return (UserInfoPhotoHolder) h;
            }
        }
        return null;
    }
}

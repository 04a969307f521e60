/*
 * Shows the photos of one UserPhotoInfo in item_user_photo_holder_item rows. Each UserPhoto in
 * getList() is bound to the holder at the same position.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.UserPhoto;
import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.module.user.holder.UserInfoDatePhotoHolder;

public class UserInfoDatePhotoAdapter extends RecyclerView.Adapter<UserInfoDatePhotoHolder> {
    private UserPhotoInfo userPhotoInfo;

    public UserInfoDatePhotoAdapter(UserPhotoInfo userPhotoInfo) {
        // Only the reference is kept. The list is read on every count and bind, so its contents
        // after the last notify are what appear.
        this.userPhotoInfo = userPhotoInfo;
    }

    @Override
    public UserInfoDatePhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserInfoDatePhotoHolder holder = new UserInfoDatePhotoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_photo_holder_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(UserInfoDatePhotoHolder holder, int position) {
        // Each holder gets one photo. UserInfoPhotoAdapter instead passes the whole info object
        // together with the position.
        holder.setPhoto(userPhotoInfo.getList().get(position));
    }

    @Override
    public int getItemCount() {
        return userPhotoInfo.getList().size();
    }
}

/*
 * Shows the photos of a UserPhotoInfo. Each holder gets the whole info object with its position,
 * and at creation it also gets the RecyclerView that hosts the rows.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.module.user.holder.UserInfoPhotoHolder;

public class UserInfoPhotoAdapter extends RecyclerView.Adapter<UserInfoPhotoHolder> {
    private UserPhotoInfo userPhotoInfo;
    private final RecyclerView rvPhoto;

    public UserInfoPhotoAdapter(UserPhotoInfo userPhotoInfo ,RecyclerView rvPhoto){
        this.userPhotoInfo=userPhotoInfo;
        // The RecyclerView passed in here is the one handed to every holder created later.
        this.rvPhoto=rvPhoto;
    }
    @Override
    public UserInfoPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       UserInfoPhotoHolder holder=new UserInfoPhotoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_photo_holder_item, parent, false));
        // Set once per holder at creation, not on each bind.
        holder.setRecycleView(rvPhoto);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserInfoPhotoHolder holder, int position) {
        // The holder gets the whole info object plus its position, not just the single photo.
        holder.setPhoto(userPhotoInfo,position);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the info's list at the time of each call.
        return userPhotoInfo.getList().size();
    }
}

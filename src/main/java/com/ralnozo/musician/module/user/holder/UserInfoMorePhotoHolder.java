/*
 * Renders one dated group of photos as a time label over a nested three-column grid. setInfo
 * builds a fresh date-photo adapter for the group and puts it on the inner list each time the
 * holder is bound.
 */
package com.ralnozo.musician.module.user.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.databinding.ItemUserPhotoListHolderItemBinding;
import com.ralnozo.musician.module.user.adapter.UserInfoDatePhotoAdapter;
import com.ralnozo.musician.util.TimeUtils;

public class UserInfoMorePhotoHolder extends RecyclerView.ViewHolder {

    private final ItemUserPhotoListHolderItemBinding mBinding;
    private UserInfoDatePhotoAdapter adapter;

    public UserInfoMorePhotoHolder(ViewDataBinding binding) {

        super(binding.getRoot());
        mBinding = (ItemUserPhotoListHolderItemBinding) binding;
    }

    private String showTime;
    /**
     * Requires a group whose photo list has at least one entry, because the label is worked out
     * from the first photo's creation date.
     */
    public void setInfo(UserPhotoInfo userPhotoInfo,String time) {
        showTime=time;
        showTime= TimeUtils.photoTimeCaculate(userPhotoInfo.getList().get(0).getCdate());
        // A new adapter and layout manager are made on every bind, so a recycled holder never
        // keeps the previous group's photos.
        adapter=new UserInfoDatePhotoAdapter(userPhotoInfo);
        GridLayoutManager layoutManager = new GridLayoutManager(mBinding.rvPhoto.getContext(), 3);
        mBinding.rvPhoto.setLayoutManager(layoutManager);
        mBinding.tvTime.setText(showTime);
        mBinding.rvPhoto.setAdapter(adapter);
    }
}

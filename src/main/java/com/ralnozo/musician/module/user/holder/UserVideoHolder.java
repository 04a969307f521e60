/*
 * Shows a user video cell with its cover and title, and opens the video's source page in a web
 * screen on tap. onClick checks that a source URL exists, then opens directly on Wi-Fi. Off Wi-Fi,
 * showDialog may first ask before playing over mobile data.
 */
package com.ralnozo.musician.module.user.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.musician.bean.user.UserVideo;
import com.ralnozo.musician.databinding.ItemUserVideoHolderItemBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.SettingUtils;

public class UserVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private final ItemUserVideoHolderItemBinding mBinding;

    public UserVideoHolder(ViewDataBinding binding) {

        super(binding.getRoot());
        mBinding = (ItemUserVideoHolderItemBinding) binding;
        mBinding.imPhoto.setOnClickListener(this);
    }

    private UserVideo mUserVideo;
    public void setPhoto(UserVideo userVideo) {
        mUserVideo=userVideo;
        // Cover image and title come from the stored video; onClick later reads this same object.
        ImageLoader.loadImageWithVideo(mBinding.imPhoto.getContext(),mUserVideo.getImg_url(),mBinding.imPhoto);
        mBinding.tvTitle.setText(mUserVideo.getDesc());
    }

    private void showDialog(){
        //正在使用移动流量提示框
        if(NetWorkUtils.checkNetWorkIsMobile()&& !SettingUtils.isAllowMobilePlay()){
            DialogUtils.showPlayMobileSwitchDialog(mBinding.getRoot().getContext(), new DialogUtils.DialogOnClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    Jump.openUrlForWebActivity(mBinding.getRoot().getContext(),mUserVideo.getSource_url(),mUserVideo.getDesc());
                }
            });
        }else{
            Jump.openUrlForWebActivity(mBinding.getRoot().getContext(),mUserVideo.getSource_url(),mUserVideo.getDesc());
        }
    }

    @Override
    public void onClick(View view) {
        // Without a bound video or a source URL there is nothing to open, so the tap is ignored.
        if (mUserVideo == null || mUserVideo.getSource_url() == null){
            return;
        }

        if (!NetWorkUtils.isWifiConnected()){
            showDialog();
        }else{
            Jump.openUrlForWebActivity(mBinding.getRoot().getContext(),mUserVideo.getSource_url(),mUserVideo.getDesc());
        }

    }
}

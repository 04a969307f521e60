/*
 * Lists a user's videos. Each UserVideo in the info's list is bound, by position, into an
 * item_user_video_holder_item row through UserVideoHolder.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.UserVideo;
import com.ralnozo.musician.bean.user.UserVideoInfo;
import com.ralnozo.musician.module.user.holder.UserVideoHolder;

public class UserVideoAdapter extends RecyclerView.Adapter<UserVideoHolder> {
    private UserVideoInfo userVideoInfo;

    public UserVideoAdapter(UserVideoInfo userVideoInfo){
        // Only the reference is stored, so the list is read again on every count and bind.
        this.userVideoInfo=userVideoInfo;
    }
    @Override
    public UserVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       UserVideoHolder holder=new UserVideoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_video_holder_item, parent, false));
        return  holder;
    }

    @Override
    public void onBindViewHolder(UserVideoHolder holder, int position) {
        // The video at this position is passed to the holder's setPhoto.
        holder.setPhoto(userVideoInfo.getList().get(position));
    }

    @Override
    public int getItemCount() {
        return userVideoInfo.getList().size();
    }
}

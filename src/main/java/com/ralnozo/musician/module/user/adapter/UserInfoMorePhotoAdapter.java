/*
 * Shows groups of user photos, one row for each entry in the view model's time list. Each row
 * pairs the time at its position with the photo info at the same index.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.module.user.holder.UserInfoMorePhotoHolder;
import com.ralnozo.musician.module.user.vm.UserPhotoViewModel;

import java.util.List;

public class UserInfoMorePhotoAdapter extends RecyclerView.Adapter<UserInfoMorePhotoHolder> {
    private List<UserPhotoInfo> photoInfos;
    private List<String> time;

    public UserInfoMorePhotoAdapter( UserPhotoViewModel viewModel){
        // Both lists are fetched once, at construction, and the adapter reads those lists from
        // then on.
        time= viewModel.getTime();
        photoInfos=viewModel.getPhotoInfos();
    }

    @Override
    public UserInfoMorePhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserInfoMorePhotoHolder holder = new UserInfoMorePhotoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_photo_list_holder_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(UserInfoMorePhotoHolder holder, int position) {
          // The same position indexes both lists, so photoInfos needs at least as many entries as
          // time. With three times, photo infos 0 to 2 are paired with them.
          holder.setInfo(photoInfos.get(position),time.get(position));
    }

    @Override
    public int getItemCount() {
       // The count depends only on the time list, and a null time list gives zero rows instead of
       // failing.
       return time == null ? 0 : time.size();
    }
}

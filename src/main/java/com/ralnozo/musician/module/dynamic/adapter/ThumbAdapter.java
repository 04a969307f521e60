/*
 * Shows the avatars of users who liked a post, at most five, with each cell binding one entry's
 * avatar URL and user id.
 */
package com.ralnozo.musician.module.dynamic.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.module.dynamic.holder.detail.ThumbHolder;

import java.util.List;

public class ThumbAdapter extends RecyclerView.Adapter{
    private List<DynamicDetails.Thumb.ThumbInfo> thumbInfoList;
    /**
     * Cap on the number of cells; entries past it are never bound.
     */
    private int MAX_PARISE_COUNT = 5;

    public ThumbAdapter(List<DynamicDetails.Thumb.ThumbInfo> thumbInfoList) {
        this.thumbInfoList = thumbInfoList;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_holder_thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbHolder thumbHolder = (ThumbHolder) holder;
        // Entries are read by position, so the first five in list order are shown.
        thumbHolder.setmUserInfo(thumbInfoList.get(position).getAvatar_url(), thumbInfoList.get(position).getUid());

    }

    @Override
    public int getItemCount() {
        int count = thumbInfoList.size();
        // Example: eight entries give 5 cells, three give 3.
        count = count > MAX_PARISE_COUNT ? MAX_PARISE_COUNT : count;
        return count;
    }


}

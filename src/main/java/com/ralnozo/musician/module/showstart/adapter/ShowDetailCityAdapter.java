/*
 * Shows the tour stops of the current show in a horizontal list. setShowDetail only stores the
 * detail, so the caller must notify the adapter afterwards. Each row is bound to both its own stop
 * and the whole detail. Tapping a stop opens ShowStartDetailActivity for that stop, but only when
 * its show_start_id is non-empty and differs from the current show's id.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailCityListHolderBinding;
import com.ralnozo.musician.module.showstart.ui.ShowStartDetailActivity;

/**
 * 演出详情的巡演城市 (横向): 当前演出的一站高亮, 点击其他站打开那一站的演出详情
 */
public class ShowDetailCityAdapter extends RecyclerView.Adapter<BindHolder<ItemShowStartDetailCityListHolderBinding>> {

    /**
     * Stays null until setShowDetail is called; getItemCount returns 0 until then.
     */
    private ShowStartInfo mShowDetail;

    public ShowDetailCityAdapter() {
    }

    public void setShowDetail(ShowStartInfo showDetail) {
        mShowDetail = showDetail;
    }

    @Override
    public BindHolder<ItemShowStartDetailCityListHolderBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShowStartDetailCityListHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_show_start_detail_city_list_holder, parent, false);
        return new BindHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindHolder<ItemShowStartDetailCityListHolderBinding> holder, int position) {
        // Declared final because the click listener below captures it.
        final ShowStartInfo.ShowTours tour = mShowDetail.getTour_list().get(position);
        ItemShowStartDetailCityListHolderBinding binding = holder.mBinding;
        binding.setShow(tour);
        binding.setShowDetail(mShowDetail);
        // 最后一站后面留出右边距
        binding.tvShowPhotoLast.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a recycled row always opens its current stop and
        // never a stale one.
        binding.llShowCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = tour.getShow_start_id();
                // Tapping the current show's own stop, or a stop with an empty id, does nothing.
                if (!TextUtils.isEmpty(id) && !id.equals(mShowDetail.getShow_start_id())) {
                    Intent intent = new Intent(v.getContext(), ShowStartDetailActivity.class);
                    // The stop's id is passed under the key "show_start_id".
                    intent.putExtra("show_start_id", id);
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null detail or a null tour list both count as an empty list.
        return mShowDetail == null || mShowDetail.getTour_list() == null ? 0 : mShowDetail.getTour_list().size();
    }
}

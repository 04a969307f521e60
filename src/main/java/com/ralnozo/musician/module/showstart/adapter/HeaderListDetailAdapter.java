/*
 * Builds the detail tab's list for the place screen: at most one data-bound row that pairs an
 * address line with an introduction block. The row exists only while the place view model has
 * detail with a non-empty address. Built with the organiser view model, mPlaceViewModel stays null
 * and the list stays empty. Each bind assembles a fresh HeaderListDetail from string resources and
 * the address.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.showstart.ShowPlaceDetail;
import com.ralnozo.musician.databinding.ItemHeaderListDetailBinding;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.module.showstart.vm.ShowStartPlaceViewModel;
import com.ralnozo.musician.module.showstart.vm.ShowStartSponsorViewModel;
import com.ralnozo.musician.util.ResUtils;

/**
 * 场地 / 主办方详情页的"详情"标签: 基本信息 (场地地址) 和简介。
 * 没有可显示的内容时没有行, 页面显示空页面。
 */
public class HeaderListDetailAdapter extends RecyclerView.Adapter<BindHolder<ItemHeaderListDetailBinding>> {

    /**
     * Null when the adapter is built for an organiser; getItemCount checks it before anything else
     * reads it.
     */
    private ShowStartPlaceViewModel mPlaceViewModel;

    public HeaderListDetailAdapter(ShowStartPlaceViewModel viewModel) {
        mPlaceViewModel = viewModel;
    }

    /**
     * The organiser data carries neither an address nor a description, so its detail tab has no
     * row and shows the empty page.
     */
    public HeaderListDetailAdapter(ShowStartSponsorViewModel viewModel) {
    }

    @Override
    public BindHolder<ItemHeaderListDetailBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHeaderListDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_header_list_detail, parent, false);
        return new BindHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindHolder<ItemHeaderListDetailBinding> holder, int position) {
        // No null checks are made here because getItemCount only yields a row when both the detail
        // and a non-empty address exist.
        String address = mPlaceViewModel.getShowPlaceDetail().getAddress();
        // The outer adapter writes the private fields directly, which Java allows for a nested
        // class; the class itself has only getters.
        HeaderListDetail detail = new HeaderListDetail();
        detail.baseInfoTitle = ResUtils.getStringFromRes(R.string.text_base_information);
        // The address is appended directly after the label resource text.
        detail.baseInfoContent = ResUtils.getStringFromRes(R.string.text_show_start_place_address) + address;
        detail.descriptionTitle = ResUtils.getStringFromRes(R.string.text_introduce);
        // The introduction body is always the empty-content resource text, whatever the place data
        // holds.
        detail.descriptionContent = ResUtils.getStringFromRes(R.string.text_empty_content);
        holder.mBinding.setDetail(detail);
    }

    @Override
    public int getItemCount() {
        if (mPlaceViewModel == null) {
            return 0;
        }
        ShowPlaceDetail placeDetail = mPlaceViewModel.getShowPlaceDetail();
        // Returns one row or none; zero makes the tab show its empty page.
        return placeDetail != null && !TextUtils.isEmpty(placeDetail.getAddress()) ? 1 : 0;
    }

    /**
     * 一行详情: 基本信息标题和内容 (标题为空时不显示这一块), 简介标题和内容
     */
    public static class HeaderListDetail extends BaseModel {
        /**
         * Fields may be null; writeToParcel writes them as null strings.
         */
        private String baseInfoTitle;
        private String baseInfoContent;
        private String descriptionTitle;
        private String descriptionContent;

        public HeaderListDetail() {
        }

        public String getBaseInfoTitle() {
            return baseInfoTitle;
        }

        public String getBaseInfoContent() {
            return baseInfoContent;
        }

        public String getDescriptionTitle() {
            return descriptionTitle;
        }

        public String getDescriptionContent() {
            return descriptionContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four strings in field order, so any reader must take them back in the same
            // order.
            dest.writeString(baseInfoTitle);
            dest.writeString(baseInfoContent);
            dest.writeString(descriptionTitle);
            dest.writeString(descriptionContent);
        }
    }
}

/*
 * Lists refund records in a RecyclerView with one data-bound row per record. Each row binds a
 * RefundInfo plus an isLast flag that is true only for the final position.
 */
package com.ralnozo.musician.module.service.ui;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.order.RefundInfo;
import com.ralnozo.musician.databinding.ItemExchangeProgressBinding;
import com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换进度: 每条申请记录一行, 最后 (最新) 一条用红点标出
 */
public class ExchangeProgressAdapter extends RecyclerView.Adapter<BindHolder<ItemExchangeProgressBinding>> {

    private final ExchangeProgressViewModel mViewModel;
    private final List<RefundInfo> mItems = new ArrayList<>();

    public ExchangeProgressAdapter(ExchangeProgressViewModel viewModel) {
        mViewModel = viewModel;
    }

    /**
     * null 清空列表
     */
    public void setItems(List<RefundInfo> items) {
        mItems.clear();
        if (items != null) {
            // Copies into the adapter's own list, so later changes to the caller's list only show
            // up after another setItems.
            mItems.addAll(items);
        }
        // A full refresh also rebinds the previous last row, which loses its isLast flag once more
        // items arrive.
        notifyDataSetChanged();
    }

    @Override
    public BindHolder<ItemExchangeProgressBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemExchangeProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_exchange_progress, parent, false);
        return new BindHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindHolder<ItemExchangeProgressBinding> holder, int position) {
        holder.mBinding.setInfo(mItems.get(position));
        // With three items, only position 2 gets true.
        holder.mBinding.setIsLast(position == mItems.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}

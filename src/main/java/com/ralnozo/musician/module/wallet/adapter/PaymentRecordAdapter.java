/*
 * Shows a flat list of payment records from one WithRewardHistroy, with one data-bound
 * PaymentRecordHolder per list element. It has a single view type and no summary row, so each row
 * position is used directly as the list index.
 */
package com.ralnozo.musician.module.wallet.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.wallet.WithRewardHistroy;
import com.ralnozo.musician.module.wallet.holder.PaymentRecordHolder;

public class PaymentRecordAdapter<VH extends PaymentRecordHolder> extends RecyclerView.Adapter<VH> {

    private WithRewardHistroy mWithRewardHistroy;

    /**
     * Only stores the reference and sends no change notification; the caller has to notify the
     * adapter before the rows change.
     */
    public void setmWithRewardHistroy(WithRewardHistroy mWithRewardHistroy) {
        this.mWithRewardHistroy = mWithRewardHistroy;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new PaymentRecordHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_payment_record_histroy_holder, parent, false));
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The null and non-empty checks guard get(position); when the list is empty getItemCount
        // is already zero, so no row is bound.
        if (mWithRewardHistroy != null && mWithRewardHistroy.getList() != null && mWithRewardHistroy.getList().size() > 0) {
            if (holder instanceof PaymentRecordHolder) {
                PaymentRecordHolder paymentRecordHolder = (PaymentRecordHolder) holder;
                paymentRecordHolder.setInfo(mWithRewardHistroy.getList().get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mWithRewardHistroy == null || mWithRewardHistroy.getList() == null ? 0 : mWithRewardHistroy.getList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}

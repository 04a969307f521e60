/*
 * Shows an income history as a list whose first row is a summary and whose later rows are single
 * income entries, all read from one InComeDetail. getItemViewType gives position 0 the summary
 * type. onCreateViewHolder inflates the data-bound holder for that type. onBindViewHolder hands
 * the summary holder getIncome_info() and hands each entry holder the list element one slot
 * earlier than its position.
 */
package com.ralnozo.musician.module.wallet.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.wallet.InComeDetail;
import com.ralnozo.musician.module.wallet.holder.InComeHistroyHolder;
import com.ralnozo.musician.module.wallet.holder.InComeHistroyTotalHolder;

public class InComeHistroyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * View type of the summary row; getItemViewType returns it only for position 0, and every
     * other position gets INCOMEITEM.
     */
    public static final int INCOMETOTALCOUNT = 0;
    public static final int INCOMEITEM = 1;

    private InComeDetail mInComeDetail;

    public InComeHistroyAdapter(InComeDetail inComeDetail) {
        this.mInComeDetail = inComeDetail;
    }

    /**
     * Only swaps the stored reference and sends no change notification, so the caller has to
     * notify the adapter before the rows change.
     */
    public void setmInComeDetail(InComeDetail mInComeDetail) {
        this.mInComeDetail = mInComeDetail;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == INCOMETOTALCOUNT) {
            holder = new InComeHistroyTotalHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_in_come_histroy_total_holder, parent, false));
        } else {
            holder = new InComeHistroyHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_in_come_histroy_holder, parent, false));
        }
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (mInComeDetail != null) {
            // Positions are shifted by one because the summary takes position 0, so position 3
            // binds list index 2.
            if (position > 0 && holder instanceof InComeHistroyHolder) {
                InComeHistroyHolder inComeHistroyHolder = (InComeHistroyHolder) holder;
                inComeHistroyHolder.setInfo(mInComeDetail.getList().get(position - 1));
            } else if (position == 0 && holder instanceof InComeHistroyTotalHolder) {
                InComeHistroyTotalHolder inComeHistroyTotalHolder = (InComeHistroyTotalHolder) holder;
                inComeHistroyTotalHolder.setInfo(mInComeDetail.getIncome_info());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null detail or list gives no rows at all, not even the summary. Otherwise the count is
        // the list size plus one, so 5 entries give 6 rows.
        return mInComeDetail == null || mInComeDetail.getList() == null ? 0 : mInComeDetail.getList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return INCOMETOTALCOUNT;
        } else {
            return INCOMEITEM;
        }
    }
}

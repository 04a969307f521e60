/*
 * Shows a withdrawal history with a summary row at position 0 that holds the total amount
 * withdrawn, followed by one row per withdrawal, all read from one WithDrawHistroy.
 * getItemViewType gives the summary type only to position 0. onCreateViewHolder inflates the
 * matching data-bound holder. onBindViewHolder passes getWithdraw_amount() to the summary and the
 * list element at position minus one to each item holder.
 */
package com.ralnozo.musician.module.wallet.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.wallet.WithDrawHistroy;
import com.ralnozo.musician.module.wallet.holder.WithDrawHistroyHolder;
import com.ralnozo.musician.module.wallet.holder.WithDrawHistroyTotalHolder;

public class WithDrawHistroyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * View type of the total row; getItemViewType returns it only for position 0, and every other
     * position gets WITHDRAWITEM.
     */
    public static final int WITHDRAWTOTALCOUNT = 0;
    public static final int WITHDRAWITEM = 1;

    private WithDrawHistroy mWithDrawHistroy;

    /**
     * Only stores the reference and sends no change notification, so the caller has to notify the
     * adapter before the rows redraw.
     */
    public void setWithDrawHistroy(WithDrawHistroy withDrawHistroy) {
        this.mWithDrawHistroy = withDrawHistroy;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == WITHDRAWTOTALCOUNT) {
            holder = new WithDrawHistroyTotalHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_with_draw_histroy_total_holder, parent, false));
        } else {
            holder = new WithDrawHistroyHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_with_draw_histroy_holder, parent, false));
        }
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (mWithDrawHistroy != null) {
            // The summary row takes position 0, so position 1 binds list index 0 and position 4
            // binds index 3.
            if (position > 0 && holder instanceof WithDrawHistroyHolder) {
                WithDrawHistroyHolder withDrawHistroyHolder = (WithDrawHistroyHolder) holder;
                withDrawHistroyHolder.setInfo(mWithDrawHistroy.getList().get(position-1));
            } else if (position == 0 && holder instanceof WithDrawHistroyTotalHolder) {
                WithDrawHistroyTotalHolder withDrawHistroyTotalHolder = (WithDrawHistroyTotalHolder) holder;
                withDrawHistroyTotalHolder.setInfo(mWithDrawHistroy.getWithdraw_amount());
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null history or list gives zero rows and hides the total too. Otherwise the count is
        // the list size plus one, so 2 withdrawals give 3 rows.
        return mWithDrawHistroy == null || mWithDrawHistroy.getList() == null ? 0 : mWithDrawHistroy.getList().size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return WITHDRAWTOTALCOUNT;
        } else {
            return WITHDRAWITEM;
        }
    }
}

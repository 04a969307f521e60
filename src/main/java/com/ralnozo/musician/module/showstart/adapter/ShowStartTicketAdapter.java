/*
 * Lists the ticket options from the view model's ShowStartInfo, one row per ShowStartTicket. A row
 * is marked selected when its id equals the view model's current buy-ticket id. Tapping a row
 * calls chooseTicket on the view model, but only for a ticket that can be bought and is not
 * already selected. The adapter reads the ticket list from the view model on every count and bind
 * instead of keeping a copy, so it must be notified whenever that list or the chosen ticket
 * changes.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartTicket;
import com.ralnozo.musician.databinding.ItemShowstartTicketHolderBinding;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;

public class ShowStartTicketAdapter extends RecyclerView.Adapter<ShowStartTicketAdapter.ViewHolder> {
    ShowStartViewModel mShowStartViewModel;

    public ShowStartTicketAdapter(ShowStartViewModel viewModel) {
        mShowStartViewModel = viewModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShowstartTicketHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_showstart_ticket_holder,
                parent, false);
        return new ViewHolder(binding, mShowStartViewModel);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Same null chain as getItemCount; if any link is null, the count is zero and nothing is
        // bound.
        if(mShowStartViewModel != null && mShowStartViewModel.getShowStartInfo() != null && mShowStartViewModel.getShowStartInfo()
                .getTicket_list()
                != null) {
            int size = mShowStartViewModel.getShowStartInfo().getTicket_list().size();
            // A position outside the current list, which can happen if the list shrank without a
            // notify, leaves the holder as it was.
            if ((position < 0) || (position >= size) || size == 0) {
                return;
            }

            ShowStartTicket showStartTicket = mShowStartViewModel.getShowStartInfo().getTicket_list().get(position);
            // ORs the strike-through flag into the existing paint flags, so repeating it on a
            // reused row changes nothing.
            holder.mBinding.tvTicketCostprice.getPaint().setFlags(holder.mBinding.tvTicketCostprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mBinding.tvTicketPrice.setText(showStartTicket.getPriceText());
            holder.mBinding.setTicket(showStartTicket);
            // Selection is only set when a buy-ticket id exists, and then by equals on the two
            // ids.
            if (mShowStartViewModel.getBuyTicketInfo() != null && mShowStartViewModel
                    .getBuyTicketInfo().getTicket_id() != null) {
                holder.mBinding.layoutTicket.setSelected(mShowStartViewModel
                        .getBuyTicketInfo().getTicket_id().equals(showStartTicket.getId()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mShowStartViewModel != null && mShowStartViewModel.getShowStartInfo() != null && mShowStartViewModel
                .getShowStartInfo().getTicket_list() != null ? mShowStartViewModel
                .getShowStartInfo().getTicket_list
                        ().size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ShowStartViewModel mShowStartViewModel;
        private final ItemShowstartTicketHolderBinding mBinding;

        public ViewHolder(ItemShowstartTicketHolderBinding binding, ShowStartViewModel showStartViewModel) {
            super(binding.getRoot());
            mBinding = binding;
            mShowStartViewModel = showStartViewModel;
            mBinding.layoutTicket.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ShowStartTicket ticket = mBinding.getTicket();
            // Ignores taps before a ticket is bound, on tickets that cannot be bought, on the row
            // already selected, and when there is no view model.
            if (ticket == null || !ticket.isTicketCanBuy() || mBinding.layoutTicket.isSelected() || mShowStartViewModel == null) {
                return;
            }
            mShowStartViewModel.chooseTicket(ticket);
        }
    }
}

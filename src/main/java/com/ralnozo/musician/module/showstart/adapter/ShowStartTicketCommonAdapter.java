/*
 * Builds the ticket sheet from three fixed rows: date, category and information. Each row's holder
 * receives the view model when it is created. Position equals view type, and binding only calls
 * notifyData, so each holder refreshes its own content. The rows appear only once the view model
 * holds a ShowStartInfo.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.showstart.holder.ShowStartTicketBasicHolder;
import com.ralnozo.musician.module.showstart.holder.ShowStartTicketCategoryHolder;
import com.ralnozo.musician.module.showstart.holder.ShowStartTicketDateHolder;
import com.ralnozo.musician.module.showstart.holder.ShowStartTicketInformationHolder;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;

public class ShowStartTicketCommonAdapter<VH extends ShowStartTicketBasicHolder> extends RecyclerView.Adapter<VH> {
    /**
     * These constants also serve as positions, because getItemViewType returns the position
     * unchanged.
     */
    private static final int SHOW_START_TICKET_DATE_TYPE = 0;
    private static final int SHOW_START_TICKET_CATEGORY_TYPE = 1;
    private static final int SHOW_START_TICKET_INFORMATION_TYPE = 2;

    private ShowStartViewModel mShowStartViewModel;

    public ShowStartTicketCommonAdapter(ShowStartViewModel viewModel) {
        mShowStartViewModel = viewModel;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unmatched type. That is unreachable while the count is at most 3 and
        // the type equals the position.
        VH holder = null;
        switch (viewType) {
            case SHOW_START_TICKET_DATE_TYPE:
                holder = (VH) new ShowStartTicketDateHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_showstart_ticket_date_holder, parent, false), mShowStartViewModel);
                break;
            case SHOW_START_TICKET_CATEGORY_TYPE:
                holder = (VH) new ShowStartTicketCategoryHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_showstart_ticket_category_holder, parent, false), mShowStartViewModel);
                break;
            case SHOW_START_TICKET_INFORMATION_TYPE:
                holder = (VH) new ShowStartTicketInformationHolder(DataBindingUtil.inflate
                        (LayoutInflater.from(parent.getContext()), R.layout.item_showstart_ticket_information_holder, parent, false),
                        mShowStartViewModel);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position is ignored; each holder already knows which section it shows.
        holder.notifyData();
    }

    @Override
    public int getItemCount() {
        // The 3 must match the number of type constants above, so adding a row means changing
        // both.
        return mShowStartViewModel != null && mShowStartViewModel.getShowStartInfo() != null ? 3 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}

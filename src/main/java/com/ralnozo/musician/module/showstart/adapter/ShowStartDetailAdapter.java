/*
 * Lays out a show's detail screen as a fixed list of eight sections, and each section has its own
 * holder class and data-binding layout. Position, view type and section constant are the same
 * number, so row 0 is the message section and row 7 is the ticket section. Every holder is bound
 * through setInfo with the same ShowStartInfo from the view model. The list stays empty until the
 * view model holds a ShowStartInfo, and then it shows all eight rows at once.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.showstart.holder.ShowDetailBasicHolder;
import com.ralnozo.musician.module.showstart.holder.ShowDetailGuestHolder;
import com.ralnozo.musician.module.showstart.holder.ShowDetailMessageHolder;
import com.ralnozo.musician.module.showstart.holder.ShowDetailMusicianHolder;
import com.ralnozo.musician.module.showstart.holder.ShowDetailPerformanceHolder;
import com.ralnozo.musician.module.showstart.holder.ShowDetailPhotoHolder;
import com.ralnozo.musician.module.showstart.holder.ShowDetailPlaceHolder;
import com.ralnozo.musician.module.showstart.holder.ShowDetailSponsorHolder;
import com.ralnozo.musician.module.showstart.holder.ShowDetailTicketHolder;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;

public class ShowStartDetailAdapter<VH extends ShowDetailBasicHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Equals the number of section constants below, which run from 0 to 7. Adding a section means
     * raising this value and adding a case to onCreateViewHolder.
     */
    public static final int HOLDER_COUNT = 8;

    /**
     * These values also serve as adapter positions, because getItemViewType returns the position
     * unchanged.
     */
    public static final int SHOW_DETAIL_MESSAGE = 0;
    public static final int SHOW_DETAIL_PLACE = 1;
    public static final int SHOW_DETAIL_MUSICIAN = 2;
    public static final int SHOW_DETAIL_GUEST = 3;
    public static final int SHOW_DETAIL_SPONSOR = 4;
    public static final int SHOW_DETAIL_PHOTO = 5;
    public static final int SHOW_DETAIL_PERFORMANCE = 6;
    public static final int SHOW_DETAIL_TICKET = 7;

    private ShowStartViewModel mShowStartViewModel;

    public ShowStartDetailAdapter(ShowStartViewModel viewModel) {
        mShowStartViewModel = viewModel;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unmatched viewType. That cannot happen while types equal positions and
        // the count is HOLDER_COUNT.
        VH holder = null;
        switch (viewType) {
            case SHOW_DETAIL_MESSAGE:
                // The cast to VH is unchecked. Passing false for attachToParent leaves attaching
                // the item view to RecyclerView.
                holder = (VH) new ShowDetailMessageHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_show_start_detail_message_holder,
                                parent, false));
                break;
            case SHOW_DETAIL_PLACE:
                holder = (VH) new ShowDetailPlaceHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_show_start_detail_place_holder,
                        parent, false));
                break;
            case SHOW_DETAIL_MUSICIAN:
                holder = (VH) new ShowDetailMusicianHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_show_start_detail_musician_holder,
                        parent, false));
                break;
            case SHOW_DETAIL_GUEST:
                holder = (VH) new ShowDetailGuestHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_show_start_detail_guest_holder,
                        parent, false));
                break;
            case SHOW_DETAIL_SPONSOR:
                holder = (VH) new ShowDetailSponsorHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_show_start_detail_sponsor_holder,
                        parent, false));
                break;
            case SHOW_DETAIL_PHOTO:
                holder = (VH) new ShowDetailPhotoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_show_start_detail_photo_holder,
                        parent, false));
                break;
            case SHOW_DETAIL_PERFORMANCE:
                holder = (VH) new ShowDetailPerformanceHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_show_start_detail_performance_holder,
                        parent, false));
                break;
            case SHOW_DETAIL_TICKET:
                holder = (VH) new ShowDetailTicketHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_show_start_detail_ticket_holder,
                        parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Every row gets the same info object and the position is ignored, because the holder's
        // class already identifies the section.
        holder.setInfo(mShowStartViewModel.getShowStartInfo());
    }

    @Override
    public int getItemCount() {
        // A null info gives zero rows, so setInfo is only reached once info has been loaded.
        return mShowStartViewModel.getShowStartInfo() != null ? HOLDER_COUNT : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row has its own view type, so RecyclerView never recycles a holder into a different
        // section.
        return position;
    }

    /**
     * Inverse of getItemViewType: a section's position is its constant, for example
     * SHOW_DETAIL_TICKET gives position 7.
     */
    public int getViewTypePosition(int type) {
        return type;
    }
}

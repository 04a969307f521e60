/*
 * Fills the feed list from a shared DynamicViewModel, which supplies the item list, each item's
 * view type and its data. onCreateViewHolder turns the view type into one of the typed holders,
 * every holder gets the view model, and onBindViewHolder passes the position's data to it. When
 * the footer is on, one extra cell sits after the last item. Its text follows the status set
 * through setDynamicStatus, so the caller sets the status before the list is redrawn.
 */
package com.ralnozo.musician.module.dynamic.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.module.dynamic.holder.AlbumDynamicHolder;
import com.ralnozo.musician.module.dynamic.holder.CrowdDynamicHolder;
import com.ralnozo.musician.module.dynamic.holder.DynamicBasicHolder;
import com.ralnozo.musician.module.dynamic.holder.EventDynamicHolder;
import com.ralnozo.musician.module.dynamic.holder.FootDynamicHolder;
import com.ralnozo.musician.module.dynamic.holder.ImageDynamicHolder;
import com.ralnozo.musician.module.dynamic.holder.MessageDynamicHolder;
import com.ralnozo.musician.module.dynamic.holder.SongDynamicHolder;
import com.ralnozo.musician.module.dynamic.holder.VideoDynamicHolder;
import com.ralnozo.musician.module.dynamic.holder.detail.ExtendDynamicHolder;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;

public class DynamicAdapter<VH extends DynamicBasicHolder> extends RecyclerView.Adapter<DynamicBasicHolder> {

    private DynamicViewModel viewModel;
    /**
     * When true, getItemCount adds one cell after the list for the footer; when false, the footer
     * position is never reached.
     */
    private boolean showFooter = true;
    /**
     * Footer state, one of DYNAMIC_MORE, DYNAMIC_NULL or DYNAMIC_ALL; it starts as DYNAMIC_MORE,
     * so the footer text is empty until set.
     */
    private int dynamicStatus = DYNAMIC_MORE;
    /**
     * Footer status codes 16 to 18 are read only in onBindViewHolder; the numbers 1 to 8 and 15
     * below are view types for onCreateViewHolder.
     */
    public static final int DYNAMIC_ALL = 18;
    public static final int DYNAMIC_MORE = 17;
    public static final int DYNAMIC_NULL = 16;
    private static final int MESSAGE_DYNAMIC = 1;
    private static final int IMAGE_DYNAMIC = 2;
    private static final int SONG_DYNAMIC = 3;
    private static final int ALBUM_DYNAMIC = 4;
    private static final int EVENT_DYNAMIC = 5;
    private static final int VIDEO_DYNAMIC = 6;
    private static final int FOOT_DYNAMIC = 15;
    private static final int CROWD_DYNAMIC = 8;

    /**
     * The same view type and status numbers as text.
     */
    public static final String MESSAGE_DYNAMIC_TYPE = "1";
    public static final String IMAGE_DYNAMIC_TYPE = "2";
    public static final String SONG_DYNAMIC_TYPE = "3";
    public static final String ALBUM_DYNAMIC_TYPE = "4";
    public static final String EVENT_DYNAMIC_TYPE = "5";
    public static final String VIDEO_DYNAMIC_TYPE = "6";
    public static final String FOOT_DYNAMIC_TYPE = "15";
    public static final String CROWD_DYNAMIC_TYPE = "8";
    public static final String DYNAMIC_MORE_TYPE = "17";
    public static final String DYNAMIC_NULL_TYPE = "16";
    public static final String DYNAMIC_ALL_TYPE = "18";


    public DynamicAdapter(DynamicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public int getDynamicStatus() {
        return dynamicStatus;
    }

    public void setDynamicStatus(int dynamicStatus) {
        this.dynamicStatus = dynamicStatus;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public DynamicBasicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicBasicHolder vh;
        // Types 1 to 6 and 8 come from the view model, and 15 from getItemViewType at the footer
        // position; any other type falls through to the default holder.
        switch (viewType) {
            case MESSAGE_DYNAMIC:
                vh = new MessageDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_message_holder, parent, false));
                break;
            case IMAGE_DYNAMIC:
                vh = new ImageDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_image_holder, parent, false));
                break;
            case SONG_DYNAMIC:
                vh = new SongDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_song_holder, parent, false));
                break;
            case ALBUM_DYNAMIC:
                vh = new AlbumDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_album_holder, parent, false));
                break;
            case EVENT_DYNAMIC:
                vh = new EventDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_event_holder, parent, false));
                break;
            case VIDEO_DYNAMIC:
                vh = new VideoDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_video_holder, parent, false));
                break;
            case CROWD_DYNAMIC:
                vh = new CrowdDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_crowd_holder, parent, false));
                break;
            case FOOT_DYNAMIC:
                vh = new FootDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_foot_holder, parent, false));
                break;
            default:
                vh = new ExtendDynamicHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dynamic_extent_holder, parent, false));
        }
        // Every holder, the footer included, gets the view model before it is bound.
        vh.setViewModel(viewModel);

        return vh;
    }

    @Override
    public void onBindViewHolder(DynamicBasicHolder holder, int position) {
        // Positions inside the list get their item data; the footer position does not, since it
        // has no item.
        if (position < viewModel.getDynamicList().getList().size()) {
            holder.setInfo(viewModel.getDynamicInfo(position));
        }
        // The cast holds because getItemViewType returns FOOT_DYNAMIC at this same position.
        // Example: with 10 items, position 10 is the footer.
        if (position == viewModel.getDynamicList().getList().size()) {
            FootDynamicHolder footDynamicHolder = (FootDynamicHolder) holder;
            // A status other than these three codes sets no footer text.
            switch (dynamicStatus) {
                case DYNAMIC_MORE:
                    footDynamicHolder.setInfo("");
                    break;
                case DYNAMIC_NULL:
                    footDynamicHolder.setInfo(MusicianApplicationLike.getContext().getString(R.string.no_dynamic));
                    break;
                case DYNAMIC_ALL:
                    footDynamicHolder.setInfo(MusicianApplicationLike.getContext().getString(R.string.all_dynamic));
                    break;
            }
        }

        // Called after binding for every position, footer included.
        holder.onBindViewModelComplete();
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells, with or without the footer.
        if (viewModel.getDynamicList() == null) {
            return 0;
        } else if (showFooter) {
            return viewModel.getDynamicList().getList().size() + 1;
        } else {
            return viewModel.getDynamicList().getList().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last item is always the footer type; every other position
        // asks the view model.
        return position == viewModel.getDynamicList().getList().size() ? FOOT_DYNAMIC : viewModel.getItemViewType(position);
    }

}

/*
 * Lists the fragment's thumb entries and picks each row's layout from its thread type.
 * getItemViewType maps the type string to a constant, and onCreateViewHolder builds a ThumbHolder
 * for DYNAMIC and an EmptyHolder for anything else. onBindViewHolder fills only DYNAMIC rows and
 * gives unread thumbs a one-pixel bottom margin. The thumb list is read from the fragment on each
 * call.
 */
package com.ralnozo.musician.module.message.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.thumb.Thumb;
import com.ralnozo.musician.module.message.holder.ThumbHolder;
import com.ralnozo.musician.module.message.ui.fragment.ThumbFragment;

public class MessageThumbAdapter extends RecyclerView.Adapter {
    public static final int OTHER = 20;
    /**
     * DYNAMIC through SHOW_START all equal 0, so every listed type shares the ThumbHolder layout,
     * and only OTHER (20) gets the empty layout.
     */
    public static final int DYNAMIC = 0;
    public static final int SONG = 0;
    public static final int ALBUM = 0;
    public static final int SONG_LIST = 0;
    public static final int PHOTO = 0;
    public static final int CROWD = 0;
    public static final int SHOW_START = 0;


    private ThumbFragment mThumbFragment;
    /**
     * Starts true and is read or changed only through isHasMoreData and setHasMoreData.
     */
    private boolean hasMoreData = true;

    public MessageThumbAdapter(ThumbFragment mThumbFragment) {
        this.mThumbFragment = mThumbFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == DYNAMIC ? new ThumbHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_thumb_holder, parent, false)) :
                    new EmptyHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_empty_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of any other view type are EmptyHolders and receive no data.
        if (getItemViewType(position) == DYNAMIC) {
            Thumb thumb = mThumbFragment.getmThumbs().get(position);
            ((ThumbHolder) holder).setThumb(thumb);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = thumb.isUnread() ? 1 : 0;
            holder.itemView.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and an empty list also gives 0.
        return mThumbFragment.getmThumbs() == null ? 0 : mThumbFragment.getmThumbs().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: type "song" returns SONG, which is 0, the same as DYNAMIC, so it gets a
        // ThumbHolder. An unlisted type such as "music" returns OTHER, 20, and gets the empty
        // layout.
        String thumbType = mThumbFragment.getmThumbs().get(position).getThread().getType();
        switch (thumbType){
            case "dynamic":
                return DYNAMIC;
            case "song":
                return SONG;
            case "album":
                return ALBUM;
            case "songlist":
                return SONG_LIST;
            case "[图片]":
                return PHOTO;
            case "zhongchou":
                return CROWD;
            case "showstart":
                return SHOW_START;
            default:
                return OTHER;
        }
    }

    /**
     * Wraps the empty row layout, has no fields of its own, and is used for view type OTHER.
     */
    public static class EmptyHolder extends BindHolder{

        public EmptyHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
        }
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }
}

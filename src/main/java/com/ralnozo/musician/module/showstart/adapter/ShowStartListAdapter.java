/*
 * Shows a list of shows as one tip row followed by one event card for each ShowStartInfo.
 * setShowList copies the entries of a ShowList into mList, and adapter position p above 0 maps to
 * mList index p - 1. Cards reuse the home screen's EventHolder and card layout, and the card image
 * width is set from RecommendViewModel when a holder is created. Neither setShowList nor cleanData
 * notifies the adapter, so callers must refresh the RecyclerView themselves after calling them.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.showstart.ShowList;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.showstart.ShowStartMtjInfo;
import com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding;
import com.ralnozo.musician.module.home.adapter.ShowStartAdapter;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowStartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A separate list, so changes to the ShowList's own list after setShowList are not seen here.
     */
    private List<ShowStartInfo> mList = new ArrayList<>();
    public static final int TYPE_TIP = 1;
    public static final int TYPE_CONTENT = 2;

    private ShowList mShowList;

    public void setShowList(ShowList showList) {
        mShowList = showList;
        // Cleared first, so a null ShowList or a null inner list leaves the adapter empty instead
        // of keeping the old entries.
        mList.clear();
        if(mShowList!=null){
            List<ShowStartInfo> list = showList.getList();
            if(list!=null) {
                mList.addAll(list);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TIP:
                // The tip layout is wrapped in the generic BindHolder, and onBindViewHolder binds
                // nothing to it.
                ViewDataBinding tipBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_showstart_tip, parent, false);
                holder = new BindHolder<>(tipBinding);
                break;
            case TYPE_CONTENT:
                ItemHomeRecommendEventCardBinding eventBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend_event_card,
                        parent, false);
                // The width is set once, when the holder is created. Because holders are reused,
                // every card later bound into this holder keeps that width.
                ViewGroup.LayoutParams layoutParams = eventBinding.ivPic.getLayoutParams();
                layoutParams.width = RecommendViewModel.getImageWidth(parent.getContext());
                eventBinding.ivPic.setLayoutParams(layoutParams);
                holder = new ShowStartAdapter.EventHolder(eventBinding);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (TYPE_CONTENT == getItemViewType(pos)) {
            // the first row is the tip, so list items start at adapter position 1
            int position = pos - 1;
            ShowStartAdapter.EventHolder eventHolder = (ShowStartAdapter.EventHolder) holder;
            ShowStartInfo showStartInfo = mList.get(position);
            eventHolder.mBinding.setShow(showStartInfo);
            // Each bind creates a new ShowStartMtjInfo with the fixed tag "click_more_show" and
            // hands it to the card binding.
            ShowStartMtjInfo showStartMtjInfo = new ShowStartMtjInfo();
            showStartMtjInfo.setMtjInfo("click_more_show");
            eventHolder.mBinding.setMtjInfo(showStartMtjInfo);

            View view = eventHolder.mBinding.getRoot();
            int topBottomPadding = ResUtils.getDimensionPixelSize
                    (R.dimen.recommend_event_card_padding_top_bottom);
            // The first card (mList index 0) sits directly under the tip and gets no top padding;
            // every other card gets the dimension on both top and bottom. Padding is set on every
            // bind because a reused view keeps the padding from its previous position.
            int topPadding = position == 0 ? 0 : topBottomPadding;
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            view.setPadding(paddingLeft, topPadding, paddingRight, topBottomPadding);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the tip never shows on its own. Five shows give six
        // rows.
        return mList.isEmpty() ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TIP : TYPE_CONTENT;
    }

    /**
     * Only mList is cleared; mShowList keeps its reference.
     */
    public void cleanData() {
        mList.clear();
    }
}

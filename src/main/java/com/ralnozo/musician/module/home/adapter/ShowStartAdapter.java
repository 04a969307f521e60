/*
 * Feeds a RecyclerView with up to three show cards and a trailing "more" tile. The count and each
 * show are read from the EventItemViewModel registered in ViewModelManager under the home events
 * key. Cards are sized once, when created, using widths from RecommendViewModel, and receive their
 * show plus a statistics event name at bind time. Clicking a card goes through EventHolder, which
 * reports that event and opens the show's detail page; the more tile opens the full show list.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.showstart.ShowStartMtjInfo;
import com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.module.home.vm.item.EventItemViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class ShowStartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NORMAL = 0;
    private static final int MORE = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == MORE) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rec_more, parent, false);
            viewHolder = new MoreHolder(viewDataBinding.getRoot());
        } else {
            // The card and image widths are set here rather than on bind, since they depend only
            // on the context; recycled holders keep them.
            final ItemHomeRecommendEventCardBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend_event_card, parent, false);
            ViewGroup.LayoutParams layoutParams = itemBinding.llRoot.getLayoutParams();
            layoutParams.width = RecommendViewModel.getLayoutWidth(parent.getContext());
            itemBinding.llRoot.setLayoutParams(layoutParams);
            //图片
            ViewGroup.LayoutParams params = itemBinding.ivPic.getLayoutParams();
            params.width = RecommendViewModel.getImageWidth(parent.getContext());
            itemBinding.ivPic.setLayoutParams(params);

            viewHolder = new EventHolder(itemBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 3 is the more tile and carries no show.
        if (position != 3) {
            if (holder instanceof EventHolder) {
                EventHolder eventHolder = (EventHolder) holder;
                EventItemViewModel eventsItemViewModel = (EventItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendevents");
                // Positions 0 to 2 map straight to the view model's first three events.
                ShowStartInfo showInfo = eventsItemViewModel.getEvent(position);
                eventHolder.mBinding.setShow(showInfo);
                // A fresh statistics object is bound on each bind, so EventHolder.onClick reports
                // click_recommend_show for whichever show the holder currently displays.
                ShowStartMtjInfo mtjInfo = new ShowStartMtjInfo();
                mtjInfo.setMtjInfo("click_recommend_show");
                eventHolder.mBinding.setMtjInfo(mtjInfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        EventItemViewModel eventsItemViewModel = (EventItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendevents");
        int itemCount = eventsItemViewModel.getItemCount();
        // With fewer than three events there is no more tile. From three events up, the list is
        // three cards plus the tile at position 3: for example, 5 events give 4 items.
        if (itemCount < 3) {
            return itemCount;
        }
        return 4;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 3) return MORE;
        return NORMAL;
    }

    static class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MoreHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MtjUtils.sendEventPoint("tab_recommend_showstart");
            Router.openShowStartActivity(v.getContext());
        }
    }

    public static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Filled by onBindViewHolder; onClick reads the show and the event name back from it.
         */
        public final ItemHomeRecommendEventCardBinding mBinding;

        public EventHolder(ItemHomeRecommendEventCardBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ShowStartInfo showStartInfo = mBinding.getShow();
            // A card with no show bound only shows a failure toast and opens nothing.
            if (showStartInfo == null) {
                ToastUtils.showShortToast("页面打开失败");
            } else {
                ShowStartMtjInfo mtjInfo = mBinding.getMtjInfo();
                // A missing or empty event name skips the statistics call, but the detail page
                // still opens.
                if (mtjInfo != null && !StringUtils.isEmpty(mtjInfo.getMtjInfo())) {
                    MtjUtils.sendEventPoint(mtjInfo.getMtjInfo());
                }
                Router.openShowStartDetailActivity(mBinding.getRoot().getContext(), showStartInfo);
            }
        }
    }
}

/*
 * Binds performance cards in a nested list on the home recommend page. The adapter keeps no data
 * of its own: both the item count and each event come from the EventItemViewModel that
 * ViewModelManager holds under a fixed key, so the owning holder must call notifyDataSetChanged
 * when that model changes. Each card sizes its image to a width computed from the screen and opens
 * the event's target URI when tapped.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.Event;
import com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.module.home.vm.item.EventItemViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 演出
 *
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventHolder> {

    @Override
    public EventsAdapter.EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent set to false, because RecyclerView attaches the view
        // itself.
        ItemHomeRecommendEventCardBinding eventCardBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                        R.layout.item_home_recommend_event_card,
                                        parent, false);
        // 适配屏幕宽度
        ViewGroup.LayoutParams layoutParams = eventCardBinding.ivPic.getLayoutParams();
        // The width is set once per created holder, so recycled cards keep it without any reset on
        // bind.
        int width = RecommendViewModel.getImageWidth(parent.getContext());
        layoutParams.width = width;
        eventCardBinding.ivPic.setLayoutParams(layoutParams);
        return new EventHolder(eventCardBinding);
    }

    @Override
    public void onBindViewHolder(EventsAdapter.EventHolder holder, int position) {
        // The key must match the one under which the events view model is registered; the event at
        // this position is read from it on every bind.
        EventItemViewModel eventItemViewModel =
                (EventItemViewModel) ViewModelManager.getInstance()
                                                     .getViewModel("ViewModel Home home_recommendevents");
        Event event = eventItemViewModel.getEvent(position);
        holder.mBinding.setEvent(event);
        View root = holder.mBinding.getRoot();
        // Padding is set on every bind because holders are recycled: the first card gets no top
        // padding, any later card gets the dimension on top, and every card gets it on the bottom.
        int pandingVertical = ResUtils.getDimensionPixelSize(R.dimen.recommend_event_card_padding_top_bottom);
        root.setPadding(root.getPaddingLeft(), position == 0 ? 0 : pandingVertical, root
                .getPaddingRight(), pandingVertical);
    }

    @Override
    public int getItemCount() {
        EventItemViewModel eventItemViewModel =
                (EventItemViewModel) ViewModelManager.getInstance()
                                                     .getViewModel("ViewModel Home home_recommendevents");
        // Counted from the same shared view model that supplies the events for binding, so count
        // and content stay in step.
        return eventItemViewModel.getItemCount();
    }

    public static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemHomeRecommendEventCardBinding mBinding;

        public EventHolder(ItemHomeRecommendEventCardBinding eventCardBinding) {
            super(eventCardBinding.getRoot());
            mBinding = eventCardBinding;
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The event is the one set on the binding in onBindViewHolder; a null event or an
            // empty target shows a short failure toast instead of navigating.
            Event event = mBinding.getEvent();
            if (event != null && !TextUtils.isEmpty(event.getTarget())) {
                Jump.openSchemeUri(view.getContext(), event.getTarget());
            } else {
                ToastUtils.showShortToast("页面打开失败");
            }
        }
    }
}

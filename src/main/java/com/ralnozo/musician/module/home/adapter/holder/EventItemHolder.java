/*
 * Row holder for the events section of the home recommend list: a titled header plus an inner
 * RecyclerView that shows event cards through EventsAdapter. The constructor wires the layout
 * manager, divider and adapter once, and later data changes only refresh the inner adapter, whose
 * content comes from a shared view model. Tapping the header opens the full event list in a web
 * page.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ItemHomeRecommendEventBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.home.adapter.EventsAdapter;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 演出
 *
 */
public class EventItemHolder extends ItemHolder implements View.OnClickListener {

    private final ItemHomeRecommendEventBinding mBinding;
    private final EventsAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public EventItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        mBinding = (ItemHomeRecommendEventBinding) viewDataBinding;
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_event);
        mAdapter = new EventsAdapter();
        mLayoutManager = new LinearLayoutManager(viewDataBinding.getRoot().getContext());
        // Auto-measure lets the inner list size itself to all its cards inside the outer list, and
        // turning off nested scrolling leaves all scrolling to the outer list.
        mLayoutManager.setAutoMeasureEnabled(true);
        mBinding.rvContainer.setHasFixedSize(true);
        mBinding.rvContainer.setNestedScrollingEnabled(false);
        // Dividers between cards take their size and colour from the musician divider resources.
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration
                .Builder(mBinding.getRoot().getContext())
                .sizeResId(R.dimen.recommend_musician_divider_size)
                .colorResId(R.color.musician_divider)
                .build();
        mBinding.rvContainer.addItemDecoration(horizontalDividerItemDecoration);
        mBinding.rvContainer.setLayoutManager(mLayoutManager);
        mBinding.rvContainer.setAdapter(mAdapter);
        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
    }

    @Override
    public void dataChanged(int itemPosition) {
        // The position is ignored; the whole inner list is refreshed, and EventsAdapter then
        // re-reads its count and events from the view model.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.inTitleMore.rlTitle) {
            // Only the header row reacts to clicks, and the page opens in the in-app web activity.
            Jump.openUrlForWebActivity(v.getContext(), "http://www.showstart.com/event/list");
        }

    }
}

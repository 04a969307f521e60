/*
 * Shows the daily recommendation card of the home list as a horizontal inner RecyclerView of
 * dailies, plus a cover and a row that both open the full daily screen. The constructor wires the
 * adapter and layout once. Later, dataChanged pulls the current dailies from the view model
 * registered under a fixed key and pushes them into the adapter before notifying it.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeRecommendDailyBinding;
import com.ralnozo.musician.module.home.adapter.DailyRecommendAdapter;
import com.ralnozo.musician.module.home.vm.item.DailyItemViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

public class DailyItemHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeRecommendDailyBinding mBinding;
    private final DailyRecommendAdapter mAdapter;
    private final WrapContentLinearLayoutManager mLayoutManager;

    public DailyItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendDailyBinding) binding;
        // Both views share one listener, and onClick never checks which one was tapped, so either
        // view logs the same event and opens the same screen.
        mBinding.ivDaily.setOnClickListener(this);
        mBinding.rlDaily.setOnClickListener(this);

        mAdapter = new DailyRecommendAdapter(true);

        mLayoutManager = new WrapContentLinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);

        // Fixed size tells the RecyclerView that adapter changes do not alter its own bounds.
        // Disabling nested scrolling leaves vertical scrolling to the outer home list.
        mBinding.rvSingles.setHasFixedSize(true);
        mBinding.rvSingles.setNestedScrollingEnabled(false);
        mBinding.rvSingles.setLayoutManager(mLayoutManager);
        mBinding.rvSingles.setAdapter(mAdapter);
    }

    @Override
    public void dataChanged(int itemPosition) {
        // The itemPosition argument is ignored, and the list is fetched fresh from the view model
        // on every call.
        mAdapter.setDatas(getViewModel().getDailies());
        mAdapter.notifyDataSetChanged();
    }

    public DailyItemViewModel getViewModel() {
        // The lookup runs by string key on every call. Whatever is registered under that key must
        // be a DailyItemViewModel, or the cast throws ClassCastException.
        return (DailyItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommenddaily");
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(v.getContext(), "click_more_daily", "eventLabel", 1);
        Router.openDailyRecommendActivity(v.getContext());
    }
}

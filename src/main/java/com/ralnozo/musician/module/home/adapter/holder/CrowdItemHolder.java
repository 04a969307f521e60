/*
 * Sets up the home page's scene-radio block: a titled horizontal row filled by
 * RecommendCrowdAdapter that snaps through RecommendSnapHelper, and a title bar that opens the
 * crowd list. It also declares CrowdSnapHelper, a LinearSnapHelper that skips snapping when
 * nothing is visible or the last item is fully shown. The constructor wires everything once.
 * dataChanged just refreshes the adapter.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeRecommendCrowdBinding;
import com.ralnozo.musician.module.home.RecommendSnapHelper;
import com.ralnozo.musician.module.home.adapter.RecommendCrowdAdapter;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

/**
 * 场景电台
 */
public class CrowdItemHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeRecommendCrowdBinding mBinding;
    private final RecommendCrowdAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;
    private SnapHelper mSnapHelper;

    public CrowdItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendCrowdBinding) binding;

        //标题
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_crowd);
        //数据
        mAdapter = new RecommendCrowdAdapter();
        //RecycleView
        mLayoutManager = new WrapContentLinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        mBinding.rvContainer.setHasFixedSize(true);
        mBinding.rvContainer.setNestedScrollingEnabled(false);
        mBinding.rvContainer.setLayoutManager(mLayoutManager);
        mBinding.rvContainer.setAdapter(mAdapter);

        mBinding.rvContainer.addItemDecoration(new RecommendItemDecoration());

        // The row uses RecommendSnapHelper with Gravity.START, not the CrowdSnapHelper declared
        // below.
        SnapHelper gravitySnapHelper = new RecommendSnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(mBinding.rvContainer);
        //更多
        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
    }

    @Override
    public void dataChanged(int itemPosition) {
        //模型数据发生改变
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar is registered. The tap logs an analytics event before opening the
        // crowd list with the root view's context.
        if (v == mBinding.inTitleMore.rlTitle) {
            //场景列表
            MtjUtils.sendEventPoint("click_recommend_more_crowd");
            Router.openCrowdListActivity(mBinding.getRoot().getContext());
        }
    }


    /**
     * A LinearSnapHelper whose distance and target-position methods pass straight through. Only
     * findSnapView changes behaviour.
     */
    public static class CrowdSnapHelper extends LinearSnapHelper {

        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        }

        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            // Returning null means no snap. For example, with 8 items, once position 7 is
            // completely visible the row stays at its end and no view is pulled into line. No
            // visible item also gives null. Layout managers that are not LinearLayoutManager use
            // the default logic.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                boolean isLastItemCompletelyVisible = manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1;
                if (manager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION || isLastItemCompletelyVisible) {
                    return null;
                }
            }
            return super.findSnapView(layoutManager);
        }
    }
}

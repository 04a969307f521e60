/*
 * Shows events as a horizontally scrolling, snapping strip under a titled header inside the home
 * list. Setup happens once in the constructor: a horizontal layout, the shared recommendation item
 * decoration and a start-aligned snap helper. dataChanged just notifies the adapter. A header tap
 * records an analytics point and opens the full event screen.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeRecommendEventBinding;
import com.ralnozo.musician.module.home.RecommendSnapHelper;
import com.ralnozo.musician.module.home.adapter.ShowStartAdapter;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

public class ShowStartItemHolder extends ItemHolder implements View.OnClickListener{
    private final ItemHomeRecommendEventBinding mBinding;
    private final ShowStartAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public ShowStartItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendEventBinding) binding;
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_event);

        mAdapter = new ShowStartAdapter();

        // The orientation is horizontal and not reversed, so the first event sits at the leading
        // edge.
        mLayoutManager = new WrapContentLinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);

        // The strip keeps its own bounds across adapter updates, and it leaves vertical nested
        // scrolling to the enclosing list.
        mBinding.rvContainer.setHasFixedSize(true);
        mBinding.rvContainer.setNestedScrollingEnabled(false);
        mBinding.rvContainer.setLayoutManager(mLayoutManager);
        mBinding.rvContainer.setAdapter(mAdapter);
        mBinding.rvContainer.addItemDecoration(new RecommendItemDecoration());

        // A SnapHelper serves one RecyclerView at a time, so each holder creates its own instance
        // with start gravity.
        SnapHelper gravitySnapHelper = new RecommendSnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(mBinding.rvContainer);

        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
    }

    @Override
    public void dataChanged(int itemPosition) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the header row uses this listener, and the identity check stops any other view from
        // opening the event screen.
        if (v == mBinding.inTitleMore.rlTitle) {
            MtjUtils.sendEventPoint("tab_recommend_showstart");
            // The root's context belongs to the same screen as the tapped view, so either context
            // works for navigation.
            Router.openShowStartActivity(mBinding.getRoot().getContext());
        }
    }
}

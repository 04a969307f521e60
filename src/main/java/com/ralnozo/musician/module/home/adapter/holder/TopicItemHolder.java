/*
 * Shows recommended topics as a list under a titled header inside the home list. The constructor
 * wires a header click, an adapter in topic mode, a layout and transparent spacing between items.
 * dataChanged then copies the current topics from the TopicItemViewModel singleton into the
 * adapter. Tapping the header logs an analytics event and opens the full topic screen in the same
 * topic mode.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.databinding.ItemHomeRecommendTopicBinding;
import com.ralnozo.musician.module.home.adapter.RecommendTopicAdapter;
import com.ralnozo.musician.module.home.ui.activity.RecommendTopicActivity;
import com.ralnozo.musician.module.home.vm.item.TopicItemViewModel;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class TopicItemHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeRecommendTopicBinding mBinding;
    private final RecommendTopicAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;

    public TopicItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendTopicBinding) binding;
        mBinding.inTitleMore.tvTitle.setText(R.string.tab_home_recommend_topic);
        // The listener is set before the adapter exists, which is harmless because a click only
        // needs the view's context.
        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
        // The adapter gets the same PAGE_TYPE_TOPIC argument that onClick passes to
        // openRecommendTopicActivity.
        mAdapter = new RecommendTopicAdapter(RecommendTopicActivity.PAGE_TYPE_TOPIC);
        mLayoutManager = new WrapContentLinearLayoutManager(binding.getRoot().getContext());
        mLayoutManager.setAutoMeasureEnabled(true);

        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setNestedScrollingEnabled(false);
        mBinding.recycler.setLayoutManager(mLayoutManager);
        mBinding.recycler.setAdapter(mAdapter);
        
        // The color is transparent, so the divider draws nothing visible and only adds a gap of
        // recommend_item_padding_large between rows.
        HorizontalDividerItemDecoration itemDecoration = RecycleViewUtils.getDefaultDividerBuild()
                .sizeResId(R.dimen.recommend_item_padding_large)
                .colorResId(R.color.transparent)
                .build();
        mBinding.recycler.addItemDecoration(itemDecoration);
    }

    /**
     * Exposes the bound views to the owning code.
     */
    public ItemHomeRecommendTopicBinding getBinding() {
        return mBinding;
    }

    @Override
    public void dataChanged(int itemPosition) {
        // The topics come from the TopicItemViewModel singleton rather than from ViewModelManager,
        // and itemPosition is not used.
        List<RecommendDaily> datas = TopicItemViewModel.getInstance().getDatas();
        mAdapter.setDatas(datas);
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(v.getContext(), "click_recommend_more_special", "eventLabel", 1);
        // The same PAGE_TYPE_TOPIC value that configured the adapter selects the mode of the
        // opened screen.
        Router.openRecommendTopicActivity(v.getContext(), RecommendTopicActivity.PAGE_TYPE_TOPIC);
    }

}

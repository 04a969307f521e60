/*
 * Binds one recommended topic card. Tapping the cover logs an analytics event and opens the scheme
 * URI that the bound item names as its target.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.databinding.ItemRecommendTopicBinding;
import com.ralnozo.musician.jump.Jump;

public class RecommendTopicHolder extends BindHolder<ItemRecommendTopicBinding> implements View.OnClickListener{
    public RecommendTopicHolder(ItemRecommendTopicBinding binding) {
        super(binding);
        binding.ivCover.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(v.getContext(), "click_recommend_special", "eventLabel", 1);
        // The item is read from the binding at click time, so a recycled holder acts on the item
        // most recently bound to it.
        RecommendDaily item = mBinding.getData();
        Jump.openSchemeUri(v.getContext(), item.getTarget());
    }
}

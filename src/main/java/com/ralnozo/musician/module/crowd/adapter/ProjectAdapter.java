/*
 * Builds a fixed four-row project page where each position is its own view type: 0 is the project
 * card, 1 an action row, 2 a user row and 3 the introduction. Every row binds the same
 * ProjectViewModel passed to the constructor. Row order therefore depends on getItemViewType
 * returning the position and getItemCount returning 4. Adding a row means extending both switches
 * and the count together.
 */
package com.ralnozo.musician.module.crowd.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.crowd.CrowdDetail;
import com.ralnozo.musician.databinding.ItemCrowdProjectActionBinding;
import com.ralnozo.musician.databinding.ItemCrowdProjectBinding;
import com.ralnozo.musician.databinding.ItemCrowdProjectIntroductionBinding;
import com.ralnozo.musician.databinding.ItemCrowdProjectUserBinding;
import com.ralnozo.musician.module.crowd.ui.holder.CrowdProjectHolder;
import com.ralnozo.musician.module.crowd.ui.holder.CrowdProjectIntroductionHolder;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

public class ProjectAdapter extends RecyclerView.Adapter {

    private final ProjectViewModel mViewModel;

    public ProjectAdapter(ProjectViewModel vm) {
        mViewModel = vm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type outside 0–3; only those occur, because types equal positions and
        // the count is 4.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                ItemCrowdProjectBinding binding0 = DataBindingUtil
                        .inflate(inflater, R.layout.item_crowd_project, parent, false);
                // The card reuses the project list layout with the title on top, no content
                // padding, no card padding and a 1px padded border around the image.
                binding0.setTitleTop(true);
                binding0.setHideContentPadding(true);
                binding0.cardView.setPadding(0, 0, 0, 0);
                binding0.ivImage.setBackgroundResource(R.drawable.crowd_border);
                binding0.ivImage.setPadding(1, 1, 1, 1);
                holder = new CrowdProjectHolder(binding0);
                break;
            case 1:
                ItemCrowdProjectActionBinding binding1 = DataBindingUtil
                        .inflate(inflater, R.layout.item_crowd_project_action, parent, false);
                // The action and user rows need no custom holder; the generic holder only keeps
                // the binding.
                holder = new BindHolder<>(binding1);
                break;
            case 2:
                ItemCrowdProjectUserBinding binding2 = DataBindingUtil
                        .inflate(inflater, R.layout.item_crowd_project_user, parent, false);
                holder = new BindHolder<>(binding2);
                break;
            case 3:
                ItemCrowdProjectIntroductionBinding binding3 = DataBindingUtil
                        .inflate(inflater, R.layout.item_crowd_project_introduction, parent, false);
                holder = new CrowdProjectIntroductionHolder(binding3);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                CrowdProjectHolder projectHolder = (CrowdProjectHolder) holder;
                projectHolder.mBinding.setVm(mViewModel);
                break;
            case 1:
                // The cast holds because type 1 is always created as a holder of the action
                // binding in onCreateViewHolder.
                BindHolder<ItemCrowdProjectActionBinding> acitonHolder = (BindHolder<ItemCrowdProjectActionBinding>) holder;
                acitonHolder.mBinding.setVm(mViewModel);
                break;
            case 2:
                BindHolder<ItemCrowdProjectUserBinding> userHolder = (BindHolder<ItemCrowdProjectUserBinding>) holder;
                userHolder.mBinding.setVm(mViewModel);
                break;
            case 3:
                CrowdProjectIntroductionHolder introductionHolder = (CrowdProjectIntroductionHolder) holder;
                introductionHolder.mBinding.setVm(mViewModel);
                // Content is set only when the detail has non-empty text; otherwise the holder
                // keeps whatever content it already had.
                if (mViewModel != null) {
                    CrowdDetail crowdDetail = mViewModel.getDetail();
                    if (crowdDetail != null && !TextUtils.isEmpty(crowdDetail.getContent())) {
                        introductionHolder.setContent(crowdDetail.getContent());
                    }
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type equals the position, so a holder made for one row is only reused for that same
        // row.
        return position;
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}

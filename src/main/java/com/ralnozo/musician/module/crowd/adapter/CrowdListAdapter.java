/*
 * Displays a list of projects. Each row has its own ProjectViewModel, created along with the
 * holder and kept when the holder is recycled. setDatas replaces the adapter's own copy of the
 * list and redraws everything. Binding pushes the row's project into that view model. When padding
 * is on, binding also spaces each row by the divider size.
 */
package com.ralnozo.musician.module.crowd.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.databinding.ItemCrowdProjectBinding;
import com.ralnozo.musician.module.crowd.ui.holder.CrowdProjectHolder;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CrowdListAdapter extends RecyclerView.Adapter {

    private boolean enablePadding;
    /**
     * Own copy; setDatas clears and refills it, so later changes to the caller's list do not reach
     * the adapter until it is called again.
     */
    private List<CrowdProject> mProjects = new ArrayList<>();

    public boolean isEnablePadding() {
        return enablePadding;
    }

    public void setEnablePadding(boolean enablePadding) {
        this.enablePadding = enablePadding;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCrowdProjectBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_crowd_project, parent, false);
        // Every row of this list hides the prompt section and sets the title flag to false.
        binding.inPrompt.getRoot().setVisibility(View.GONE);
        binding.setTitleTop(false);

        // One view model per holder, tagged with the event id here; onBindViewHolder only swaps
        // its project, so the id stays with the holder through every row it shows.
        ProjectViewModel vm = new ProjectViewModel();
        vm.setMtjEventId("click_more_crowd");
        binding.setVm(vm);

        return new CrowdProjectHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrowdProjectHolder projectHolder = (CrowdProjectHolder) holder;

        ProjectViewModel vm = projectHolder.mBinding.getVm();
        CrowdProject project = mProjects.get(position);
        vm.setProject(project);

        // Each row gets the divider size d on left, right and top, and the last row also at the
        // bottom. Three rows give (d, d, d, 0), (d, d, d, 0) and (d, d, d, d), so the gaps between
        // rows and at both ends are equal.
        if (enablePadding) {
            int left = ResUtils.getDimensionPixelSize(R.dimen.fav_crowd_divider);
            int top = ResUtils.getDimensionPixelSize(R.dimen.fav_crowd_divider);
            int right = left;
            int bottom = 0;

            View root = projectHolder.mBinding.getRoot();
            if (position != 0) {
                top = left;
            }
            if (position == getItemCount() - 1) {
                bottom = left;
            }
            root.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public int getItemCount() {
        return mProjects.size();
    }

    /**
     * Null just empties the list; the whole list is redrawn either way.
     */
    public void setDatas(List<CrowdProject> projects) {
        mProjects.clear();
        if (projects != null) {
            mProjects.addAll(projects);
        }
        notifyDataSetChanged();
    }

}

/*
 * Feeds a RecyclerView with up to three crowdfunding project cards followed by a "more" tile. The
 * item count and each project come from the CrowdItemViewModel that ViewModelManager holds under
 * the home recommend-crowd key, so that view model must be registered before the list is laid out.
 * getItemViewType marks position 3 as the more tile, and onCreateViewHolder turns it into a
 * MoreHolder. Every other position gets a CrowdProjectHolder with its own ProjectViewModel, and
 * its project is swapped in at bind time.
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
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.databinding.ItemCrowdProjectBinding;
import com.ralnozo.musician.module.crowd.ui.holder.CrowdProjectHolder;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.module.home.vm.item.CrowdItemViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.ScreenUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class RecommendCrowdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NORMAL = 0;
    private static final int MORE = 1;
    public static final float IMG_PERCENT = 0.655f;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        ScreenUtils.getScreenWidth(parent.getContext());

        // Position 3 only exists when the view model reports three or more projects, so the more
        // tile appears only then.
        if (viewType == MORE) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rec_more, parent, false);
            viewHolder = new MoreHolder(viewDataBinding.getRoot());
        } else {
            ItemCrowdProjectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_crowd_project, parent, false);
            binding.getRoot().setPadding(0, 0, 0, 0);
            // Each card gets its own ProjectViewModel carrying this tab's event id.
            // onBindViewHolder only replaces the project inside it, so the id survives recycling.
            ProjectViewModel vm = new ProjectViewModel();
            vm.setMtjEventId("tab_recommend_crowdfunding");
            binding.setVm(vm);
            viewHolder = new CrowdProjectHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Position 3 is the more tile and needs no data.
        if (position != 3) {
            if (holder instanceof CrowdProjectHolder) {
                CrowdProjectHolder crowdProjectHolder = (CrowdProjectHolder) holder;
                ItemCrowdProjectBinding binding = crowdProjectHolder.mBinding;
                //宽度
                ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
                // A single card keeps the width from its layout. With two or more items, every
                // card uses the width RecommendViewModel computes.
                if (getItemCount() > 1) {
                    layoutParams.width = RecommendViewModel.getLayoutWidth(binding.getRoot().getContext());
                }
                binding.getRoot().setLayoutParams(layoutParams);

                CrowdItemViewModel crowdItemViewModel = (CrowdItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendcrowd");
                // The adapter position is passed straight to the view model, so positions 0 to 2
                // map to its first three projects.
                CrowdProject project = crowdItemViewModel.getCrowd(position);
                crowdProjectHolder.mBinding.getVm().setProject(project);
            }
        }
    }

    @Override
    public int getItemCount() {
        CrowdItemViewModel crowdItemViewModel = (CrowdItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendcrowd");
        int itemCount = crowdItemViewModel.getItemCount();
        // Fewer than three projects are shown as they are, with no more tile. Three or more give
        // three cards plus the tile: for example, 3 and 10 projects both yield 4 items.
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
            // Sends the statistics event before opening the full crowdfunding list.
            MtjUtils.sendEventPoint("tab_recommend_morecrowdfunding");
            Router.openCrowdListActivity(v.getContext());
        }
    }
}

/*
 * Shows up to three crowdfunding projects of one user in a RecyclerView, plus a fourth "more" tile
 * when there are at least three. setDatas copies the given list and notifies. getItemCount caps
 * the count, and getItemViewType marks position 3 as the more tile. onCreateViewHolder inflates
 * either a project row with its own ProjectViewModel or a MoreHolder that opens that user's full
 * crowd list. onBindViewHolder sizes each project row to the screen and sets paddings by position,
 * so the outer rows get the edge padding.
 */
package com.ralnozo.musician.module.user.adapter;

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
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCrowdAdapter extends RecyclerView.Adapter {

    private static final int NORMAL = 0;
    private static final int MORE = 1;
    /**
     * Image height as a share of row width.
     */
    public static final float IMG_PERCENT = 0.655f;
    /**
     * The adapter's own copy. setDatas clears and refills it, so later changes to the caller's
     * list are not seen.
     */
    private List<CrowdProject> mProjects = new ArrayList<>();

    private final String mUid;

    public UserCrowdAdapter(String uid) {
        mUid = uid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScreenUtils.getScreenWidth(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == MORE) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rec_crowd_more, parent, false);
            MoreHolder moreHolder = new MoreHolder(binding.getRoot());
            holder = moreHolder;
            // The uid is fixed when the holder is created.
            moreHolder.setUid(mUid);
        } else {
            ItemCrowdProjectBinding mCrowdProjectBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_crowd_project, parent, false);
            ProjectViewModel projectViewModel = new ProjectViewModel();
            mCrowdProjectBinding.setVm(projectViewModel);
            holder = new CrowdProjectHolder(mCrowdProjectBinding);
        }
        return holder;
    }

    static class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private String mUid;

        public MoreHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Router.openUserInfoCrowdListActivity(v.getContext(), mUid);
        }

        public void setUid(String uid) {
            mUid = uid;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 3 is always the more tile (see getItemViewType), which needs no binding.
        if (position == 3) {
            return;
        }
        if (holder instanceof CrowdProjectHolder) {
            CrowdProjectHolder projectViewHolder = (CrowdProjectHolder) holder;
            ItemCrowdProjectBinding binding = projectViewHolder.mBinding;
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            int width = ScreenUtils.getScreenWidth(binding.getRoot().getContext());
            // With more than one item, each row takes 92% of screen width so the next row peeks
            // in; a single row fills the width. For example, 1080 px gives (int)(1080 × 0.92) =
            // 993 px, and the image height becomes (int)(993 × 0.655) = 650 px.
            double rate = getItemCount() > 1 ? 0.92 : 1;
            width = (int) (width * rate);
            // Width and image height are set only when the row's width differs from the target,
            // which skips a new layout pass when a recycled row is already the right size.
            if (layoutParams.width != width) {
                layoutParams.width = width;
                binding.getRoot().setLayoutParams(layoutParams);

                binding.ivImage.setHeightWidthPercent(0f);
                ViewGroup.LayoutParams params = binding.ivImage.getLayoutParams();
                params.height = (int) (width * IMG_PERCENT);

                binding.ivImage.setLayoutParams(params);
            }
        }

        CrowdProjectHolder projectViewHolder = (CrowdProjectHolder) holder;

        final CrowdProject project = mProjects.get(position);
        projectViewHolder.mBinding.getVm().setProject(project);

        int padding = ResUtils.getDimensionPixelSize(R.dimen.padding_left);
        int recommendPadding = ResUtils.getDimensionPixelSize(R.dimen.recommend_crowd_padding);

        // The first row gets the edge padding on the left, and on the right too when it is the
        // only row. The last project row gets it on the right: the last position when there are up
        // to three items, or position 2 when the more tile follows. Every other row uses
        // recommendPadding on both sides. Example: with two projects, row 0 is (padding,
        // recommendPadding) and row 1 is (recommendPadding, padding).
        if (position == 0) {
            projectViewHolder.mBinding.getRoot().setPadding(padding, 0, getItemCount() == 1 ? padding : recommendPadding, 0);
        } else if ((getItemCount() <= 3 && position == getItemCount() - 1) || (getItemCount() > 3 && position == 2)) {
            //当用户关注的众筹界面，如果位置上一个是【查看更多】，本位置不够3项时，是最后一位，或者大于3项时是位置是要查看更多【查看更多】的左边一个
            projectViewHolder.mBinding.getRoot().setPadding(recommendPadding, 0, padding, 0);
        } else {
            projectViewHolder.mBinding.getRoot().setPadding(recommendPadding, 0, recommendPadding, 0);
        }
    }

    @Override
    public int getItemCount() {
        // With 0–2 projects the count is unchanged. With three or more it becomes 4: three
        // projects plus the more tile. For example, 5 projects give 4 items and projects 3–4 are
        // not shown.
        int count = mProjects.size();
        if (count >= 3) {
            count = 4;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 3 ? MORE : NORMAL;
    }

    /**
     * null is treated as an empty list.
     */
    public void setDatas(List<CrowdProject> projects) {
        mProjects.clear();
        if (projects != null) {
            mProjects.addAll(projects);
        }
        notifyDataSetChanged();
    }
}

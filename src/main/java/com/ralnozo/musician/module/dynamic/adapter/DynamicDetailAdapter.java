/*
 * Lays out a post's detail screen as one list: the post itself at position 0, the comment count at
 * position 1, then one cell per comment. Post data comes from the DynamicViewModel and comment
 * data from the detail activity. The activity is read on every count and bind, so the list follows
 * whatever comment details it holds when the adapter is notified. Each comment cell also gets the
 * CommentViewModel and the shared EditText.
 */
package com.ralnozo.musician.module.dynamic.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.module.dynamic.holder.detail.DynamicCommentCountHolder;
import com.ralnozo.musician.module.dynamic.holder.detail.DynamicCommentItemHolder;
import com.ralnozo.musician.module.dynamic.holder.detail.DynamicDetailBasicHolder;
import com.ralnozo.musician.module.dynamic.holder.detail.DynamicDetailMessageHolder;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicDetailActivity;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;

public class DynamicDetailAdapter<VH extends DynamicDetailBasicHolder> extends RecyclerView.Adapter<VH> {
    private DynamicViewModel viewModel;
    private CommentViewModel commentViewModel;
    private DynamicDetailActivity dynamicDetailActivity;
    /**
     * Input field shared with every comment holder through setCommentInfo.
     */
    private EditText editText;
    private static final int DYNAMIC_DETAIL = 1;
    private static final int DYNAMIC_COMMENT_COUNT = 2;
    private static final int DYNAMIC_COMMENT = 3;

    /**
     * The activity is also handed to the header holder through setActivity.
     */
    public DynamicDetailAdapter(DynamicDetailActivity dynamicDetailActivity, DynamicViewModel viewModel, CommentViewModel commentViewModel, EditText editText) {
        this.dynamicDetailActivity = dynamicDetailActivity;
        this.viewModel = viewModel;
        this.commentViewModel = commentViewModel;
        this.editText = editText;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields the three types below, so one branch always matches.
        VH vh = null;
        if (viewType == DYNAMIC_DETAIL) {
            vh = (VH) new DynamicDetailMessageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_dynamic_detail_message_holder, parent, false));
        } else if (viewType == DYNAMIC_COMMENT_COUNT) {
            vh = (VH) new DynamicCommentCountHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_dynamic_detail_comment_count_holder, parent, false));
        } else if (viewType == DYNAMIC_COMMENT) {
            vh = (VH) new DynamicCommentItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_dynamic_detail_comment_item, parent, false));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position == 0) {
            DynamicDetailMessageHolder dynamicHolder = (DynamicDetailMessageHolder) holder;
            // Without post details the header holder is left unbound; otherwise only the first
            // entry of the details list is shown.
            if (viewModel.getmDynamicDetails() != null) {
                dynamicHolder.setDynamicDetails(viewModel.getmDynamicDetails().get(0));
                dynamicHolder.setActivity(dynamicDetailActivity);
            }
        } else if (position == 1) {
            DynamicCommentCountHolder dynamicHolder = (DynamicCommentCountHolder) holder;
            // Shows 0 until the activity has comment details; after that the number is their
            // total, not the size of the loaded list.
            String count = "0";
            if (dynamicDetailActivity.getmCommentDetails() != null) {
                count = String.valueOf(dynamicDetailActivity.getmCommentDetails().getTotal());
            }
            dynamicHolder.setCommentInfo(count);
        } else if (position > 1) {
            DynamicCommentItemHolder dynamicCommentItemHolder = (DynamicCommentItemHolder) holder;
            // Comments start at position 2, so position 4 shows comment index 2.
            dynamicCommentItemHolder.setCommentInfo(dynamicDetailActivity.getmCommentDetails().getList().get(position - 2), commentViewModel, editText);
        }
    }

    @Override
    public int getItemCount() {
        // The post and count cells are always present, so no comment details gives 2 cells and 5
        // loaded comments give 7.
        int itemCount = 2;
        if (dynamicDetailActivity.getmCommentDetails() != null) {
            itemCount = itemCount + dynamicDetailActivity.getmCommentDetails().getList().size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed; all later ones are comments.
        if (position == 0) {
            return DYNAMIC_DETAIL;
        } else if (position == 1) {
            return DYNAMIC_COMMENT_COUNT;
        } else {
            return DYNAMIC_COMMENT;
        }
    }
}

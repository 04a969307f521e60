/*
 * Shows the total comment count of a dynamic on its detail page. The constructor keeps the
 * generated binding, and setCommentInfo pushes the count string into it for the layout to display.
 */
package com.ralnozo.musician.module.dynamic.holder.detail;

import android.databinding.ViewDataBinding;

import com.ralnozo.musician.databinding.ItemDynamicDetailCommentCountHolderBinding;

/**
 * 展示动态评论总数 Holder
 */
public class DynamicCommentCountHolder extends DynamicDetailBasicHolder{
    private ItemDynamicDetailCommentCountHolderBinding mBinding;
    public DynamicCommentCountHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemDynamicDetailCommentCountHolderBinding)binding;
    }

    public void setCommentInfo(String commentCount){
        mBinding.setComment(commentCount);
    }
}

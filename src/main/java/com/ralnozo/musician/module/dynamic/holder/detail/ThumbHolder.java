/*
 * Shows one avatar thumbnail in a dynamic's detail row and opens that user's home page when the
 * avatar is tapped. setmUserInfo should run before any tap, because it stores the uid that the
 * click handler passes to the router.
 */
package com.ralnozo.musician.module.dynamic.holder.detail;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemDynamicHolderThumbItemBinding;
import com.ralnozo.musician.util.ViewUtils;

/**
 * describe:动态显示头像
 */

public class ThumbHolder extends DynamicDetailBasicHolder implements View.OnClickListener {

    private ItemDynamicHolderThumbItemBinding mBinding;
    private String mUid;

    public ThumbHolder(ViewDataBinding itemView) {
        super(itemView.getRoot());
        mBinding = (ItemDynamicHolderThumbItemBinding) itemView;
        ViewUtils.setClick(this, mBinding.imDynamicParse);
    }

    /**
     * The image URL goes to the view through data binding, while the uid is kept only for the
     * click handler.
     */
    public void setmUserInfo(String thumb, String uid) {
        this.mUid = uid;
        mBinding.setImageUrl(thumb);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_dynamic_parse:
                // If setmUserInfo was never called, mUid is still null when it is passed here.
                Router.openUserHomeActivity(v.getContext(), mUid);
                break;
        }
    }
}

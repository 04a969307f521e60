/*
 * Binds a text-only feed entry to its row: setInfo hands the entry to the binding and has
 * caculateMessage run on the message view and its "more" view once laid out. Clicks go to the
 * detail screen, the follow toggle, the author's home page or the thumb action, and
 * onBindViewModelComplete sets whether the follow control is hidden.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.databinding.ItemDynamicMessageHolderBinding;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ViewUtils;

public class MessageDynamicHolder extends DynamicBasicHolder implements View.OnClickListener {
    public MessageDynamicHolder(ViewDataBinding binding) {
        super(binding.getRoot());

        mBinding = (ItemDynamicMessageHolderBinding) binding;
        // The listener field is declared at the bottom, but field initializers run before this
        // constructor body, so it is already set here; its callback reads mBinding only when it
        // fires.
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        ViewUtils.setClick(this, mBinding.tvComment, mBinding.imCommentview,
                mBinding.tvFollow, mBinding.imFavouriteview, mBinding.tvFavourite, mBinding.llDynamicMessage, mBinding.ivPhoto);
    }

    @Override
    public void setInfo(DynamicInfo info) {
        super.setInfo(info);
        /** 展示文本内容**/
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        if (mBinding != null) {
            mBinding.setDynamicinfo(info);
        }

        // The posted run measures the message once the view holds the new text, next to the layout
        // listener.
        mBinding.tvCommentmessage.post(() -> {
            caculateMessage(mBinding.tvCommentmessage, mBinding.tvMore);
        });

    }


    @Override
    public void onClick(View v) {
        // Text, comment button and message area open the detail screen; the other cases follow,
        // open the author's home page, or thumb.
        switch (v.getId()) {
            case R.id.tv_more:
            case R.id.tv_comment:
            case R.id.ll_dynamic_message:
            case R.id.im_commentview:
                startDynamicDetail(mBinding.tvComment.getContext());
                break;
            case R.id.tv_follow:
                RelationUtils.createOrRemoveFollow(v.getContext(), user);
                break;
            case R.id.iv_photo:
                Router.openUserHomeActivity(v.getContext(), mBinding.getDynamicinfo().getUser_info().getUid());
                break;
            case R.id.im_favouriteview:
            case R.id.tv_favourite:
                dynamicThumb(mBinding.imFavouriteview);
                break;
        }
    }

    @Override
    public void onBindViewModelComplete() {
        super.onBindViewModelComplete();
        boolean hideFollow = checkUserFollowing(mBinding.getDynamicinfo());
        mBinding.setHideFollow(hideFollow);
    }

    private final ItemDynamicMessageHolderBinding mBinding;
    /**
     * Fires on the next global layout, measures once, then removes itself; setInfo adds it again
     * on each bind.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            caculateMessage(mBinding.tvCommentmessage, mBinding.tvMore);

            mBinding.tvCommentmessage.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        }
    };

}

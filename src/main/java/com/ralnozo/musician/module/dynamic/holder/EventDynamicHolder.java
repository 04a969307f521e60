/*
 * Renders a feed entry that shares a show event: the common dynamic fields plus a recommend-event
 * card whose artist line is hidden. Each bind converts the content info into the reused
 * ShowStartInfo and binds it to the card, and the comment text is clamped after layout by a
 * self-removing listener re-registered per bind and by a posted runnable. Clicks for detail,
 * follow, like or user home go through the switch, and the event card is checked after it to open
 * the show's detail page.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemDynamicEventHolderBinding;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ViewUtils;

public class EventDynamicHolder extends DynamicBasicHolder implements View.OnClickListener {
    private final ItemDynamicEventHolderBinding mBinding;
    /**
     * Replaced on each bind by the converted event, and read by the card click.
     */
    private ShowStartInfo mShowStartInfo = new ShowStartInfo();

    public EventDynamicHolder(ViewDataBinding binding){
        super(binding.getRoot());
        mBinding = (ItemDynamicEventHolderBinding) binding;
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // The card's artist line is hidden once, at creation, for every bind of this holder.
        mBinding.recommendEvent.tvArtist.setVisibility(View.GONE);
        ViewUtils.setClick(this, mBinding.tvComment, mBinding.imCommentview, mBinding.tvFollow, mBinding.imFavouriteview,
                mBinding.tvFavourite,mBinding.llDynamicContent, mBinding.ivPhoto,mBinding.recommendEvent.llRoot);

    }
    /**
     * Measures and clamps the comment text once, then unregisters so its own height change does
     * not trigger it again.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            caculateMessage(mBinding.tvCommentmessage,mBinding.tvMore);
            mBinding.tvCommentmessage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    };

    @Override
    public void setInfo(DynamicInfo info) {
        super.setInfo(info);
        // Registered again because the previous registration removed itself after one layout.
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        if (mBinding != null) {
            mBinding.setDynamicinfo(info);
            // Content info must be non-null; the reused object is passed in and the returned one
            // kept for the card click.
            mShowStartInfo = DynamicViewModel.contentInfoToEvent(info.getContent().getInfo(),mShowStartInfo);
            mBinding.recommendEvent.setShow(mShowStartInfo);

        }

        // Posted so the line count is read after the new text has been laid out.
        mBinding.tvCommentmessage.post(new Runnable() {
            @Override
            public void run() {
                caculateMessage(mBinding.tvCommentmessage,mBinding.tvMore);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.tv_more:
            case  R.id.tv_comment:
            case  R.id.ll_dynamic_content:
            case  R.id.im_commentview:
                startDynamicDetail(mBinding.imCommentview.getContext());
                break;
            case  R.id.tv_follow:
                RelationUtils.createOrRemoveFollow(view.getContext(), user);
                break;
            case R.id.iv_photo:
                Router.openUserHomeActivity(view.getContext(), mBinding.getDynamicinfo().getUser_info().getUid());
                break;
            case R.id.im_favouriteview:
            case  R.id.tv_favourite:
                dynamicThumb(mBinding.imFavouriteview);
                break;
            default:
        }
        // Checked after the switch because the card root has no id case; it runs for every click
        // but only matches the card.
        if(view == mBinding.recommendEvent.llRoot){
            if (mShowStartInfo != null) {
                Router.openShowStartDetailActivity(mBinding.getRoot().getContext(), mShowStartInfo);
            }
        }

    }

    @Override
    public void onBindViewModelComplete() {
        super.onBindViewModelComplete();
        // hideFollow is true when the posting user is already followed, false when the info or its
        // user is missing.
        mBinding.setHideFollow(checkUserFollowing(mBinding.getDynamicinfo()));
    }
}

/*
 * Renders one feed entry that shares an album: the common dynamic fields plus an album bar with
 * id, cover, title and author, and routes taps to the detail, follow, like, user home or album
 * screens. The comment text is measured after layout in two ways, a self-removing global layout
 * listener registered in the constructor and in setInfo and a posted runnable, so caculateMessage
 * in the base class sees real line counts. The follow state is applied only when
 * onBindViewModelComplete is called after binding.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.databinding.ItemDynamicAlbumHolderBinding;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ViewUtils;

public class AlbumDynamicHolder extends DynamicBasicHolder implements View.OnClickListener {
    private final ItemDynamicAlbumHolderBinding mBinding;

    public AlbumDynamicHolder(ViewDataBinding binding){
        super(binding.getRoot());
        mBinding = (ItemDynamicAlbumHolderBinding) binding;
        // Registered before any data is set, so the first layout pass also trims the comment text;
        // the listener removes itself after one run.
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        ViewUtils.setClick(this, mBinding.tvComment, mBinding.imCommentview, mBinding.tvFollow, mBinding.imFavouriteview,
                mBinding.tvFavourite,mBinding.llDynamicContent, mBinding.ivPhoto, mBinding.albumBar.ivAlbum,mBinding.albumBar.llAlbum,mBinding.tvMore);
    }
    /**
     * Runs once per registration: it measures and clamps the comment text, then unregisters so
     * later layout passes, including the one its own height change causes, do not call it again.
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
        // Registered again on every bind because the previous registration removed itself, and a
        // recycled holder gets new text whose line count must be measured again.
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        if (mBinding != null) {
            mBinding.setDynamicinfo(info);
            // All four album bar values come from the same nested content info, so info, its
            // content and that info must be non-null here.
            mBinding.albumBar.setAlbumId(info.getContent().getInfo().getAlbum_id());
            mBinding.albumBar.setImageUrl(info.getContent().getInfo().getImg_url());
            mBinding.albumBar.setTitle(info.getContent().getInfo().getTitle());
            mBinding.albumBar.setAuthor(info.getContent().getInfo().getUn());
        }
        // Posted to the text view's queue so measuring also happens after the pending layout,
        // which covers binds where no new global layout occurs.
        mBinding.tvCommentmessage.post(new Runnable() {
            @Override
            public void run() {
                caculateMessage(mBinding.tvCommentmessage,mBinding.tvMore);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The four comment-related ids all open the detail screen; the like image and its label
        // both call dynamicThumb with the image, whose selected state decides add or delete.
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
            case  R.id.iv_album:
            case R.id.ll_album:
                Router.openAlbumActivity(view.getContext(),mBinding.getDynamicinfo().getContent().getInfo().getAlbum_id());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewModelComplete() {
        super.onBindViewModelComplete();
        // hideFollow is true when the posting user is already followed, and false when the info or
        // its user is missing.
        mBinding.setHideFollow(checkUserFollowing(mBinding.getDynamicinfo()));
    }
}

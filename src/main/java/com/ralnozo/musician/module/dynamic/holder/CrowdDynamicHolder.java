/*
 * Renders a feed entry that shares a crowdfunding project: the common dynamic fields plus a mini
 * project card bound to a ProjectViewModel. On each bind the content info is converted into the
 * reused CrowdProject, which is handed to the view model and then to the card binding. Comment
 * text is clamped after layout through a one-shot listener and a posted runnable, and taps lead to
 * detail, follow, like, user home or the project screen.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.databinding.ItemDynamicCrowdHolderBinding;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ViewUtils;

public class CrowdDynamicHolder extends DynamicBasicHolder implements View.OnClickListener {

    private final ItemDynamicCrowdHolderBinding mBinding;
    /**
     * Reused across binds: it is passed to contentInfoToCrowd, the result replaces it, and the
     * card click reads its cf_id.
     */
    private CrowdProject mProject = new CrowdProject();
    /**
     * One view model per holder; setProject swaps its project before the card binding receives it.
     */
    private ProjectViewModel mVM = new ProjectViewModel();

    public CrowdDynamicHolder(ViewDataBinding binding){
        super(binding.getRoot());
        mBinding = (ItemDynamicCrowdHolderBinding) binding;
        // Registered only here, not on rebind, so after the first layout recycled holders rely on
        // the runnable posted in setInfo.
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        ViewUtils.setClick(this, mBinding.tvComment, mBinding.imCommentview, mBinding.tvFollow,mBinding.imFavouriteview,
                mBinding.tvFavourite,mBinding.llDynamicContent, mBinding.ivPhoto,mBinding.inCrowdMini.getRoot());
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
        mBinding.setDynamicinfo(info);
        // Content info must be non-null; the returned project is kept so the card click opens the
        // project currently shown.
        mProject = DynamicViewModel.contentInfoToCrowd(info.getContent().getInfo(),mProject);
        mVM.setProject(mProject);
        mBinding.inCrowdMini.setVm(mVM);
        // Posted so the line count is read after the new text has been laid out.
        mBinding.tvCommentmessage.post(new Runnable() {
            @Override
            public void run() {
                caculateMessage(mBinding.tvCommentmessage,mBinding.tvMore);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.tv_more:
            case  R.id.tv_comment:
            case  R.id.ll_dynamic_content:
            case  R.id.im_commentview:
                //上报数据
                MtjUtils.sendEventPoint("tab_dynamic_crowdfunding");
                // Opened after the analytics event above, for any of the four detail ids.
                startDynamicDetail(mBinding.imCommentview.getContext());
                break;
            case  R.id.tv_follow:
                RelationUtils.createOrRemoveFollow(v.getContext(),user);
                break;
            case R.id.iv_photo:
                Router.openUserHomeActivity(v.getContext(), mBinding.getDynamicinfo().getUser_info().getUid());
                break;
            case R.id.im_favouriteview:
            case R.id.tv_favourite:
                dynamicThumb(mBinding.imFavouriteview);
                break;
            default:
                // The mini card root has no case of its own, so it is matched by identity here;
                // any other unmatched view does nothing.
                if(v == mBinding.inCrowdMini.getRoot() && mProject != null){
                    Router.openCrowdProjectActivity(v.getContext(), mProject.getCf_id());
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

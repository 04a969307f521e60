/*
 * Binds a feed entry that links to a video. setInfo stores the entry, passes the cover image and
 * video id to the embedded video bar, and schedules caculateMessage on the message text after
 * layout. Tapping the video area opens the entry's source URL in a web screen, after a network
 * check that may first ask before using mobile data. Other clicks open the detail screen, toggle
 * follow, open the author's home page or thumb.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.dynamic.ContentInfo;
import com.ralnozo.musician.bean.dynamic.DynamicContent;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.databinding.ItemDynamicVideoHolderBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.util.ViewUtils;

public class VideoDynamicHolder extends DynamicBasicHolder implements View.OnClickListener {

    private final ItemDynamicVideoHolderBinding mBinding;
    /**
     * Kept so showDialog and the video click can reach the source URL and title after binding.
     */
    private DynamicInfo dynamicInfo;

    public VideoDynamicHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemDynamicVideoHolderBinding) binding;
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        ViewUtils.setClick(this, mBinding.tvComment, mBinding.imCommentview, mBinding.tvFollow, mBinding.imFavouriteview, mBinding.tvFavourite, mBinding.llDynamicContent, mBinding.ivPhoto, mBinding.flVideo);
    }

    @Override
    public void setInfo(DynamicInfo info) {
        super.setInfo(info);
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        dynamicInfo = info;
        if (mBinding != null) {
            mBinding.setDynamicinfo(info);
            mBinding.videoBar.setImageUrl(info.getContent().getInfo().getImg_url());
            mBinding.videoBar.setVideoId(info.getContent().getInfo().getVideo_id());
        }
        // Measures the message once the view holds the new text, next to the layout listener.
        mBinding.tvCommentmessage.post(() -> {
            caculateMessage(mBinding.tvCommentmessage, mBinding.tvMore);
        });
    }

    /**
     * Measures once after the next layout pass, then unregisters; setInfo adds it again for each
     * bind.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            caculateMessage(mBinding.tvCommentmessage, mBinding.tvMore);

            mBinding.tvCommentmessage.getViewTreeObserver().
                    removeGlobalOnLayoutListener(this);
        }
    };

    /**
     * Does nothing unless the entry, its content and its info are all present. On a mobile network
     * with mobile playback not allowed it shows the switch dialog, where only confirm opens the
     * source URL and cancel does nothing; otherwise it opens the URL at once, passing the title as
     * well.
     */
    private void showDialog() {
        if (dynamicInfo != null) {
            DynamicContent content = dynamicInfo.getContent();
            if (content != null) {
                ContentInfo info = content.getInfo();
                if (info != null) {
                    if (NetWorkUtils.checkNetWorkIsMobile() && !SettingUtils.isAllowMobilePlay()) {
                        DialogUtils.showPlayMobileSwitchDialog(mBinding.getRoot().getContext(), new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                Jump.openUrlForWebActivity(mBinding.flVideo.getContext(), info.getSource_url());

                            }
                        });
                    } else {
                        Jump.openUrlForWebActivity(mBinding.flVideo.getContext(), info.getSource_url(), info.getTitle());
                    }

                }

            }

        }
    }


    @Override
    public void onClick(View v) {
        // Text, comment button and content area open the detail screen; follow, avatar and thumb
        // views go to their own actions.
        switch (v.getId()) {
            case R.id.tv_more:
            case R.id.tv_comment:
            case R.id.ll_dynamic_content:
            case R.id.im_commentview:
                startDynamicDetail(mBinding.imCommentview.getContext());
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

            // Three outcomes: on Wi-Fi the URL opens directly without a title; off Wi-Fi,
            // showDialog opens it with the title unless the network is mobile and mobile playback
            // is off, in which case it asks first.
            case R.id.fl_video:
                if (!NetWorkUtils.isWifiConnected()) {
                    showDialog();
                } else {
                    Jump.openUrlForWebActivity(mBinding.flVideo.getContext(), dynamicInfo.getContent().getInfo().getSource_url());

                }
                break;
        }
    }

    @Override
    public void onBindViewModelComplete() {
        super.onBindViewModelComplete();
        // checkUserFollowing reads the entry stored in the binding by setInfo, and its flag goes
        // to hideFollow.
        boolean hideFollow = checkUserFollowing(mBinding.getDynamicinfo());
        mBinding.setHideFollow(hideFollow);
    }
}

/*
 * Binds a feed entry with photos into its list row. setInfo takes the photo URL list from the
 * entry, picks a column count from how many photos there are, and derives the grid width from the
 * screen width. On every bind it installs a new DynamicImageAdapter and GridLayoutManager, then
 * has caculateMessage run on the message text once it is laid out. Clicks lead to the detail
 * screen, the follow toggle, the author's home page or the thumb action.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.databinding.ItemDynamicImageHolderBinding;
import com.ralnozo.musician.module.dynamic.adapter.DynamicImageAdapter;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ViewUtils;

import java.util.List;

public class ImageDynamicHolder extends DynamicBasicHolder implements View.OnClickListener {
    private final ItemDynamicImageHolderBinding mBinding;
    private DynamicImageAdapter mAdapter;
    private List<String> mDatas;
    // Layout spacings used to derive the width available for the photo grid
    private final float PADING_LEFT_DP = 12;
    private final float PADING_RIGHT_DP = 12;
    private final float PADING_USER_PHOTO_DP = 40;
    private final float PADING_PHOTO_CONTENT_DISTANCE_DP = 15;
    private final float PADING_PHOTO_DP = 10;

    private final int PADING_LEFT_PX = DensityUtil.dip2px(PADING_LEFT_DP);
    private final int PADING_RIGHT_PX = DensityUtil.dip2px(PADING_RIGHT_DP);
    private final int PADING_USER_PHOTO_PX = DensityUtil.dip2px(PADING_USER_PHOTO_DP);
    private final int PADING_PHOTO_CONTENT_DISTANCE_PX = DensityUtil.dip2px(PADING_PHOTO_CONTENT_DISTANCE_DP);
    private final int PADING_PHOTO_PX = DensityUtil.dip2px(PADING_PHOTO_DP);

    private int mGridCount = 3;//每行显示item的数目

    /**
     * Runs caculateMessage once after the next layout pass, then unregisters itself; setInfo
     * registers it again, so each rebind of a recycled row gets one run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            caculateMessage(mBinding.tvCommentmessage, mBinding.tvMore);

            mBinding.tvCommentmessage.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        }
    };


    public ImageDynamicHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemDynamicImageHolderBinding) binding;
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        ViewUtils.setClick(this, mBinding.tvComment, mBinding.imCommentview,
                mBinding.tvFollow, mBinding.imFavouriteview, mBinding.tvFavourite, mBinding.llDynamicMessage, mBinding.ivPhoto);
    }

    @Override
    public void setInfo(DynamicInfo info) {
        super.setInfo(info);
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // Reset first so a recycled holder cannot keep the previous entry's photos when this entry
        // has no content or info.
        mDatas = null;
        if (info != null && info.getContent() != null && info.getContent().getInfo() != null) {
            mDatas = info.getContent().getInfo().getPhoto_url_list();
        }
        int size = 0;
        if (mDatas != null) {
            size = mDatas.size();
        }
        // Column count by photo count: none or one gives 1, two gives 2, three gives 3, four gives
        // 2 (a 2 by 2 block), and five or more gives 3, so five photos form a row of three and a
        // row of two.
        if (size < 1) {
            mGridCount = 1;
        } else if (size == 1) {
            mGridCount = 1;
        } else if (size == 2) {
            mGridCount = 2;
        } else if (size == 3) {
            mGridCount = 3;
        } else if (size == 4) {
            mGridCount = 2;
        } else if (size > 4) {
            mGridCount = 3;
        }


        WindowManager wm = (WindowManager) MusicianApplicationLike.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // Screen width minus both side paddings, the avatar column and the gap beside it, with one
        // photo spacing added back; if those map to 36, 36, 120, 45 and 30 px on a 1080 px screen,
        // this gives 1080 + 30 - 36 - 36 - 120 - 45 = 873.
        int columnWidthWithPading = width + PADING_PHOTO_PX - PADING_LEFT_PX - PADING_RIGHT_PX - PADING_USER_PHOTO_PX - PADING_PHOTO_CONTENT_DISTANCE_PX;

        mAdapter = new DynamicImageAdapter(mDatas
                , mGridCount
                , columnWidthWithPading
                , mBinding.rvDynamic);
        mBinding.rvDynamic.setAdapter(mAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(mBinding.rvDynamic.getContext(), mGridCount);
        mBinding.rvDynamic.setLayoutManager(layoutManager);


        if (mBinding != null) {
            mBinding.setDynamicinfo(info);
        }

        // The posted run measures the message once the view holds the new text, alongside the
        // layout listener.
        mBinding.tvCommentmessage.post(() -> {
            caculateMessage(mBinding.tvCommentmessage, mBinding.tvMore);
        });
    }


    @Override
    public void onClick(View v) {
        // Text, comment button and message area open the detail screen; the other cases toggle
        // following of the user field, open the author's home page, or thumb through the icon.
        switch (v.getId()) {
            case R.id.tv_more:
            case R.id.tv_comment:
            case R.id.ll_dynamic_message:
            case R.id.im_commentview:
                startDynamicDetail(mBinding.rvDynamic.getContext());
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
        // checkUserFollowing reads the entry stored in the binding by setInfo; its flag goes to
        // hideFollow.
        boolean hideFollow = checkUserFollowing(mBinding.getDynamicinfo());
        mBinding.setHideFollow(hideFollow);
    }
}

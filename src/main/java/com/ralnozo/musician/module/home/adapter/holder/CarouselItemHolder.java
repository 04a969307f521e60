/*
 * Builds the home page's banner carousel header. The constructor sizes the dark backdrop image
 * behind the title bar to match the status-bar mode, registers a scroll listener on the fragment
 * that shows or hides that backdrop, and connects the rolling pager to a CarouselAdapter with a
 * coloured dot indicator. dataChanged only refreshes the adapter.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.databinding.ItemHomeRecommendCarouselBinding;
import com.ralnozo.musician.module.home.RecommendScrollListener;
import com.ralnozo.musician.module.home.adapter.CarouselAdapter;
import com.ralnozo.musician.module.home.ui.fragment.RecommendFragment;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.CarouselHintView;

/**
 * 首页推荐轮播
 */
public class CarouselItemHolder extends ItemHolder {
    private final ItemHomeRecommendCarouselBinding mBinding;
    private final CarouselAdapter mAdapter;

    public CarouselItemHolder(ViewDataBinding binding, RecommendFragment fragment) {
        super(binding.getRoot());
        mBinding = (ItemHomeRecommendCarouselBinding) binding;

        // With an immersive status bar, the backdrop extends under the status bar, so its height
        // is the title bar height plus the status bar height and it uses the taller image. For
        // example, 48px plus 24px gives 72px. Otherwise it covers only the title bar and uses the
        // small image.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            getBlackBackgroundView().getLayoutParams().height = MusicianApplicationLike.getContext().getResources().getDimensionPixelOffset(R.dimen.titleBarHeight) + ViewUtils.getStatusBarHeight();
            getBlackBackgroundView().setImageResource(R.drawable.banner_img_bg);
        } else {
            getBlackBackgroundView().getLayoutParams().height = MusicianApplicationLike.getContext().getResources().getDimensionPixelOffset(R.dimen.titleBarHeight);
            getBlackBackgroundView().setImageResource(R.drawable.banner_img_bg_small);
        }

        // Only isShowIcon does anything. It switches the backdrop between VISIBLE and GONE,
        // checking the current state first so that an unchanged state causes no setVisibility
        // call.
        RecommendScrollListener mRecommendScrollListener = new RecommendScrollListener() {
            @Override
            public void onScroll(int distance) {

            }

            @Override
            public void isShowIcon(boolean isShow) {
                if (isShow) {
                    if (mBinding.blackBackground.getVisibility() != View.VISIBLE) {
                        mBinding.blackBackground.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBinding.blackBackground.getVisibility() == View.VISIBLE) {
                        mBinding.blackBackground.setVisibility(View.GONE);
                    }
                }
            }
        };

        // The listener is registered only when a fragment is given and not detached. Without it,
        // the backdrop keeps the visibility it was inflated with.
        if (fragment != null && !fragment.isDetached()) {
            fragment.addScrollListenerToHeader(mRecommendScrollListener);
        }
        // The adapter is given the pager itself.
        mAdapter = new CarouselAdapter(mBinding.vpFocus);
        mBinding.vpFocus.setAdapter(mAdapter);
        int focusColor = ResUtils.getColor(R.color.recommend_carousel_focus);
        int normalColor = ResUtils.getColor(R.color.recommend_carousel_normal);
        // The hint dots show the current page in the focus colour and the other pages in the
        // normal colour.
        ColorPointHintView hintview = new CarouselHintView(binding.getRoot().getContext(), focusColor, normalColor);
        mBinding.vpFocus.setHintView(hintview);
    }

    @Override
    public void dataChanged(int itemPosition) {
        //模型数据发生改变
        mAdapter.notifyDataSetChanged();
    }


    private ImageView getBlackBackgroundView() {
        return mBinding.blackBackground;
    }

}

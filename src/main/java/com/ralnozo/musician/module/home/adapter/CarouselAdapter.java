/*
 * Feeds a looping RollPagerView banner. notifyDataSetChanged copies the current focus list from
 * the CarouselItemViewModel into a local list, and getView builds a full-size, center-cropped
 * ImageView for each entry that opens the entry's scheme target when tapped. The adapter reads the
 * view model only inside notifyDataSetChanged, so it must be called after the focus data changes.
 */
package com.ralnozo.musician.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.musician.bean.home.HomeFocus;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.home.vm.item.CarouselItemViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends LoopPagerAdapter {

    /**
     * Starts empty, so getRealCount is 0 until the first notifyDataSetChanged.
     */
    private ArrayList<HomeFocus> mDatas;

    public CarouselAdapter(RollPagerView viewPager) {
        super(viewPager);
        mDatas = new ArrayList<>();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An out-of-range position or a null entry still gets a blank ImageView, so the pager
        // always has a page to show.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return view;
        }
        final HomeFocus focus = mDatas.get(position);
        if (focus == null) {
            return view;
        }
        if (!TextUtils.isEmpty(focus.getImg())) {
            ImageLoader.loadImageWithViewBig(container.getContext(), focus.getImg(), view);
        }
        // The listener captures this entry, so a tap opens its target even after mDatas is
        // refreshed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MtjUtils.sendEventPoint("click_recommend_banner");
                Jump.openSchemeUri(v.getContext(), focus.getTarget());
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return mDatas.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is cleared before copying, so a null focus list empties the banner instead of
        // keeping the old entries.
        CarouselItemViewModel itemViewModel = (CarouselItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendcarousel");
        List<HomeFocus> models = itemViewModel.getFocuses();
        mDatas.clear();
        if (models != null) {
            mDatas.addAll(models);
        }
        super.notifyDataSetChanged();
    }
}

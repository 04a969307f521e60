// Stand-in for the RollViewPager library (com.jude.rollviewpager), which no registry serves: a small
// working replacement (an endless, auto-playing ViewPager with a page hint).
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * Repeats the real pages many times over so the pager can be swiped (and turned) without end;
 * subclasses give the real count and the page view for a real position.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int LOOP_FACTOR = 10000;

    private final RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        mViewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /** A page in the middle of the repeats that shows real page 0. */
    public int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : (LOOP_FACTOR / 2) * real;
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOP_FACTOR;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt after a change, since a cached page may show an old item. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (getRealCount() > 1 && mViewPager.getViewPager().getCurrentItem() < getRealCount()) {
            mViewPager.getViewPager().setCurrentItem(getStartPosition(), false);
        }
    }
}

/*
 * Builds one equal-width TextView tab per ViewPager page inside a horizontal LinearLayout and
 * keeps it in step with the pager through a page-change listener. Page scrolling updates the
 * position and fraction fields, recenters the strip and redraws the indicator. Page selection only
 * recolors the tabs. Tabs are built only in notifyDataSetChanged, so the pager's adapter must be
 * set before setViewPager, or notifyDataSetChanged must be called again once it is and whenever
 * count or titles change. Tapping a tab asks the pager to switch pages, and the pager's callbacks
 * then drive the rest.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 跟ViewPager联动的标签条：每页一个标签（标题取自adapter的getPageTitle），平分宽度，
 * 选中的标签变色，下方指示线随翻页滑动；点击标签翻到对应页。
 */
public class TwoPagerSlidingTabStrip extends HorizontalScrollView {

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFE62E2E;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mPager;
    /**
     * The left page of the current scroll and the fraction (0 to 1) toward the page on its right.
     * These drive only the indicator, while mSelectedPosition drives the tab colors.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    private int mSelectedPosition;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a swipe, position is the page on the left, so halfway from page 1 to page 2
            // gives position 1 and offset 0.5.
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            updateTabStyles();
        }
    };

    public TwoPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public TwoPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filling the viewport lets the container span the full width, so the weighted tabs split
        // it evenly. Without setWillNotDraw(false), onDraw would be skipped and no indicator would
        // appear.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Converts a 2dp indicator height and 12dp side padding to pixels. The padding also insets
        // the indicator from each tab edge.
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so it stops driving this strip. The new pager must be
        // non-null, since its listener is added unconditionally.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /**
     * 页数或标题变化后重建标签
     */
    public void notifyDataSetChanged() {
        if (mPager == null || mPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mPager.getAdapter();
        mTabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title != null ? title : "");
        }
        // Indicator and selection both restart at the pager's current page with no partial offset,
        // so a position from before the rebuild is never drawn.
        mCurrentPosition = mSelectedPosition = mPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabStyles();
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPager.setCurrentItem(position);
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the container, whatever the
        // title length.
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View child = mTabsContainer.getChildAt(i);
            // setSelected is applied as well as the text color, so selector backgrounds on the tab
            // also follow the selected page.
            child.setSelected(i == mSelectedPosition);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == mSelectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    private void scrollToChild(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Aims to center the tab plus its scrolled fraction. With a 1080px strip and 360px tabs,
        // position 1 (left 360) at offset 0.5 gives 360 + 180 - 360 = 180. Math.max stops the
        // first tabs from asking for a negative scroll.
        int scrollX = tab.getLeft() + (int) (tab.getWidth() * offset) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, scrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        if (isInEditMode() || current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // Both edges are interpolated toward the next tab. With tabs at 0..360 and 360..720 and
        // offset 0.25, left becomes 90 and right 450. With zero offset or no next tab, the
        // indicator stays under the current one.
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        if (mCurrentPositionOffset > 0 && next != null) {
            left = left + (next.getLeft() - left) * mCurrentPositionOffset;
            right = right + (next.getRight() - right) * mCurrentPositionOffset;
        }
        int height = getHeight();
        // Draws a bar mIndicatorHeight tall along the bottom edge, inset by mTabPadding on each
        // side.
        canvas.drawRect(left + mTabPadding, height - mIndicatorHeight, right - mTabPadding, height, mIndicatorPaint);
    }
}

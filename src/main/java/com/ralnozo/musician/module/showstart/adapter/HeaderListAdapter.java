/*
 * Supplies a ViewPager with one prebuilt page per tab title. Each page is a FrameLayout holding a
 * hidden RecyclerView with a RelativeLayout stacked over it. Pages are created in the constructor
 * and afterwards only attached and detached, so their contents survive page changes.
 * setPrimaryItem tracks the current page and reports each change to both listeners, handing the
 * tab listener that page's list and content area. Scrolling any list is forwarded to
 * OnMoveListener, with a load-more call when a downward scroll reaches the end; both listeners are
 * called without null checks.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralnozo.musician.module.showstart.ui.HeaderListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地 / 主办方详情页下方的三个标签页。每页有一个列表 (有内容时显示) 和一个内容区 (空页面或详情),
 * 页面在构造时全部建好。切换到某一页时通知 OnMoveListener.onPageSelected 和 OnTabClickListener,
 * 列表滑到底时通知 onLoadMore。
 */
public class HeaderListAdapter extends PagerAdapter {

    private final List<String> mTabs;
    private final HeaderListActivity.OnTabClickListener mOnTabClickListener;
    private final HeaderListActivity.OnMoveListener mOnMoveListener;
    private final List<FrameLayout> mPages = new ArrayList<>();
    private final List<RecyclerView> mRecyclerViews = new ArrayList<>();
    private final List<RelativeLayout> mContentViews = new ArrayList<>();
    private int mCurrentPosition;
    private boolean mPrimarySet;

    public HeaderListAdapter(Context context, List<String> tabs, HeaderListActivity.OnTabClickListener onTabClickListener,
                             HeaderListActivity.OnMoveListener onMoveListener) {
        mTabs = tabs;
        mOnTabClickListener = onTabClickListener;
        mOnMoveListener = onMoveListener;
        for (int i = 0; i < tabs.size(); i++) {
            FrameLayout page = new FrameLayout(context);
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setVisibility(View.GONE);
            // Every scroll event reports onMove. onLoadMore fires on a downward scroll that leaves
            // no room further down.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    mOnMoveListener.onMove();
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        mOnMoveListener.onLoadMore();
                    }
                }
            });
            RelativeLayout contentView = new RelativeLayout(context);
            page.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The content area is added second, so it draws above the list, which starts out GONE.
            page.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mPages.add(page);
            mRecyclerViews.add(recyclerView);
            mContentViews.add(contentView);
        }
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, since instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = mPages.get(position);
        // Attaches the page built in the constructor rather than creating a new one.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is only detached; it stays in mPages with its views for the next
        // instantiateItem.
        container.removeView((View) object);
    }

    /**
     * ViewPager calls this whenever the shown page is settled; a change of page is reported once.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // mPrimarySet lets the first call report page 0, which mCurrentPosition already holds by
        // default. Later calls for the same page are ignored.
        if (!mPrimarySet || position != mCurrentPosition) {
            mPrimarySet = true;
            mCurrentPosition = position;
            mOnMoveListener.onPageSelected(position);
            mOnTabClickListener.onTabClick(position, getRecyclerView(position), getContentView(position));
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public View getPagerView(int position) {
        return mPages.get(position);
    }

    /**
     * Returns the current page's list; before any page has been reported, this is page 0.
     */
    public RecyclerView getRecyclerView() {
        return getRecyclerView(mCurrentPosition);
    }

    public RecyclerView getRecyclerView(int position) {
        return mRecyclerViews.get(position);
    }

    public RelativeLayout getContentView() {
        return getContentView(mCurrentPosition);
    }

    public RelativeLayout getContentView(int position) {
        return mContentViews.get(position);
    }
}

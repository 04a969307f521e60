/*
 * Supplies ViewPager pages for the order lists, one per title, and caches each inflated page in an
 * array by position so a page is built only once. Each cached page holds a RecyclerView whose
 * scroll listener calls onLoadMore whenever its last item is fully visible. setPrimaryItem reports
 * a newly shown position through onTabClick. The host activity then fetches a page's RecyclerView
 * or content view by position to attach list adapters and to switch between the list and the empty
 * view.
 */
package com.ralnozo.musician.module.order.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.order.ui.MyOrderActivity;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * 订单列表 ViewPager适配器
 */

public class OrderPagerAdapter extends PagerAdapter {

    private MyOrderActivity mActivity;
    private List<String> mListTitles;
    private MyOrderActivity.OnTabListener mListener;
    private int mCurrentPosition;
    private View mCurrentView;
    /**
     * Page cache with one slot per title at construction time, filled lazily in instantiateItem;
     * destroyItem never clears a slot, so a page keeps its RecyclerView, adapter and scroll
     * position.
     */
    private View[] mPagerViews;

    public OrderPagerAdapter(MyOrderActivity activity, List<String> listTitles, MyOrderActivity.OnTabListener listener) {
        this.mActivity = activity;
        this.mListTitles = listTitles;
        this.mListener = listener;
        // Starting at -1 means the first setPrimaryItem call always differs, so the first shown
        // tab also triggers onTabClick.
        this.mCurrentPosition = -1;
        mPagerViews = new View[mListTitles.size()];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mPagerViews[position] == null) {
            // Inflated without a parent because container.addView below attaches it, and a cached
            // view must be re-addable after destroyItem removes it.
            View v = LayoutInflater.from(mActivity).inflate(R.layout.layout_order_tab, null);
            RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.list);
            LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(layoutManager);
            if (mListener != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // No adapter or an empty list never asks for more. With 10 items, a last
                        // fully visible index of 9 equals 10 - 1 and fires onLoadMore; it fires
                        // again on every scroll step at the end, so the listener must ignore
                        // repeats.
                        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != 0) {
                            int endCompletelyPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                            if (endCompletelyPosition == recyclerView.getAdapter().getItemCount() - 1) {
                                mListener.onLoadMore();
                            }
                        }


                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });
            }

            mPagerViews[position] = v;
        }
        container.addView(mPagerViews[position]);
        return mPagerViews[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        // ViewPager calls setPrimaryItem repeatedly for the same page; the position check limits
        // onTabClick to real page changes.
        if (mCurrentPosition != position) {
            this.mCurrentPosition = position;
            mCurrentView = (View) object;
            if (mListener != null) {
                mListener.onTabClick(position);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cached copy in mPagerViews is reused on the next
        // instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mListTitles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitles.get(position);
    }

    /**
     * notifyDataSetChanged makes the pager re-read titles and count; the cache array keeps its
     * original length.
     */
    public void setPageTitle(List<String> titles) {
        this.mListTitles = titles;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public RecyclerView getRecyclerView(int position) {
        RecyclerView view = null;
        // Returns null when the position is past the cache or the page has not been instantiated
        // yet.
        if (position < mPagerViews.length && mPagerViews[position] != null) {
            View pageView = mPagerViews[position];
            if (pageView.findViewById(R.id.list) != null) {
                view = (RecyclerView) pageView.findViewById(R.id.list);
            }
        }
        return view;
    }

    public View getContentView(int position) {
        View view = null;
        if (position < mPagerViews.length && mPagerViews[position] != null) {
            View pageView = mPagerViews[position];
            if (pageView.findViewById(R.id.content) != null) {
                view = pageView.findViewById(R.id.content);
            }
        }
        return view;
    }

    /**
     * 设置空view
     *
     * @param position 第几页
     * @param isShow   是否展示
     */

    public void setEmptyView(int position, boolean isShow) {
        // Both lookups need an instantiated page, otherwise they return null.
        RecyclerView recyclerView = getRecyclerView(position);
        View contentView = getContentView(position);
        if (isShow) {
            // Switches only when the target view is not already visible, so repeated calls with
            // the same flag change nothing. isShow true hides the list and shows the content view;
            // false does the reverse.
            if (contentView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE) {
                contentView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * A RecyclerView that wraps every non-null adapter it is given in a LoadMoreAdapter sharing this
 * view's own LoadMoreViewModel. Scroll events and view-model property changes post a check for the
 * next loop. That check calls onScrollToBottom when loading more is enabled and the last wrapper
 * item is visible. Property changes also post a footer update, which applies only to the wrapper
 * still installed.
 */
package com.ralnozo.musician.widget.loadmore;

import android.content.Context;
import android.databinding.Observable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * 滑到底部时通过LoadMoreViewModel请求下一页的列表，adapter会被包装上加载更多的footer。
 */
public class LoadMoreRecycleView extends RecyclerView {

    private final LoadMoreViewModel mViewModel = new LoadMoreViewModel();

    private final Runnable mCheckLoadMore = new Runnable() {
        @Override
        public void run() {
            // This runs posted rather than inline, so the layout from the latest scroll or data
            // change is finished before visibility is measured.
            if (mViewModel.isLoadMoreEnable() && isLastItemVisible()) {
                mViewModel.onScrollToBottom();
            }
        }
    };

    private final Runnable mUpdateFooter = new Runnable() {
        @Override
        public void run() {
            LoadMoreAdapter adapter = mViewModel.getWrapperAdapter();
            // Skips a wrapper that is no longer this view's adapter, for example after setAdapter
            // replaced or cleared it.
            if (adapter != null && adapter == getAdapter()) {
                adapter.updateFooter();
            }
        }
    };

    public LoadMoreRecycleView(Context context) {
        this(context, null);
    }

    public LoadMoreRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 可能在滚动/布局过程中变化，放到下一帧再改footer
                removeCallbacks(mUpdateFooter);
                post(mUpdateFooter);
                // 一页加载完后footer还在屏幕上（列表不满一屏），直接要下一页
                if (mViewModel.getState() == LoadMore.STATE_NORMAL) {
                    postCheckLoadMore();
                }
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    postCheckLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A dy of 0 also counts, because RecyclerView reports onScrolled with zero deltas
                // when a layout changes the visible range.
                if (dy >= 0) {
                    postCheckLoadMore();
                }
            }
        });
    }

    public LoadMoreViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter == null) {
            mViewModel.setWrapperAdapter(null);
            super.setAdapter(null);
            return;
        }
        // From here on, getAdapter returns the wrapper rather than the adapter passed in, so
        // positions read through it include the footer.
        LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter(adapter, mViewModel);
        mViewModel.setWrapperAdapter(wrapperAdapter);
        super.setAdapter(wrapperAdapter);
    }

    private void postCheckLoadMore() {
        // Removing before posting collapses several triggers in one pass into a single check.
        removeCallbacks(mCheckLoadMore);
        post(mCheckLoadMore);
    }

    private boolean isLastItemVisible() {
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || layoutManager == null || adapter.getItemCount() == 0) {
            return false;
        }
        // The last position counts the footer. For example, 20 items plus a shown footer give last
        // = 20.
        int last = adapter.getItemCount() - 1;
        // GridLayoutManager is a LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= last;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // For staggered layouts, it is enough that any span shows the last position.
            for (int position : positions) {
                if (position >= last) {
                    return true;
                }
            }
            return false;
        }
        // Other layout managers fall back to the adapter position of the last attached child.
        int childCount = getChildCount();
        return childCount > 0 && getChildAdapterPosition(getChildAt(childCount - 1)) >= last;
    }
}

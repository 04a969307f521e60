// Stand-in for GravitySnapHelper (com.github.rubensousa.gravitysnaphelper); the served releases need
// androidx, so this is a small working replacement on the support library's LinearSnapHelper.
package com.github.rubensousa.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snaps the item nearest the start (Gravity.START/TOP) or the end (Gravity.END/BOTTOM) of a
 * linear list to that edge, and tells the listener which position it snapped to.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public interface SnapListener {
        void onSnap(int position);
    }

    private final int mGravity;
    private final boolean mSnapLastItem;
    private final SnapListener mListener;
    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;
    private boolean mSnapping;

    public GravitySnapHelper(int gravity) {
        this(gravity, false, null);
    }

    public GravitySnapHelper(int gravity, boolean enableSnapLastItem, SnapListener snapListener) {
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.TOP && gravity != Gravity.BOTTOM) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        mGravity = gravity;
        mSnapLastItem = enableSnapLastItem;
        mListener = snapListener;
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                mSnapping = true;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mSnapping && mListener != null) {
                mSnapping = false;
                View snapView = findSnapView(recyclerView.getLayoutManager());
                if (snapView != null) {
                    int position = recyclerView.getChildAdapterPosition(snapView);
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onSnap(position);
                    }
                }
            }
        }
    };

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
            recyclerView.addOnScrollListener(mScrollListener);
        }
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * START here always means the left or top edge. The library's GravitySnapHelper swaps START
     * and END when the locale reads right to left, but this stub ignores layout direction.
     */
    private boolean snapsToStart() {
        return mGravity == Gravity.START || mGravity == Gravity.TOP;
    }

    private OrientationHelper helperFor(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            if (mHorizontalHelper == null) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return mHorizontalHelper;
        }
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        OrientationHelper helper = helperFor(layoutManager);
        int distance = snapsToStart()
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = helperFor(layoutManager);
        int first = linear.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        boolean reverse = linear.getReverseLayout();
        boolean toStart = snapsToStart() != reverse;
        // At the far end of the list no item is pulled to the edge unless asked to.
        int edgeItem = toStart ? linear.findLastCompletelyVisibleItemPosition() : linear.findFirstCompletelyVisibleItemPosition();
        int edgeTarget = toStart ? layoutManager.getItemCount() - 1 : 0;
        if (!mSnapLastItem && edgeItem == edgeTarget) {
            return null;
        }
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = toStart
                    ? Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding())
                    : Math.abs(helper.getDecoratedEnd(child) - helper.getEndAfterPadding());
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        return best;
    }
}

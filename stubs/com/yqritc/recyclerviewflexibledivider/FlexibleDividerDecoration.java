// Stand-in for the recyclerview-flexibledivider library (com.yqritc.recyclerviewflexibledivider),
// which no registry serves: a small working replacement that draws plain colour dividers.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common part of the horizontal and vertical decorations: which items get a divider, its colour,
 * size and margins.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE_PX = 2;

    protected final Paint mPaint = new Paint();
    protected final int mSize;
    protected final int mMarginStart;
    protected final int mMarginEnd;
    protected final boolean mShowLastDivider;
    protected final boolean mShowFirstDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mSize = builder.mSize;
        mMarginStart = builder.mMarginStart;
        mMarginEnd = builder.mMarginEnd;
        mShowLastDivider = builder.mShowLastDivider;
        mShowFirstDivider = builder.mShowFirstDivider;
    }

    /** Bounds of the divider before the first item: the one after it, moved back by the item and itself. */
    private Rect firstDividerBounds(RecyclerView parent, View child) {
        Rect step = new Rect();
        setOffset(step);
        Rect bounds = dividerBounds(parent, child);
        bounds.offset(step.right > 0 ? -(child.getWidth() + mSize) : 0, step.bottom > 0 ? -(child.getHeight() + mSize) : 0);
        return bounds;
    }

    /** Bounds of the divider that belongs after the child. */
    protected abstract Rect dividerBounds(RecyclerView parent, View child);

    /** Space left for the divider after the item. */
    protected abstract void setOffset(Rect outRect);

    /**
     * Whether the item at position gets no divider because it ends the list: the last item, or in
     * a grid the items of the last row (last column for the vertical decoration).
     */
    protected boolean isLast(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(count - 1, spanCount);
        }
        return position == count - 1;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        return position != RecyclerView.NO_POSITION && (mShowLastDivider || !isLast(parent, position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(parent, position)) {
            setOffset(outRect);
        }
        if (mShowFirstDivider && position == 0) {
            Rect step = new Rect();
            setOffset(step);
            outRect.left += step.right;
            outRect.top += step.bottom;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(parent, position)) {
                c.drawRect(dividerBounds(parent, child), mPaint);
            }
            if (mShowFirstDivider && position == 0) {
                c.drawRect(firstDividerBounds(parent, child), mPaint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder> {
        protected final Context mContext;
        private int mColor = 0xFFE0E0E0;
        private int mSize = DEFAULT_SIZE_PX;
        private int mMarginStart;
        private int mMarginEnd;
        private boolean mShowLastDivider;
        private boolean mShowFirstDivider;

        protected Builder(Context context) {
            mContext = context;
        }

        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        public T colorResId(int colorResId) {
            return color(ContextCompat.getColor(mContext, colorResId));
        }

        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T sizeResId(int sizeResId) {
            return size(mContext.getResources().getDimensionPixelSize(sizeResId));
        }

        /** Gap at the start and end of the divider line (left/right, or top/bottom), in px. */
        public T margin(int start, int end) {
            mMarginStart = start;
            mMarginEnd = end;
            return (T) this;
        }

        public T marginResId(int startResId, int endResId) {
            return margin(mContext.getResources().getDimensionPixelSize(startResId),
                    mContext.getResources().getDimensionPixelSize(endResId));
        }

        public T showLastDivider() {
            mShowLastDivider = true;
            return (T) this;
        }

        public T showFirstDivider() {
            mShowFirstDivider = true;
            return (T) this;
        }
    }
}

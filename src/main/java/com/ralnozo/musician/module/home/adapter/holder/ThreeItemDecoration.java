/*
 * Spreads spacing over a three-column grid. Each item's left and right offsets are fractions of
 * mSpace chosen by its column, so every column gives up the same width. Every item also gets
 * mSpace above it.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 三列网格的间距：两边和列之间都是1个间距，三列一样宽，每行上方1个间距
 */
public class ThreeItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPAN_COUNT = 3;
    private final int mSpace;

    public ThreeItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : position % SPAN_COUNT;
        // Example with mSpace 30: column 0 gets left 30 and right 10, column 1 gets 20 and 20, and
        // column 2 gets 10 and 30. Each column loses 40, and each gap between columns is 30.
        // Integer division rounds down when mSpace is not a multiple of 3.
        outRect.left = mSpace - column * mSpace / SPAN_COUNT;
        outRect.right = (column + 1) * mSpace / SPAN_COUNT;
        outRect.top = mSpace;
    }
}

/*
 * Offsets items in a two-column grid. Each column gets twice mSpace on its outer side and half of
 * mSpace on its inner side, so both columns lose the same width. Every item also gets mSpace on
 * top.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 两列网格的间距：两边各留2个间距，中间共1个间距，每行上方1个间距（一行共5个间距，两列一样宽）
 */
public class TwoItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public TwoItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : position % 2;
        if (column == 0) {
            outRect.left = mSpace * 2;
            // Example with mSpace 10: column 0 gets left 20 and right 5, and column 1 gets left 5
            // and right 20, so the middle gap is 10. With an odd mSpace such as 11, integer
            // division makes the middle gap 10.
            outRect.right = mSpace / 2;
        } else {
            outRect.left = mSpace / 2;
            outRect.right = mSpace * 2;
        }
        outRect.top = mSpace;
    }
}

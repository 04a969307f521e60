/*
 * Sets horizontal item offsets. The first item gets a 15dp left edge, later items get a 10dp left
 * gap, and the last item gets a 15dp right edge. Each dp value is converted to pixels from the
 * view's display metrics.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 首页推荐里横向卡片列表的间距：首尾留边距，卡片之间留间隔
 */
public class RecommendItemDecoration extends RecyclerView.ItemDecoration {

    private static final int EDGE_DP = 15;
    private static final int SPACE_DP = 10;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int edge = dp(view, EDGE_DP);
        outRect.left = position == 0 ? edge : dp(view, SPACE_DP);
        // With a single item, position 0 is also count - 1, so that item gets the edge on both
        // sides.
        outRect.right = position == count - 1 ? edge : 0;
    }

    private static int dp(View view, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }
}

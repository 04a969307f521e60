/*
 * A LinearLayoutManager whose child layout pass catches an IndexOutOfBoundsException from the
 * superclass and only prints it, so that exception does not crash the list.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager，数据与通知不一致时（notify晚于数据变化）布局不崩溃，等下一次布局再对齐。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the exception is caught, this pass may leave the layout partial until
            // RecyclerView lays out again.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}

/*
 * A NestedScrollView that stops intercepting once a drag is mostly horizontal, leaving it to
 * children such as horizontal lists or pagers.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * NestedScrollView，只在竖直方向拖动时拦截，横向拖动留给子view（横向列表、ViewPager）。
 */
public class BetterNestedScrollView extends NestedScrollView {

    private final int mTouchSlop;
    private float mDownX, mDownY;

    public BetterNestedScrollView(Context context) {
        this(context, null);
    }

    public BetterNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is stored for every gesture, and the event still goes to super
                // below so the scroll view tracks the gesture as usual.
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // With a slop of 16px, a move of 40px across and 10px down is not intercepted; a
                // move of 10px across falls through to super.
                if (dx > mTouchSlop && dx > dy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

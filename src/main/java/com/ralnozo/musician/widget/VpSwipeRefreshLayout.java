/*
 * A pull-to-refresh layout that stops intercepting for the rest of a gesture once the finger moves
 * mostly sideways past the touch slop. That gesture is left to horizontally scrolling children,
 * and every other gesture goes through the parent's own interception.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

/**
 * 内部有横向滑动（ViewPager、轮播图）的下拉刷新布局：一次手势一旦判定为横向拖动，就不再拦截。
 */
public class VpSwipeRefreshLayout extends PullRefreshLayout {

    private final int mTouchSlop;
    private float mStartX, mStartY;
    private boolean mHorizontalDragged;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is still passed to super afterwards, so the parent's own gesture state
                // starts fresh too.
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, every later move returns false without
                // asking super, so the child keeps the events until the next down.
                if (mHorizontalDragged) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // A move counts as sideways only if it is both past the slop and larger than the
                // vertical distance. With a slop of 16, dx 20 and dy 10 is horizontal, but dx 20
                // and dy 25 is not.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDragged = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDragged = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

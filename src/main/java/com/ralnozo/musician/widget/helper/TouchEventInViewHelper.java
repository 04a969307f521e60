/*
 * Checks whether a touch's screen coordinates fall inside any of a fixed set of shown views.
 */
package com.ralnozo.musician.widget.helper;

import android.view.MotionEvent;
import android.view.View;

/**
 * 判断一次触摸是否落在给定的几个view上。
 */
public class TouchEventInViewHelper {

    protected View[] mFocusViews;

    public TouchEventInViewHelper(View... focusViews) {
        // A null varargs array becomes an empty one, so haveInFocus then always returns false.
        mFocusViews = focusViews != null ? focusViews : new View[0];
    }

    /**
     * 触摸点（屏幕坐标）是否在任一个可见的view内
     */
    public boolean haveInFocus(MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();
        int[] location = new int[2];
        for (View view : mFocusViews) {
            if (view == null || !view.isShown()) {
                continue;
            }
            view.getLocationOnScreen(location);
            // Raw event coordinates and getLocationOnScreen are both screen-relative. Right and
            // bottom edges are exclusive, and null or hidden views are skipped, so the first shown
            // view containing the point wins.
            if (x >= location[0] && x < location[0] + view.getWidth()
                    && y >= location[1] && y < location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Keeps a view covering the same rectangle as an AppBarLayout inside a CoordinatorLayout.
 * layoutDependsOn records the AppBarLayout when CoordinatorLayout finds it as a dependency.
 * onLayoutChild places the child on the recorded view's bounds. onDependentViewChanged then keeps
 * the child's size and bottom edge in step as the app bar moves or resizes.
 */
package com.ralnozo.musician.widget.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FollowAppBarBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Set only by layoutDependsOn, so it stays null until CoordinatorLayout has checked
     * dependencies.
     */
    private View mAppBarLayout;
    /**
     * Bottom edge seen on the last move; starts at 0, so a first call with a non-zero bottom
     * always shifts the child.
     */
    private int lastBottom;

    public FollowAppBarBehavior() {
    }

    public FollowAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
         if (dependency instanceof AppBarLayout) {
             mAppBarLayout = dependency;
             return true;
         }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if(mAppBarLayout!=null){
            child.layout(mAppBarLayout.getLeft(), mAppBarLayout.getTop(), mAppBarLayout.getRight(), mAppBarLayout.getBottom());
        }
        // Returning true tells CoordinatorLayout the child is already laid out, even when no app
        // bar has been recorded yet.
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int width = dependency.getWidth();
        int height = dependency.getHeight();

        // Layout params change only on a real size mismatch, which avoids a relayout on every
        // scroll step.
        if (width != child.getWidth() || height != child.getHeight()) {
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;

            child.setLayoutParams(layoutParams);
        }

        //获得最新的bottom值
        int bottom = dependency.getBottom();

        if (lastBottom != bottom) {
            // Shifting by the gap between the two bottoms lines them up; for example, an app bar
            // bottom of 300 and a child bottom of 400 give dY = -100.
            int dY = bottom - child.getBottom();

            ViewCompat.offsetTopAndBottom(child, dY);

            lastBottom = bottom;
        }
        // True reports that the child may have moved or resized.
        return true;
    }
}

// Stand-in for the RollViewPager library (com.jude.rollviewpager), which no registry serves: a small
// working replacement (an endless, auto-playing ViewPager with a page hint).
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Round dots: the focus colour for the current page, the normal colour for the others. */
public class ColorPointHintView extends ShapeHintView {

    private final int mFocusColor;
    private final int mNormalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return dot(mFocusColor);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return dot(mNormalColor);
    }

    private Drawable dot(int color) {
        int size = (int) (getResources().getDisplayMetrics().density * 6);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(size, size);
        return drawable;
    }
}

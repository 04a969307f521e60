/*
 * Page indicator for a carousel: the superclass draws the dots, and this class replaces the
 * current page's marker with a pill.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * 首页轮播图的页码指示：当前页是一个长条，其他页是小圆点。
 */
public class CarouselHintView extends ColorPointHintView {

    private final int mFocusColor;

    public CarouselHintView(Context context, int focusColor, int normalColor) {
        super(context, focusColor, normalColor);
        mFocusColor = focusColor;
    }

    @Override
    public Drawable makeFocusDrawable() {
        // Height is 6dp, width three times that and corner radius half the height; at density 2
        // this is a 36x12px pill with 6px corners.
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (density * 6);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mFocusColor);
        drawable.setCornerRadius(height / 2f);
        drawable.setSize(height * 3, height);
        return drawable;
    }
}

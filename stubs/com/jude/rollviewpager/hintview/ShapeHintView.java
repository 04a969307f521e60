// Stand-in for the RollViewPager library (com.jude.rollviewpager), which no registry serves: a small
// working replacement (an endless, auto-playing ViewPager with a page hint).
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

/** A row of dots, one per page: the current one drawn with makeFocusDrawable, the others with makeNormalDrawable. */
public abstract class ShapeHintView extends LinearLayout implements HintView {

    private ImageView[] mDots = new ImageView[0];
    private int mCurrent = -1;

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        int pad = (int) (getResources().getDisplayMetrics().density * 4);
        setPadding(pad, pad * 2, pad, pad * 2);
        mDots = new ImageView[length];
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(pad, 0, pad, 0);
            dot.setImageDrawable(makeNormalDrawable());
            addView(dot, params);
            mDots[i] = dot;
        }
        mCurrent = -1;
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        if (current < 0 || current >= mDots.length) {
            return;
        }
        if (mCurrent >= 0 && mCurrent < mDots.length) {
            mDots[mCurrent].setImageDrawable(makeNormalDrawable());
        }
        mDots[current].setImageDrawable(makeFocusDrawable());
        mCurrent = current;
    }
}

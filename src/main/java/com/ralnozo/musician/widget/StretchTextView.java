/*
 * Draws only the left part of a text view, as wide as the view's width times a stretch fraction
 * from 0 to 1, and can animate that fraction to reveal or hide the text. Setting the fraction
 * directly cancels a running animation; draw clips to the fraction and skips drawing entirely at
 * 0.
 */
package com.ralnozo.musician.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 横向展开的文字：只显示左边 宽度×展开比例 的部分，fullStretchChange用动画展开或收起。
 */
public class StretchTextView extends TextView {

    private static final int DURATION = 300;
    private float mStretchHorizontal = 1.0f;
    private ValueAnimator mAnimator;

    public StretchTextView(Context context) {
        this(context, null);
    }

    public StretchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StretchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param stretchHorizontal 0（收起）到1（完全展开）
     */
    public void setStretchHorizontal(float stretchHorizontal) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        applyStretch(stretchHorizontal);
    }

    private void applyStretch(float stretchHorizontal) {
        // Values outside 0..1 are clamped, so 1.5 draws the full text and -0.2 draws nothing.
        mStretchHorizontal = Math.max(0, Math.min(1, stretchHorizontal));
        invalidate();
    }

    /**
     * 动画展开（true）或收起（false）
     */
    public void fullStretchChange(boolean fullStretch) {
        float target = fullStretch ? 1.0f : 0.0f;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Comparing after the cancel means a call for the state already reached starts no
        // animator.
        if (target == mStretchHorizontal) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mStretchHorizontal, target);
        // Duration scales with the distance left: from 0.4 to 1 it runs (long)(300 × 0.6) = 180
        // ms.
        mAnimator.setDuration((long) (DURATION * Math.abs(target - mStretchHorizontal)));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyStretch((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mStretchHorizontal >= 1.0f) {
            super.draw(canvas);
            return;
        }
        if (mStretchHorizontal <= 0) {
            return;
        }
        int save = canvas.save();
        // The clip adds the scroll offsets because the canvas is already translated by them; at
        // width 200 and fraction 0.25 a 50 px band from the left edge shows.
        canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getWidth() * mStretchHorizontal, getScrollY() + getHeight());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}

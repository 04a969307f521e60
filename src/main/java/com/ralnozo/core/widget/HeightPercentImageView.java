/*
 * Image view that, after normal measuring, can replace one measured side with the other side times
 * a ratio, and can tint its drawable while pressed. The height-from-width ratio wins when both are
 * positive, and a ratio of zero or below leaves the measured size untouched. The press tint is set
 * or cleared on each draw, so it follows the pressed state whenever the view is redrawn.
 */
package com.ralnozo.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralnozo.core.R;

/**
 *Function:HeightPercentImageView
 */
public class HeightPercentImageView extends AppCompatImageView {
    private static final String ATTR_PRESS_MASK = "isPressMask";
    private static final String ATTR_PERCENT = "heightWidthPercent";

    /**
     * ARGB color blended over the drawable with SRC_OVER while the view is pressed and masking is
     * on.
     */
    private int mMaskColor = 0x32000000;
    private boolean isPressMask;
    /**
     * Both ratios stay 0 when the view is built without attributes, and 0 turns them off just as
     * the -1 attribute default does.
     */
    private float mHeightWidthPercent, mWidthHeightPercent;

    public HeightPercentImageView(Context context) {
        this(context, null);
    }

    public HeightPercentImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightPercentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeightPercentImageView);
            mHeightWidthPercent = typedArray.getFloat(R.styleable.HeightPercentImageView_heightWidthPercent, -1);
            mWidthHeightPercent = typedArray.getFloat(R.styleable.HeightPercentImageView_widthHeightPercent, -1);
            isPressMask = typedArray.getBoolean(R.styleable.HeightPercentImageView_isPressMask, false);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so the measured width and height follow the normal rules before one
        // side is rewritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量View大小
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // 根据宽和百分比设置高
        if (mHeightWidthPercent > 0) {
            // For example a measured width of 200 with a ratio of 0.75 gives a height of 150; the
            // cast drops any fraction.
            int heightSize = (int) (width * mHeightWidthPercent);
            setMeasuredDimension(width, heightSize);
        }
        // 根据高和百分比设置宽
        else if (mWidthHeightPercent > 0) {
            int widthSize = (int) (height * mWidthHeightPercent);
            setMeasuredDimension(widthSize, height);
        }
    }

    public void setHeightWidthPercent(float heightWidthPercent) {
        this.mHeightWidthPercent = heightWidthPercent;
        // requestLayout reruns onMeasure so the new ratio takes effect.
        requestLayout();
        invalidate();
    }

    public void setWidthHeightPercent(float widthHeightPercent) {
        this.mWidthHeightPercent = widthHeightPercent;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isPressMask) {
            if (isPressed()) {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.setColorFilter(mMaskColor, PorterDuff.Mode.SRC_OVER);
                }
            } else {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.clearColorFilter();
                }
            }
        }
        super.onDraw(canvas);
    }

    public void setPressMask(boolean isPressMask) {
        this.isPressMask = isPressMask;
    }
}

/*
 * Relative layout that derives one side from the other by a ratio, then forces both sizes on its
 * children by passing exact measure specs to the normal RelativeLayout measuring. The
 * height-from-width ratio wins when both are positive, and when an attribute is missing its -1
 * default keeps that ratio off.
 */
package com.ralnozo.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralnozo.core.R;

/**
 * 相对布局高度百分比布局
 * 通过 hprl_heightWidthPercent 属性按宽度设置高度
 * <p>
 * 相对布局宽度百分比布局
 * 通过 hprl_widthHeightPercent 属性按高度设置宽度
 */
public class HeightPercentRelativeLayout extends RelativeLayout {
    private static final int DEFAULT_PERCENT = -1;
    private float mHeightWidthPercent = DEFAULT_PERCENT;
    private float mWidthHeightPercent = DEFAULT_PERCENT;

    public HeightPercentRelativeLayout(Context context) {
        this(context, null);
    }

    public HeightPercentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightPercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeightPercentRelativeLayout);
            mHeightWidthPercent = typedArray.getFloat(R.styleable.HeightPercentRelativeLayout_hprl_heightWidthPercent, mHeightWidthPercent);
            mWidthHeightPercent = typedArray.getFloat(R.styleable.HeightPercentRelativeLayout_hprl_widthHeightPercent, mWidthHeightPercent);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取父类给当前View传递过来的宽高
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 控制宽，设置高度
        if (mHeightWidthPercent > 0) {
            // With a width of 300 and a ratio of 0.75 the height becomes 225, and both specs are
            // then rebuilt as EXACTLY 300 by 225.
            height = (int) (width * mHeightWidthPercent);
            setMeasuredDimension(width, height);
        }
        // 控制高，设置宽度
        else if (mWidthHeightPercent > 0) {
            width = (int) (height * mWidthHeightPercent);
            setMeasuredDimension(width, height);
        }
        // Any positive size becomes an EXACTLY spec even with no ratio set, so an AT_MOST bound is
        // used as the final size; a size of 0 keeps the spec passed by the parent.
        width = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : widthMeasureSpec;
        height = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                : heightMeasureSpec;
        // Super measures the children with the rebuilt specs and sets the final measured
        // dimension, replacing the one set above.
        super.onMeasure(width, height);
    }

    public float getWidthHeightPercent() {
        return mWidthHeightPercent;
    }

    public void setWidthHeightPercent(float widthHeightPercent) {
        this.mWidthHeightPercent = widthHeightPercent;
        requestLayout();
    }

    public float getHeightWidthPercent() {
        return mHeightWidthPercent;
    }

    public void setHeightWidthPercent(float heightWidthPercent) {
        mHeightWidthPercent = heightWidthPercent;
        requestLayout();
    }
}

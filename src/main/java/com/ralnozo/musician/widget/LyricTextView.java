/*
 * Lyric text whose top and bottom edges fade out over a share of the view's height.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 歌词文字，上下边缘渐隐。
 */
public class LyricTextView extends TextView {

    private float mShaderHeight;

    public LyricTextView(Context context) {
        this(context, null);
    }

    public LyricTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LyricTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param shaderHeight 渐隐区域占控件高度的比例，如0.1
     */
    public void setShaderHeight(float shaderHeight) {
        mShaderHeight = shaderHeight;
        updateFadingEdge();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFadingEdge();
    }

    private void updateFadingEdge() {
        // Example: a height of 400px with ratio 0.1 gives 40px; before layout the height is 0, so
        // fading stays off until onSizeChanged works it out again.
        int length = (int) (getHeight() * mShaderHeight);
        setVerticalFadingEdgeEnabled(length > 0);
        setFadingEdgeLength(length);
    }

    /**
     * Both strength overrides return full strength, so the edges fade whatever the scroll
     * position.
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        return 1.0f;
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 1.0f;
    }
}

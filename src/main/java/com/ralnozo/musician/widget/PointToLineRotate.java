package com.ralnozo.musician.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 等待动画：一圈圆点由点拉成线再缩回，同时旋转。只在显示时运行。
 */
public class PointToLineRotate extends View {

    private static final int POINT_COUNT = 3;
    private static final int DURATION = 1200;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public PointToLineRotate(Context context) {
        this(context, null);
    }

    public PointToLineRotate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointToLineRotate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f * 0.7f;
        mPaint.setStrokeWidth(size / 10f);
        // 0→0.5 由点拉成弧线，0.5→1 再缩回点
        float stretch = mProgress < 0.5f ? mProgress * 2 : (1 - mProgress) * 2;
        float sweep = 1 + stretch * (360f / POINT_COUNT - 30);
        float rotate = mProgress * 360;
        for (int i = 0; i < POINT_COUNT; i++) {
            float start = rotate + i * 360f / POINT_COUNT;
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, start, sweep, false, mPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (isAttachedToWindow() && isShown()) {
            if (mAnimator == null) {
                mAnimator = ValueAnimator.ofFloat(0, 1);
                mAnimator.setDuration(DURATION);
                mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mProgress = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mAnimator.start();
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}

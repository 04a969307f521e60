package com.ralnozo.musician.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ralnozo.musician.R;

/**
 * 标题栏上的正在播放图标，跟着播放进度旋转（PlayRotationManager）。图标居中按比例缩放显示，可以着色。
 */
public class PlayerView extends View {

    private Drawable mDrawable;
    @DrawableRes
    private int mDefaultResId;
    private ColorFilter mColorFilter;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);
            mDefaultResId = a.getResourceId(R.styleable.PlayerView_android_src, 0);
            a.recycle();
        }
        if (mDefaultResId != 0) {
            setImageResource(mDefaultResId);
        } else {
            mDefaultResId = R.drawable.home_icon_bar;
        }
    }

    /**
     * 播放旋转前调用：还没有图标时用默认的播放图标
     */
    public void autoSetPlayer() {
        if (mDrawable == null) {
            setImageResource(mDefaultResId);
        }
    }

    public void setImageResource(@DrawableRes int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(mColorFilter);
        }
        mDrawable = drawable;
        invalidate();
    }

    public void setColorFilter(int color) {
        mColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        if (mDrawable != null) {
            mDrawable.setColorFilter(mColorFilter);
        }
        invalidate();
    }

    public void clearColorFilter() {
        mColorFilter = null;
        if (mDrawable != null) {
            mDrawable.clearColorFilter();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int dw = mDrawable.getIntrinsicWidth();
        int dh = mDrawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            dw = width;
            dh = height;
        }
        float scale = Math.min(1.0f, Math.min((float) width / dw, (float) height / dh));
        int w = (int) (dw * scale);
        int h = (int) (dh * scale);
        int left = getPaddingLeft() + (width - w) / 2;
        int top = getPaddingTop() + (height - h) / 2;
        mDrawable.setBounds(left, top, left + w, top + h);
        mDrawable.draw(canvas);
    }
}

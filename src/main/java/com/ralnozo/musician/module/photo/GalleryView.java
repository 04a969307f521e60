/*
 * Shows one image fitted and centred, and lets the user pinch, drag and double-tap to zoom. It
 * also animates the whole view between that layout and a rectangle given in window coordinates.
 * Image placement uses two matrices: mBaseMatrix fits the drawable to the view and is rebuilt on
 * every new drawable or size, which also clears the zoom, while mSuppMatrix holds zoom and pan on
 * top. Every change to mSuppMatrix goes through checkBoundsAndApply, which combines both into
 * mDrawMatrix and keeps the image from leaving gaps. The enter and exit transitions instead use
 * the view's own scale and translation properties, pivoted at its top left.
 */
package com.ralnozo.musician.module.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 大图: 图片居中完整显示, 可两指缩放 (1 到 3 倍), 放大后可拖动, 双击放大/还原。
 * transformIn / transformOut 在图片与它在前一个页面上的位置 (srcRect, 窗口坐标) 之间放大、缩小。
 */
public class GalleryView extends ImageView {

    public enum Status {
        STATE_IN, STATE_OUT
    }

    public interface onTransformListener {
        void onTransformCompleted(Status status);
    }

    /**
     * Zoom limits are factors in mSuppMatrix on top of the fitted size, where 1 means the fitted
     * image.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final long TRANSFORM_DURATION = 300;

    /**
     * Fit-centre placement of the drawable; the user's zoom and drag sit on top in mSuppMatrix.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Zoom and pan only: it only ever receives a uniform scale and translations, so its MSCALE_X
     * entry is the zoom factor.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Base followed by supp; this is the matrix given to the ImageView, and getDisplayRect maps
     * through it too.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch array shared by getScale and getTranslateX for reading matrix entries without
     * allocating.
     */
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public GalleryView(Context context) {
        super(context);
        init(context);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // MATRIX is the scale type under which the matrix set in applyMatrix takes effect.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the new zoom to 1..3 and applies only the ratio needed to reach it,
                // around the fingers' focus. Example: at 2.8 with a factor of 1.2 the target is
                // 3.36, clamped to 3, so the matrix scales by 3/2.8, about 1.07.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                checkBoundsAndApply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning applies only to a zoomed image, and not while a pinch is moving the
                // matrix.
                if (getScale() <= MIN_SCALE || mScaleDetector.isInProgress()) {
                    return false;
                }
                // The horizontal offset is recorded before the move and compared after clamping,
                // to tell whether the image could still move sideways.
                float before = getTranslateX();
                // The detector's distances are the previous position minus the current one, so
                // they are negated to make the image follow the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkBoundsAndApply();
                // At the image edge the pager may take the swipe again.
                getParent().requestDisallowInterceptTouchEvent(getTranslateX() != before);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Acts as a toggle: any zoom above 1 returns to the fitted size, otherwise the
                // image zooms to 2. Both are animated about the view centre.
                setScale(getScale() > MIN_SCALE ? MIN_SCALE : 2f, true);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new touch on a zoomed image stops the parent from intercepting, so a drag reaches
        // onScroll instead of turning the page.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getScale() > MIN_SCALE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always claims the event so the rest of the gesture keeps arriving here.
        return true;
    }

    public float getMinimumScale() {
        return MIN_SCALE;
    }

    /**
     * Zoom relative to the fitted size, read from mSuppMatrix; it is 1 when the image is not
     * zoomed.
     */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * 缩放到 scale 倍 (以中心为准), animate 为 true 时有动画
     */
    public void setScale(float scale, boolean animate) {
        final float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (!animate) {
            applyCenterScale(target);
            return;
        }
        // Animates from the current zoom to the clamped target over 200 ms. Each frame rebuilds
        // the matrix about the centre, so any pan is dropped.
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyCenterScale((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyCenterScale(float scale) {
        // setScale replaces the whole matrix, discarding earlier translation before the bounds
        // check recentres or clamps the image.
        mSuppMatrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        checkBoundsAndApply();
    }

    /**
     * 从前一个页面的位置放大到全屏; 没有图片时直接完成
     */
    public void transformIn(Rect srcRect, final onTransformListener listener) {
        // With no image or no start rectangle there is nothing to animate, so the listener is told
        // at once.
        float[] start = transformValues(srcRect);
        if (start == null) {
            listener.onTransformCompleted(Status.STATE_IN);
            return;
        }
        // The animation ends at scale 1 with no translation, which is the view's normal layout.
        runTransform(start, new float[]{1f, 1f, 0f, 0f}, Status.STATE_IN, listener);
    }

    /**
     * 缩小回前一个页面的位置; 没有位置或图片时直接完成
     */
    public void transformOut(Rect srcRect, final onTransformListener listener) {
        // Clears the user's zoom first, so the rectangle shrunk towards srcRect is the fitted
        // image. The start values are whatever scale and translation the view has now.
        mSuppMatrix.reset();
        applyMatrix();
        float[] end = transformValues(srcRect);
        if (end == null) {
            listener.onTransformCompleted(Status.STATE_OUT);
            return;
        }
        runTransform(new float[]{getScaleX(), getScaleY(), getTranslationX(), getTranslationY()}, end, Status.STATE_OUT, listener);
    }

    /**
     * scaleX, scaleY, translationX, translationY (pivot at the view's top left) that put the
     * displayed image exactly over srcRect.
     */
    private float[] transformValues(Rect srcRect) {
        RectF display = getDisplayRect();
        // Returns null when srcRect or the image is missing or the image rectangle is empty, so
        // the divisions below never use a zero or negative width.
        if (srcRect == null || display == null || display.width() <= 0 || display.height() <= 0) {
            return null;
        }
        int[] location = new int[2];
        // srcRect is in window coordinates while display is in view coordinates, so the view's
        // window offset is subtracted.
        getLocationInWindow(location);
        // Each axis gets its own factor. They differ when srcRect has a different aspect ratio
        // from the image, and the image is then stretched during the transition.
        float sx = srcRect.width() / display.width();
        float sy = srcRect.height() / display.height();
        // With the pivot at the top left, a view point p lands at p*s + t, so t = target edge -
        // display edge * s. Example: view at (0,0), display (0,300)-(1080,1380), srcRect 100x100
        // at (50,200): sx = sy ≈ 0.0926, tx = 50, ty = 200 - 300*0.0926 ≈ 172.2, and the image top
        // at 300 lands at 200.
        return new float[]{sx, sy,
                srcRect.left - location[0] - display.left * sx,
                srcRect.top - location[1] - display.top * sy};
    }

    private void runTransform(final float[] from, final float[] to, final Status status, final onTransformListener listener) {
        // A top-left pivot matches the formula in transformValues; any other pivot would place the
        // image elsewhere.
        setPivotX(0);
        setPivotY(0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(TRANSFORM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                setScaleX(from[0] + (to[0] - from[0]) * f);
                setScaleY(from[1] + (to[1] - from[1]) * f);
                setTranslationX(from[2] + (to[2] - from[2]) * f);
                setTranslationY(from[3] + (to[3] - from[3]) * f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is called when the animation ends, with the view left at the final
                // scale and translation.
                listener.onTransformCompleted(status);
            }
        });
        animator.start();
    }

    private void updateBaseMatrix() {
        // ImageView's constructor may set a drawable before these fields exist.
        if (mBaseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        // Before layout (size 0), or when the drawable has no intrinsic size, the base matrix
        // stays at identity. onSizeChanged runs this again once the view has a size.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER scales uniformly so the whole image fits, then centres it. For example,
            // 2000x1000 in a 1080x1920 view becomes 1080x540 with its top at 690.
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Gives the image bounds in view coordinates after base and zoom. It reads mDrawMatrix, so
        // it is only current after applyMatrix.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    private float getTranslateX() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MTRANS_X];
    }

    /**
     * Keeps the zoomed image covering the view: centred on an axis where it is smaller, edges
     * clamped where it is larger.
     */
    private void checkBoundsAndApply() {
        // Applies first so that getDisplayRect reflects the change just made to mSuppMatrix.
        applyMatrix();
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float dx = 0, dy = 0;
        if (rect.width() <= getWidth()) {
            // Example: a 1080-wide view showing an 800-wide image at left 0 gets dx = 140. A
            // 2160-wide image at left 100 gets dx = -100, so no gap shows on the left.
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction is applied after the zoom in mSuppMatrix, and then the draw matrix is
        // rebuilt again.
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies mSuppMatrix after mBaseMatrix, so zoom and pan work in view
        // coordinates over the fitted image.
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}

/*
 * A frame layout that shifts one content child (mPullView) by translationY once a vertical drag
 * starts while that content cannot scroll further in the same direction. Touch handling detects
 * the drag, and moveTo applies each position and reports it to the onScroll hook and the listener.
 * On release, the position is offered to onStartFling, and if that declines, the content animates
 * back to 0. Positive moveY means the content sits below its rest position. Subclasses refine
 * canPullDown, canPullUp, onScroll, onStartFling and onScrollChange.
 */
package com.ralnozo.musician.widget.pullrefreshview.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ralnozo.musician.widget.pullrefreshview.support.impl.Loadable;
import com.ralnozo.musician.widget.pullrefreshview.support.impl.Pullable;
import com.ralnozo.musician.widget.pullrefreshview.support.impl.Refreshable;

/**
 * 可以被拉动并回弹的布局：内容区滑到顶部（或底部）后继续拖动，内容区随手指移动，
 * 松手后交给子类处理（onStartFling），子类不处理时回到原位。
 */
public class FlingLayout extends FrameLayout {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /**
     * 手指移动距离与内容区移动距离之比
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Upper bound, in milliseconds, for startMoveTo animations.
     */
    private static final int MAX_DURATION = 400;

    protected View mPullView;
    /**
     * Current translation of the content: positive below its rest position, negative above.
     */
    private float moveY;
    private int mScrollState = SCROLL_STATE_IDLE;
    private OnScrollListener mOnScrollListener;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastY;
    private float mDownRawX, mDownRawY;
    private boolean isDragging;

    public FlingLayout(Context context) {
        this(context, null);
    }

    public FlingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Picks the last child that is neither Refreshable nor Loadable, replacing whatever
        // onViewAdded chose during inflation.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof Refreshable) && !(child instanceof Loadable)) {
                mPullView = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first such child added is taken, and later ones are ignored.
        if (mPullView == null && !(child instanceof Refreshable) && !(child instanceof Loadable)) {
            mPullView = child;
        }
    }

    public float getMoveY() {
        return moveY;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * 是否允许向下拉（内容区下移）
     */
    protected boolean canPullDown() {
        return isEnabled();
    }

    /**
     * 是否允许向上拉（内容区上移）
     */
    protected boolean canPullUp() {
        return isEnabled();
    }

    /**
     * 内容区位置变化时调用
     */
    protected boolean onScroll(float y) {
        return false;
    }

    /**
     * 松手时调用，返回true表示子类已经自行安排了移动，否则回到原位
     */
    protected boolean onStartFling(float nowY) {
        return false;
    }

    protected void onScrollChange(int state) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDownRawX = ev.getRawX();
                mDownRawY = ev.getRawY();
                isDragging = false;
                // When startDrag runs here, this down is already intercepted, so the rest of the
                // gesture goes straight to onTouchEvent.
                if (mAnimator != null && mAnimator.isRunning() && moveY != 0) {
                    // 回弹过程中按下，直接接管拖动
                    mAnimator.cancel();
                    startDrag(mDownY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    checkStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        // Intercepts only once a drag has started, leaving taps, sideways moves and in-content
        // scrolls to the children.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDownRawX = ev.getRawX();
                mDownRawY = ev.getRawY();
                // Claims the down when no child did, so later moves reach this method.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    checkStartDrag(ev);
                } else {
                    float y = ev.getY();
                    // Finger movement is halved, so a 40px move shifts the content 20px.
                    float newY = moveY + (y - mLastY) * DRAG_RATE;
                    mLastY = y;
                    // Crossing 0 is blocked when the other direction is not allowed. At moveY 10,
                    // an upward move of 30px gives -5. That becomes 0 if pulling up is disabled or
                    // the content can still scroll toward its end.
                    if (moveY >= 0 && newY < 0 && (!canPullUp() || contentCanScroll(1))) {
                        newY = 0;
                    } else if (moveY <= 0 && newY > 0 && (!canPullDown() || contentCanScroll(-1))) {
                        newY = 0;
                    }
                    setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                    moveTo(newY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // A drag needs more than the touch slop vertically, and more vertical than horizontal
        // movement.
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // Content that is already displaced, for example caught mid-bounce, can be dragged either
        // way. From rest, pulling down needs the content at its top, and pulling up needs it at
        // its bottom.
        if (moveY != 0) {
            startDrag(ev.getY());
        } else if (dy > 0 && canPullDown() && !contentCanScroll(-1)) {
            startDrag(ev.getY());
        } else if (dy < 0 && canPullUp() && !contentCanScroll(1)) {
            startDrag(ev.getY());
        }
    }

    private void startDrag(float y) {
        isDragging = true;
        // mLastY restarts at the current finger position, so the content does not jump by the slop
        // already travelled.
        mLastY = y;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Keeps ancestors from taking over the rest of the gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void release() {
        // If the subclass does not claim the release, the content animates back to 0 from where it
        // is.
        if (!onStartFling(moveY)) {
            startMoveTo(moveY, 0);
        }
    }

    /**
     * 内容区在direction方向（负数向上，正数向下）能否继续滚动
     */
    protected boolean contentCanScroll(int direction) {
        if (mPullView == null) {
            return false;
        }
        if (mPullView instanceof Pullable) {
            Pullable pullable = (Pullable) mPullView;
            // A Pullable content view answers with its own edge checks instead of the recursive
            // scan.
            return direction < 0 ? !pullable.isGetTop() : !pullable.isGetBottom();
        }
        return canScroll(mPullView, direction);
    }

    /**
     * 按下点所在的可见子view中只要有一个还能滚动，就认为内容区还能滚动
     */
    private boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Recursion enters only children that contain the down point, so a scrollable view
                // elsewhere in the content does not block the pull.
                if (containsDownPoint(child) && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean containsDownPoint(View view) {
        int[] location = new int[2];
        // The raw down coordinates and getLocationOnScreen are both screen-relative. Right and
        // bottom edges are exclusive.
        view.getLocationOnScreen(location);
        return mDownRawX >= location[0] && mDownRawX < location[0] + view.getWidth()
                && mDownRawY >= location[1] && mDownRawY < location[1] + view.getHeight();
    }

    /**
     * 把内容区移动到y位置
     */
    protected void moveTo(float y) {
        // The translation is applied before the hook and the listener run, so both see the view
        // already at y. The onScroll return value is ignored.
        moveY = y;
        if (mPullView != null) {
            mPullView.setTranslationY(y);
        }
        onScroll(y);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(this, y);
        }
    }

    /**
     * 动画移动内容区
     */
    public void startMoveTo(float startY, final float endY) {
        // Any previous animation is cancelled first, so only one animation drives moveY at a time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Equal start and end points move instantly and report idle without an animator.
        if (startY == endY) {
            moveTo(endY);
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        float distance = Math.abs(endY - startY);
        // Duration grows with distance: 200px gives 150 + 100 = 250ms, and 600px gives 450, capped
        // to 400ms.
        int duration = (int) Math.min(MAX_DURATION, 150 + distance / 2);
        mAnimator = ValueAnimator.ofFloat(startY, endY);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after a cancel too. This flag stops a cancelled
            // run from snapping to endY and reporting idle after a newer animation or a drag has
            // taken over.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    moveTo(endY);
                    setScrollState(SCROLL_STATE_IDLE);
                }
            }
        });
        setScrollState(SCROLL_STATE_FLING);
        mAnimator.start();
    }

    private void setScrollState(int state) {
        // Listeners hear only real state changes, and the subclass hook runs before the external
        // listener.
        if (mScrollState != state) {
            mScrollState = state;
            onScrollChange(state);
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollChange(this, state);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops animation updates once the view leaves the window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnScrollListener {
        void onScroll(FlingLayout flingLayout, float y);

        void onScrollChange(FlingLayout flingLayout, int state);
    }
}

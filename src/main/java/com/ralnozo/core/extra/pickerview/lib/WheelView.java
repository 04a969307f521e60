/*
 * Draws adapter items as a vertical wheel. mScrollY is in pixels, and item i is centered when
 * mScrollY = i × item height. A drag moves mScrollY directly, while a fling runs in a Scroller
 * that computeScroll polls each frame. When the finger lifts, or a fling stops, settle snaps to
 * the nearest item, and onItemSettled then stores the index and calls the listener only if the
 * index changed. In cyclic mode, positions run past both ends and are wrapped with modulo;
 * otherwise scrolling is clamped between the first and last items.
 */
package com.ralnozo.core.extra.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.ralnozo.core.extra.pickerview.adapter.WheelAdapter;
import com.ralnozo.core.extra.pickerview.listener.OnItemSelectedListener;
import com.ralnozo.core.extra.pickerview.model.IPickerViewData;

/**
 * 滚轮：上下拖动/甩动选择一项，停下时对齐到中间一项并回调OnItemSelectedListener。
 */
public class WheelView extends View {

    /**
     * The wheel is 7 rows tall; onMeasure asks for 7 item heights.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Item height is the text size × 2.2. Example: 17sp at density 2 is 34px of text, which gives
     * rows of 74.8px.
     */
    private static final float LINE_SPACING = 2.2f;
    private static final int COLOR_CENTER = 0xFF313131;
    private static final int COLOR_OUTER = 0xFFA8A8A8;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;
    private static final int SETTLE_DURATION = 200;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final float mItemHeight;

    private WheelAdapter mAdapter;
    private boolean isCyclic = true;
    private String mLabel;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * 滚动位置，等于 选中项序号×项高
     */
    private float mScrollY;
    /**
     * Stays -1 until an adapter or current item is set; getCurrentItem reports 0 in that case.
     */
    private int mSelectedItem = -1;
    /**
     * True only while a snapping scroll runs, so that computeScroll finishes with onItemSettled
     * when the scroller stops. Flings leave it false.
     */
    private boolean isSettling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setColor(COLOR_CENTER);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setColor(COLOR_OUTER);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(COLOR_DIVIDER);
        mItemHeight = textSize * LINE_SPACING;
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap. Clearing isSettling keeps an interrupted
                // snap from reporting a selection.
                mScroller.forceFinished(true);
                isSettling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which moves the wheel toward
                // later items.
                scrollToPosition(mScrollY + distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Cyclic mode gets very wide fling bounds; otherwise the fling is limited to the
                // first through last item.
                int minY = isCyclic ? Integer.MIN_VALUE / 2 : 0;
                int maxY = isCyclic ? Integer.MAX_VALUE / 2 : (int) getMaxScrollY();
                // Velocity is negated so that an upward fling, with negative velocityY, increases
                // mScrollY.
                mScroller.fling(0, (int) mScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
                // Starts the frames in which computeScroll advances the fling.
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScroller.forceFinished(true);
        // Resets to item 0 without calling the listener.
        mScrollY = 0;
        mSelectedItem = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        mScroller.forceFinished(true);
        int count = getItemsCount();
        if (count > 0) {
            // Clamps only when there are items; with no adapter the value is kept. The listener is
            // not called.
            currentItem = Math.max(0, Math.min(currentItem, count - 1));
        }
        mSelectedItem = currentItem;
        mScrollY = currentItem * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        // Hides the initial -1.
        return Math.max(0, mSelectedItem);
    }

    private int getItemsCount() {
        return mAdapter != null ? mAdapter.getItemsCount() : 0;
    }

    private float getMaxScrollY() {
        // Example: 10 items at 74.8px give 673.2; an empty adapter gives 0.
        return Math.max(0, (getItemsCount() - 1) * mItemHeight);
    }

    private void scrollToPosition(float y) {
        if (!isCyclic) {
            y = Math.max(0, Math.min(y, getMaxScrollY()));
        }
        mScrollY = y;
        invalidate();
    }

    private int indexAt(int position) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (isCyclic) {
            // The double modulo keeps negative positions in range. Example: -1 with 10 items gives
            // 9.
            return ((position % count) + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    /**
     * 对齐到最近的一项
     */
    private void settle() {
        // Rounds to the nearest row. Example: 1.6 rows gives 2.
        int position = Math.round(mScrollY / mItemHeight);
        int target = (int) (position * mItemHeight);
        // Scroller works in whole pixels, so the comparison uses truncated values; a gap under one
        // pixel counts as aligned.
        if ((int) mScrollY != target) {
            isSettling = true;
            // Marking isSettling makes computeScroll call onItemSettled when this scroll ends.
            mScroller.startScroll(0, (int) mScrollY, 0, target - (int) mScrollY, SETTLE_DURATION);
            postInvalidateOnAnimation();
        } else {
            mScrollY = target;
            onItemSettled(position);
        }
    }

    private void onItemSettled(int position) {
        int index = indexAt(position);
        if (index < 0) {
            return;
        }
        if (isCyclic) {
            // In cyclic mode, mScrollY is brought back to index × height so it does not grow after
            // many turns. The same item stays on screen.
            mScrollY = index * mItemHeight;
        }
        // The listener fires only when the index changes.
        if (index != mSelectedItem) {
            mSelectedItem = index;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(index);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Drives both flings and snaps. scrollToPosition clamps these values when not cyclic.
            scrollToPosition(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (isSettling) {
            isSettling = false;
            onItemSettled(Math.round(mScrollY / mItemHeight));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // After a plain drag the scroller is idle, so the wheel snaps at once.
            if (mScroller.isFinished()) {
                settle();
            } else {
                // 甩动结束后再对齐
                isSettling = false;
                // The fling is still running. With isSettling false, computeScroll will not snap,
                // so this watcher checks every frame and calls settle once the fling stops.
                post(mFlingWatcher);
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private final Runnable mFlingWatcher = new Runnable() {
        @Override
        public void run() {
            if (mScroller.isFinished()) {
                settle();
            } else {
                postOnAnimation(this);
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width uses the minimum suggested width unless the parent sets one.
        int height = (int) (mItemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mDividerPaint);
        if (count == 0) {
            return;
        }
        // Draws one extra row beyond the 7 visible rows at each end, so rows sliding in at the
        // edges appear. Example: mScrollY at 3.4 rows gives first = 3 − 3 − 1 = −1 and last = 8.
        int first = (int) Math.floor(mScrollY / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        Paint.FontMetrics metrics = mCenterPaint.getFontMetrics();
        // This baseline offset centers the text vertically on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int position = first; position <= last; position++) {
            int index = indexAt(position);
            if (index < 0) {
                continue;
            }
            // Gives the row's center on screen; it equals centerY when position × itemHeight
            // equals mScrollY.
            float y = centerY + position * mItemHeight - mScrollY;
            // A row within half an item of the center gets the dark paint and the label.
            boolean center = Math.abs(y - centerY) < mItemHeight / 2;
            String text = getContentText(mAdapter.getItem(index));
            if (center && mLabel != null) {
                text = text + mLabel;
            }
            canvas.drawText(text, centerX, y + baseline, center ? mCenterPaint : mOuterPaint);
        }
    }

    private String getContentText(Object item) {
        if (item == null) {
            // Null draws as empty text, so out-of-range adapter indexes leave blank rows.
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }
}

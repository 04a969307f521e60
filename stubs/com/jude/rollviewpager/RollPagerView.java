// Stand-in for the RollViewPager library (com.jude.rollviewpager), which no registry serves: a small
// working replacement (an endless, auto-playing ViewPager with a page hint).
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

/**
 * A ViewPager that turns to the next page every few seconds (paused while touched) and shows a
 * hint view along its bottom edge.
 */
public class RollPagerView extends RelativeLayout {

    private static final int DEFAULT_DELAY_MS = 4000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mHintView;
    private PagerAdapter mAdapter;
    /**
     * The delay is fixed at 4000 ms and the hint is always centred (see initHint), since this stub
     * reads nothing from the AttributeSet, unlike the library, whose play delay and hint gravity
     * can be set through XML attributes.
     */
    private final int mDelay = DEFAULT_DELAY_MS;
    private boolean mAttached;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            schedule();
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView instanceof HintView && mAdapter != null) {
                    ((HintView) mHintView).setCurrent(realPosition(position));
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            if (adapter instanceof LoopPagerAdapter) {
                mViewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
            }
        }
        initHint();
        schedule();
    }

    public <T extends View & HintView> void setHintView(T hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(hintView, params);
            initHint();
        }
    }

    private int realCount() {
        if (mAdapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) mAdapter).getRealCount();
        }
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private int realPosition(int position) {
        int count = realCount();
        return count == 0 ? 0 : position % count;
    }

    private void initHint() {
        if (mHintView instanceof HintView) {
            ((HintView) mHintView).initView(realCount(), Gravity.CENTER);
            ((HintView) mHintView).setCurrent(realPosition(mViewPager.getCurrentItem()));
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(mTurnPage);
        if (mAttached && mDelay > 0 && mAdapter != null && realCount() > 1) {
            mHandler.postDelayed(mTurnPage, mDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mTurnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }
}

/*
 * An abstract pull-to-refresh header that turns each distance passed to onScroll into a state
 * machine. The states run NONE, PULLING and LOOSEN_TO_REFRESH while pulling, then REFRESHING on
 * release, and REFRESH_CLONE while sliding back after stopRefresh. On release, onStartFling
 * decides whether the layout holds at getSpanHeight() or springs back. Animations run only once
 * setPullRefreshLayout has supplied a layout. Subclasses show states in onStateChange and progress
 * in onPulling.
 */
package com.ralnozo.musician.widget.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralnozo.musician.widget.pullrefreshview.support.impl.Refreshable;
import com.ralnozo.musician.widget.pullrefreshview.support.type.LayoutType;

/**
 * 刷新头基类：根据下拉距离切换状态，松手时超过getSpanHeight()就开始刷新并回调OnRefreshListener。
 */
public abstract class BaseHeaderView extends RelativeLayout implements Refreshable {

    public static final int NONE = 0;
    public static final int PULLING = 1;
    public static final int LOOSEN_TO_REFRESH = 2;
    public static final int REFRESHING = 3;
    public static final int REFRESH_CLONE = 4;

    private int stateType = NONE;
    private PullRefreshLayout pullRefreshLayout;
    private OnRefreshListener onRefreshListener;

    public BaseHeaderView(Context context) {
        this(context, null);
    }

    public BaseHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 刷新头相对内容区的摆放方式，见LayoutType
     */
    public int getLayoutType() {
        return LayoutType.LAYOUT_NORMAL;
    }

    /**
     * 松手即刷新的下拉距离，刷新时刷新头也停在这个高度
     */
    public abstract float getSpanHeight();

    protected abstract void onStateChange(int state);

    /**
     * 下拉距离变化
     */
    protected void onPulling(float headerHeight) {
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public void setPullRefreshLayout(PullRefreshLayout pullRefreshLayout) {
        this.pullRefreshLayout = pullRefreshLayout;
    }

    private void setState(int state) {
        // onStateChange fires only on a real transition, never twice in a row for the same state.
        if (stateType != state) {
            stateType = state;
            onStateChange(state);
        }
    }

    @Override
    public boolean onScroll(float y) {
        // onPulling sees every distance, even while refreshing, before any state check.
        onPulling(y);
        if (stateType == REFRESHING) {
            return false;
        }
        // While sliding back after a refresh, the state holds until the content reaches 0, so the
        // header does not flash PULLING on the way up.
        if (stateType == REFRESH_CLONE) {
            if (y <= 0) {
                setState(NONE);
            }
            return false;
        }
        // With a span height of 120, y = 130 gives LOOSEN_TO_REFRESH, y = 60 gives PULLING, and 0
        // or below gives NONE.
        if (y >= getSpanHeight()) {
            setState(LOOSEN_TO_REFRESH);
        } else if (y > 0) {
            setState(PULLING);
        } else {
            setState(NONE);
        }
        return false;
    }

    @Override
    public void onScrollChange(int current) {
        // This also clears REFRESH_CLONE when the layout goes idle at or above its rest position
        // without onScroll having reported 0 or less.
        if (current == FlingLayout.SCROLL_STATE_IDLE && stateType == REFRESH_CLONE
                && (pullRefreshLayout == null || pullRefreshLayout.getMoveY() <= 0)) {
            setState(NONE);
        }
    }

    @Override
    public boolean onStartFling(float nowY) {
        if (stateType == LOOSEN_TO_REFRESH) {
            // The state is set before the listener runs, so a listener that calls stopRefresh
            // right away finds REFRESHING. Returning true keeps the layout from springing back to
            // 0.
            setState(REFRESHING);
            moveTo(nowY, getSpanHeight());
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
            return true;
        }
        // If the header is dragged during a refresh, for example to 200 with a span of 120, it
        // settles back to 120 instead of 0.
        if (stateType == REFRESHING && nowY > 0) {
            moveTo(nowY, getSpanHeight());
            return true;
        }
        return false;
    }

    @Override
    public void startRefresh() {
        if (stateType != REFRESHING) {
            setState(REFRESHING);
            if (pullRefreshLayout != null) {
                // Without an attached layout, only the state changes and nothing moves.
                moveTo(pullRefreshLayout.getMoveY(), getSpanHeight());
            }
        }
    }

    @Override
    public void stopRefresh() {
        if (stateType == REFRESHING) {
            // If the header is still pulled open, it animates closed under REFRESH_CLONE. At 0 it
            // goes straight to NONE.
            if (pullRefreshLayout != null && pullRefreshLayout.getMoveY() > 0) {
                setState(REFRESH_CLONE);
                moveTo(pullRefreshLayout.getMoveY(), 0);
            } else {
                setState(NONE);
            }
        }
    }

    private void moveTo(float from, float to) {
        if (pullRefreshLayout != null) {
            pullRefreshLayout.startMoveTo(from, to);
        }
    }

    public interface OnRefreshListener {
        void onRefresh(BaseHeaderView baseHeaderView);
    }
}

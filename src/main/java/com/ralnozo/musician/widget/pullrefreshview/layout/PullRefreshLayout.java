/*
 * Splits the inflated children into a pull-down header (the first Refreshable), a pull-up footer
 * (the first Loadable not already taken as header) and the content, and keeps the two ends placed
 * by translation against the current pull offset. FlingLayout's callbacks are passed on: onScroll
 * gives the positive part of the offset to the header and the negative part to the footer, a fling
 * goes to the side the offset is on, and scroll-state changes go to both. The refresh listener is
 * held here, so a BaseHeaderView header set after setOnRefreshListener still gets it. Pulling is
 * allowed only toward a side that has a view.
 */
package com.ralnozo.musician.widget.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralnozo.musician.widget.pullrefreshview.support.impl.Loadable;
import com.ralnozo.musician.widget.pullrefreshview.support.impl.Refreshable;
import com.ralnozo.musician.widget.pullrefreshview.support.type.LayoutType;

/**
 * 下拉刷新布局：子view中实现了Refreshable的是刷新头，实现了Loadable的是加载尾，其余为内容区。
 * 滚动信息交给刷新头/加载尾，由它们决定何时刷新。
 */
public class PullRefreshLayout extends FlingLayout {

    /**
     * Any Refreshable may be used; layoutHeaderAndFooter moves it only when it is also a View.
     */
    private Refreshable mHeader;
    private Loadable mFooter;
    /**
     * Kept so that setHeader can hand it to a header attached after the listener was set.
     */
    private BaseHeaderView.OnRefreshListener mOnRefreshListener;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child that implements both interfaces becomes the header if none is set yet,
            // otherwise it can still become the footer.
            if (child instanceof Refreshable && mHeader == null) {
                setHeader((Refreshable) child);
            } else if (child instanceof Loadable && mFooter == null) {
                setFooter((Loadable) child);
            }
        }
    }

    public void setHeader(Refreshable header) {
        mHeader = header;
        header.setPullRefreshLayout(this);
        if (mOnRefreshListener != null && header instanceof BaseHeaderView) {
            ((BaseHeaderView) header).setOnRefreshListener(mOnRefreshListener);
        }
        // Places the new header at the current offset right away instead of waiting for the next
        // scroll or layout.
        layoutHeaderAndFooter(getMoveY());
    }

    public void setFooter(Loadable footer) {
        mFooter = footer;
        footer.setPullRefreshLayout(this);
        layoutHeaderAndFooter(getMoveY());
    }

    public void setOnRefreshListener(BaseHeaderView.OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
        if (mHeader instanceof BaseHeaderView) {
            ((BaseHeaderView) mHeader).setOnRefreshListener(onRefreshListener);
        }
    }

    /**
     * true显示刷新中（不回调监听），false结束刷新并收起刷新头
     */
    public void setRefreshing(boolean refreshing) {
        // With no header the call is ignored; this path never calls the refresh listener.
        if (mHeader == null) {
            return;
        }
        if (refreshing) {
            mHeader.startRefresh();
        } else {
            mHeader.stopRefresh();
        }
    }

    @Override
    protected boolean canPullDown() {
        // Pulling down needs both a header and the parent's own check.
        return mHeader != null && super.canPullDown();
    }

    @Override
    protected boolean canPullUp() {
        return mFooter != null && super.canPullUp();
    }

    @Override
    protected boolean onScroll(float y) {
        // Views are moved before the header and footer are told, so what they draw matches their
        // new place.
        layoutHeaderAndFooter(y);
        boolean handled = false;
        if (mHeader != null) {
            // Each side sees only its own direction: at y = -40 the header gets 0 and the footer
            // gets -40.
            handled = mHeader.onScroll(y > 0 ? y : 0);
        }
        if (mFooter != null) {
            // The non-short-circuit |= means the footer is notified even when the header already
            // handled the scroll.
            handled |= mFooter.onScroll(y < 0 ? y : 0);
        }
        return handled;
    }

    @Override
    protected boolean onStartFling(float nowY) {
        // At exactly 0 no side is told, and false is returned.
        if (nowY > 0 && mHeader != null) {
            return mHeader.onStartFling(nowY);
        } else if (nowY < 0 && mFooter != null) {
            return mFooter.onStartFling(nowY);
        }
        return false;
    }

    @Override
    protected void onScrollChange(int state) {
        if (mHeader != null) {
            mHeader.onScrollChange(state);
        }
        if (mFooter != null) {
            mFooter.onScrollChange(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can change the children's tops, so the translations are worked out again from the
        // new tops.
        layoutHeaderAndFooter(getMoveY());
    }

    /**
     * 刷新头贴着内容区的上边（抽屉式的留在原处），加载尾贴着内容区的下边
     */
    private void layoutHeaderAndFooter(float y) {
        if (mHeader instanceof View) {
            View header = (View) mHeader;
            // Headers that are not BaseHeaderView are always laid out as normal.
            int type = mHeader instanceof BaseHeaderView ? ((BaseHeaderView) mHeader).getLayoutType() : LayoutType.LAYOUT_NORMAL;
            if (type == LayoutType.LAYOUT_DRAWER) {
                // A drawer header stays at its laid-out place while the content slides away over
                // it.
                header.setTranslationY(0);
            } else {
                // This puts the header's bottom edge at y: with height 120, top 0 and y 50, the
                // translation is -70, so the header spans -70 to 50.
                header.setTranslationY(y - header.getHeight() - header.getTop());
            }
        }
        if (mFooter instanceof View) {
            View footer = (View) mFooter;
            // This puts the footer's top at the layout height plus y: in a 1000 px layout at y =
            // -80 the footer starts at 920, just under the raised content.
            footer.setTranslationY(getHeight() + y - footer.getTop());
        }
    }
}

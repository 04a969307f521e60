/*
 * Mirrors Loadable's scroll, fling and layout hooks for a refresh view, with startRefresh and
 * stopRefresh in place of the loading calls.
 */
package com.ralnozo.musician.widget.pullrefreshview.support.impl;

import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

/**
 * 用于PullRefreshLayout滚动时，将滚动的信息传递给刷新布局
 */

public interface Refreshable {

    /**
     * @param canOverScroll 是否可以超出屏幕之外滚动，如果能，则需要对内容区进行移动
     * @return 处理了结果返回true，否则返回false
     */
    boolean onScroll(float canOverScroll);

    /**
     * Receives the current scroll position only; no result is returned.
     */
    void onScrollChange(int current);

    /**
     * Reports the fling velocity at its start; the boolean result lets the implementer answer, as
     * in onScroll.
     */
    boolean onStartFling(float velocity);

    void setPullRefreshLayout(PullRefreshLayout pullRefreshLayout);

    /**
     * 开始刷新
     */
    void startRefresh();

    /**
     * 停止刷新
     */
    void stopRefresh();
}

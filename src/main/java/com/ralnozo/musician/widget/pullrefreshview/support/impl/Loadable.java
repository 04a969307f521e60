/*
 * Contract for a loading view used with PullRefreshLayout: it is given the layout, receives scroll
 * amounts, position changes and fling velocities, and is told when to start and stop loading.
 */
package com.ralnozo.musician.widget.pullrefreshview.support.impl;

import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

/**
 * 用于PullRefreshLayout滚动时，将滚动的信息传递给加载布局
 */

public interface Loadable {

    /**
     * @param canOverScroll 是否可以超出屏幕之外滚动，如果能，则需要对内容区进行移动
     * @return 处理了结果返回true，否则返回false
     */
    boolean onScroll(float canOverScroll);

    /**
     * Receives the current scroll position; it returns nothing, so it only observes.
     */
    void onScrollChange(int current);

    /**
     * Gets the velocity at the start of a fling and answers with a boolean, as onScroll does.
     */
    boolean onStartFling(float velocity);

    /**
     * Hands the implementer the layout it works with, so it can call back into it.
     */
    void setPullRefreshLayout(PullRefreshLayout pullRefreshLayout);

    /**
     * 开始加载
     */
    void startLoad();

    /**
     * 停止加载
     */
    void stopLoad();
}

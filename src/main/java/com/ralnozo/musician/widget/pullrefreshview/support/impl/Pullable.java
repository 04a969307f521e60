package com.ralnozo.musician.widget.pullrefreshview.support.impl;

/**
 * 实现此接口的view可以被PullRefreshLayout识别并直接使用
 */

public interface Pullable {
    /**
     * 判断是否滑动到顶部
     */
    boolean isGetTop();

    /**
     * 判断是否滑动到底部
     */
    boolean isGetBottom();
}

package com.ralnozo.musician.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

/**
 * 下拉刷新布局，打开加载更多后内容区到底时也可以继续上拉（松手回弹），加载更多由列表自己触发。
 */
public class RefreshLayout extends PullRefreshLayout {

    private boolean mOpenLoadMore;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpenLoadMore(boolean openLoadMore) {
        mOpenLoadMore = openLoadMore;
    }

    @Override
    protected boolean canPullUp() {
        return super.canPullUp() || (mOpenLoadMore && isEnabled());
    }
}

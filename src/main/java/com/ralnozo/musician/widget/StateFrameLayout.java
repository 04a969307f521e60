/*
 * Switches a frame between its XML children, which are the content, and three state pages inflated
 * on first use: loading, no data and no network. changeState gets the wanted page through
 * getStateView, records and hides the content children's visibilities when leaving content, and
 * shows only the new state's page. Going back to content restores the recorded visibilities. Pages
 * are added as children too, so isStateView is how the content walks tell them apart. Setting a
 * page's click listener inflates that page early, and the no-data text is stored and applied
 * whenever its page exists.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 多状态布局：xml中的子view是内容，另外有加载中、无数据、无网络三种状态页，用changeState切换。
 * 状态页在第一次用到时才加载（放在数据绑定之后，不会被绑定类扫描到）。
 */
public class StateFrameLayout extends FrameLayout {

    /**
     * Any string other than these four makes getStateView throw IllegalArgumentException;
     * changeState ignores null and the current state.
     */
    private static final String STATE_CONTENT = "STATE_CONTENT";
    private static final String STATE_LOADING = "STATE_LOADING";
    private static final String STATE_NO_DATA = "STATE_NO_DATA";
    private static final String STATE_NO_NETWORK = "STATE_NO_NETWORK";

    private final Map<String, View> mStateViews = new HashMap<>();
    /**
     * Visibility each content child had when content was last hidden; a child missing here, such
     * as one added while a state page showed, comes back VISIBLE.
     */
    private final Map<View, Integer> mContentVisibility = new HashMap<>();
    private String mState = STATE_CONTENT;
    private String mNoDataMsg;

    public StateFrameLayout(Context context) {
        this(context, null);
    }

    public StateFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @LayoutRes
    private static int getStateLayout(String state) {
        switch (state) {
            case STATE_LOADING:
                return R.layout.loading_page;
            case STATE_NO_DATA:
                return R.layout.include_no_data;
            case STATE_NO_NETWORK:
                return R.layout.include_no_network;
            default:
                throw new IllegalArgumentException("unknown state " + state);
        }
    }

    /**
     * 取状态页，没有加载过就先加载（隐藏着）。内容状态返回null
     */
    public View getStateView(String state) {
        if (STATE_CONTENT.equals(state)) {
            return null;
        }
        View view = mStateViews.get(state);
        if (view == null) {
            // The frame is passed as parent only for layout params; addView below appends the page
            // after the content children, so it is drawn above them.
            view = LayoutInflater.from(getContext()).inflate(getStateLayout(state), this, false);
            // 状态页挡住内容区，不让点击穿透
            view.setClickable(true);
            // A page inflated ahead of time, for example by setting a listener, stays GONE unless
            // its state is already the current one.
            view.setVisibility(state.equals(mState) ? VISIBLE : GONE);
            mStateViews.put(state, view);
            addView(view);
            if (STATE_NO_DATA.equals(state) && mNoDataMsg != null) {
                applyNoDataMsg(view);
            }
        }
        return view;
    }

    public void changeState(String state) {
        if (state == null || state.equals(mState)) {
            return;
        }
        // Inflating first means an unknown state throws before any content is hidden or mState
        // changes.
        if (!STATE_CONTENT.equals(state)) {
            getStateView(state);
        }
        // Visibilities are recorded only when leaving content, so going from loading to no data
        // keeps the record from the first hide.
        if (STATE_CONTENT.equals(mState)) {
            hideContent();
        }
        mState = state;
        // Every inflated page is set, so the page of the previous state is hidden and only the new
        // one shows; for content all pages go GONE.
        for (Map.Entry<String, View> entry : mStateViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey().equals(state) ? VISIBLE : GONE);
        }
        if (STATE_CONTENT.equals(state)) {
            showContent();
        }
    }

    /**
     * 给某个状态页里的view设置点击事件，如无网络页的重新加载按钮
     */
    public void setStateViewOnClickListener(String state, @IdRes int viewId, OnClickListener listener) {
        View stateView = getStateView(state);
        if (stateView == null) {
            return;
        }
        View view = stateView.getId() == viewId ? stateView : stateView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 无网络页的重新加载
     */
    public void setNetWorkReloadListener(OnClickListener listener) {
        setStateViewOnClickListener(STATE_NO_NETWORK, R.id.tv_reload, listener);
    }

    /**
     * 无数据页显示的文字
     */
    public void setDefaultNoDataMsg(String msg) {
        // Stored so a no-data page inflated later still gets the text; a page that already exists
        // is updated at once.
        mNoDataMsg = msg;
        View view = mStateViews.get(STATE_NO_DATA);
        if (view != null) {
            applyNoDataMsg(view);
        }
    }

    private void applyNoDataMsg(View noDataView) {
        View textView = noDataView.findViewById(R.id.tv_no_data);
        if (textView instanceof TextView) {
            ((TextView) textView).setText(mNoDataMsg);
        }
    }

    private boolean isStateView(View view) {
        // Scans the values of the map, which holds at most three pages, once for each child
        // checked.
        return mStateViews.containsValue(view);
    }

    private void hideContent() {
        mContentVisibility.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                // Example: a child that was INVISIBLE when loading started is later restored as
                // INVISIBLE, not VISIBLE.
                mContentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
    }

    private void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                Integer visibility = mContentVisibility.get(child);
                child.setVisibility(visibility != null ? visibility : VISIBLE);
            }
        }
        // Cleared so a later hide starts from a fresh record and no stale visibility is reused.
        mContentVisibility.clear();
    }
}

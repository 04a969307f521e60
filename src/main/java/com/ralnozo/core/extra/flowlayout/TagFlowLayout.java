/*
 * Builds one child per adapter item and toggles each view's selected state on click, keeping the
 * selected positions in insertion order. setAdapter registers this layout as the adapter's
 * listener, so setSelectedList on the adapter rebuilds all views and reapplies the pre-selected
 * positions. The limit comes from setMaxSelectCount: with the default of 0, clicks change nothing;
 * with 1, a new click moves the selection; with more, clicks stop once the set is full.
 */
package com.ralnozo.core.extra.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：标签由TagAdapter生成，点击切换选中（view的selected状态）。
 * 默认不可选；maxSelectCount为1时点别的标签直接换选，大于1时选满后不能再选。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = 0;
    /**
     * Stores positions, not views. The LinkedHashSet keeps click order, and getSelectedList
     * returns positions in that order.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    /**
     * Maps each position to its view so single-select mode can find the previous tag and clear it.
     * Positions whose getView returned null have no entry.
     */
    private final SparseArray<View> mTagViews = new SparseArray<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must not be null; a null adapter fails on this call.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current count clears every selection instead of trimming
        // it.
        if (mSelectedView.size() > count) {
            mSelectedView.clear();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
        }
        mSelectedMax = count;
    }

    /**
     * 选中的位置
     */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the internal set.
        return new LinkedHashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        // The set is cleared first because changeAdapter only adds the pre-checked positions back.
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mTagViews.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (tagView == null) {
                continue;
            }
            // The adapter position is captured here. When getView returns null for an earlier
            // item, this position differs from the child index.
            final int position = i;
            addView(tagView);
            mTagViews.put(i, tagView);
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
                // Pre-checked positions ignore mSelectedMax, so the starting selection can exceed
                // the limit.
                tagView.setSelected(true);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(v, position);
                }
            });
        }
    }

    private void doSelect(View tagView, int position) {
        if (mSelectedMax <= 0) {
            return;
        }
        // Clicking a tag that is already selected always deselects it, even when the set is full.
        if (tagView.isSelected()) {
            tagView.setSelected(false);
            mSelectedView.remove(position);
            return;
        }
        // Single-select mode moves the selection. Example: max 1 with tag 2 selected; clicking tag
        // 5 clears tag 2 and leaves {5}.
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer pre = mSelectedView.iterator().next();
            View preView = mTagViews.get(pre);
            if (preView != null) {
                preView.setSelected(false);
            }
            mSelectedView.clear();
        } else if (mSelectedView.size() >= mSelectedMax) {
            return;
        }
        tagView.setSelected(true);
        mSelectedView.add(position);
    }

}

/*
 * Holds the tag data and the set of positions to select when the tag views are built. It notifies
 * one registered listener when that set is replaced. The layout reads the count, the items and the
 * pre-selected positions through package-private methods.
 */
package com.ralnozo.core.extra.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的数据适配器，getView为每条数据生成一个标签view。
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    /**
     * Only one listener is kept, and setting a new one replaces the old one.
     */
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0.
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 预先选中的位置
     */
    public void setSelectedList(int... positions) {
        // The call replaces the previous positions. Duplicates collapse in the set, and positions
        // past the count are never matched.
        mCheckedPosList.clear();
        if (positions != null) {
            for (int position : positions) {
                mCheckedPosList.add(position);
            }
        }
        // The attached TagFlowLayout rebuilds every tag view in response.
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        // The live set is returned, not a copy.
        return mCheckedPosList;
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    private void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}

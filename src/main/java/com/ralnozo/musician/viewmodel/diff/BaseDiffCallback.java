/*
 * Holds copies of an old and a new list of Diffable items for DiffUtil to compare, and also acts
 * as the ListUpdateCallback that forwards DiffUtil's updates to a RecyclerView adapter. Key and
 * content checks are delegated to each item's isPrimaryKeyEquals and isSameData. For a pair that
 * matches by key but differs in content, getChangePayload copies the new data into the old item.
 * Call enableLoadMore before the diff is computed. Without an adapter, the update callbacks only
 * log.
 */
package com.ralnozo.musician.viewmodel.diff;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseDiffCallback extends DiffUtil.Callback implements ListUpdateCallback {
    private static final String TAG = BaseDiffCallback.class.getSimpleName();
    /**
     * Both lists are filled by addAll in the constructor, so later changes to the caller's lists
     * do not alter the sizes DiffUtil sees; a null argument leaves that list empty.
     */
    protected List<Diffable> mOldList = new ArrayList<>();
    protected List<Diffable> mNewList = new ArrayList<>();
    /**
     * A single object per callback; DefaultDiffable compares by reference, so this entry matches
     * only itself and never counts as changed.
     */
    protected Diffable loadMoreDiffable = new DefaultDiffable();
    /**
     * When false, getChangePayload leaves old items untouched.
     */
    public boolean openInherited = true;
    /**
     * Null unless given to the three-argument constructor or setAdapter; each update callback
     * checks it before notifying.
     */
    private RecyclerView.Adapter mAdapter;

    public BaseDiffCallback(List<? extends Diffable> oldList, List<? extends Diffable> newList) {
        if (oldList != null) {
            mOldList.addAll(oldList);
        }
        if (newList != null) {
            mNewList.addAll(newList);
        }
    }

    public BaseDiffCallback(List<? extends Diffable> oldList, List<? extends Diffable> newList, RecyclerView.Adapter adapter) {
        if (oldList != null) {
            mOldList.addAll(oldList);
        }
        if (newList != null) {
            mNewList.addAll(newList);
        }
        this.mAdapter = adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * 启用加载更多
     */
    public void enableLoadMore() {
        // Adding the same object to both lists makes DiffUtil pair them as the last item on each
        // side; each call appends one more entry to both.
        mOldList.add(loadMoreDiffable);
        mNewList.add(loadMoreDiffable);
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    public Diffable getOld(int oldItemPosition) {
        return mOldList.get(oldItemPosition);
    }

    public Diffable getNew(int newItemPosition) {
        return mNewList.get(newItemPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return getOld(oldItemPosition).isPrimaryKeyEquals(getNew(newItemPosition));
    }

    /**
     * 比较通过getOld和getNew获取的对象中的内容
     *
     * @param oldItemPosition int: The position of the item in the old list
     * @param newItemPosition int: The position of the item in the new list
     * @return True if the contents of the items are the same or false if they are different.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return getOld(oldItemPosition).isSameData(getNew(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The old item is updated in place, and null is returned, so the adapter gets no payload
        // and binds the item in full.
        if (openInherited) {
            getOld(oldItemPosition).updateData(getNew(newItemPosition));
        }
        return null;
    }

    @Override
    public void onInserted(int position, int count) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeInserted(position, count);
        }
        // Logged whether or not an adapter is set.
        LogUtils.v(TAG, String.format("notifyItemRangeInserted(%1$d, %2$d)", position, count));
    }

    @Override
    public void onRemoved(int position, int count) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeRemoved(position, count);
        }
        LogUtils.v(TAG, String.format("notifyItemRangeRemoved(%1$d, %2$d)", position, count));
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (mAdapter != null) {
            mAdapter.notifyItemMoved(fromPosition, toPosition);
        }
        LogUtils.v(TAG, String.format("notifyItemMoved(%1$d, %2$d)", fromPosition, toPosition));
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeChanged(position, count, payload);
        }
        LogUtils.v(TAG, String.format("onChanged(%1$d, %2$d)", position, count));
    }
}

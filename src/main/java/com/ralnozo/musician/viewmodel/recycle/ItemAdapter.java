/*
 * Lays out a multi-type RecyclerView as consecutive sections, one per ItemViewModel, in list
 * order. Each showing section takes getShowCount rows and hidden ones take none. Positions are
 * mapped to sections by walking the list and summing show counts, so getItemCount,
 * getItemViewType, getPositionByType and onBindViewHolder all agree. The list is refilled from
 * getViewModel in onDataChangedComplete, which then calls notifyDataSetChanged.
 */
package com.ralnozo.musician.viewmodel.recycle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 多类型列表的适配器：按顺序排列各个 ItemViewModel，每个显示中的 ItemViewModel 占 getShowCount 行，
 * item 类型为它的 getType，布局为它的 getLayoutId
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    /**
     * Sections in display order; the row mapping below is worked out again from this list on every
     * call, not cached.
     */
    private final ArrayList<ItemViewModel> mItemModels = new ArrayList<>();

    public abstract ItemHolder createItemHolder(ViewDataBinding binding, int itemType);

    public abstract ItemParentViewModel getViewModel();

    public void addItemViewModel(ItemViewModel model) {
        mItemModels.add(model);
    }

    /**
     * 数据开始更新：清空当前的各段
     */
    public void onDataChangedStart() {
        mItemModels.clear();
    }

    /**
     * 数据更新完成：取 ViewModel 的各段并刷新列表
     */
    public void onDataChangedComplete() {
        mItemModels.clear();
        // Copies the view model's list, so later changes to that list reach the adapter only
        // through another call here.
        mItemModels.addAll(getViewModel().getItemModels());
        notifyDataSetChanged();
    }

    public ItemViewModel getItemModelByType(int type) {
        // Hidden sections are searched too, and the first match wins, so sections sharing a type
        // share the first one's layout.
        for (ItemViewModel model : mItemModels) {
            if (model.getType() == type) {
                return model;
            }
        }
        return null;
    }

    /**
     * 该类型的段在列表中的起始位置，没有显示时为 -1
     */
    public int getPositionByType(int type) {
        // Example: sections A showing 2 rows, B hidden, C showing 3 rows: C starts at 2, and B
        // gives -1.
        int position = 0;
        for (ItemViewModel model : mItemModels) {
            if (model.isShow()) {
                if (model.getType() == type) {
                    return position;
                }
                position += model.getShowCount();
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ItemViewModel model : mItemModels) {
            if (model.isShow()) {
                count += model.getShowCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (ItemViewModel model : mItemModels) {
            if (model.isShow()) {
                if (position < start + model.getShowCount()) {
                    return model.getType();
                }
                start += model.getShowCount();
            }
        }
        // Reached only when position is at or past the total row count.
        throw new IndexOutOfBoundsException("position " + position + " out of " + start);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getItemModelByType(viewType).getLayoutId();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return createItemHolder(binding, viewType);
    }

    /**
     * 把该行在所属段中的位置交给 holder
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // With the same sections, position 3 falls in C, so the holder gets 3 - 2 = 1.
        int start = 0;
        for (ItemViewModel model : mItemModels) {
            if (model.isShow()) {
                if (position < start + model.getShowCount()) {
                    holder.dataChanged(position - start);
                    return;
                }
                start += model.getShowCount();
            }
        }
    }
}

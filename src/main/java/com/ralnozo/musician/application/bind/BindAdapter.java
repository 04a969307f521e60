/*
 * RecyclerView adapter base driven by data binding. onCreateViewHolder inflates mLayoutId and asks
 * the subclass to wrap the binding in its holder. onBindViewHolder sets the row's item on that
 * binding, flushes it and then calls the holder's own hook. Rows come from mDataList, which
 * getItemCount reads.
 */
package com.ralnozo.musician.application.bind;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器：每一行用 layoutId 创建 binding，并把该行数据设置到 variableId 对应的变量上
 */
public abstract class BindAdapter<H extends BindHolder<?>, T> extends RecyclerView.Adapter<H> {
    private final int mLayoutId;
    private final int mVariableId;
    protected List<T> mDataList = new ArrayList<>();

    public BindAdapter(int layoutId, int variableId) {
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    protected abstract H createBindHolder(ViewDataBinding binding);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return createBindHolder(binding);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.mBinding.setVariable(mVariableId, mDataList.get(position));
        // Applies the binding now rather than on the next frame, so the row shows the new item
        // before it is measured and drawn.
        holder.mBinding.executePendingBindings();
        // Called after the binding is applied, so the holder sees the new values.
        holder.onAdapterBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Returns the live list; changes made through it need an adapter notify call before they show.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 复制一份数据，传入 null 时清空；不会通知刷新
     */
    public void setDataList(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<T>() : new ArrayList<>(dataList);
    }
}

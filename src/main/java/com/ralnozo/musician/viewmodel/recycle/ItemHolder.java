/*
 * ViewHolder base for ItemAdapter rows: the adapter binds by calling dataChanged with the row's
 * index inside its section, not the list position.
 */
package com.ralnozo.musician.viewmodel.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ItemAdapter 的 ViewHolder
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定数据时调用，itemPosition 为该行在所属 ItemViewModel 中的位置
     */
    public abstract void dataChanged(int itemPosition);
}

/*
 * Base RecyclerView adapter that keeps its items in an ArrayList it owns: item count and position
 * lookup read that list, and setDataList replaces its contents by copying.
 */
package com.ralnozo.musician.application.bind;

import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<VH extends RecyclerView.ViewHolder, D extends BaseModel>
        extends RecyclerView.Adapter<VH> {
    protected ArrayList<D> mDataList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the backing list itself, so changes made through it change the adapter's items.
     */
    public List<D> getDataList() {
        return mDataList;
    }

    public void setDataList(List<D> dataList) {
        mDataList.clear();
        // A null list simply leaves the adapter empty. No notify call is made here.
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    public D getData(int position) {
        return mDataList.get(position);
    }


}

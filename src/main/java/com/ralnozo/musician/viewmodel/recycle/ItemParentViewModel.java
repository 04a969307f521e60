/*
 * Owns the ordered sections that ItemAdapter reads through getItemModels, plus a refreshing flag.
 */
package com.ralnozo.musician.viewmodel.recycle;

import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;

/**
 * 多类型列表的 ViewModel，持有各段的 ItemViewModel
 */
public abstract class ItemParentViewModel extends BaseViewModel {
    protected ArrayList<ItemViewModel> mItemModels = new ArrayList<>();
    private boolean mRefreshing;

    public ItemParentViewModel() {
        // createModels runs inside this constructor, before any subclass field initializers or
        // constructor body, so it can rely only on state set up by this class.
        createModels();
    }

    /**
     * 创建各段的 ItemViewModel（用 addItemViewModel 加入）
     */
    protected abstract void createModels();

    public ArrayList<ItemViewModel> getItemModels() {
        // Returns the live list; ItemAdapter copies it when it refreshes.
        return mItemModels;
    }

    public void addItemViewModel(ItemViewModel model) {
        mItemModels.add(model);
    }

    public void cleanItemViewModel() {
        mItemModels.clear();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }
}

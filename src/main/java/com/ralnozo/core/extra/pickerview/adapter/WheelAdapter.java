package com.ralnozo.core.extra.pickerview.adapter;

/**
 * Wheel 适配器接口 Interface for a wheel adapter.
 */
public interface WheelAdapter<T> {

    /**
     * 获取项目条目 Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取项目
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text or null
     */
    T getItem(int index);

    /**
     * 获取项目在数据中的位置
     * Gets the index of an item.
     *
     * @param item the wheel item
     * @return the index of the item
     */
    int indexOf(T item);
}

/*
 * Exposes a list to a wheel by index. An index out of range returns null, which WheelView draws as
 * empty text.
 */
package com.ralnozo.core.extra.pickerview.adapter;

import java.util.List;

/**
 * 列表数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        // Keeps the list by reference, so later changes to it show on the next read.
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        // Matches by equals and returns -1 when the item is absent.
        return items.indexOf(item);
    }
}

/*
 * Presents a run of integers without storing them: the item at an index is minValue + index.
 */
package com.ralnozo.core.extra.pickerview.adapter;

/**
 * 连续整数（minValue到maxValue，含两端）的滚轮适配器
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included. Example: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return null;
    }

    @Override
    public int indexOf(Integer item) {
        // The inverse of getItem. Example: minValue 1990 and item 2000 give 10.
        return item - minValue;
    }
}

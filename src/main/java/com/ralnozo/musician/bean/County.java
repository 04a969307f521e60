/*
 * Third level of the address picker, holding only a name.
 */
package com.ralnozo.musician.bean;

import com.ralnozo.core.extra.pickerview.model.IPickerViewData;

/**
 * 区县, 地址选择器的第三级
 * 只有名称, 选择器的ID也用名称
 */
public class County implements IPickerViewData {

    private String name;

    public County() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getPickerViewID() {
        // Two counties with the same name therefore share a picker ID.
        return name;
    }
}

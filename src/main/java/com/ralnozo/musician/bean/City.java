/*
 * Second level of the address picker: the picker shows name and identifies the entry by code, and
 * county_list holds the third level.
 */
package com.ralnozo.musician.bean;

import com.ralnozo.core.extra.pickerview.model.IPickerViewData;

import java.util.ArrayList;

/**
 * 城市, 地址选择器的第二级
 * code: 云端记录的城市Code
 */
public class City implements IPickerViewData {

    private String code;
    private String name;
    private ArrayList<County> county_list;

    public City() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<County> getCounty_list() {
        return county_list;
    }

    public void setCounty_list(ArrayList<County> county_list) {
        this.county_list = county_list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getPickerViewID() {
        // code has no setter, so a City built with the constructor and setters returns null here.
        return code;
    }
}

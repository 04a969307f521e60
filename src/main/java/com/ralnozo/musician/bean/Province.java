/*
 * First level of the address picker: the picker shows name and identifies the entry by code, and
 * city_list holds the second level.
 */
package com.ralnozo.musician.bean;

import com.ralnozo.core.extra.pickerview.model.IPickerViewData;

import java.util.ArrayList;

/**
 * 省份, 地址选择器的第一级
 * code: 云端记录的省份Code
 */
public class Province implements IPickerViewData {

    private String code;
    private String name;
    private ArrayList<City> city_list;

    public Province() {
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

    public ArrayList<City> getCity_list() {
        return city_list;
    }

    public void setCity_list(ArrayList<City> city_list) {
        this.city_list = city_list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getPickerViewID() {
        // code has no setter, so a Province built with the constructor and setters returns null
        // here.
        return code;
    }
}

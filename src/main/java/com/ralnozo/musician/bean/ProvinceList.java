/*
 * Root of the picker data: a list of provinces, null until filled, with no setter.
 */
package com.ralnozo.musician.bean;

import java.util.List;

/**
 * 云端的省份城市列表
 */
public class ProvinceList {

    private List<Province> province_list;

    public ProvinceList() {
    }

    public List<Province> getProvince_list() {
        return province_list;
    }
}

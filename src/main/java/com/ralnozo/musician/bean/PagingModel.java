/*
 * list holds the items of a page and total_count the count reported with it; list is null and
 * total_count 0 until set.
 */
package com.ralnozo.musician.bean;

import java.util.List;

/**
 * 列表分页实体
 */
public class PagingModel<T> {
    private List<T> list;
    private int total_count;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}

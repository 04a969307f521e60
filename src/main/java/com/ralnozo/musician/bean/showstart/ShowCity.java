/*
 * Server response for the city picker: the located city, the server time, and the city groups.
 * Each ListBean pairs a title letter with its City list; these are plain holders without Parcel
 * support.
 */
package com.ralnozo.musician.bean.showstart;

import java.util.List;

/**
 * 演出城市列表
 * cur_city: 当前定位的城市, cur_time: 服务器时间(秒), list: 按首字母分组的城市
 */
public class ShowCity {

    private City cur_city;
    private long cur_time;
    private List<ListBean> list;

    public ShowCity() {
    }

    public City getCur_city() {
        return cur_city;
    }

    public long getCur_time() {
        return cur_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个首字母分组
     * title: 首字母, cityentry: 该组的城市
     */
    public static class ListBean {

        private String title;
        /**
         * Stays null when the response leaves it out, so callers should check before iterating.
         */
        private List<City> cityentry;

        public ListBean() {
        }

        public String getTitle() {
            return title;
        }

        public List<City> getCityentry() {
            return cityentry;
        }
    }
}

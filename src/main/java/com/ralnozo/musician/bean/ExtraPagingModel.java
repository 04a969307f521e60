/*
 * Adds to the inherited page list and total_count a header description of caller-chosen type E,
 * the song the list belongs to, and a summed amount that is 0 when never filled.
 */
package com.ralnozo.musician.bean;

import com.ralnozo.musician.bean.infos.Song;

/**
 * 带额外信息的列表分页实体：desc 为列表头部描述，song_info 为列表所属的歌曲，sum_total_amount 为总金额
 */
public class ExtraPagingModel<E, T> extends PagingModel<T> {
    private E desc;
    private Song song_info;
    private float sum_total_amount;

    public E getDesc() {
        return desc;
    }

    public Song getSong_info() {
        return song_info;
    }

    public void setSong_info(Song song_info) {
        this.song_info = song_info;
    }

    public float getSum_total_amount() {
        return sum_total_amount;
    }
}

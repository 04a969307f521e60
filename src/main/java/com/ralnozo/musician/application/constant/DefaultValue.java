/*
 * Integer defaults for how many items paged and ranking requests return.
 */
package com.ralnozo.musician.application.constant;

public class DefaultValue {

    /**
     * 接口的标准请求返回数据条目数
     */
    public static final int DEFAULT_PAGE_ITEM_COUNT = 20;
    public static final int DEFAULT_RANK_ITEM_COUNT = 50;
}

/*
 * Read-only flag telling whether another address may be added; false when never filled.
 */
package com.ralnozo.musician.bean.crowd;

/**
 * 收货地址数量限制
 * allowAdd: 是否还能添加收货地址
 */
public class ConsigneeCount {

    private boolean allowAdd;

    public ConsigneeCount() {
    }

    public boolean isAllowAdd() {
        return allowAdd;
    }
}

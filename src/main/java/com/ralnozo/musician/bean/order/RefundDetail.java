/*
 * Holds only the refund amount string; a plain holder that is not Parcelable.
 */
package com.ralnozo.musician.bean.order;

/**
 * 退换货详情
 * money: 退款金额(分)
 */
public class RefundDetail {

    private String money;

    public RefundDetail() {
    }

    public String getMoney() {
        return money;
    }
}

/*
 * Carries the id of an order, stored in the inherited bundle under "ORDER_ID".
 */
package com.ralnozo.musician.message.order;

import com.ralnozo.musician.message.BaseMessage;

public class OrderDeleteMessage extends BaseMessage {

    public String getOrderId() {
        return getBundle().getString("ORDER_ID");
    }

    /**
     * Returns this for chaining; getOrderId reads back the same literal key.
     */
    public OrderDeleteMessage setOrderId(String id) {
        getBundle().putString("ORDER_ID", id);
        return this;
    }
}

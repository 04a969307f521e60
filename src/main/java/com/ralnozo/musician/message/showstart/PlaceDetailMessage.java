/*
 * Pairs a site id with an array size, both plain int fields that stay 0 until set. The class adds
 * no parceling for them, so they live only in the object.
 */
package com.ralnozo.musician.message.showstart;

import com.ralnozo.musician.message.BaseMessage;

public class PlaceDetailMessage extends BaseMessage{

    private int siteId;

    private int arraySize;

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setArraySize(int arraySize) {
        this.arraySize = arraySize;
    }

    public int getSiteId() {
        return siteId;
    }

    public int getArraySize() {
        return arraySize;
    }
}

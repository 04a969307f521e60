/*
 * Holds one int, arraySize, in a plain field that starts at 0; the class declares no Parcel code,
 * so the value lives only in the object.
 */
package com.ralnozo.musician.message.showstart;

import com.ralnozo.musician.message.BaseMessage;

public class OrderListMessage extends BaseMessage {

    private int arraySize;

    public void setArraySize(int arraySize) {
        this.arraySize = arraySize;
    }

    public int getArraySize() {
        return arraySize;
    }
}

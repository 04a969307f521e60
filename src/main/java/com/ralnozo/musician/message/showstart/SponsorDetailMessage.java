/*
 * Holds a sponsor id and an array size as plain int fields that start at 0. No Parcel code is
 * declared, so this class carries neither value through a Parcel.
 */
package com.ralnozo.musician.message.showstart;

import com.ralnozo.musician.message.BaseMessage;

public class SponsorDetailMessage extends BaseMessage{
   private int  sponsorId;
    private int arraySize;

    public void setSponsorId(int sponsorId) {
        this.sponsorId = sponsorId;
    }

    public void setArraySize(int arraySize) {
        this.arraySize = arraySize;
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public int getArraySize() {
        return arraySize;
    }
}

/*
 * Holds a message type string in the inherited bundle and declares no CREATOR or Parcel
 * constructor of its own.
 */
package com.ralnozo.musician.message.msg;

import com.ralnozo.musician.message.BaseMessage;

public class OnreadMessageMsg extends BaseMessage {

    private static final String KEY_MSG_TYPE ="KEY_MSG_TYPE";


    /**
     * This is the only constructor, so a type must be given when the message is created.
     */
    public OnreadMessageMsg(String msg_type) {
        getBundle().putString(KEY_MSG_TYPE,msg_type);
    }

    public String getMsg_type() {
        return getBundle().getString(KEY_MSG_TYPE);
    }

    /**
     * Returns nothing, so this setter cannot be chained.
     */
    public void setMsg_type(String msg_type) {
        getBundle().putString(KEY_MSG_TYPE,msg_type);
    }
}

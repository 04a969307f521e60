package com.ralnozo.musician.util;

import com.ralnozo.musician.message.msg.OnreadMessageMsg;

import org.greenrobot.eventbus.EventBus;

public class MessageUtils {

    /**
     * Tells the message pages that messages of this type ("comment", "income", "praise") were
     * read.
     */
    public static void postOnreadMessageMsg(String msgType) {
        EventBus.getDefault().post(new OnreadMessageMsg(msgType));
    }
}

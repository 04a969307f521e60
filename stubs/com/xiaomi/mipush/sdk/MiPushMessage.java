// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves. Plain: there is
// no Xiaomi push service here, so registration never completes and no message arrives.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A pushed message, carried in the Intent extra "key_message" of a notification click. */
public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageId;
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", content=" + content + "}";
    }
}

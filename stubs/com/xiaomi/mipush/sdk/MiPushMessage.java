// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves. Plain: there is
// no Xiaomi push service here, so registration never completes and no message arrives.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A pushed message, carried in the Intent extra "key_message" of a notification click. */
public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageId;
    private String content;
    private String title;
    private String description;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", description=" + description
                + ", content=" + content + "}";
    }
}

// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves in this form. Plain: it
// behaves as on a device without Weibo, and sign-in answers cancelled.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException() {
    }

    public WeiboException(String message) {
        super(message);
    }

    public WeiboException(Throwable cause) {
        super(cause);
    }
}

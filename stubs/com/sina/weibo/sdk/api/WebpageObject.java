// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves in this form. Plain: it
// behaves as on a device without Weibo, and sign-in answers cancelled.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}

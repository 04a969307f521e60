// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which no registry serves. Plain: it
// behaves as on a device without WeChat installed.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;

    public WXTextObject(String text) {
        this.text = text;
    }

    @Override
    public boolean checkArgs() {
        return text != null && text.length() > 0 && text.length() <= 10 * 1024;
    }
}

// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which no registry serves. Plain: it
// behaves as on a device without WeChat installed.
package com.tencent.mm.sdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.IMediaObject {

    public String videoUrl;

    @Override
    public boolean checkArgs() {
        return videoUrl != null && videoUrl.length() > 0;
    }
}

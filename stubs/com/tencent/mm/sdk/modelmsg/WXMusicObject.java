// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which no registry serves. Plain: it
// behaves as on a device without WeChat installed.
package com.tencent.mm.sdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {

    public String musicUrl;
    public String musicDataUrl;

    @Override
    public boolean checkArgs() {
        return (musicUrl != null && musicUrl.length() > 0) || (musicDataUrl != null && musicDataUrl.length() > 0);
    }
}

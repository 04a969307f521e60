// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which no registry serves. Plain: it
// behaves as on a device without WeChat installed.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    private static final int MAX_THUMB_LENGTH = 32 * 1024;
    private static final int MAX_TITLE_LENGTH = 512;
    private static final int MAX_DESCRIPTION_LENGTH = 1024;

    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    /** A media object that checks out, a thumbnail up to 32 KB and title/description within limits. */
    final boolean checkArgs() {
        if (mediaObject == null || !mediaObject.checkArgs()) {
            return false;
        }
        if (thumbData != null && thumbData.length > MAX_THUMB_LENGTH) {
            return false;
        }
        if (title != null && title.length() > MAX_TITLE_LENGTH) {
            return false;
        }
        return description == null || description.length() <= MAX_DESCRIPTION_LENGTH;
    }
}

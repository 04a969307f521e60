// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which no registry serves. Plain: it
// behaves as on a device without WeChat installed.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Sharing a message: type 2. */
public class SendMessageToWX {

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public static final int WXSceneFavorite = 2;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public boolean checkArgs() {
            return message != null && message.checkArgs();
        }
    }
}

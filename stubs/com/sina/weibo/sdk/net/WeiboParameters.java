// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves in this form. Plain: it
// behaves as on a device without Weibo, and sign-in answers cancelled.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters of a Weibo open API call; the app key goes in as "source". */
public class WeiboParameters {

    private final LinkedHashMap<String, String> mParams = new LinkedHashMap<String, String>();

    public WeiboParameters(String appKey) {
        if (appKey != null) {
            mParams.put("source", appKey);
        }
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}

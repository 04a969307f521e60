// Stand-in for the Baidu passport SDK (com.baidu.sapi2), which no registry serves. Plain: there is no
// Baidu account service here, so no Baidu session ever exists and sign-in answers cancelled.
package com.baidu.sapi2.utils.enums;

/** Third parties the Baidu login page offers; the number travels in Message.what. */
public enum SocialType {
    QQ(1),
    SINA_WEIBO(2);

    private final int mType;

    SocialType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public static SocialType getSocialType(int type) {
        for (SocialType socialType : values()) {
            if (socialType.mType == type) {
                return socialType;
            }
        }
        return null;
    }
}

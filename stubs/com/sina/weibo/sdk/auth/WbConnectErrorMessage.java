// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves in this form. Plain: it
// behaves as on a device without Weibo, and sign-in answers cancelled.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {

    private final String mErrorCode;
    private final String mErrorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}

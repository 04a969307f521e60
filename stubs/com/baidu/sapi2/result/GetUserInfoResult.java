// Stand-in for the Baidu passport SDK (com.baidu.sapi2), which no registry serves. Plain: there is no
// Baidu account service here, so no Baidu session ever exists and sign-in answers cancelled.
package com.baidu.sapi2.result;

public class GetUserInfoResult {

    public static final int ERROR_CODE_NETWORK_UNAVAILABLE = -201;

    public String portrait;

    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}

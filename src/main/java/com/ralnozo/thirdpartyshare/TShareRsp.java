/*
 * Mutable result holder filled in through setters; it reports success until errorCode is changed.
 * The platform's own code and message have setters only and can be read back just through
 * toString, which prints all four fields.
 */
package com.ralnozo.thirdpartyshare;

/**
 * The outcome of one share request: one of {@link TShareConst.ErrorCode} with its message, and, for
 * THIRD_PARTY_ERROR, the platform's own code and message.
 */
public class TShareRsp {

    /**
     * Defaults to success, so a response that nobody fills in counts as successful.
     */
    private int errorCode = TShareConst.ErrorCode.SUCCESS;

    private String errorMsg;

    /**
     * Stays 0 unless a setter runs.
     */
    private int originErrorCode;

    private String originErrorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOriginErrorCode(int originErrorCode) {
        this.originErrorCode = originErrorCode;
    }

    public void setOriginErrorMsg(String originErrorMsg) {
        this.originErrorMsg = originErrorMsg;
    }

    @Override
    public String toString() {
        return "TShareRsp{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", originErrorCode=" + originErrorCode +
                ", originErrorMsg='" + originErrorMsg + '\'' +
                '}';
    }
}

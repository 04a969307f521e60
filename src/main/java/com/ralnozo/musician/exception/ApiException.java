/*
 * Carries a server result code and message, both set after construction through setters.
 */
package com.ralnozo.musician.exception;

/**
 * 接口返回的 errno 不是成功时抛出的异常，带有服务端的结果码和提示信息
 */
public class ApiException extends RuntimeException {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 服务端返回的提示信息，可直接展示给用户
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns errorMessage, so getMessage is null until setErrorMessage is called, whatever the
     * superclass holds.
     */
    @Override
    public String getMessage() {
        return errorMessage;
    }
}

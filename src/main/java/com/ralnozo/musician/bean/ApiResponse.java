/*
 * Read-only generic envelope: T is the type of the data payload, and no field has a setter.
 */
package com.ralnozo.musician.bean;

/**
 * 接口返回的统一外层结构：errno 为业务结果码（22000 为成功），errmsg 为服务端提示，data 为数据。
 * RetrofitCompose.baseApi 负责拆开它。
 */
public class ApiResponse<T> {
    private int errno;
    private String errmsg;
    private T data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}

/*
 * Integer codes for how far a task has got; ERROR is negative, and the positive values skip 3 and
 * 5.
 */
package com.ralnozo.xpress.model;

public class XTaskState {

    public static final int ERROR = -1;

    public static final int NONE = 0;

    public static final int CHECK_OK = 1;                //可连接

    public static final int RESPONSE_OK = 2;             //服务器响应

    public static final int RANGE_OK = 4;                //分段下载

    public static final int CHUNK_OK = 6;                //分段下载，且本地分段下载完成

    public static final int STRMING = 7;

    public static final int STREAM_OK = 8;
}

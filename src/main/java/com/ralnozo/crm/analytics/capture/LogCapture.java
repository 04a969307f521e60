package com.ralnozo.crm.analytics.capture;

import com.ralnozo.crm.analytics.action.LogAction;

import java.util.Map;

/**
 * 日志参数获取接口类
 */
public interface LogCapture {

    /**
     * 采集相关数据参数
     */
    Map<String, String> captureParam(LogAction logAction);
}

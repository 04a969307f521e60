/*
 * Default LogCapture that gathers nothing: captureParam returns null for any action, so callers
 * must accept a null map.
 */
package com.ralnozo.crm.analytics.capture;

import com.ralnozo.crm.analytics.action.LogAction;

import java.util.Map;

/**
 * Action中数据获取基类
 */
public class BaseLogCapture implements LogCapture{

    /**
     * 采集相关数据参数
     */
    @Override
    public Map<String, String> captureParam(LogAction logAction) {
        return null;
    }

}

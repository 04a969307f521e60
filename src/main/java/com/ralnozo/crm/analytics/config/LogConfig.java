/*
 * Defines two public static string constants, PID and MOD.
 */
package com.ralnozo.crm.analytics.config;

/**
 * 日志提交配置
 * FUNC     crm统计相关配置
 */
public class LogConfig {
    public static final String PID = "402";
    public static final String MOD = "android";
}

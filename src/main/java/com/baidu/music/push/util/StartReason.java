/*
 * Codes for why the push service was started. They are stored in StartReasonHolder and reported
 * minus one as startby, so BOOT_COMPLETED (3) goes out as 2. The values run from 1 to 8 with no
 * gaps.
 */
package com.baidu.music.push.util;

/**
 * 服务启动原因
 */
public final class StartReason {
    public static final int UNKNOWN = 1;         //未知
    public static final int START_BY_USER = 2;   //用户手动启动
    public static final int BOOT_COMPLETED = 3;  //开机完成
    public static final int CONNECT_CHANGE_BROADCAST = 4;    //网络连接广播
    public static final int START_BY_ALARM_TIMER = 5;        //闹铃时刻
    public static final int START_BY_USER_PRESENT = 6;       //用户解开屏幕
    public static final int START_BY_BAIDUYUN_PUSH = 7;      //云推送通知
    public static final int START_BY_NOTIFICATION = 8;       //点击通知启动
    private static final int[] VALUES = {UNKNOWN, START_BY_USER, BOOT_COMPLETED,
            CONNECT_CHANGE_BROADCAST, START_BY_ALARM_TIMER, START_BY_USER_PRESENT,
            START_BY_BAIDUYUN_PUSH, START_BY_NOTIFICATION};
    
    protected StartReason()
    {
        
    }
}

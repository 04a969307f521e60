/*
 * Event codes for reports; each report subtracts one to form feedback_type, so MESSAGE_RECEIVED
 * (1) is sent as 0 and APP_REGISTERED (4) as 3.
 */
package com.baidu.music.push.report;

/**
 * 需要上报的事件类型
 * 其值为feedback_type值+1
 */
public final class PushEvent {
    public static final int MESSAGE_RECEIVED = 1;        //收到消息
    public static final int NOTIFICATION_CLICKED = 2;    //通知栏点击事件
    public static final int SERVICE_CONNECTED = 3;       //有应用接入
    public static final int APP_REGISTERED = 4;          //app注册成功
    private static final int[] VALUES = {MESSAGE_RECEIVED, NOTIFICATION_CLICKED, SERVICE_CONNECTED,
            APP_REGISTERED};
    
    protected PushEvent()
    {   

    }
}

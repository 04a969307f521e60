/*
 * Reports that a push message arrived, as feedback_type 0 (MESSAGE_RECEIVED minus one). It sends
 * message id, app id and result, and adds the message type and the local time zone and hour:minute
 * only when asked.
 */
package com.baidu.music.push.report;

import android.content.Context;
import android.net.Uri;
import android.text.format.Time;

/**
 * 上报收到消息事件
 */
public final class MessageReceivedReport extends BaseReport {

	/**
	 * -1 means no type; fillParams sends msgType only when the value is zero or more.
	 */
	private int messageType = -1;
	private String msgId = null;
	private String appInfo = null;
	private String result = null;
	private boolean showTime = false;
	
	/**
	 * 通过消息类型，消息id，应用id，结果，以及是否显示现在的时区和当前时间构造上报对象
	 * 
	 * @param ctx 上下文环境
	 * @param msgType 消息类型
	 * @param msgId 消息id
	 * @param appInfo 应用id号
	 * @param result 结果
	 * @param showTime 是否显示现在的时区和当前时间
	 */
	public MessageReceivedReport(Context ctx, int msgType, long msgId, int appInfo, int result, boolean showTime) 
	{
		super(ctx);
		feedbackType = String.valueOf(PushEvent.MESSAGE_RECEIVED - 1);
		
		messageType = msgType;
		this.msgId = String.valueOf(msgId);
		this.appInfo = String.valueOf(appInfo);
		this.result = String.valueOf(result);
		this.showTime = showTime;
	}

	@Override
	public void fillParams(Uri.Builder builder) 
	{
		builder.appendQueryParameter("msgid", msgId);
		builder.appendQueryParameter("appinfo", appInfo);

		if(messageType>=0){
		    builder.appendQueryParameter("msgType", String.valueOf(messageType));
		}
		
		builder.appendQueryParameter("result", result);
		
		if (showTime)
		{
			// Hour and minute are joined without zero padding, so five past nine in the morning is
			// sent as "9:5".
			Time now = new Time();
			now.setToNow();
			
			//时区
			builder.appendQueryParameter("time_zone", now.timezone);
			//当前时间
			builder.appendQueryParameter("now_time", String.valueOf(now.hour) + ":" + String.valueOf(now.minute));
		}
	}

}

/*
 * Reports what happened to a notification, as feedback_type 1, sending result "clicked" or
 * "deleted" with the message id and app id.
 */
package com.baidu.music.push.report;

import android.content.Context;
import android.net.Uri;

/**
 * 上报通知栏点击事件
 */
public final class NotificationClickReport extends BaseReport {

	private String messageId = null;
	private String appInfo = null;
	private String clicked = null;
	
	/**
	 * 通过消息id，应用id，是否点击构造上报对象
	 * 
	 * @param clicked 是否点击
	 */
	public NotificationClickReport(Context ctx, long msgId, int appInfo, boolean clicked)
	{
		super(ctx);
		feedbackType = String.valueOf((PushEvent.NOTIFICATION_CLICKED - 1));
		messageId = String.valueOf(msgId);
		this.appInfo = String.valueOf(appInfo);
		// false maps to "deleted", so a dismissed notification is reported under the same event
		// type as a click.
		this.clicked = (clicked) ? "clicked" : "deleted";
	}

	@Override
	public void fillParams(Uri.Builder builder) 
	{
		builder.appendQueryParameter("result", clicked); //点击或删除
		builder.appendQueryParameter("msgid", messageId); //消息id
		builder.appendQueryParameter("appinfo", appInfo); //应用id
	}
}

/*
 * Reports either a service connection (feedback_type 2) or an app registration (feedback_type 3),
 * with the app entries collected by addAppInfo. addAppInfo must be called before start, because
 * fillParams reads the list on the report thread.
 */
package com.baidu.music.push.report;

import android.content.Context;
import android.net.Uri;

import com.baidu.music.push.util.StartReasonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报服务连接或应用注册事件
 */
public final class ServiceStartReport extends BaseReport {

	private List<String> appInfos = new ArrayList<String>(); //应用id和状态的数组
	private boolean connected = false; //true为服务连接事件，false为应用注册事件
	
	/**
	 * 
	 * @param ctx
	 * @param connected true为服务连接事件，false为应用注册事件
	 */
	public ServiceStartReport(Context ctx, boolean connected)
	{
		super(ctx);
		this.connected = connected;
		if (connected)
		    feedbackType = String.valueOf(PushEvent.SERVICE_CONNECTED - 1);
		else
		    feedbackType = String.valueOf(PushEvent.APP_REGISTERED - 1);
	}
	
	@Override
	public void fillParams(Uri.Builder builder) 
	{	
		String infos = null;
		// Entries are joined with ";", so 101:ok and 102:fail give "101:ok;102:fail"; with no
		// entries infos stays null.
		for (int i = 0; i < appInfos.size(); i++)
		{
			if (infos != null)
				infos = infos + ";" + appInfos.get(i);
			else
				infos = appInfos.get(i);
		}
		
		// startby is StartReasonHolder.startReason minus one, so UNKNOWN (1) is sent as 0.
		builder.appendQueryParameter("appinfo", infos);
		
		//只在服务连接事件时上报服务启动原因
		if (connected)
		    builder.appendQueryParameter("startby", String.valueOf(StartReasonHolder.startReason - 1));
	}
	
	public final void addAppInfo(int info, String status)
	{
		appInfos.add(String.valueOf(info) + ":" + status);
	}
}

/*
 * Sends one statistics event as an HTTP GET request on its own thread. A subclass constructor sets
 * feedbackType and its own fields, then the caller invokes start. The thread runs run, which adds
 * the common query parameters and then calls the subclass's fillParams for the event-specific
 * ones. It then sends the URL and logs whether the response status was 200.
 */
package com.baidu.music.push.report;

import android.content.Context;
import android.net.Uri;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;

import java.net.HttpURLConnection;

/**
 * 按照nsclick方案上报数据，数据以http请求发送
 */
public abstract class BaseReport implements Runnable
{
    private LogHelper2 log = new LogHelper2("nsclick.BaseReport");
    private Thread thread = null;
    private Context context = null;
    protected String feedbackType = null;
	
	/**
	 * The thread is created here but not started, so the subclass constructor can finish setting
	 * feedbackType and its fields before start launches run.
	 */
	protected BaseReport(Context ctx)
	{
		context = ctx;
		thread = new Thread(this);
	}

    /**
     * 启动上报线程
     */
	public final void start()
	{
		if (thread != null)
			thread.start();
	}
	
	@Override
	public void run()
	{
	    // Without a context the device id cannot be read, so no request is sent.
	    if (context == null) 
	    {
	        log.error("nsclick BaseReport currentContext is null");
	        return;
	    }
		
		//nsclick地址：serv_path[?query][#fragment]
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		builder.authority("click.example");
		builder.path("v.gif");
		
		//根据统计项目需求传入不同参数
		builder.appendQueryParameter("pid", "313");
		builder.appendQueryParameter("ref", "pushsdk");
		builder.appendQueryParameter("ver", "1.3.0");
		builder.appendQueryParameter("ci", PushMessages.getDeviceId(context));
		builder.appendQueryParameter("type", "baseservice");
		// feedbackType is set by each subclass constructor to a PushEvent value minus one.
		builder.appendQueryParameter("feedback_type", feedbackType);
		builder.appendQueryParameter("os", "Android");
		
        // Subclass parameters are appended after the common ones, so they come later in the query
        // string.
        fillParams(builder);
		String url = builder.build().toString();
        PushMessages pm = new PushMessages(url);
        
        // Any status other than 200 counts as a failure; the outcome is only logged and the
        // request is not retried.
        if (pm.send().getStatusCode() != HttpURLConnection.HTTP_OK)
        {
            log.error("send nsclick report failed! " + url);
        }
        else
        {
            log.info("send nsclick successful! " + url);
        }
	}

    /**
     * 由子类填充具体的数据
     * 
     * @param builder 用于构造http请求
     */
	public abstract void fillParams(Uri.Builder builder);
}

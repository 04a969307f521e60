/*
 * Coordinates the push service among installed apps that answer the same command broadcast and
 * keep PushSDKVersion preferences. hasHigherPriorityPushApp compares this app's sdk version and
 * priority with those stored by other packages. getServiceState and isOtherServiceRunning inspect
 * the system's running-service list, and startPushService starts the local PushService.
 * setAlarmToRestart and cancelAlarm manage a repeating restart broadcast; the static alarmIntent
 * lets cancelAlarm cancel the same PendingIntent within this process.
 */
package com.baidu.music.push.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import com.baidu.music.push.service.PushService;

import java.util.List;

/**
 * 处理多个应用多个推送
 */
public final class ServiceHelper
{
	private static LogHelper2 logger = new LogHelper2("PushServiceSingleService");
	/**
	 * Cap passed to getRunningServices; services beyond the first 50 returned are not examined.
	 */
	private static int maxServices = 50; //查询运行中服务的最大数量
    /**
     * Holds only the latest alarm; after the process restarts it is null, so cancelAlarm then does
     * nothing.
     */
    private static PendingIntent alarmIntent; //保留该副本以便取消闹钟
	
	/**
	 * Returns false when no receiver handles the command action, when this app has no stored sdk
	 * version, or when another package with the same version has a greater priority; otherwise it
	 * returns true.
	 */
	public static boolean hasHigherPriorityPushApp(Context context)
	{
		Intent intent = new Intent("com.baidu.music.push.cmd");
		PackageManager pManager = context.getPackageManager();
		List<ResolveInfo> resolves = pManager.queryBroadcastReceivers(intent, 0);
		if (resolves.size() == 0) return false;
		
		SharedPreferences preferences = context.getSharedPreferences("PushSDKVersion", Context.MODE_WORLD_READABLE);
		
		String version = preferences.getString("push sdk version", null);
		int priority = preferences.getInt("priority", 0);
		if (version == null || "".equals(version))
			return false;
		
        for (ResolveInfo infoItem : resolves)
        {
        	//过滤掉自己
        	String packageName = infoItem.activityInfo.packageName;
        	// This app's own receiver is part of the query result, so it is skipped.
        	if (context.getPackageName().equals(packageName)) continue;
        	
        	SharedPreferences preferencesOhter;
			try {
				Context ctx = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
	        	preferencesOhter = ctx.getSharedPreferences("PushSDKVersion", Context.MODE_WORLD_READABLE);
				String versionOhter = preferencesOhter.getString("push sdk version", null);
				
				int priorityOhter = preferencesOhter.getInt("priority", 0);
				
				// Versions must match exactly; with own priority 1 and the other's 3 the result is
				// false, while equal priorities keep the loop going.
				if ((version.equals(versionOhter)) && ((priority < priorityOhter)))
				{
	        		//获取关联的app uuid
	        		String uuid = preferencesOhter.getString("uuid", null);
	        		if (uuid != null && !"".equals(uuid))
					{
						// Before returning, the other app's uuid is copied into this app's
						// preferences.
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("uuid", uuid);
						editor.commit();
					}
					
					return false;
				}
				
			} catch (PackageManager.NameNotFoundException e) {
				// A package whose context cannot be created is skipped and the loop continues.
				LogHelper2.logStackTrace(e);
			}
        }
		
        return true;
	}

	/**
	 * 查询当前的服务状态
	 * 
	 * @return 返回当前的服务状态
	 */
	public static ServiceState getServiceState(Context context, String pushServiceClassName)
	{
        // sendBroadcast is asynchronous, so receivers of this stop command may not have acted yet
        // when the running list is read below.
        Intent intent = new Intent("com.baidu.music.push.serv.start");
        intent.putExtra("CMD", "stop service");
        context.sendBroadcast(intent);
        
	    ServiceState state = ServiceState.NO_INSTANCE_RUNNING;
        
		ActivityManager manager = (ActivityManager) context.getSystemService(android.app.Service.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serList = manager.getRunningServices(maxServices);
		
		if (serList.size() == 0) 
		{
			logger.info("Current Service State: " + ServiceState.NO_INSTANCE_RUNNING);
			return ServiceState.NO_INSTANCE_RUNNING;
		}
		
		for (int i = 0; i < serList.size(); i++)
		{
			ActivityManager.RunningServiceInfo info = serList.get(i);
			// A match in another package ends the scan at once, while a match in this package is
			// remembered and the scan continues, so OTHER_PACKAGE_RUNNING takes precedence.
			if (info.service.getClassName().equals(pushServiceClassName))
			{
				String packageName = info.service.getPackageName();
				if (packageName.equals(context.getPackageName()))
				{
					state = ServiceState.THIS_PACKAGE_RUNNING;
				}
				else
				{
					state = ServiceState.OTHER_PACKAGE_RUNNING;
					break;
				}
			}
		}
		
		logger.info("Current Service State: " + state);
		return state;
	}
	
	/**
	 * 检查是否有其他包的PushService在运行
	 */
	public static boolean isOtherServiceRunning(Context context)
	{
		ActivityManager manager = (ActivityManager)context.getSystemService(android.app.Service.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serList = manager.getRunningServices(maxServices);
		
		if (serList.size() == 0) 
		{
			logger.info("Current Service State: " + ServiceState.NO_INSTANCE_RUNNING);
			return false;
		}
		
		for (int i = 0; i < serList.size(); i++)
		{
			ActivityManager.RunningServiceInfo info = serList.get(i);
			// Unlike getServiceState, the class compared here is always PushService rather than a
			// name supplied by the caller.
			if (info.service.getClassName().equals(PushService.class.getName())
					&& (!info.service.getPackageName().equals(context.getPackageName())))
				return true;
		}
		
		logger.info("No other push service running!");
		return false;
	}

    /**
     * 启动push服务
	 */
    public static void startPushService(Context context)
	{
		Intent intent = new Intent(context, PushService.class);
		context.startService(intent);
	}

    /**
     * 设定定时重启service进程广播
     */
    public static void setAlarmToRestart(int intervalSecond, int nFlag, Context context)
    {
        // A non-positive interval or a null context leaves any existing alarm untouched.
        if (intervalSecond > 0 && context != null) {
            Intent intent = new Intent("com.baidu.music.push.serv.start.1.3");
            intent.putExtra("CMD", "service need to restart ver1.3");

            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request code
            // nFlag before creating the new one.
            alarmIntent = PendingIntent.getBroadcast(context, nFlag, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
        	// The product is int arithmetic, fitting only up to 2147483 seconds; for 300 it gives
        	// 300000 ms, so the first firing is five minutes from now.
        	long timeLong = intervalSecond * 1000 + SystemClock.elapsedRealtime();

        	logger.debug("setAlarmToRestart: " + intervalSecond * 1000);
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);

            // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
            // device; after the first firing the alarm repeats at the same interval.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    timeLong, intervalSecond * 1000, alarmIntent);
        }
    } 
    
    public static void cancelAlarm( Context context) {
        // Does nothing if no alarm was set in this process.
        if (alarmIntent != null && context != null) {
            logger.debug("cancelCurrentAlarm");
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(alarmIntent);
        }
    }
}

/*
 * Logs tagged messages to logcat and, when file output is on, appends them to a per-day text file
 * on external storage. The switches enabled, level and writeFile and the package name are static
 * and shared by all instances. The Context constructor loads them from the PushSDKVersion
 * preferences and forces full file logging when a ForceRecordLog.txt marker exists in the log
 * directory; the tag-only constructor changes none of them. Each debug, info or error call checks
 * enabled and level, writes to logcat, then hands the line to writeToFile, which serializes file
 * appends on a shared lock.
 */
package com.baidu.music.push.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogHelper2
{
	private static boolean enabled = false;  //是否启用日志功能
	/**
	 * A message passes when level is at most the call's threshold: debug needs 0, info 1 or less,
	 * error 3 or less, so level 1 drops debug but keeps info and error.
	 */
	private static int level = 0; 			 //日志级别，debug（0）、info（1）、error（3）
	private static String packageName = null;

	private static String forceLogFileName = "ForceRecordLog.txt";
	private static String logDirPath = File.separator + "baidu" 
		+ File.separator + "MusicPushLog1.2";
	
	private static String legacyLogDirPath = File.separator + "baidu" 
			+ File.separator + "MusicPushLog";
	
	private static final Object lock = new Object();
	
	private static Boolean writeFile = false;  //写入文件
	private static String logFileName = "PushLog.txt";
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	private String tag = null;

	/**
	 * @param tag 日志标记
	 */
	public LogHelper2(Context context, String tag)
	{
		this.tag = tag;
		// With a null context the earlier static settings stay as they were.
		if (context != null)
		{
			//从配置中读取日志配置信息
		    SharedPreferences preferences = context.getSharedPreferences("PushSDKVersion", Context.MODE_WORLD_READABLE);
			enabled = preferences.getBoolean("enable log", false);
			level = preferences.getInt("log level", 0);
			writeFile = preferences.getBoolean("write file", false);
			
			packageName = context.getPackageName();
		}
		
		// The older log directory is removed on every construction while external storage is
		// mounted, whether or not a context was given.
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
		{
			//清除SD上旧版本的日志
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + legacyLogDirPath;
			File f = new File(path);
			if (f.exists() && f.isDirectory())
				deleteRecursively(f);
		}
		
		//检查是否存在需要记录日志的标记文件
		String logDir = getLogDir(false);
		if (logDir != null && new File(logDir, forceLogFileName).exists())
		{
			// The marker overrides the preference values: every level is logged and file output is
			// turned on.
			enabled = true;
			level = 0;
			writeFile = true;
		}
	}
	
	public LogHelper2(String tag)
	{
		this.tag = tag;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public final void debug(String msg)
	{
		if (enabled && level <= 0)
		{
            Log.d(tag, msg);
            writeToFile("DEBUG", tag, msg);
		}
	}
	
	public final void info(String msg)
	{
		if (enabled && level <= 1)
		{
            Log.v(tag, msg);
            writeToFile("INFO", tag, msg);
		}
	}
	
	public final void error(String msg)
	{
		if (enabled && level <= 3)
		{
		    Log.e(tag, msg);
		    writeToFile("ERROR", tag, msg);
		}
	}
	
	public static void logStackTrace(Throwable tr)
	{
		if (enabled && level <= 0)
		{
			tr.printStackTrace();
			String tag = "printStackTrace";
	       	String msg = "";
	       	if (tr != null) {
		       	StringWriter writer = new StringWriter();
		       	PrintWriter printWriter = new PrintWriter(writer);
		       	tr.printStackTrace(printWriter);
	       		msg = writer.toString();
	       	}
	       	writeToFile("DEBUG", tag, msg);
		}
	}
	/**
	 * 使用指定标记输出调试日志
	 */
	public static void debug(String tag, String msg)
	{
		if (enabled && level <= 0)
		{
            Log.d(tag, msg);
            writeToFile("DEBUG", tag, msg);
		}
	}

	private static void writeToFile(String l, String t, String msg)
	{
		if (writeFile)
		{
			// true creates the directory if missing; null means storage is not mounted or the
			// directory could not be made, and the line is dropped.
			String logDir = getLogDir(true);
			if (logDir == null) return;  //判断SD卡可读写
			
			//取当前日期，用于文件名
			Time now = new Time();
			now.setToNow();
			// Time months are zero-based, hence the +1, and nothing is zero-padded, so the fifth
			// day of the third month gives a file named "<year>-3-5PushLog.txt".
			String dateForFileName = now.year + "-" + (now.month + 1) + "-" + now.monthDay;
			String message;
			Date date = new Date();
			
			// SimpleDateFormat keeps internal state while formatting, so the shared instance is
			// locked for each use.
			synchronized (dateFormat) {
				// Line layout: package name, [pid][thread id], timestamp, level, tag and message;
				// packageName reads as "null" until a Context constructor has run.
				message = packageName + "  ["+android.os.Process.myPid()+"]["+Thread.currentThread().getId()+"]" + dateFormat.format(date) + "    " + l + "    " + t + "    " + msg;
			}
			
			//写入公开的目录
            synchronized (lock) {
                try {
                    File f = new File(logDir, dateForFileName + logFileName);
                    if (!f.exists())
                        f.createNewFile();
                    if (f.exists()) {
                        // true opens the file in append mode, so each call adds one line to that
                        // day's file.
                        FileWriter fileWriter = new FileWriter(f, true);
                        BufferedWriter writer = new BufferedWriter(fileWriter);
                        try {
                            writer.write(message);
                            writer.newLine();
                        } finally {
                            // Closing the BufferedWriter flushes the buffered line to the file.
                            writer.close();
                            fileWriter.close();
                        }
                    }
                } catch (IOException e) {
                    // I/O failures go only to logcat and are not rethrown to the caller.
                    Log.e("LogHelper", "Write log to file failed");
                }
            }
		}
	}
	
	/**
	 * 返回日志存放目录
	 * 
	 * @param createDir 记录时不存在目录则创建，获取时不创建
	 * @return 目录存在时返回目录，否则返回null
	 */
	private static String getLogDir(boolean createDir)
	{
		String dir = null;
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
		{
			dir = Environment.getExternalStorageDirectory().getAbsolutePath() + logDirPath;
			File f = new File(dir);
			// mkdir creates only the last level, so if the parent baidu folder is missing nothing
			// is made and null is returned.
			if (!f.exists() && createDir)
				f.mkdir();
			if (f.exists())
				return dir;
		}
		return null;
	}
	
	/**
	 * 删除文件或非空文件夹
	 */
	private static void deleteRecursively(File f)
	{
		if (f.isDirectory())
		{
			File[] files = f.listFiles();
			// listFiles returns null on an I/O error; the directory delete below is still
			// attempted.
			if (files != null)
			{
				for (File child : files)
					deleteRecursively(child);
			}
			// Children are removed first because File.delete fails on a non-empty directory.
			f.delete();
		}
		else
		{
			f.delete();
		}
	}
}

package com.baidu.utility;

import android.util.Log;

/**
 * 日志输出工具：每个实例带一个tag，是否输出由全局开关enableLog决定。
 */
public class LogHelper {

	/** global switch, shared by every tag */
	private static boolean enabled = false;

	private String tag = null;

	public LogHelper(String tag) {
		this.tag = tag;
	}

	/**
	 * enable or disable the log of every LogHelper
	 * @param enableLog
	 */
	public void enableLog(boolean enableLog) {
		enabled = enableLog;
	}

	public void debugShow(String msg) {
		if (enabled) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public void infoShow(String msg) {
		if (enabled) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public void warnShow(String msg) {
		if (enabled) {
			Log.w(tag, String.valueOf(msg));
		}
	}

	public void errorShow(String msg) {
		if (enabled) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}

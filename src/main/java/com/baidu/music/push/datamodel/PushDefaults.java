package com.baidu.music.push.datamodel;

/**
 * startTimeDefault and endTimeDefault are left at the Java default of 0.
 */
public final class PushDefaults {
	public static long startTimeDefault;
	public static long endTimeDefault;
	public static long defaultTimeZero;
	public static int defaultPushEnable;

	static {
		defaultTimeZero = 0L;
		defaultPushEnable = 1;
	}
}

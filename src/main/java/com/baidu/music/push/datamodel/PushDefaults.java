package com.baidu.music.push.datamodel;

/**
 * liveRoomId and liveUserId are left at the Java default of 0.
 */
public final class PushDefaults {
	public static long liveRoomId;
	public static long liveUserId;
	public static long liveSessionId;
	public static int liveAppId;

	static {
		liveSessionId = 0L;
		liveAppId = 1;
	}
}

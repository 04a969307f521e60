/*
 * Process-wide mutable start reason, UNKNOWN until other code assigns it.
 */
package com.baidu.music.push.util;

/**
 * 保存最后一次开始推送服务的原因
 */
public final class StartReasonHolder {
	public static int startReason = StartReason.UNKNOWN; //服务启动原因
}

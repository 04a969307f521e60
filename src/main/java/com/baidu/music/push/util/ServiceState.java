package com.baidu.music.push.util;

/**
 * 定义服务的当前状态
 */
public enum ServiceState {
	/**
	 * 服务没有运行
	 */
	NO_INSTANCE_RUNNING,

	/**
	 * 属于相同包名的服务在运行
	 */
	THIS_PACKAGE_RUNNING,

	/**
	 * 其他包的服务在运行
	 */
	OTHER_PACKAGE_RUNNING
}

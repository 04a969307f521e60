package com.ralnozo.core.extra.sharesdk;

import cn.sharesdk.framework.Platform;

/**
 * 自定义每一个平台的分享内容的回调接口
 */
public interface ShareContentCustomizeCallback {

	/**
	 * 当分享操作发生的时候的回调
	 * @param plat 自定义当前的分享平台对象
	 * @param sp 支持分享的公共字段
	 */
	public void onShare(Platform plat, Platform.ShareParams sp);

}

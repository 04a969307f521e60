/*
 * Defines the event id strings for Baidu Mobile Statistics and a single method that reports one of
 * them.
 */
package com.ralnozo.musician.util;

import com.baidu.mobstat.StatService;
import com.ralnozo.utils.MusicianUtils;

public class MtjUtils {

	/**
	 * 	移动统计
	 */
	public static final class EVENT_ID{
		public static final String RECENT_SHOWSTART = "recent_showstart";

//		详情页
		public static final String CROWDFUNDING_DETAIL_PAGESHOW = "crowdfunding_detail_pageshow";			// 进入详情的点击热度
		public static final String CROWDFUNDING_SUPPORT = "crowdfunding_support";							// 认购按钮的点击数

		public static final String TAB_RECOMMEND_SHOWSTART = "tab_recommend_showstart";
		public static final String TAB_RECOMMEND_MORECROWDFUNDING = "tab_recommend_morecrowdfunding";		// 更多众筹点击热度
		public static final String TAB_RECOMMEND_CROWDFUNDING = "tab_recommend_crowdfunding";
		public static final String TAB_DYNAMIC_CROWDFUNDING = "tab_dynamic_crowdfunding";
		public static final String CLICK_MISPUSH_MESSAGE = "click_mispush_message";						// 点击推送消息数
		public static final String RECEIVE_MISPUSH_MESSAGE = "receive_mispush_message";						// 接收推送消息数

	}

	/**
	 * Reports the event through the app context from MusicianUtils, always with the label
	 * "eventLabel" and a count of 1 per call, whatever id is given.
	 */
	public static final void sendEventPoint(String id) {
		StatService.onEvent(MusicianUtils.getContext(), id,
				"eventLabel", 1);
	}

}

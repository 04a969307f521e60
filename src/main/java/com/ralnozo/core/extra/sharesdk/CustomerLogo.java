package com.ralnozo.core.extra.sharesdk;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 由用户自定义外观的Logo对象
 */
public class CustomerLogo {

	/** Logo图标 */
	public Bitmap logo;

	/** Logo文字标签 */
	public String label;

	/** 显示Logo的视图的点击事件的侦听器 */
	public View.OnClickListener listener;

}

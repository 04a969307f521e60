package com.ralnozo.core.extra.pickerview.listener;

/**
 * 滑轮滚动选择项更改事件侦听器
 */
public interface OnItemSelectedListener {
	/**
	 * 选择项更改事件  Callback method to be invoked when current item changed
	 * @param index the current item index 
	 */
	void onItemSelected(int index);
}

/*
 * Single-method callback for a dismiss event; the argument arrives as an untyped Object.
 */
package com.ralnozo.core.extra.pickerview.listener;

/**
 * Function:消失监听器回调接口
 */
public interface OnDismissListener {
	void onDismiss(Object o);
}

/*
 * Callback contract for a payment outcome: success or failure with a response entity, error codes,
 * or a numeric message type.
 */
package com.ralnozo.music.pay.listener;

import com.ralnozo.music.pay.entity.BasePayResponseEntity;

public interface PayResponseListener<T extends BasePayResponseEntity> {

	public void onSuccess(T lhdResponseEntity);

	// 相应结果，取消，失败，异常
	public void onFail(T lhdResponseEntity);

	public void onError(Integer... error);

	public void handleMessage(int msgType);
}

/*
 * Base listener for response handlers. Subclasses must implement onError and onFail, while the
 * success and message hooks do nothing by default. A listener can also carry a JavaScriptCallback
 * and a control entity, set together through setJavaScriptCallback. The do… methods use them to
 * run a script or to start a web login.
 */
package com.ralnozo.music.listener;

import com.ralnozo.music.entity.BaseResponseEntity;
import com.ralnozo.music.entity.response.JavaScriptControlResponseEntity;
import com.ralnozo.music.utils.StringUtils;

import org.json.JSONObject;

public abstract class ResponseListener<T extends BaseResponseEntity> {
	private JavaScriptCallback mCallback;
	private JavaScriptControlResponseEntity mEntity;
	/**
	 * setIsNeedClose is final, so subclasses cannot change how this flag is set, though they may
	 * override isNeedClose.
	 */
	private boolean isNeedClose = true;
	
	/**
	 * 出错时回调，参数为错误码
	 */
	public abstract void onError(Integer... arg);

	/**
	 * 操作成功
	 */
	public void onSuccess(T response) {};
	
	/**
	 * 操作成功，对应response为空的情况
	 */
	public void onSuccess(int code) {};
	
	/**
	 * 操作失败，并且有返回Entity内容
	 */
	public abstract void onFail(T response);
	
	/**
	 * 消息处理(程序内的相关事件)
	 */
	public void handleMessage(int code){};
	
	/**
	 * 第三方登录用到的方法
	 * @param dev 第三方名称
	 * @param jobj 从第三方获取的参数
	 */
	public void onOtherThirdLogin(String dev, JSONObject jobj) {
		
	}

	/**
	 * 是否需要关闭操作，默认是关闭模式
	 */
	public final void setIsNeedClose(boolean isNeedClose) {
		this.isNeedClose = isNeedClose;
	}
	
	/**
	 * 是否需要关闭操作
	 */
	public boolean isNeedClose() {
		return isNeedClose;
	}
	
	public final void setJavaScriptCallback(JavaScriptCallback callback, JavaScriptControlResponseEntity entity) {
		mCallback = callback;
		mEntity = entity;
	}
	
	public final void doJavaScriptCallback() {
		// Does nothing unless both the callback and the entity were set and the entity names a
		// non-empty method.
		if (mCallback!=null && mEntity!=null && !StringUtils.isEmpty(mEntity.getCallback()))
			mCallback.onCallback(getCallbackString(mEntity.getCallback()));
	}
	
	public final void doJavaScriptCallbackForQQWebLogin() {
		if (mCallback!=null)
			mCallback.onQQWebLogin();
	}
	
	protected String getCallbackString(String method) {
		// Builds a call with no arguments: a method named refresh gives javascript:refresh().
		String meth = "javascript:" + method + "()";
		return String.format(meth);
	}
}

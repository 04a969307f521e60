/*
 * Invisible activity that receives the redirect after an Alipay withhold signing, closes itself at
 * once, and reports success to the PayManager listener from onDestroy. onCreate captures the
 * listener, the expected return URL and the incoming intent data. onDestroy reports success only
 * when that data contains both the return URL and the success keyword, ignoring case; otherwise it
 * reports nothing.
 */
package com.ralnozo.music.pay.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.ralnozo.music.pay.PayManager;
import com.ralnozo.music.pay.config.Config;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.listener.PayResponseListener;

@SuppressLint("DefaultLocale")
public final class AliPayWithholdActivity extends Activity {
	public static final String TAG = AliPayWithholdActivity.class
			.getSimpleName();
	private PayResponseListener mListener;
	private String mDataString;
	private String mReturnUrl;
	private String mScheme;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate creates the window, so the activity
		// never shows a visible frame.
		setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		super.onCreate(savedInstanceState);

		mListener = PayManager.getInstance().getPayListener();
		if (mListener != null) {
			mListener.handleMessage(1);
		}
		mReturnUrl = PayManager.getInstance().getReturnUrl();
		mScheme = getIntent().getScheme();
		mDataString = getIntent().getDataString();
		this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mReturnUrl != null
				&& mDataString != null
				&& mDataString.toLowerCase().contains(
						mReturnUrl.toLowerCase())
				&& mDataString.toLowerCase().contains(
						Config.ALIPAY_SIGN_SUCCESS_KEY_WORDS.toLowerCase())) {
			// Clears the signing flag and the pending check task before building the result; the
			// order id goes into the entity only when it is present, and is then cleared.
			PayManager.getInstance().resetAliPaySigning();
			PayManager.getInstance().cancelCheckResultTask();
			BasePayResponseEntity payResponseEntity = new BasePayResponseEntity();
			String orderId = PayManager.getInstance().getOrderId();
			if (!StringUtils.isEmpty(orderId)) {
				payResponseEntity.setOrderId(orderId);
				PayManager.getInstance().clearOrderId();
			}
			if (mListener != null) {
				mListener.onSuccess(payResponseEntity);
			}
		}
	}

}

/*
 * Hosts a web payment flow. A title bar and a PayWebView beneath it are built in code, and the
 * request entity is read from the "request" extra. Payment starts only when a network is connected
 * and the entity is present. Results go to the listener held by PayManager, and the order id
 * stored in PayManager acts as shared state. Success paths report onSuccess and clear the id
 * before finishing, so onDestroy finds it empty. If the id is still set when the activity is
 * destroyed, onDestroy reports onFail with userCancel set.
 */
package com.ralnozo.music.pay.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralnozo.music.pay.PayManager;
import com.ralnozo.music.pay.PayWebView;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.request.CmbPayRequestEntity;
import com.ralnozo.music.pay.listener.PayResponseListener;
import com.ralnozo.music.pay.ui.PayTitleView;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("NewApi")
public final class CmbPayActivity extends Activity {
	public static final String TAG = CmbPayActivity.class
			.getSimpleName();
	public static final String REQUEST = "request";

	private PayTitleView mTitleView;
	private PayWebView mWebView;
	private CmbPayRequestEntity mRequestEntity;
	private PayResponseListener mListener;

	// ---------------- View id 生成方法（用于 API 17 以下）----------------//

	private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

	/**
	 * Generate a value suitable for use in
	 * {@link View#setId(int)}. This value will not collide with ID values
	 * generated at build time by aapt for R.id.
	 * 
	 * @return a generated ID value
	 */
	private static int generateViewId() {
		// Compare-and-set retry loop: each caller returns the value it saw and moves the counter
		// on, so concurrent callers get distinct ids. At 0x00FFFFFF the caller gets that value and
		// the counter wraps to 1.
		for (;;) {
			final int result = sNextGeneratedId.get();
			// aapt-generated IDs have the high byte nonzero; clamp to the range
			// under that.
			int newValue = result + 1;
			if (newValue > 0x00FFFFFF)
				newValue = 1; // Roll over to 1, not 0.
			if (sNextGeneratedId.compareAndSet(result, newValue)) {
				return result;
			}
		}
	}

	// --------------------------------------------------------------------------//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mListener = PayManager.getInstance().getPayListener();
		RelativeLayout root = new RelativeLayout(this);
		root.setBackgroundColor(Color.WHITE);
		mTitleView = new PayTitleView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(this, 45));
		mTitleView.setLayoutParams(params);

		// View.generateViewId exists only from API 17. An id is needed because the web view is
		// placed BELOW the title by its id.
		if (Build.VERSION.SDK_INT < 17) {
			mTitleView.setId(generateViewId());
		} else {
			mTitleView.setId(View.generateViewId());
		}
		mTitleView.setTitle("招行一网通支付");
		mTitleView
				.setOnClickListener(new PayTitleView.TitleOnClickListener() {
					@Override
					public void onReturn() {

						// Every branch ends in finish. When the page can go back and payment is
						// not done, the first branch adds nothing. After a payment succeeds,
						// onSuccess is sent and the order id is cleared first, which keeps
						// onDestroy from also reporting a cancel.
						if (mWebView != null && mWebView.canGoBack()
								&& !mWebView.isPaySuccess()) {

						} else if (mWebView.isPaySuccess()) {
							PayResponseListener listener = PayManager
									.getInstance().getPayListener();
							if (listener != null) {
								BasePayResponseEntity entity = new BasePayResponseEntity();
								entity.setOrderId(PayManager.getInstance()
										.getOrderId());
								listener.onSuccess(entity);
							}
							PayManager.getInstance().clearOrderId();
						}
						CmbPayActivity.this.finish();
					}

					@Override
					public void onRefresh() {
						if (mWebView != null) {
							mWebView.reload();
						}

					}
				});
		root.addView(mTitleView);
		mWebView = new PayWebView(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.BELOW, mTitleView.getId());
		mWebView.setLayoutParams(layoutParams);
		root.addView(mWebView);
		setContentView(root);
		// A missing entity or no connection shows a toast and finishes; onDestroy then reports a
		// cancel only if an order id is already stored.
		mRequestEntity = (CmbPayRequestEntity) getIntent().getSerializableExtra(REQUEST);
		if(isNetworkAvailable()){
			if(mRequestEntity!=null){
				mWebView.startCmbPay(mRequestEntity);
			}else{
				Toast.makeText(CmbPayActivity.this, "获取支付数据失败，请重试", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
		else{
			Toast.makeText(CmbPayActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		
	}
	
	

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A non-empty order id here means no success was reported. For example, if the user backs
		// out mid-payment the id is still set, so onFail goes out with userCancel true and the id
		// is cleared.
		String orderId = PayManager.getInstance().getOrderId();
		if (!StringUtils.isEmpty(orderId)) {
			BasePayResponseEntity entity = new BasePayResponseEntity();
			entity.setOrderId(orderId);
			entity.setUserCancel(true);
			PayManager.getInstance().clearOrderId();
			if (mListener != null) {
				mListener.onFail(entity);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never steps through web history. With history and no success, it closes the page;
		// after a success, it reports onSuccess, clears the id and closes. With no history and no
		// success, default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null) {

			if (mWebView.canGoBack() && !mWebView.isPaySuccess()) {
				this.finish();
				return true;
			} else if (mWebView.isPaySuccess()) {
				PayResponseListener listener = PayManager.getInstance()
						.getPayListener();
				if (listener != null) {
					BasePayResponseEntity entity = new BasePayResponseEntity();
					entity.setOrderId(PayManager.getInstance().getOrderId());
					listener.onSuccess(entity);
				}
				PayManager.getInstance().clearOrderId();
				this.finish();
				return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	private boolean isNetworkAvailable() {
		try {
			ConnectivityManager cm = ((ConnectivityManager) this
					.getSystemService("connectivity"));
			if (cm != null) {
				NetworkInfo[] info = cm.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; ++i) {
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Both methods pass keyboard handling to the web view and do nothing if it does not exist.
	 */
	public void notifyCloaseKeyboard(){
		if(mWebView!=null){
			mWebView.notifyCloaseKeyboard();
		}
	}
	
	
	public void closeKeyboardIfInvisible(boolean currentKeyboardIsVisible){
		if(mWebView!=null){
			mWebView.closeKeyboardIfInvisible(currentKeyboardIsVisible);
		}
	}
}

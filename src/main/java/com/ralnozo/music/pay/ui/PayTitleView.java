/*
 * Builds a 45dp white title bar entirely in code: a clickable return area on the left holding a
 * text button, a centred title, and a thin divider along the bottom. The constructor runs
 * initView, so every child view exists as soon as the bar is created. Taps on either the return
 * area or its text are handled by the bar itself and passed to the one TitleOnClickListener set
 * through setOnClickListener. If no listener is set, taps are ignored.
 */
package com.ralnozo.music.pay.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.music.pay.utils.DensityUtil;

public class PayTitleView extends RelativeLayout implements View.OnClickListener {
	private TextView mTitle;
	private TextView mReturnBtn;
	private View mDivider;
	private Context mContext;
	private RelativeLayout mReturnLayout;
	/**
	 * Receives return taps; while it is null, onClick does nothing.
	 */
	private TitleOnClickListener mListener = null;

	public PayTitleView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	/**
	 * Takes a TitleOnClickListener, so it is an overload next to View.setOnClickListener rather
	 * than an override; each call replaces the previous listener.
	 */
	public void setOnClickListener(TitleOnClickListener listener) {
		mListener = listener;
	}

	// 初始化控件
	public void initView() {
		LayoutParams layoutParams = null;
		// Sets the bar's own size to full width by 45dp, converted to pixels for the screen
		// density.
		setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(mContext, 45)));
		setBackgroundColor(Color.parseColor("#ffffff"));

		mReturnLayout = new RelativeLayout(mContext);
		LayoutParams returnLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pins the return area to the left edge and centres it vertically, with 15dp of space
		// before it and 30dp after it.
		returnLayoutParams.setMargins(DensityUtil.dip2px(mContext, 15), 0,
				DensityUtil.dip2px(mContext, 30), 0);
		returnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		returnLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		mReturnLayout.setClickable(true);
		mReturnLayout.setOnClickListener(this);
		addView(mReturnLayout, returnLayoutParams);

		mReturnBtn = new TextView(mContext);
		LayoutParams returnBtnParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		returnBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mReturnBtn.setGravity(Gravity.CENTER);
		mReturnBtn.setTextSize(15);
		mReturnBtn.setTextColor(Color.parseColor("#000000"));

		mReturnBtn.setText("返回");
		mReturnBtn.setClickable(true);
		// The text and its container both register this bar as their listener, so a tap on either
		// one reaches onClick.
		mReturnBtn.setOnClickListener(this);
		mReturnLayout.addView(mReturnBtn, returnBtnParams);

		mTitle = new TextView(mContext);
		mTitle.setTextSize(18);
		mTitle.setTextColor(Color.parseColor("#000000"));
		mTitle.setText("支付");
		layoutParams = new LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		addView(mTitle, layoutParams);

		mDivider = new View(mContext);
		mDivider.setBackgroundColor(Color.parseColor("#ededed"));
		layoutParams = new LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(mContext, 0.5f));
		// Keeps the divider on the bottom edge at a height of 0.5dp, converted through
		// DensityUtil.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		addView(mDivider, layoutParams);

	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	/**
	 * Replaces the return text with a drawable background: the text is cleared, the button is
	 * fixed at 10 by 18dp, and the container gets new params with 12dp vertical margins and 10dp
	 * side padding. These new params drop the vertical-centre rule that initView set.
	 */
	public void setReturnIcon(int resID) {

		if (mReturnLayout == null || mReturnBtn == null) {
			return;
		}
		LayoutParams returnLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		returnLayoutParams.setMargins(DensityUtil.dip2px(mContext, 5),
				DensityUtil.dip2px(mContext, 12),
				DensityUtil.dip2px(mContext, 20),
				DensityUtil.dip2px(mContext, 12));
		returnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		mReturnLayout.setLayoutParams(returnLayoutParams);
		mReturnLayout.setPadding(DensityUtil.dip2px(mContext, 10), 0,
				DensityUtil.dip2px(mContext, 10), 0);

		LayoutParams returnBtnParams = new LayoutParams(
				DensityUtil.dip2px(mContext, 10),
				DensityUtil.dip2px(mContext, 18));
		returnBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mReturnBtn.setLayoutParams(returnBtnParams);
		mReturnBtn.setText("");
		mReturnBtn.setBackgroundResource(resID);
	}

	public interface TitleOnClickListener {
		public void onReturn();

		public void onRefresh();
	}

	@Override
	public void onClick(View v) {
		if (null == mListener) {
			return;
		}
		// The return container is a RelativeLayout and the return button is a TextView, so both
		// lead to onReturn; nothing in this class triggers onRefresh.
		if ((v instanceof RelativeLayout) || (v instanceof TextView)) {
			mListener.onReturn();
		}
	}
}

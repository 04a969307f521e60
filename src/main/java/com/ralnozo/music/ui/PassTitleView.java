/*
 * A 45 dp white title bar built in code, with a return area on the left, a centered title and a
 * thin bottom divider. The return area is a RelativeLayout wrapping a TextView, and both forward
 * clicks to this view's onClick, which calls onReturn on the shared ErrorViewOnClickListener.
 * setReturnIcon swaps the return text for a drawable and resizes the area around it.
 */
package com.ralnozo.music.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.music.pay.utils.DensityUtil;

public class PassTitleView extends RelativeLayout implements View.OnClickListener {
    private TextView mReturnBtn;
    private TextView mTitle;
    private RelativeLayout mReturnLayout;
    private View mDivider;
    private Context mContext = null;
    /**
     * Set by ErrorView; while null, return taps do nothing.
     */
    private ErrorView.ErrorViewOnClickListener mListener = null;

    public PassTitleView(Context context) {
        super(context);

        mContext = context;
        initView();
    }

    /**
     * Overloads View.setOnClickListener and does not register this bar itself as a click target.
     */
    public void setOnClickListener(ErrorView.ErrorViewOnClickListener listener) {
        mListener = listener;
    }

    public void initView() {
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,45)));
        this.setBackgroundColor(Color.parseColor("#ffffff"));

        mReturnLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.dip2px(mContext,15), 0, DensityUtil.dip2px(mContext,30), 0);
        layoutParams.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        mReturnLayout.setClickable(true);
        // The wrapper and the text inside it are both clickable and both use this listener, so a
        // tap on either one calls onReturn.
        mReturnLayout.setOnClickListener(this);
        addView(mReturnLayout, layoutParams);

        mReturnBtn = new TextView(mContext);
        RelativeLayout.LayoutParams returnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        returnParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
        mReturnBtn.setGravity(Gravity.CENTER);
        mReturnBtn.setTextSize(15);
        mReturnBtn.setTextColor(Color.parseColor("#000000"));
        mReturnBtn.setText("返回");
        mReturnBtn.setClickable(true);
        mReturnBtn.setOnClickListener(this);
        mReturnLayout.addView(mReturnBtn, returnParams);

        mTitle = new TextView(mContext);
        mTitle.setTextSize(18);
        mTitle.setTextColor(Color.parseColor("#000000"));
        // Default title text, which ErrorView replaces through setTitle.
        mTitle.setText("其它方式登录");
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(mTitle, textParams);

        mDivider = new View(mContext);
        mDivider.setBackgroundColor(Color.parseColor("#ededed"));
        // Half a dp tall and pinned to the bottom edge.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,0.5f));
        dividerParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(mDivider, dividerParams);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setReturnIcon(int resId) {
        if (mReturnLayout != null && mReturnBtn != null) {
            // The new params drop CENTER_VERTICAL and use 12 dp top and bottom margins instead.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 12), DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 12));
            layoutParams.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            mReturnLayout.setLayoutParams(layoutParams);
            // The padding widens the tap area: 10 dp on each side of the 10 dp icon gives a target
            // 30 dp wide.
            mReturnLayout.setPadding(DensityUtil.dip2px(mContext,10), 0, DensityUtil.dip2px(mContext,10), 0);

            RelativeLayout.LayoutParams returnParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(mContext,10), DensityUtil.dip2px(mContext,18));
            returnParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
            mReturnBtn.setLayoutParams(returnParams);
            // Clears the text so only the background drawable shows inside the 10 x 18 dp box.
            mReturnBtn.setText("");
            mReturnBtn.setBackgroundResource(resId);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Clicks come only from mReturnLayout and mReturnBtn, which match the RelativeLayout
            // and TextView checks.
            if (v instanceof RelativeLayout || v instanceof TextView) {
                mListener.onReturn();
            }
        }
    }
}

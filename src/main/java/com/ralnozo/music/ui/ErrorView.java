/*
 * Full-screen error panel built in code, with a title bar at the top and a block holding an
 * optional image and a message. Taps on the title bar's return area reach the listener's onReturn
 * through PassTitleView, while taps on the block reach onRefresh through this view's onClick.
 * Until a listener is set through setOnClickListener, every tap is ignored.
 */
package com.ralnozo.music.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.music.pay.utils.DensityUtil;

public class ErrorView extends RelativeLayout implements View.OnClickListener {
    private Context mContext = null;
    private PassTitleView mTitleView;
    private TextView mTextView;
    private ImageView mFlower;
    /**
     * Shared with mTitleView by setOnClickListener; while null, clicks are dropped.
     */
    private ErrorViewOnClickListener mListener = null;

    public interface ErrorViewOnClickListener {
        void onReturn();
        void onRefresh();
    }

    public ErrorView(Context context) {
        super(context);

        mContext = context;
        initView();
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type; it relies on mTitleView,
     * which the constructor has already built.
     */
    public void setOnClickListener(ErrorViewOnClickListener listener) {
        mListener = listener;
        mTitleView.setOnClickListener(mListener);
    }

    public void initView() {
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(Color.parseColor("#f9f9f9"));
        // Clickable so that taps on blank areas are consumed here rather than reaching views
        // underneath.
        this.setClickable(true);

        mTitleView = new PassTitleView(mContext);
        // 45 dp, the same height PassTitleView gives itself.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,45));
        titleParams.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mTitleView.setTitle("网络错误");
        addView(mTitleView, titleParams);

        LinearLayout layout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // The block is pinned 160 dp below the top rather than centered vertically.
        layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 160), 0, 0);
        layout.setOrientation(LinearLayout.VERTICAL);

        mFlower = new ImageView(mContext);
        LinearLayout.LayoutParams flowerParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 75), DensityUtil.dip2px(mContext, 75));
        flowerParams.gravity = Gravity.CENTER_HORIZONTAL;
        mFlower.setContentDescription("error_icon");
        mFlower.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Hidden until setImage supplies a picture, so by default only the text shows.
        mFlower.setVisibility(GONE);

        mTextView = new TextView(mContext);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, DensityUtil.dip2px(mContext, 20), 0, 0);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        mTextView.setTextSize(15);
        mTextView.setTextColor(Color.parseColor("#666666"));
        mTextView.setText("网络连接失败，点击重试");

        layout.addView(mFlower, flowerParams);
        layout.addView(mTextView, textParams);
        layout.setClickable(true);
        // The whole block, not just the text, is the tap target for onRefresh.
        layout.setOnClickListener(this);
        addView(layout, layoutParams);
    }

    public void setTitle(String title) {
        mTitleView.setTitle(title);
    }

    public void setString(String str) {
        mTextView.setText(str);
    }

    public void setReturnIcon(int resId) {
        mTitleView.setReturnIcon(resId);
    }

    /**
     * 设置错误界面中部图片
     * @param resId 图片id
     */
    public void setImage(int resId) {
        // Also makes the image visible, undoing the GONE set in initView.
        if (mFlower != null) {
            mFlower.setImageResource(resId);
            mFlower.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Only the content block is registered with this listener, so the LinearLayout check
            // selects it.
            if (v instanceof LinearLayout) {
                mListener.onRefresh();
            }
        }
    }
}

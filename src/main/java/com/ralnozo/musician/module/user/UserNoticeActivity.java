/*
 * Shows a notice passed in by the launching intent in a text view whose web links open in the
 * app's web page screen instead of the default link handler. onCreate sets the layout, hands the
 * text to formatTextView, builds the title bar with back and player icons, and pads the root below
 * the status bar when immersive mode is supported. formatTextView swaps each URLSpan for an inner
 * MyURLSpan that uses the activity's colours and binding. Clicks from the title bar arrive in
 * onClick, and player rotation updates turn the title bar's player icon.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.databinding.ActivityUserNoticeBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

public class UserNoticeActivity extends MusicianActivity {

    /**
     * Intent extra key under which the notice text is passed; a missing extra gives null, which
     * the TextView shows as empty text.
     */
    public static final String NOTIFICATION = "NOTIFICATION";

    private ActivityUserNoticeBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_notice);
        String notification = getIntent().getStringExtra(NOTIFICATION);
        formatTextView(notification);

        //初始化TitleBar
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("公告");
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            // The root is pushed down by the status bar height so the title bar is not drawn under
            // a see-through status bar; the other three paddings are kept as they were.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        // Runs after the title bar's display is set, so the listener is attached to the fully
        // configured bar.
        initTitleBarListener(mBinding.titleBar);
    }

    /**
     * Sets the text first and then reads it back, so any URLSpan present in the shown text can be
     * found and replaced. When no span is found, the text stays as set and no movement method is
     * installed, so the view takes no link taps.
     */
    private void formatTextView(String str) {
        mBinding.tvNotice.setText(str);

        CharSequence text = mBinding.tvNotice.getText();
        SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(text);
        URLSpan[] spans = spannable.getSpans(0, text.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (URLSpan span : spans) {
                // Start and end are read before the span is removed, because a removed span no
                // longer reports its range.
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                //移除已经创建的URLSpan
                spannable.removeSpan(span);
                //为TextView添加点击事件，并传入点击事件的url
                if (!span.getURL().startsWith("tel:")) {// 不添加拨打电话
                    // A phone link is removed and not replaced, so it shows as plain text; every
                    // other link gets a MyURLSpan over the same characters.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the link.
                    MyURLSpan myURLSpan = new MyURLSpan(span.getURL().toString());
                    spannable.setSpan(myURLSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mBinding.tvNotice.setText(spannable);
            // A transparent highlight hides the coloured block a tapped link would otherwise show.
            mBinding.tvNotice.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // ClickableSpan.onClick is only called when LinkMovementMethod is set on the view.
            mBinding.tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back closes the screen and the player icon opens the player screen. Other ids are left
        // to the superclass call above.
        switch (v.getId()) {
            case R.id.iv_PlayBack:
                finish();
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
        }

    }

    @Override
    public void onRotationUpdate(int cover) {
        super.onRotationUpdate(cover);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, cover);
    }

    /**
     * Inner, not static, because it reads the activity's resources and mBinding. It draws the link
     * in the app highlight colour with no underline or shadow, and opens its URL in the app's web
     * screen.
     */
    class MyURLSpan extends ClickableSpan {

        private String mUrl;

        public MyURLSpan(String mUrl) {
            this.mUrl = mUrl;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The super call first applies the default link style, which the lines below then
            // override.
            super.updateDrawState(ds);
            //设置文本的颜色
            ds.setColor(getResources().getColor(R.color.app_high_color));
            //去掉下划线
            ds.setUnderlineText(false);
            //去掉阴影
            ds.clearShadowLayer();
        }

        @Override
        public void onClick(View widget) {
            Jump.openUrlForWebActivity(mBinding.getRoot().getContext(), mUrl);
        }
    }
}

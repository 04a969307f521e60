/*
 * Builds the extra views a PassportWebView shows around its page: a thin horizontal progress bar,
 * one ErrorView for the no-network state, another for the timeout state, and a PassTitleView title
 * bar. Each view is handed to the web view through its matching setter. addCustomView runs the
 * four setters in turn and attaches one shared click listener to both error views and the title
 * bar. generateViewId stands apart: it hands out view ids from a counter shared by the whole
 * process.
 */
package com.ralnozo.music.utils;

import android.content.Context;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.ralnozo.music.PassportWebView;
import com.ralnozo.music.ui.ErrorView;
import com.ralnozo.music.ui.PassTitleView;

import java.util.concurrent.atomic.AtomicInteger;

public class PassportWebViewUtil {
    /**
     * Next id to hand out. It starts at 1 and is shared by all threads that call generateViewId.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Returns the current counter value and moves the counter on by one. After 0x00FFFFFF the
     * counter wraps to 1, so returned ids stay within 1..0x00FFFFFF.
     */
    public static int generateViewId() {
        // Retries until compareAndSet succeeds, so two racing threads never return the same value.
        // For example, if another thread moves the counter from 5 to 6 first, this thread's CAS
        // fails and the loop rereads 6.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Only the progress bar goes in without the listener. The two error views and the title bar
     * all get the same errorViewOnClickListener, so that one listener must tell their clicks
     * apart.
     */
    public static void addCustomView(Context mContext, PassportWebView passportWebView, ErrorView.ErrorViewOnClickListener errorViewOnClickListener)
    {
        setProgressBar(mContext, passportWebView);

        setNoNetworkView(mContext, passportWebView, errorViewOnClickListener);
        setTimeoutView(mContext, passportWebView, errorViewOnClickListener);

        setThirdLoginTitleView(mContext, passportWebView, errorViewOnClickListener);
    }

    public static void setNoNetworkView(Context context, PassportWebView passportWebView, ErrorView.ErrorViewOnClickListener errorViewOnClickListener)
    {
        ErrorView nonetErrorView = new ErrorView(context);
        //无网络提示页面
        nonetErrorView.setOnClickListener(errorViewOnClickListener);
        passportWebView.setNoNetworkView(nonetErrorView);
    }

    public static void setTimeoutView(Context context, PassportWebView passportWebView, ErrorView.ErrorViewOnClickListener errorViewOnClickListener)
    {
        //网络异常提示页面
        ErrorView timeOutView = new ErrorView(context);
        timeOutView.setOnClickListener(errorViewOnClickListener);
        passportWebView.setTimeoutView(timeOutView);
    }

    public static void setProgressBar(Context context, PassportWebView passportWebView)
    {
        //进度条webView
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 4 px tall at x=0, y=0, a thin strip across the top.
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 4, 0, 0);
        progressBar.setLayoutParams(lp);
        passportWebView.setProgressBar(progressBar);
    }

    public static void setThirdLoginTitleView(Context context, PassportWebView passportWebView, ErrorView.ErrorViewOnClickListener errorViewOnClickListener)
    {
        PassTitleView thirdLoginTitleView = new PassTitleView(context);
        //第三方登录标题栏
        thirdLoginTitleView.setOnClickListener(errorViewOnClickListener);
        passportWebView.setThirdLoginTitleView(thirdLoginTitleView);
    }
}

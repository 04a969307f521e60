/*
 * Builds an overlay inside the Activity's content view: a full-size translucent layer holding a
 * bottom-aligned white panel, with a top bar over the body a subclass adds. show attaches the
 * overlay and slides the panel in, and dismiss slides it out and detaches the overlay once the
 * animation ends. The cancel button only closes; confirm calls onSubmit, then closes. The context
 * passed in must be an Activity or wrap one.
 */
package com.ralnozo.core.extra.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.core.extra.pickerview.utils.PickerViewAnimateUtil;

/**
 * 选择器的基类：盖在Activity内容上的半透明层，内容区从底部滑入滑出。
 */
public class BasePickerView {

    /**
     * A translucent black mask with alpha 0x60.
     */
    private static final int MASK_COLOR = 0x60000000;

    protected final Context context;
    private final ViewGroup contentContainer;
    private final LinearLayout panel;
    private final PickerTopBar topBar;
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final Animation inAnim;
    private final Animation outAnim;
    /**
     * Blocks repeated dismiss calls while the out animation plays, which would otherwise restart
     * it.
     */
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
        Activity activity = findActivity(context);
        // Attaches to the frame that holds the Activity's layout.
        decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(MASK_COLOR);
        // A clickable mask consumes touches, so views beneath it get none.
        rootView.setClickable(true);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(context);
        // 内容区吃掉自己的点击，不会传到遮罩上
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        topBar = new PickerTopBar(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
        panel.addView(topBar);
        contentContainer.addView(panel);
        // Loads the in and out slide animations for the bottom edge.
        inAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true));
        outAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is reached. A chain that ends elsewhere
        // fails at the cast.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * 子类把滚轮区域放到顶部栏下面
     */
    protected void addBody(View body) {
        // Added after the top bar, so the body sits below it.
        panel.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 点“确定”时调用，之后关闭
     */
    protected void onSubmit() {
    }

    public void setTitle(String title) {
        topBar.setTitle(title);
    }

    public void show() {
        // Showing is decided by whether the overlay has a parent. Adding it twice would fail,
        // since a view can have only one parent.
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        // Only the panel animates; the mask appears at once.
        contentContainer.startAnimation(inAnim);
    }

    private boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        dismissing = true;
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted so the overlay leaves the hierarchy after the animation
                // callback returns, not during it. Until then the overlay is still attached, so
                // show returns early.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(rootView);
                        dismissing = false;
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }

    /**
     * true时点遮罩关闭
     */
    public void setCancelable(boolean cancelable) {
        if (cancelable) {
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch-down anywhere on the mask closes the picker, and returning true
                    // consumes the whole touch.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dismiss();
                    }
                    return true;
                }
            });
        } else {
            // Without the listener the mask is still clickable, so outside touches are swallowed
            // but no longer close the picker.
            rootView.setOnTouchListener(null);
        }
    }
}

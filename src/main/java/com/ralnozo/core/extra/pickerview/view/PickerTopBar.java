/*
 * Builds a fixed-height picker header with three labels: a cancel label pinned left, a confirm
 * label pinned right and a title centred between them. Each label is a centred 17sp TextView made
 * by newText. The two click listeners given to the constructor go straight onto the side labels,
 * and setTitle changes only the centred label's text.
 */
package com.ralnozo.core.extra.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 选择器顶部：左“取消”，中间标题，右“确定”
 */
class PickerTopBar extends RelativeLayout {

    private static final int COLOR_BACKGROUND = 0xFFF5F5F5;
    private static final int COLOR_BUTTON = 0xFF057DFF;
    private static final int COLOR_TITLE = 0xFF000000;

    private final TextView tvTitle;

    PickerTopBar(Context context, View.OnClickListener onCancel, View.OnClickListener onSubmit) {
        super(context);
        setBackgroundColor(COLOR_BACKGROUND);
        // 15dp of horizontal padding widens the side labels and their click area; the title gets
        // none.
        int padding = dp(context, 15);

        TextView cancel = newText(context, "取消", COLOR_BUTTON, padding);
        cancel.setOnClickListener(onCancel);
        LayoutParams cancelLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        cancelLp.addRule(ALIGN_PARENT_LEFT);
        addView(cancel, cancelLp);

        TextView submit = newText(context, "确定", COLOR_BUTTON, padding);
        submit.setOnClickListener(onSubmit);
        LayoutParams submitLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        submitLp.addRule(ALIGN_PARENT_RIGHT);
        addView(submit, submitLp);

        tvTitle = newText(context, "", COLOR_TITLE, 0);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleLp);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(context, 44)));
    }

    void setTitle(String title) {
        tvTitle.setText(title);
    }

    private static TextView newText(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero. For example, 15dp
     * is 45px at density 3.0, and 22.5px at density 1.5, which becomes 22.
     */
    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

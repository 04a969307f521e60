/*
 * Adds a settings row whose widget area shows a short text on the right. setText stores the text
 * and asks for a rebind only when it changes, and onBindViewHolder puts the stored text into the
 * widget layout's text view.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.musician.R;

/**
 * 右侧带一段文字的设置项（如缓存大小）。
 */
public class TextPreference extends Preference {

    private String mText;

    public TextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every other constructor chains here, so each instance gets the text widget layout.
        setWidgetLayoutResource(R.layout.text_preference_widget);
    }

    public TextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TextPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.preference.R.attr.preferenceStyle);
    }

    public TextPreference(Context context) {
        this(context, null);
    }

    public void setText(String text) {
        // The null-aware comparison means setting null twice, or the same text again, does not
        // trigger notifyChanged.
        if (text == null ? mText != null : !text.equals(mText)) {
            mText = text;
            notifyChanged();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The text view is looked up on every bind because the holder's views may be reused for
        // another row.
        View view = holder.findViewById(R.id.preference_text);
        if (view instanceof TextView) {
            ((TextView) view).setText(mText);
        }
    }
}

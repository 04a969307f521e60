/*
 * TextView that shows an icon-font glyph. The constructor has the icon font view model inject
 * fonts into it. Each call to setText(IconText), setEnabled or setSelected recomputes the glyph
 * and color for the current state, and disabled takes priority over selected.
 */
package com.ralnozo.musician.module.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 用图标字体显示图标的TextView。setText(IconText)后按状态（默认、选中、不可用）显示对应的图标和颜色。
 */
public class IconFontTextView extends TextView {

    private IconText mIconText;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview, the registry lookup and font injection are skipped.
        if (!isInEditMode()) {
            IconFontViewModel viewModel = ViewModelManager.getInstance().getViewModel(" iconFontViewModel ");
            viewModel.injectIconFonts(this);
        }
    }

    public void setText(IconText iconText) {
        mIconText = iconText;
        updateIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateIcon();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateIcon();
    }

    private void updateIcon() {
        // A null icon, as before the first setText(IconText) call, leaves text and color
        // unchanged.
        if (mIconText == null) {
            return;
        }
        int status;
        // Disabled wins: a view that is both disabled and selected shows the DISABLED glyph and
        // color.
        if (!isEnabled()) {
            status = IconText.STATUS.DISABLED;
        } else if (isSelected()) {
            status = IconText.STATUS.SELECTED;
        } else {
            status = IconText.STATUS.DEFAULT;
        }
        setText(mIconText.getText(status));
        setTextColor(mIconText.getColor(status));
    }
}

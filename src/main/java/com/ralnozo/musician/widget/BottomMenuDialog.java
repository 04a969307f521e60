/*
 * Bottom sheet dialog that opens fully expanded with a transparent sheet background.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * 底部菜单弹窗：显示时直接完全展开，背景透明（由菜单布局自己画）。
 */
public class BottomMenuDialog extends BottomSheetDialog {

    public BottomMenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up after super.onStart; if the sheet container is not found, the dialog keeps its
        // own background and starting state.
        View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

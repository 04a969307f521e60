/*
 * Loading dialog fragment: showDialog finds the FragmentActivity behind a context and adds the
 * fragment at once, and onCreateDialog builds an untitled dialog with a transparent window that
 * outside touches do not close.
 */
package com.ralnozo.musician.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.ralnozo.musician.R;

/**
 * 加载中弹窗，点外部不消失。
 */
public class LoadingDialog extends DialogFragment {

    private static final String TAG = "LoadingDialog";

    /**
     * 在context所属的Activity上显示加载弹窗，找不到Activity时返回null
     */
    public static LoadingDialog showDialog(Context context) {
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        LoadingDialog dialog = new LoadingDialog();
        // Added synchronously and allowing state loss, so it shows even after the activity saved
        // its state; each call adds a new fragment even if one with this tag is already present.
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, TAG)
                .commitNowAllowingStateLoss();
        return dialog;
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps wrapper contexts until a FragmentActivity appears; an application context or any
        // non-wrapper ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}

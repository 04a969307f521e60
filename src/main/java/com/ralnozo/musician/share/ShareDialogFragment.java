/*
 * Full-screen share dialog that shows the share platforms in a three-column grid and closes
 * itself, along with a hosting ShareContainerActivity, when dismissed or cancelled. showDialog
 * first stores the share parameters in ShareViewModel's static map and then shows the fragment.
 * onCreate builds the view model later, and that view model copies the map, so the parameters have
 * to be in place before the fragment is created. The hide-inside flag travels in the arguments
 * bundle and picks which platform list the view model gets.
 */
package com.ralnozo.musician.share;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.DialogShareBinding;

import java.util.Map;

/**
 * 分享对话框
 *
 */
public class ShareDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener {

    /**
     * Argument key; when it is true, the in-app share entry is left out of the grid.
     */
    public static final String HIDE_INSIDE_SHARE = "HIDE_INSIDE_SHARE";
    private DialogShareBinding mBinding;
    private ShareViewModel mViewModel;

    public static void showDialog(@NonNull Context context, @Nullable Map<String, Object> shareInfo){
        showDialog(context, shareInfo, false);
    }

    /**
     * The activity is found either as the context itself or as the base of one ContextWrapper
     * layer. If neither is a FragmentActivity, no parameters are stored, nothing is shown, and the
     * fragment is still returned.
     */
    public static ShareDialogFragment showDialog(@NonNull Context context, @Nullable Map<String, Object> shareInfo, boolean hideInsideShare){

        ShareDialogFragment shareDialog = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(HIDE_INSIDE_SHARE, hideInsideShare);
        shareDialog.setArguments(args);

        FragmentActivity activity = null;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            Context tempContext = ((ContextWrapper) context).getBaseContext();
            if (tempContext instanceof FragmentActivity)
                activity = (FragmentActivity) tempContext;
        }

        if (activity != null) {
            ShareViewModel.updateParams(shareInfo);
            FragmentManager manager = activity.getSupportFragmentManager();
            shareDialog.show(manager,"SHARE");
        }
        return shareDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // These are the default platforms without PLATFROM_INSIDE, and their order here is the
        // grid order.
        if (arguments != null && arguments.getBoolean(HIDE_INSIDE_SHARE, false)) {
            mViewModel = new ShareViewModel("WeiBo", "WeChat", "WeChatMoment", "WeChatFavorite", "TencentQQ");
        } else {
            mViewModel = new ShareViewModel();
        }
        // The view model needs the dialog so that a platform tap can dismiss it.
        mViewModel.setDialog(this);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(this);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to run before the dialog's content is set, which is why it is
            // called while the dialog is being created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(R.color.mask_color);
            window.setWindowAnimations(R.style.ShareDialogAnim);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, container, false);
        // Taps on the container background dismiss the dialog; taps on grid cells are handled by
        // the cells' own listeners.
        mBinding.rlContainer.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.rvShare.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        mBinding.rvShare.setAdapter(new ShareAdapter(mViewModel));
    }

    /**
     * Returning false leaves key events to the default handling, so Back still cancels the dialog.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The isVisible check skips dismissing when the dialog is not showing. The state-loss
        // variant still dismisses after the host has saved its state.
        if (isVisible()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        finishActivity();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        finishActivity();
    }

    /**
     * Only a ShareContainerActivity host is finished, so the transparent relay closes with the
     * dialog while other hosts stay open. Both onDismiss and onCancel lead here.
     */
    private void finishActivity() {
        if (getActivity() != null && getActivity() instanceof ShareContainerActivity) {
            getActivity().finish();
        }
    }
}

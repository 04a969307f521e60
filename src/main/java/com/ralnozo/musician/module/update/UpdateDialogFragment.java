/*
 * Checks the server for an update and shows this dialog when one exists. checkUpdate subscribes to
 * HomeAccess.getUpdate. When a result arrives, it may first start a background patch download
 * through UpgradeAppService. Then, if the server's version_code is higher than the installed one,
 * show creates the fragment with the UpdateAction as a Parcelable argument. onCreate reads that
 * argument back and makes the dialog non-cancelable for a forced update. onCreateView binds it,
 * and the update button starts the download; for a forced update the dialog stays open after that.
 */
package com.ralnozo.musician.module.update;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ralnozo.musician.bean.infos.UpdateAction;
import com.ralnozo.musician.databinding.DialogUpdateBinding;
import com.ralnozo.musician.download.UpgradeAppService;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.ToastUtils;

import rx.Subscription;

/**
 * 升级提示框: 显示新版本说明, 点击升级后由 UpgradeAppService 下载安装; 强制升级时不能取消
 */
public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Fragment tag used when showing the dialog.
     */
    private static final String DIALOG_TAG = "UpdateDialogFragment";
    /**
     * Argument key shared by show and onCreate.
     */
    private static final String UPDATE_ACTION = "UPDATE_ACTION";

    private DialogUpdateBinding mBinding;
    private UpdateAction mUpdateAction;

    /**
     * 检查升级 (app/config)。服务端要求打补丁时后台下载补丁; 有更高的 version_code 时弹出升级框。
     * manual 为 true (用户在关于页点击) 时, 已是最新版本或检查失败也会提示。
     */
    public static Subscription checkUpdate(final FragmentActivity activity, final boolean manual) {
        // The Subscription is returned so the caller can unsubscribe, for example when the
        // activity goes away.
        return HomeAccess.getUpdate().subscribe(new ApiSubscribe<UpdateAction>() {
            @Override
            public void onNext(UpdateAction updateAction) {
                super.onNext(updateAction);
                // A null result ends silently, even for a manual check.
                if (updateAction == null) {
                    return;
                }
                // The patch check is independent of the version check, so one result can both
                // start a patch download and show the dialog.
                if (updateAction.getTinker_info() != null && updateAction.getTinker_info().isNeedPatch()) {
                    UpgradeAppService.startUpgradeApp(activity, updateAction, true);
                }
                if (hasNewVersion(updateAction)) {
                    show(activity, updateAction);
                } else if (manual) {
                    ToastUtils.showShortToast("已是最新版本");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (manual) {
                    ToastUtils.showNetFailToast();
                }
            }
        });
    }

    /**
     * A missing or non-numeric version_code counts as no new version.
     */
    private static boolean hasNewVersion(UpdateAction updateAction) {
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        try {
            // For example, "120" against an installed 118 is true, while "120" against 120 is
            // false. A null version_code makes parseInt throw NumberFormatException, which gives
            // false. A null appInfo also gives false.
            return appInfo != null && Integer.parseInt(updateAction.getVersion_code()) > appInfo.getVersionCode();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void show(FragmentActivity activity, UpdateAction updateAction) {
        // Skips showing on a finishing activity or after its state is saved, where committing the
        // fragment would throw IllegalStateException.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        UpdateDialogFragment dialog = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(UPDATE_ACTION, updateAction);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument exists only when the fragment was created through show; mUpdateAction is
        // then dereferenced right away.
        mUpdateAction = getArguments().getParcelable(UPDATE_ACTION);
        // 强制升级: 返回键和点击外部都不能关闭
        setCancelable(!mUpdateAction.isForceUpdate());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature must come before the dialog's content is added, which the DialogFragment
        // does after this method returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogUpdateBinding.inflate(inflater, container, false);
        mBinding.setUpdate(mUpdateAction);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvUpdate.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, after the dialog window exists, so the full-screen size and
        // transparent background are applied every time the dialog is shown.
        Window window = getDialog().getWindow();
        if (window != null) {
            // The layout draws its own mask over the whole screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Fills the screen so the layout's own mask covers it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvUpdate) {
            // Uses the same service as the patch path in checkUpdate, but with false as the third
            // argument.
            UpgradeAppService.startUpgradeApp(v.getContext(), mUpdateAction, false);
            // A forced update leaves the dialog open, and it cannot be cancelled.
            if (!mUpdateAction.isForceUpdate()) {
                dismissAllowingStateLoss();
            }
        } else if (v == mBinding.tvCancel) {
            // dismissAllowingStateLoss does not throw if the activity state was already saved.
            dismissAllowingStateLoss();
        }
    }
}

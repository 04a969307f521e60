/*
 * Dialog fragment that shows an entry code as a QR image with a line naming where the code came
 * from. showDialog checks that the host activity is live, then hands both strings over as fragment
 * arguments, which onCreate reads back. onViewCreated draws the QR bitmap on a computation thread
 * and sets it on the main thread. onDestroyView cancels that work and recycles the bitmap, and a
 * tap on the close icon dismisses the dialog.
 */
package com.ralnozo.musician.module.order.ui;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.zxing.utils.ZXingUtils;
import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.DialogQrcodeBinding;
import com.ralnozo.musician.util.ResUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @description: 二维码弹出框
 */

public class QRCodeDialog extends AppCompatDialogFragment implements View.OnClickListener{

    private static final String DIALOG_TAG = "QRCodeDialog";

    private String mQRCode;//入场码
    private String mOrigin;//入场码来源

    private DialogQrcodeBinding mBinding;
    private Bitmap mQRCodeAsBitmap;
    private Subscription mSubscription;

    /**
     * Returns quietly for contexts that are not an AppCompatActivity, and for activities that are
     * destroyed or finishing, so nothing is added to a dead fragment manager.
     */
    public static void showDialog(Context context, String qrcode, String origin) {
        if (!(context instanceof AppCompatActivity)) {
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) context;
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        QRCodeDialog dialog = getInstance(qrcode, origin);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dialog.show(fragmentManager, DIALOG_TAG);
    }

    /**
     * Values go through the arguments Bundle so they survive the fragment being recreated, for
     * example after rotation.
     */
    private static QRCodeDialog getInstance(String qrcode, String origin) {
        QRCodeDialog qrcodeDialog = new QRCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("QR_CODE", qrcode);
        bundle.putString("ORIGIN", origin);
        qrcodeDialog.setArguments(bundle);
        return qrcodeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        mQRCode = bundle.getString("QR_CODE");
        // The origin defaults to an empty string when missing; the QR code itself has no default.
        mOrigin = bundle.getString("ORIGIN", "");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside the dialog closes it, in addition to the close icon.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The title feature must be requested before the dialog's content is set, and so it is
            // done here.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_qrcode, container, false);
        mBinding.ivClose.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.tvQrcodeOrigin.setText(mOrigin);

        // The subscription is kept so that onDestroyView can cancel a QR generation still in
        // progress.
        mSubscription = Observable
                .just(mQRCode)
                .observeOn(Schedulers.computation())
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String qrCode) {
                        Bitmap bitmap = ZXingUtils.generateQRCodeAsBitmap(qrCode, ResUtils.getDimensionPixelSize(R.dimen.order_qrcode_size));
                        // If the view was torn down while the code was generating, the new bitmap
                        // is recycled right away. An unsubscribed chain no longer delivers it to
                        // the view.
                        if (bitmap != null && mSubscription != null && mSubscription.isUnsubscribed()) {
                            bitmap.recycle();
                        }
                        return bitmap;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // Kept so that onDestroyView can recycle it.
                        mQRCodeAsBitmap = bitmap;
                        mBinding.ivQrcode.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing comes first so a late result cannot reach the destroyed view, and the
        // recycle then frees the shown bitmap.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mQRCodeAsBitmap != null && !mQRCodeAsBitmap.isRecycled()) {
            mQRCodeAsBitmap.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        // Allows the dismissal even after the host activity has saved its state.
        dismissAllowingStateLoss();
    }
}

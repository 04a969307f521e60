/*
 * Backs the exchange or refund application form. Reason, type, an optional refund amount and up to
 * three photos are collected into one ProdectExchange that is posted as the application.
 * actionReport checks the network and the input, works out the amount for refunds, uploads only
 * the photos that have no remote URL yet, then posts through doReport. A loading dialog is shown
 * after the work has started and is closed in the upload and post callbacks. The amount check
 * needs the order set through setOrder, and when it is missing it first fetches the order with
 * requestOrder.
 */
package com.ralnozo.musician.module.service.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.bean.UploadResponse;
import com.ralnozo.musician.bean.crowd.CrowdPledges;
import com.ralnozo.musician.bean.dynamic.ImageUpload;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.exception.ImageTooLargeException;
import com.ralnozo.musician.module.dynamic.photo.PhotoPickerActivity;
import com.ralnozo.musician.module.service.ProdectExchange;
import com.ralnozo.musician.module.service.ui.ProductExchangeActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.CrowdAccess;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.widget.LoadingDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductExchangeViewModel extends BaseViewModel {

    /**
     * The request that is sent. The form edits it through getExchange, and setOrder writes the
     * pledge id into it.
     */
    private ProdectExchange mExchange = new ProdectExchange();

    private Order mOrder;

    /**
     * Becomes true only through onReportSuccess; the layout binds to it to show the submitted
     * state.
     */
    private boolean success;
    private LoadingDialog mShowDialog;
    /**
     * The refund amount as typed, a decimal string in the order's price unit. checkPrice may
     * replace it with the order price.
     */
    private String inputPrice;

    public ProductExchangeViewModel() {

    }

    @Bindable
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
        notifyPropertyChanged(BR.success);
    }

    /**
     * The activity is used for the loading dialog, the keyboard, the photo picker, the title and
     * the result.
     */
    public ProductExchangeViewModel(ProductExchangeActivity exchangeActivity) {

        mExchangeActivity = exchangeActivity;
    }


    @Bindable
    public ProdectExchange getExchange() {
        return mExchange;
    }

    public void setExchange(ProdectExchange exchange) {
        mExchange = exchange;
    }

    @Bindable
    public String getInputPrice() {
        return inputPrice;
    }

    /**
     * An equal value raises no notification, so a binding that writes the same text back causes no
     * extra update.
     */
    public void setInputPrice(String inputPrice) {
        if (!TextUtils.equals(this.inputPrice, inputPrice)) {
            this.inputPrice = inputPrice;
            notifyPropertyChanged(BR.inputPrice);
        }
    }

    @Bindable
    public ArrayList<Photo> getSelectedPhotos() {
        return mSelectedPhotos;
    }

    /**
     * Copies into the held list instead of keeping the argument, so the list instance handed out
     * by getSelectedPhotos stays the same. A null argument just clears it.
     */
    public void setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        mSelectedPhotos.clear();
        if (selectedPhotos != null) {
            mSelectedPhotos.addAll(selectedPhotos);
        }
        notifyPropertyChanged(BR.selectedPhotos);
    }

    /**
     * Request code under which the photo picker's result returns to the activity.
     */
    public static final int REQUEST_CODE_ADD_IMAGE = 1;

    /**
     * Removal goes by Photo equality; a null argument is ignored and raises no notification.
     */
    public void deletePhoto(Photo data) {
        if (data != null) {
            mSelectedPhotos.remove(data);
            notifyPropertyChanged(BR.selectedPhotos);
        }
    }

    private ArrayList<Photo> mSelectedPhotos = new ArrayList<>();

    /**
     * URLs sent with the application. It is rebuilt on each report: reused remote URLs come first,
     * then new uploads in the order their results arrive.
     */
    ArrayList<String> imgUrls = new ArrayList<>();


    /**
     * Takes the reason from the clicked view's text. Views that are not TextViews leave it
     * unchanged.
     */
    public void actionChangeReason(View view) {
        if (view instanceof TextView) {
            mExchange.setReason(((TextView) view).getText().toString());
        }
    }

    public void actionReport(View view) {
        // Offline, nothing is sent and no dialog is shown.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            return;
        }

        // checkInput decides on its own what to tell the user; a false result ends the report
        // here.
        if (!mExchange.checkInput()) {
            return;
        }

        // Reset first so a type other than REFUND never carries an amount left from an earlier
        // attempt.
        mExchange.setMoney(0);

        if (mExchange.getType() == ProdectExchange.TYPE.REFUND) {
            if (checkPrice()) {
                // The amount is sent in hundredths, rounded: "12.5" becomes 1250, "0.29" 29.
                mExchange.setMoney((int) Math.round(100 * Double.valueOf(inputPrice)));
            } else {
                return;
            }
        }


        // Each photo is either reused through its remote URL or queued for upload when its local
        // file still exists. Photos with neither are dropped, so a selection whose files are all
        // gone posts an empty image list.
        if (!mSelectedPhotos.isEmpty()) {
            //过滤已经上传的图片
            imgUrls.clear();
            ArrayList<File> mImages = new ArrayList<>();
            for (Photo data : mSelectedPhotos) {
                if (!TextUtils.isEmpty(data.getRemoteUrl())) {
                    imgUrls.add(data.getRemoteUrl());
                } else {
                    File file = new File(data.getPath());
                    if (file.exists()) {
                        mImages.add(file);
                    }
                }
            }
            // Everything is already uploaded, so the application is posted directly with the
            // reused URLs.
            if (mImages.isEmpty()) {
                mExchange.setImages(imgUrls);
                doReport();
            } else {
                // Only new files are uploaded, as png. Results are observed on the main thread
                // because the callbacks touch the UI and the dialog.
                ImageUpload.uploadImages(mImages, "png")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UploadResponse>() {
                            // Set by any result with a non-zero code; such a result does not end
                            // the stream by itself.
                            private boolean hasFailedUpload = false;

                            @Override
                            public void onCompleted() {
                                // A result with a non-zero code stops the report, as onError does.
                                if (hasFailedUpload) {
                                    dismissLoading();
                                    return;
                                }
                                mExchange.setImages(imgUrls);
                                doReport();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                if (e instanceof ImageTooLargeException) {
                                    ToastUtils.showShortToast(e.getMessage());
                                } else {
                                    ToastUtils.showShortToast("图片上传失败, 请重试");
                                }
                            }

                            @Override
                            public void onNext(UploadResponse response) {
                                // Code 0 means uploaded. The URL is stored on each photo whose
                                // path matches the returned file path, so a later attempt reuses
                                // it instead of uploading again.
                                if (response.getCode() == 0) {
                                    String url = response.getUrl();
                                    String path = response.getFilePath();
                                    for (Photo select : mSelectedPhotos) {
                                        if (TextUtils.equals(select.getPath(), path)) {
                                            select.setRemoteUrl(url);
                                        }
                                    }
                                    imgUrls.add(url);
                                } else {
                                    hasFailedUpload = true;
                                    ToastUtils.showShortToast("图片上传失败, 请重试");
                                }
                            }
                        });
            }
        } else {
            // No photo is selected, so none set by an earlier attempt goes with the application.
            mExchange.setImages(null);
            doReport();
        }
        // The loading dialog is shown after the upload or post has been started; their callbacks
        // dismiss it.
        KeyboardUtils.hideSoftInput(mExchangeActivity);
        showLoading();
    }

    /**
     * Posts mExchange as it is now, so the images and the amount must be set before this call. On
     * success the screen switches to its submitted state.
     */
    private void doReport() {
        CrowdAccess.postCrowdRefundApply(mExchange).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                dismissLoading();
                onReportSuccess();
            }
        });
    }


    /**
     * Creates a dialog only when none is tracked or the tracked one is not showing, so repeated
     * calls do not stack dialogs.
     */
    public void showLoading() {
        if (mShowDialog == null || mShowDialog.getDialog() == null
                || !mShowDialog.getDialog().isShowing()) {
            mShowDialog = LoadingDialog.showDialog(mExchangeActivity);
        }
    }

    /**
     * Clearing the field lets the next showLoading create a new dialog.
     */
    public void dismissLoading() {
        if (mShowDialog != null) {
            mShowDialog.dismissAllowingStateLoss();
            mShowDialog = null;
        }
    }

    /**
     * Sets the activity result to RESULT_OK and flips success, so the bound layout shows the
     * submitted state.
     */
    public void onReportSuccess() {
        mExchangeActivity.getTitleBarDisplay().setTitle("申请提交成功");
        mExchangeActivity.setResult(Activity.RESULT_OK);
        setSuccess(true);
    }

    /**
     * The picker gets the current selection and a limit of 3, and can also show the camera and
     * gifs.
     */
    public void actionAddImage(View view) {
        Intent albumIntent = new Intent(view.getContext(), PhotoPickerActivity.class);
        albumIntent.putExtra("MAX_COUNT", 3);
        albumIntent.putExtra("SHOW_CAMERA", true);
        albumIntent.putExtra("SHOW_GIF", true);
        albumIntent.putExtra("SELECTED_PHOTOS", mSelectedPhotos);
        if (mExchangeActivity != null) {
            mExchangeActivity.startActivityForResult(albumIntent, REQUEST_CODE_ADD_IMAGE);
        }
    }

    private ProductExchangeActivity mExchangeActivity;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected ProductExchangeViewModel(Parcel in) {
    }

    public static final Creator<ProductExchangeViewModel> CREATOR = new Creator<ProductExchangeViewModel>() {
        @Override
        public ProductExchangeViewModel createFromParcel(Parcel source) {
            return new ProductExchangeViewModel(source);
        }

        @Override
        public ProductExchangeViewModel[] newArray(int size) {
            return new ProductExchangeViewModel[size];
        }
    };

    public Order getOrder() {
        return mOrder;
    }

    /**
     * Copies the pledge id of the first receipt's pledge info into the request when there is one.
     * Nothing is notified here.
     */
    public void setOrder(Order order) {
        mOrder = order;
        if (mOrder != null) {
            List<Order.ReceiptInfo> list = mOrder.getReceiptInfoList();
            if (list != null && !list.isEmpty()) {
                Order.ReceiptInfo info = list.get(0);
                CrowdPledges pledges = info.getPledges_info();
                if (pledges != null) {
                    mExchange.setPle_id(pledges.getPle_id());
                }
            }
        }
    }

    /**
     * Needs the exchange's order id to be set already. The order it fetches is marked as updated
     * by detail before it is stored.
     */
    public void requestOrder() {
        UserAccess.getOrderDetail(getExchange().getOrder_id()).subscribe(new ApiSubscribe<Order>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Order order) {
                super.onNext(order);
                order.setUpdateByDetail(true);
                setOrder(order);
            }
        });
    }


    /**
     * Returns true when the amount can be used, after clamping it to the order price. With an
     * order price of 19.9, the input "25" becomes "19.9" and is sent as 1990; "12.5" is kept as it
     * is.
     */
    public boolean checkPrice() {
        boolean result = false;
        // Without the order the fetch is started and false is returned, so the report stops and a
        // later tap can go on once setOrder has run.
        if (mOrder == null) {
            requestOrder();
        } else if (TextUtils.isEmpty(inputPrice)) {
            ToastUtils.showShortToast("请填写退款金额");
        } else {
            BigDecimal refProce = new BigDecimal(inputPrice);
            // The order price is compared through its string form, so BigDecimal compares exact
            // decimal values.
            BigDecimal originPrice = new BigDecimal("" + mOrder.getPrice());
            if (refProce.compareTo(originPrice) > 0) {
                // The input is replaced by the price rounded half up to two places; the result
                // still counts as valid.
                setInputPrice(String.valueOf(originPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            }
            result = true;
        }
        return result;
    }
}

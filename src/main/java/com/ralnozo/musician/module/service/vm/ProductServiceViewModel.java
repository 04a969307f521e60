/*
 * Backs the form for asking for intervention or after-sale service, built around one
 * ProductRequest. actionReport checks that the reason and the contact are filled, hides the
 * keyboard and posts the complaint with the request's cf_id, order id, type, contact and reason.
 * On success the page state becomes PAGE_REQUEST_SUCCESS. The overridden setPageState notifies
 * success, so the binding to isSuccess follows every state change. getTitle picks the screen title
 * from the request type.
 */
package com.ralnozo.musician.module.service.vm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.Bindable;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.module.service.ProductRequest;
import com.ralnozo.musician.module.service.ProductServiceType;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.CrowdAccess;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

public class ProductServiceViewModel extends BaseViewModel {


    private ProductRequest mRequest;

    /**
     * Takes the request the form edits; checkRequest and actionReport need it to be non-null.
     */
    public ProductServiceViewModel(ProductRequest request) {
        mRequest = request;
    }

    @Bindable
    public ProductRequest getRequest() {
        return mRequest;
    }

    /**
     * Notifies the request property and then all properties, so bindings that depend on the
     * request, such as a title read from getTitle, are read again.
     */
    public void setRequest(ProductRequest request) {
        mRequest = request;
        notifyPropertyChanged(BR.request);
        notifyChange();
    }


    /**
     * Fields are checked in order and only the first empty one is reported: with both empty, only
     * the reason toast appears.
     */
    public boolean checkRequest() {
        boolean result = false;

        if (TextUtils.isEmpty(mRequest.getReason())) {
            ToastUtils.showShortToast("申请理由不能为空");
        } else if (TextUtils.isEmpty(mRequest.getContact())){
            ToastUtils.showShortToast("联系方式不能为空");
        } else {
            result = true;
        }

        return result;
    }

    public void actionReport(View view) {
        if (checkRequest()) {
            Context context = view.getContext();


            // A view's context may be a wrapper around the activity. Only one level is unwrapped,
            // and with no activity found the keyboard is left as it is.
            if (context instanceof Activity){
                KeyboardUtils.hideSoftInput((Activity) context);
            } else  if (context instanceof ContextWrapper){
                Context base = ((ContextWrapper) context).getBaseContext();
                if (base instanceof  Activity){
                    KeyboardUtils.hideSoftInput((Activity) base);
                }
            }

            CrowdAccess.postCrowdRefundComplain(mRequest.getCf_id(), mRequest.getOrder_id(), mRequest.getType(), mRequest.getContact(), mRequest.getReason()).subscribe(new ApiSubscribe<Object>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showShortToast(e.getMessage());
                }

                @Override
                public void onNext(Object object) {
                    super.onNext(object);
                    // Going through setPageState is what makes isSuccess turn true in the layout.
                    setPageState(PAGE_REQUEST_SUCCESS);
                    //申请成功
                }
            });

        }
    }

    @Override
    public void setPageState(int pageState) {
        super.setPageState(pageState);
        notifyPropertyChanged(BR.success);
    }

    @Bindable
    public boolean isSuccess(){
        return getPageState() == PAGE_REQUEST_SUCCESS;
    }

    /**
     * Type INTERVENTION gives "申请介入" and type AFTER_SALE gives "申请售后". Any other type, or no
     * request, gives an empty title.
     */
    public String getTitle() {

        String title = "";

        if (mRequest != null) {
            switch (mRequest.getType()) {
                case ProductServiceType.INTERVENTION:
                    title = "申请介入";
                    break;
                case ProductServiceType.AFTER_SALE:
                    title = "申请售后";
                    break;
            }
        }
        return title;
    }

    /**
     * The page state that stands for an accepted request; isSuccess compares against it.
     */
    public static final int PAGE_REQUEST_SUCCESS = 5;



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written and the Parcel constructor reads nothing, so an instance rebuilt from a
     * Parcel has no request.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ProductServiceViewModel() {
    }

    protected ProductServiceViewModel(Parcel in) {

    }

    public static final Creator<ProductServiceViewModel> CREATOR = new Creator<ProductServiceViewModel>() {
        @Override
        public ProductServiceViewModel createFromParcel(Parcel source) {
            return new ProductServiceViewModel(source);
        }

        @Override
        public ProductServiceViewModel[] newArray(int size) {
            return new ProductServiceViewModel[size];
        }
    };
}

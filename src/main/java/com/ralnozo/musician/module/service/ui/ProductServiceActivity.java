/*
 * The application page for a product service request. SERVICE_TYPE selects the request the factory
 * builds, CF_ID and ORDER_ID are set on it, and the view model wrapping it supplies the title bar
 * text. A property callback watches pageState: on success it changes the title and sets RESULT_OK.
 * The SUCCESS extra starts the page in the success state. The contact and reason fields get length
 * and emoji filters when the layout is inflated, and the callback is removed in onDestroy.
 */
package com.ralnozo.musician.module.service.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.help.InputTextHelper;
import com.ralnozo.musician.databinding.ActivityProductServiceBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.service.ProductRequest;
import com.ralnozo.musician.module.service.ProductServiceType;
import com.ralnozo.musician.module.service.vm.ProductServiceViewModel;

/**
 * 根据服务类型展示申请页面，传入成功标记时直接展示成功状态
 */

public class ProductServiceActivity extends FrameworkActivity {

    private ActivityProductServiceBinding mBinding;
    private ProductServiceViewModel mViewModel;
    private Observable.OnPropertyChangedCallback mCallback;

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();

        Intent intent = getIntent();
        // When SERVICE_TYPE is absent, type AFTER_SALE is used, and the factory builds the request
        // for that type.
        int serviceType = intent.getIntExtra("SERVICE_TYPE", ProductServiceType.AFTER_SALE);
        ProductRequest request = ProductRequest.createInstance(serviceType);

        // Either id is null when its extra is absent. Both are set before the request is handed to
        // the view model.
        request.setCf_id(intent.getStringExtra("CF_ID"));
        request.setOrder_id(intent.getStringExtra("ORDER_ID"));

        mViewModel = new ProductServiceViewModel(request);
        // Registered before the SUCCESS extra is applied below. Kept in a field so onDestroy can
        // remove this exact instance.
        mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Reacts only to BR.pageState while isSuccess() is true. It retitles the page
                // and sets RESULT_OK so the caller sees success when this page closes. The page
                // itself stays open.
                if (i == BR.pageState && mViewModel.isSuccess()) {
                    getTitleBarDisplay().setTitle("申请提交成功");
                    setResult(Activity.RESULT_OK);
                }
            }
        };
        mViewModel.addOnPropertyChangedCallback(mCallback);

        TitleBarDisplay display = getTitleBarDisplay();
        // The title comes from the view model built from this request, so it is set only after the
        // view model exists.
        display.setTitle(mViewModel.getTitle());
        display.setShowTvTitle(true);
        display.setShowPlayBack(true);

        // The SUCCESS extra sets PAGE_REQUEST_SUCCESS directly, before the layout is inflated and
        // bound.
        if (intent.getBooleanExtra("SUCCESS", false)) {
            mViewModel.setPageState(ProductServiceViewModel.PAGE_REQUEST_SUCCESS);
        }
    }

    @Override
    protected View inflateContentView(LayoutInflater layoutInflater) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_product_service, null, false);
        mBinding.setVm(mViewModel);

        // The contact field allows up to 50 characters and the reason field up to 1000. Each has
        // its own over-length message and emoji filtering.
        mBinding.etContact.setFilters(
                new InputTextHelper()
                        .setFilterEmoji(true)
                        .setMaxLength(50)
                        .setOutLenghtMsg("联系方式不能超过50字哦")
                        .getLengthInputFilters());

        mBinding.etReason.setFilters(new InputTextHelper()
                .setFilterEmoji(true)
                .setMaxLength(1000)
                .setOutLenghtMsg("申请说明不能超过1000字哦")
                .getLengthInputFilters());

        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater layoutInflater) {
        return super.inflateImmerseView(layoutInflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removed after super.onDestroy, using the same callback instance that was added in
        // initFrameworkSetting.
        mViewModel.removeOnPropertyChangedCallback(mCallback);
    }
}

/*
 * A form for applying to return or exchange items from an order. The order id and an optional
 * Order come from the intent. With IS_EDIT, requestData fetches the existing refund detail and
 * copies its amount into the view model's exchange object, and the order is fetched through the
 * view model when none was passed. The radio buttons set the exchange type, the price field is
 * normalised while typing and checked when it loses focus, and the image grid is sized to one row
 * of four cells. Picked photos come back through onActivityResult, and a success callback, added
 * here and removed in onDestroy, closes the page.
 */
package com.ralnozo.musician.module.service.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.bean.help.InputTextHelper;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.order.RefundDetail;
import com.ralnozo.musician.databinding.ActivityProductExchangeBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.service.ProdectExchange;
import com.ralnozo.musician.module.service.vm.ProductExchangeViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.CrowdAccess;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ScreenUtils;
import com.ralnozo.musician.util.ToastUtils;

import java.util.ArrayList;

/**
 * SHOW: 申请退换货页面
 */
public class ProductExchangeActivity extends FrameworkActivity implements RadioGroup.OnCheckedChangeListener {
    private ProductExchangeViewModel mViewModel;
    private ActivityProductExchangeBinding mBinding;
    /**
     * 申请退换货成功后 是否打开退换货进度页面
     * false 仅关闭页面
     */
    private boolean mIsOpenProgressPage;
    /**
     * 退换货信息是否为编辑状态
     */
    private boolean mIsEdit;
    private Observable.OnPropertyChangedCallback mCallback;

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        mViewModel = new ProductExchangeViewModel(this);

        Intent intent = getIntent();
        // The order id is kept on the exchange object. The edit-mode fetch and the progress-page
        // jump both read it back from there.
        mViewModel.getExchange().setOrder_id(intent.getStringExtra("ORDER_ID"));
        // May be null when no ORDER extra was passed. requestData then asks the view model to
        // fetch the order.
        Order order = intent.getParcelableExtra("ORDER");
        mViewModel.setOrder(order);

        mIsEdit = intent.getBooleanExtra("IS_EDIT", false);
        mIsOpenProgressPage = intent.getBooleanExtra("IS_OPEN_PROGRESS_PAGE", false);

        TitleBarDisplay display = getTitleBarDisplay();
        display.setTitle("申请退换");
        display.setShowPlayBack(true);
        display.setShowTvTitle(true);

        // Reacts only to BR.success while isSuccess() is true. It opens the progress page if
        // IS_OPEN_PROGRESS_PAGE was set, and in both cases finishes this page. The callback is
        // kept in a field so onDestroy can remove the same instance.
        mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (i == BR.success && mViewModel.isSuccess()) {
                    if (mIsOpenProgressPage) {
                        // 跳转进度页
                        String orderId = mViewModel.getExchange().getOrder_id();
                        Router.openExchangeProgressActivity(ProductExchangeActivity.this, orderId);
                    }

                    finish();
                }
            }
        };
        mViewModel.addOnPropertyChangedCallback(mCallback);
    }

    @Override
    protected View inflateContentView(LayoutInflater layoutInflater) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_product_exchange, null, false);
        mBinding.setVm(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater layoutInflater) {
        return super.inflateImmerseView(layoutInflater);
    }

    @Override
    protected void initViews() {
        super.initViews();

        //rv 宽度动态适应图宽度
        mBinding.rvImages.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter registers its own callback on the view model, so photo changes reach the
        // grid without passing through this activity.
        mBinding.rvImages.setAdapter(new ProductExchangeImagesAdapter(mViewModel));

        // The grid height is a quarter of the content width, which makes one row of square cells.
        // For example, a 1080 px screen with 30 px padding on each side gives 1020 px of width and
        // a height of 255. Integer division drops any remainder.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int padding = ResUtils.getDimensionPixelSize(R.dimen.padding_left);
        int width = screenWidth - padding - padding;
        int height = width / 4;

        ViewGroup.LayoutParams params = mBinding.rvImages.getLayoutParams();
        // Only the height is changed. The width comes from the layout.
        params.height = height;
        mBinding.rvImages.setLayoutParams(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        mBinding.etInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String input = charSequence.toString();
                String out = "";

                // Empty input stays empty. A leading dot gets a zero (".5" becomes "0.5"), digits
                // beyond two decimals are cut ("12.345" becomes "12.34"), and any other input
                // passes unchanged.
                if (!TextUtils.isEmpty(input)) {
                    int index = input.indexOf(".");
                    if (index == 0) {
                        out = "0" + input;
                    } else if (index > 0 && input.length() > index + 3) {
                        out = input.substring(0, index + 3);
                    } else {
                        out = input;
                    }
                }

                // setText fires onTextChanged again, but that second pass finds the text already
                // normalised and stops, so there is no endless loop. The cursor is moved to the
                // end because setText resets it.
                if (!TextUtils.equals(input, out)) {
                    mBinding.etInputPrice.setText(out);
                    mBinding.etInputPrice.setSelection(out.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.etDesc.setFilters(new InputTextHelper().setMaxLength(200).setFilterEmoji(true).getLengthInputFilters());
        // 金额输入框失去焦点后校验金额
        mBinding.etInputPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The flag is false when focus leaves the field, and only then is the amount
                // validated.
                if (!b) {
                    mViewModel.checkPrice();
                }
            }
        });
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
        // Only in edit mode, where an application already exists, is the saved detail loaded. New
        // applications start from the view model's defaults.
        if (mIsEdit) {
            // 已经申请了退换货 拉取退换货详情
            CrowdAccess.getRefundDetail(mViewModel.getExchange().getOrder_id()).subscribe(new ApiSubscribe<RefundDetail>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showShortToast("拉取退换详情失败");
                }

                @Override
                public void onNext(RefundDetail refundDetail) {
                    super.onNext(refundDetail);
                    transformExchange(refundDetail);
                }
            });
        }
        // Runs whether or not the page is in edit mode, and only when no Order came with the
        // intent.
        if (mViewModel.getOrder() == null) {
            mViewModel.requestOrder();
        }
    }

    /**
     * 将{@link RefundDetail}的退换货数据转为可设置进{@link ProdectExchange}的数据
     *
     * @param refundDetail 退换货详情
     */
    private void transformExchange(RefundDetail refundDetail) {
        // Only the money field is copied. Integer.parseInt throws on null or on a decimal string
        // such as "12.50". The catch then leaves the previous amount in place.
        ProdectExchange prodectExchange = mViewModel.getExchange();

        try {
            int money = Integer.parseInt(refundDetail.getMoney());
            prodectExchange.setMoney(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Replacement maps to type REPLACEMENT and refund maps to type REFUND. Any other id leaves
        // the type unchanged.
        switch (checkedId) {
            case R.id.rb_replacement:
                mViewModel.getExchange().setType(ProdectExchange.TYPE.REPLACEMENT);
                break;
            case R.id.rb_refund:
                mViewModel.getExchange().setType(ProdectExchange.TYPE.REFUND);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE_ADD_IMAGE with RESULT_OK is handled. The cast requires the
        // SELECTED_PHOTOS extra to be an ArrayList.
        if (resultCode == Activity.RESULT_OK && requestCode == ProductExchangeViewModel.REQUEST_CODE_ADD_IMAGE) {
            mViewModel.setSelectedPhotos((ArrayList<Photo>) data.getSerializableExtra("SELECTED_PHOTOS"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same instance that was added, so the view model stops calling finish and
        // starting the progress page from this destroyed activity.
        mViewModel.removeOnPropertyChangedCallback(mCallback);
    }
}

/*
 * Backs the exchange progress screen of an order. setOrder and setRefundStatus store their values
 * and call notifyChange, so every bindable getter is read again. The getters turn the refund
 * status into the edit label and into which of the edit, revoke and intervention buttons are
 * visible. onClick handles those buttons by their ACTION code and needs the order to be loaded
 * first. A confirmed revoke posts a cancel request and then asks the activity to reload the order,
 * which in turn refreshes the status shown here.
 */
package com.ralnozo.musician.module.service.vm;

import android.databinding.Bindable;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.crowd.CrowdOrderInfo;
import com.ralnozo.musician.bean.order.Complain;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.order.RefundInfo;
import com.ralnozo.musician.module.service.ProdectExchange;
import com.ralnozo.musician.module.service.ProductServiceType;
import com.ralnozo.musician.module.service.ui.ExchangeProgressActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.CrowdAccess;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

public class ExchangeProgressViewModel extends BaseViewModel {


    public int getExchangeCnt() {
        return mExchangeCnt;
    }

    public void setExchangeCnt(int exchangeCnt) {
        mExchangeCnt = exchangeCnt;
    }

    /**
     * Count of exchange applications already made for this order. This class only reads it, in
     * onClick, and never changes it itself; it is set from outside through setExchangeCnt.
     */
    private int mExchangeCnt;

    /**
     * Keeps the activity that is used to open other screens and to reload the order.
     */
    public ExchangeProgressViewModel(ExchangeProgressActivity exchangeProgressActivity) {
        mActivity = exchangeProgressActivity;
    }

    /**
     * Type codes that onClick receives from the layout's buttons.
     */
    public static final class ACTION {
        public static final int EDIT = 1;
        public static final int REVOKE = 2;
        public static final int INTERVENTE = 3;
    }

    private ExchangeProgressActivity mActivity;


    @Override
    public void onClick(View view, int type) {
        super.onClick(view, type);
        // Every action needs the order. Without it the click does nothing but show a toast and
        // start a reload, so the user has to tap again once the order has arrived.
        if (mOrder == null) {
            ToastUtils.showShortToast("请求失败, 请重试");
            mActivity.requestOrder();
        } else {
            switch (type) {
                case ACTION.EDIT:
                    // The limit is three applications: a count of 3 shows the toast, while a count
                    // of 2 opens the exchange form with this order and false as the last argument.
                    if (mExchangeCnt >= 3) {
                        ToastUtils.showShortToast("最多可以申请三次退换, 您可以在确认收货后申请售后");
                    } else {
                        Router.openProductExchangeActivity(mActivity, mOrder.getOrderId(), mOrder, false);
                    }
                    break;
                case ACTION.REVOKE:
                    // Revoking happens only after the dialog is confirmed; cancelling the dialog
                    // does nothing.
                    DialogUtils.showCancelExchangeRequest(view.getContext(), new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                            revokeExchange();
                        }
                    });
                    break;
                case ACTION.INTERVENTE:
                    // With no complaint on the order the intervention button does nothing.
                    Complain complain = mOrder.getComplain();
                    if (complain != null) {
                        // hasProcess is true when interv_status is exactly "0", and it is passed
                        // on to the service screen.
                        boolean hasProcess = TextUtils.equals(complain.getInterv_status(), "0");
                        // interv_times is parsed as a decimal integer. A value of "3" with status
                        // "0" still opens the screen, because the limit applies only when
                        // hasProcess is false; "3" with status "1" shows the toast.
                        if (Integer.parseInt(complain.getInterv_times()) >= 3 && !hasProcess) {
                            ToastUtils.showShortToast("最多可申请三次人工介入, 您可以在确认收货后申请售后");
                        } else {
                            // The service screen needs the cf_id of the first crowd info; when
                            // there is none, nothing opens.
                            CrowdOrderInfo data = mOrder.getFirstCrowdInfo();
                            if (data != null) {
                                Router.openProductServiceActivity(view.getContext(), mOrder.getOrderId(),data.getCf_id(), ProductServiceType.INTERVENTION, hasProcess);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Revocation posts STATUS.CANCEL with the type of the last refund for this order. With no last
     * refund nothing is sent. On success the order is reloaded so the buttons follow the new
     * status.
     */
    private void revokeExchange() {
        ProdectExchange exchange = new ProdectExchange();
        // The cancel reuses the type of the last refund, because the request has to match the
        // application it withdraws.
        RefundInfo refundInfo = mOrder.getLastRefund_info();
        if (refundInfo != null) {
            exchange.setType(refundInfo.getType());
            exchange.setOrder_id(mOrder.getOrderId());
            exchange.setStatus(ProdectExchange.STATUS.CANCEL);
            CrowdAccess.postCrowdRefundApply(exchange).subscribe(new ApiSubscribe<Object>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showShortToast(e.getMessage());
                }

                @Override
                public void onNext(Object object) {
                    super.onNext(object);
                    // Reloading the order lets the activity push a new order and status, so the
                    // buttons change to match.
                    mActivity.requestOrder();
                }
            });
        }
    }

    /**
     * Null until setOrder is called; onClick and revokeExchange read it.
     */
    private Order mOrder;

    public void setOrder(Order order) {
        mOrder = order;
        notifyChange();
    }

    /**
     * Holds one of the RefundInfo.STATUS_* values and drives the label and all four visibility
     * getters. It is 0 until set.
     */
    private int mRefundStatus;

    public void setRefundStatus(int refundStatus) {
        mRefundStatus = refundStatus;
        notifyChange();
    }

    /**
     * Only STATUS_REJECTED shows "修改申请"; every other value, including unknown ones, shows
     * "申请退换".
     */
    @Bindable
    public String getEditActionText() {
        String text;
        switch (mRefundStatus) {
            case RefundInfo.STATUS_REJECTED:
                text = "修改申请";
                break;
            default:
                text = "申请退换";
                break;

        }
        return text;
    }

    /**
     * STATUS_REFUNDING, STATUS_REFUNDED, STATUS_REPLACING and STATUS_REPLACED hide the action area;
     * any other value shows it.
     */
    @Bindable
    public boolean isHaveAction() {
        boolean haveAction = true;
        switch (mRefundStatus) {
            case RefundInfo.STATUS_REFUNDING:
            case RefundInfo.STATUS_REFUNDED:
            case RefundInfo.STATUS_REPLACING:
            case RefundInfo.STATUS_REPLACED:
                haveAction = false;
                break;
        }
        return haveAction;
    }

    /**
     * Edit is offered for STATUS_REJECTED and STATUS_REVOKE only.
     */
    @Bindable
    public boolean isHaveEditAction() {
        boolean haveAction = false;
        switch (mRefundStatus) {
            case RefundInfo.STATUS_REJECTED:
            case RefundInfo.STATUS_REVOKE:
                haveAction = true;
                break;
        }
        return haveAction;
    }

    /**
     * Revoke is offered for STATUS_WAITING only.
     */
    @Bindable
    public boolean isHaveRevokeAction() {
        boolean haveAction = false;
        switch (mRefundStatus) {
            case RefundInfo.STATUS_WAITING:
                haveAction = true;
                break;
        }
        return haveAction;
    }

    /**
     * Intervention is offered for STATUS_REJECTED only.
     */
    @Bindable
    public boolean isHaveInterventeAction() {
        boolean haveAction = false;
        switch (mRefundStatus) {
            case RefundInfo.STATUS_REJECTED:
                haveAction = true;
                break;
        }
        return haveAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, and the Parcel constructor reads nothing, so an instance rebuilt from a
     * Parcel starts with no activity, order, count or status.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ExchangeProgressViewModel() {
    }

    public ExchangeProgressViewModel(Parcel in) {

    }

    public static final Creator<ExchangeProgressViewModel> CREATOR = new Creator<ExchangeProgressViewModel>() {
        @Override
        public ExchangeProgressViewModel createFromParcel(Parcel source) {
            return new ExchangeProgressViewModel(source);
        }

        @Override
        public ExchangeProgressViewModel[] newArray(int size) {
            return new ExchangeProgressViewModel[size];
        }
    };
}

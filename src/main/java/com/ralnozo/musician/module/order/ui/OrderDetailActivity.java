/*
 * Shows one order's details, loaded by the id passed in the intent, and runs the order actions on
 * the page: pay, cancel, delete, confirm receipt and contacting after-sale service.
 * initFrameworkSetting reads the intent and builds the view model, whose order-property callback
 * refreshes the adapter. inflateContentView binds that model and initViews attaches the adapter.
 * requestData fetches the order into mOrder and the view model, then adds a ticket divider or
 * loads logistics. onClick's actions only run once mOrder holds a fetched order, and most
 * successful actions call requestData again. Two EventBus handlers reload the order after a
 * payment or close the page when this order is deleted.
 */
package com.ralnozo.musician.module.order.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.order.LogisticsInfo;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.order.RefundInfo;
import com.ralnozo.musician.databinding.ActivityOrderDetailBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.order.OrderDeleteMessage;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.order.adapter.OrderDetailAdapter;
import com.ralnozo.musician.module.order.vm.OrderDetailViewModel;
import com.ralnozo.musician.module.pay.PayViewModel;
import com.ralnozo.musician.module.service.ProductServiceType;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 订单详情
 */

public class OrderDetailActivity extends FrameworkActivity {

    /** 订单ID */
    private String mOrderId;
    /**
     * Last order returned by getOrderDetail. It is null until the first fetch succeeds, and while
     * it is null onClick ignores every button except reload.
     */
    private Order mOrder;

    /**
     * Holds the order and logistics info that the layout and adapter read. It must exist before
     * inflateContentView, which binds it to the layout.
     */
    private OrderDetailViewModel mVM;
    private ActivityOrderDetailBinding mBinding;

    /**
     * Created in initViews, so it can still be null when the view model's property callback fires.
     */
    private OrderDetailAdapter mAdapter;

    /** 电子票透明分隔 */
    private HorizontalDividerItemDecoration mTicketDivider;

    /** 是否是跳转到我的订单页面  */
    private boolean isJumpToOrderList;

    /** 支付相关  */
    private PayViewModel mPayViewModel;

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();

        Intent intent = getIntent();
        // A missing extra leaves this null, and every fetch and pay call then passes null as the
        // order id.
        mOrderId = intent.getStringExtra("ORDER_ID");
        // Defaults to false. When true, the back handling and the delete message both leave
        // through onInterceptBack, which opens the order list.
        isJumpToOrderList = intent.getBooleanExtra("IS_JUMP_ORDER_LIST", false);

        TitleBarDisplay display = getTitleBarDisplay();
        display.setShowIvPlayer(true);
        display.setShowTvTitle(true);
        display.setShowPlayBack(true);
        display.setTitle(getString(R.string.order_detail));

        // The pay view model comes from the shared ViewModelManager by key, and the cast assumes
        // that key holds a PayViewModel.
        mPayViewModel = (PayViewModel) ViewModelManager.getInstance().getViewModel("ViewModel pay");
        // The pay types are requested here, ahead of time, because pay() reads getPayTypeList when
        // it builds the choose dialog and again when the user taps pay.
        mPayViewModel.requestPayTypeList(this, null);

        mVM = new OrderDetailViewModel();
        // Only changes to the order property, or to all properties at once, make the adapter
        // redraw its whole list.
        mVM.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // BR.order 为订单属性的绑定ID，BR._all 表示全部属性
                if (i == BR.order || i == BR._all) {
                    // Guards against the callback running before initViews has created the
                    // adapter.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    protected View inflateContentView(LayoutInflater layoutInflater) {
        // Inflated with no parent; the framework places the returned root. setVm lets the layout's
        // binding expressions read the view model.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_order_detail, null, false);
        mBinding.setVm(mVM);
        return mBinding.getRoot();
    }

    @Override
    protected void initViews() {
        super.initViews();

        //无需下拉刷新
        mBinding.swipeRefresh.setEnabled(false);

        // The adapter takes the view model itself rather than an order, so it always reads
        // whichever order was last set.
        mAdapter = new OrderDetailAdapter(mVM);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Buttons from the included action bar (tv_cancel, tv_delete, tv_pay) and from the detail
        // page itself all route to onClick below.
        setViewsOnClick(mBinding.inOrderAction.tvCancel, mBinding.inOrderAction.tvDelete, mBinding.inOrderAction.tvPay
                , mBinding.received, mBinding.cancel, mBinding.pay, mBinding.delete, mBinding.customerService);

        //无网络时点击刷新
        mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reload is handled before the mOrder check, so it still works after a failed first load,
        // when no order exists yet.
        switch (v.getId()) {
            case R.id.tv_reload://无网络时点击刷新
                requestData();
                break;
            default:
                break;
        }

        // All order actions need a loaded order whose id is non-empty. Otherwise the click is
        // dropped without feedback.
        if (mOrder != null) {
            // Final and assigned only in the delete and receive branches; each branch computes its
            // own rule.
            final boolean isShowRefundingText;
            //订单id不为空时
            final String orderId = mOrder.getOrderId();
            if (!TextUtils.isEmpty(orderId)) {
                switch (v.getId()) {//支付、取消订单、确认收货、删除订单接口需要订单id不为空才可以调用
                    // Both pay buttons fetch the order again instead of trusting mOrder, so the
                    // status and countdown are current before the pay dialog opens. This path uses
                    // mOrderId from the intent, while the other actions use orderId from mOrder.
                    case R.id.tv_pay://立即支付
                    case R.id.pay://立即支付
                        //立即支付
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }

                        // A failure here switches the page to the no-network state, the same way
                        // requestData does.
                        UserAccess.getOrderDetail(mOrderId)
                                .subscribe(new ApiSubscribe<Order>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        mBinding.stateContainer.changeState("STATE_NO_NETWORK");
                                    }

                                    @Override
                                    public void onNext (Order order) {
                                        super.onNext(order);

                                        mBinding.stateContainer.changeState("STATE_CONTENT");
                                        // The fresh order replaces mOrder and the model's order
                                        // before the pay check reads from the model.
                                        mOrder = order;
                                        mOrder.setUpdateByDetail(true);
                                        /** 获得订单详情 */
                                        mVM.setOrder(mOrder);

                                        /** 当前列表可支付和可取消 */
                                        if (mVM.getShowActionPayAndCancel()) {
                                            // Price is scaled by 100 and rounded to int, e.g.
                                            // 12.5 becomes 1250. The countdown is scaled by 1000,
                                            // e.g. 900 becomes 900000.
                                            int price = (int) Math.round(mOrder.getPrice() * 100);
                                            long allowTime = mOrder.getCountdown() * 1000;
                                            // Opens the pay-type dialog with the scaled price and
                                            // allowed time; no payment starts until the user
                                            // chooses.
                                            pay(mOrderId, price, allowTime);
                                        /** 订单状态改变，无法支付，显示提示框 */
                                        } else {
                                            // Shown when the fresh order no longer allows paying,
                                            // for example after it was cancelled or paid
                                            // elsewhere.
                                            ToastUtils.showShortToast("支付订单状态已改变");
                                        }
                                    }
                                });
                        break;

                    // The list-style cancel button and the detail cancel button (case cancel) send
                    // the same cancelOrder request. They differ only in which confirmation dialog
                    // is shown.
                    case R.id.tv_cancel: //我的订单页，取消订单
                        //取消订单
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }
                        // The network is checked only before the dialog opens. The request after
                        // confirming goes out without a second check.
                        DialogUtils.showCancelOrderDialog(v.getContext(), new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // orderId was captured from mOrder when the button was tapped, not
                                // when the dialog was confirmed.
                                UserAccess.cancelOrder(orderId)
                                        .subscribe(new ApiSubscribe<Void>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.showShortToast(e.getMessage());
                                            }

                                            @Override
                                            public void onNext(Void aVoid) {
                                                super.onNext(aVoid);
                                                // The local copy is marked cancelled with a zero
                                                // countdown right away. requestData then replaces it
                                                // with the server's copy.
                                                mOrder.setCountdown(0);
                                                mOrder.setStatus(Order.STATUS.CANCEL);
                                                ToastUtils.showShortToast("订单取消成功");

                                                requestData();
                                            }
                                        });
                            }
                        });
                        break;
                    case R.id.cancel://订单详情页，取消订单
                        //取消订单
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }
                        // Uses the crowd-order wording of the cancel dialog; everything after
                        // confirmation matches the tv_cancel branch.
                        DialogUtils.showCancelCrowdOrderDialog(v.getContext(), new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                UserAccess.cancelOrder(orderId)
                                        .subscribe(new ApiSubscribe<Void>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.showShortToast(e.getMessage());
                                            }

                                            @Override
                                            public void onNext(Void aVoid) {
                                                super.onNext(aVoid);
                                                // Same local update and reload as in the tv_cancel
                                                // branch.
                                                mOrder.setCountdown(0);
                                                mOrder.setStatus(Order.STATUS.CANCEL);
                                                ToastUtils.showShortToast("订单取消成功");

                                                requestData();
                                            }
                                        });
                            }
                        });
                        break;
                    case R.id.delete: //订单详情页 删除订单
                    case R.id.tv_delete: //我的订单页删除按钮
                        //删除订单
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }

                        // The refund hint in the dialog applies only to the detail page's delete
                        // button, never to tv_delete. It also requires a last refund with status
                        // STATUS_WAITING, STATUS_REFUNDING or STATUS_REPLACING.
                        isShowRefundingText = v.getId() == R.id.delete && mVM.getOrder().getLastRefund_info() != null &&
                                (mVM.getOrder().getLastRefund_info().getStatus() == RefundInfo.STATUS_WAITING
                                        || mVM.getOrder().getLastRefund_info().getStatus() == RefundInfo.STATUS_REFUNDING
                                        || mVM.getOrder().getLastRefund_info().getStatus() == RefundInfo.STATUS_REPLACING);

                        // The flag decides whether the delete dialog adds the refund-in-progress
                        // hint.
                        DialogUtils.showDeleteOrderDialog(v.getContext(), isShowRefundingText, new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // There is no requestData on success, because the order no longer
                                // exists.
                                UserAccess.deleteOrder(orderId)
                                        .subscribe(new ApiSubscribe<Void>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.showShortToast(e.getMessage());
                                            }

                                            @Override
                                            public void onNext(Void aVoid) {
                                                super.onNext(aVoid);

                                                // Tells other screens that this order is gone. This
                                                // activity's own onMessage reacts to the same
                                                // message by leaving the page.
                                                EventBus.getDefault().post(new OrderDeleteMessage().setOrderId(orderId));

                                                ToastUtils.showShortToast("订单删除成功");
                                            }
                                        });
                            }
                        });
                        break;
                    case R.id.received:
                        //订单详情页，确认收货
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }

                        // Unlike delete, there is no button check here. Any last refund with
                        // status STATUS_WAITING, STATUS_REFUNDING or STATUS_REPLACING turns on the
                        // hint.
                        isShowRefundingText = mVM.getOrder().getLastRefund_info() != null &&
                                (mVM.getOrder().getLastRefund_info().getStatus() == RefundInfo.STATUS_WAITING
                                || mVM.getOrder().getLastRefund_info().getStatus() == RefundInfo.STATUS_REFUNDING
                                || mVM.getOrder().getLastRefund_info().getStatus() == RefundInfo.STATUS_REPLACING);

                        // Same refund hint rule as delete, but here it applies to the only button
                        // in this branch.
                        DialogUtils.showConfirmOrderDialog(v.getContext(), isShowRefundingText, new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                UserAccess.confirmOrder(orderId)
                                        .subscribe(new ApiSubscribe<Void>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.showShortToast(e.getMessage());
                                            }

                                            @Override
                                            public void onNext(Void aVoid) {
                                                super.onNext(aVoid);

                                                ToastUtils.showShortToast("确认收货成功");

                                                // The order is reloaded so its new status and
                                                // buttons appear.
                                                requestData();
                                            }
                                        });
                            }
                        });
                        break;
                    case R.id.customerService:
                        //订单详情页 联系客服
                        if (mVM.isCustomerServiceEnable()) {
                            try {
                                // The customer is treated as complaining only when a complaint
                                // exists and its custormer_status is exactly "0". A null status
                                // counts as not complaining.
                                boolean isComplaining = mOrder.getComplain() != null && TextUtils.equals(mOrder.getComplain().getCustormer_status(), "0");
                                // Any exception thrown while building these arguments or opening
                                // the page is only printed, and the user stays on this page
                                // without a message.
                                Router.openProductServiceActivity(this, mOrderId, mOrder.getFirstCrowdInfo().getCf_id(), ProductServiceType.AFTER_SALE, isComplaining);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Shown when the view model reports that the after-sale period has
                            // passed.
                            ToastUtils.showShortToast("订单超过申请售后有效期，已不能发起售后");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    /**
     * Shared by the first load, the no-network reload, post-action refreshes, pay success and
     * activity results. Each call replaces mOrder with a new object from the server.
     */
    @Override
    protected void requestData() {
        super.requestData();

        UserAccess.getOrderDetail(mOrderId)
                .subscribe(new ApiSubscribe<Order>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any fetch error, not only a missing network, shows the no-network state,
                        // whose reload button calls this method again.
                        mBinding.stateContainer.changeState("STATE_NO_NETWORK");
                    }

                    @Override
                    public void onNext (Order order) {
                        super.onNext(order);

                        // The content state is restored first, so a reload after an error brings
                        // the list back.
                        mBinding.stateContainer.changeState("STATE_CONTENT");
                        mOrder = order;
                        mOrder.setUpdateByDetail(true);
                        mVM.setOrder(mOrder);

                        //电子票订单添加透明分隔，实物订单请求物流
                        if (mOrder != null && mOrder.getFirstReceipt() != null) {
                            // Per the existing inline comments, SHOW_STAR gets a transparent
                            // card-height divider and CROWD may load logistics. Other types get
                            // neither.
                            if (mOrder.getFirstReceipt().getThirdGoodsType() == Order.THIRD_GOODS_TYPE.SHOW_STAR && mTicketDivider == null) {//如果是电子票
                                // Built and added only once, because the condition above checks
                                // mTicketDivider for null. Without that check each reload of a
                                // ticket order would stack another divider.
                                mTicketDivider = new HorizontalDividerItemDecoration
                                        .Builder(OrderDetailActivity.this)
                                        .sizeResId(R.dimen.divider_card_height)
                                        .colorResId(R.color.transparent)
                                        .build();
                                mBinding.recyclerView.addItemDecoration(mTicketDivider);
                            } else if (mOrder.getFirstReceipt().getThirdGoodsType() == Order.THIRD_GOODS_TYPE.CROWD) {//如果是实物类型
                                // Logistics are fetched only for crowd orders that report express
                                // and address info as shown.
                                if (mOrder.getShowExpressAndAddress()) {//请求物流接口
                                    // The lookup uses the order's express number and company code.
                                    UserAccess.getLogisticsInfo(mOrder.getExpressNumber(), mOrder.getExpressCompanyCode())
                                            .subscribe(new ApiSubscribe<LogisticsInfo>() {
                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    // A failed lookup clears any logistics info the
                                                    // model held before, instead of keeping stale data.
                                                    mVM.setLogisticsInfo(null);
                                                }

                                                @Override
                                                public void onNext(LogisticsInfo logisticsInfo) {
                                                    super.onNext(logisticsInfo);
                                                    mVM.setLogisticsInfo(logisticsInfo);
                                                }
                                            });
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Lets the view model know the activity is being destroyed.
        mVM.onActivityDestroy();
    }

    /**
     * Reacts to pay progress messages. GET_SHOW_START_PAY_PRE shows a progress dialog with the
     * pay_open_wx text, GET_SHOW_START_PAY_SUCCESS reloads the order and GET_SHOW_START_PAY_POST
     * hides the dialog. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartPayCallBackMessage(ShowStartPayCallBackMessage message) {
        switch (message.getChangeType()) {
            case Message.GET_SHOW_START_PAY_PRE:
                showProgreessDialog(getResources().getString(R.string.pay_open_wx));
                break;
            case Message.GET_SHOW_START_PAY_SUCCESS:
                requestData();
                break;

            case Message.GET_SHOW_START_PAY_POST:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 收到删除订单消息
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(OrderDeleteMessage msg) {
        // Reacts only to messages for this page's order. TextUtils.equals also treats two null ids
        // as equal.
        if (TextUtils.equals(msg.getOrderId(), mOrderId)) {
            // Pages opened with IS_JUMP_ORDER_LIST go to the order list; all others simply close.
            if (isInterceptBack()) {
                onInterceptBack();
            } else {
                finish();
            }
        }
    }

    /**
     * 发起支付
     * @param orderId
     * @param price
     * @param allowTime
     *
     */
    private void pay(final String orderId, final int price, long allowTime) {
        // Only the pay flow reaches this method. It still refuses an empty id, because mOrderId
        // comes straight from the intent.
        if (TextUtils.isEmpty(orderId)) {
            Toast.makeText(this, "支付订单号无法获取", Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a pay view model, nothing is shown and no message appears.
        if (mPayViewModel != null) {
            DialogUtils.showPayChooseDialog(this, null, mPayViewModel.getPayTypeList(),
                    null, null, price, allowTime, new DialogUtils.ChoosePayTypePayListener() {
                @Override
                public void onPay(int price, int payTypePosition) {
                    // The list is read again at tap time, because the request started in
                    // initFrameworkSetting may have finished or failed after the dialog opened.
                    if (mPayViewModel.getPayTypeList() != null && mPayViewModel.getPayTypeList().size() > 0) {
                        PayType choosePayType = null;
                        // A position outside the list leaves choosePayType null, and that null is
                        // passed to payByOrderId.
                        if (payTypePosition >= 0 && payTypePosition < mPayViewModel.getPayTypeList().size()) {
                            choosePayType = mPayViewModel.getPayTypeList().get(payTypePosition);
                        }
                        mPayViewModel.payByOrderId(OrderDetailActivity.this, choosePayType, orderId);
                    } else {
                        ToastUtils.showShortToast("暂无可用支付方式");
                    }
                }
            });
        }
    }

    /**
     * onMessage uses this flag to choose between onInterceptBack and finish.
     */
    @Override
    public boolean isInterceptBack() {
        return isJumpToOrderList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to DEFAULT_REQUEST_CODE reloads the order. Anything else is
        // ignored.
        if (requestCode == Router.DEFAULT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                requestData();
            }
        }
    }

    @Override
    public void onInterceptBack() {
        // Opens the order list and then finishes, so going back does not return to this deleted or
        // finished order.
        Router.openMyOrdersActivity(this);
        finish();
    }
}

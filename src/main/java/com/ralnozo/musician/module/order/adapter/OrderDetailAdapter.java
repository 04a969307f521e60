/*
 * Lays out an order's detail screen as a stack of section rows. OrderDetailViewModel decides how
 * many rows there are and which section type sits at each position. onCreateViewHolder inflates
 * the layout for a type and hands the binding and the view model to a DetailHolder, and
 * onBindViewHolder sets the view model's single order on that binding. Each holder's onClick reads
 * the order and logistics info from the view model at tap time. Depending on the section, a tap
 * opens the show, crowd project, exchange or logistics page, shows a ticket QR dialog, or confirms
 * and deletes the order, announcing success on the default EventBus.
 */
package com.ralnozo.musician.module.order.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.order.LogisticsInfo;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.order.RefundInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.showstart.ShowStartTicket;
import com.ralnozo.musician.databinding.ItemOrderCrowdAddressBinding;
import com.ralnozo.musician.databinding.ItemOrderCrowdCommentBinding;
import com.ralnozo.musician.databinding.ItemOrderCrowdDescBinding;
import com.ralnozo.musician.databinding.ItemOrderCrowdExpressBinding;
import com.ralnozo.musician.databinding.ItemOrderCrowdInfoBinding;
import com.ralnozo.musician.databinding.ItemOrderCrowdOrderInfoBinding;
import com.ralnozo.musician.databinding.ItemOrderCrowdStatusBinding;
import com.ralnozo.musician.databinding.ItemOrderDeleteBinding;
import com.ralnozo.musician.databinding.ItemOrderDetailOrderInfoBinding;
import com.ralnozo.musician.databinding.ItemOrderDetailTimerBinding;
import com.ralnozo.musician.databinding.ItemOrderShowBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.message.order.OrderDeleteMessage;
import com.ralnozo.musician.module.order.ui.QRCodeDialog;
import com.ralnozo.musician.module.order.vm.OrderDetailViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailAdapter extends RecyclerView.Adapter {
    /**
     * The single source for this adapter: the item count, the type at each position and the order
     * bound to every row all come from it.
     */
    private final OrderDetailViewModel mViewModel;

    public OrderDetailAdapter(OrderDetailViewModel vm) {
        mViewModel = vm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Types TYPE_COUNT_DOWN to TYPE_ORDER_DELETE each inflate their own layout. The holder only
        // receives the binding and view model after it is constructed.
        DetailHolder vh = null;
        ViewDataBinding binding = null;
        switch (viewType) {
            case OrderDetailViewModel.TYPE_COUNT_DOWN:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_detail_timer, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_SHOW:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_show, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_GET_QR_CODE:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_detail_ticket_qrcode, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_ORDER_INFO:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_detail_order_info, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_TICKET_DESC:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_detail_ticket_desc, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;

            case OrderDetailViewModel.TYPE_CROWD_STATUS:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_crowd_status, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_CROWD_EXPRESS:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_crowd_express, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_CROWD_ADDRESS:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_crowd_address, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_CROWD_COMMENT:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_crowd_comment, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_CROWD_INFO:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_crowd_info, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_CROWD_ORDER_INFO:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_crowd_order_info, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_CROWD_DESC:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_crowd_desc, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;
            case OrderDetailViewModel.TYPE_ORDER_DELETE:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_order_delete, parent, false);
                vh = new DetailHolder(binding.getRoot(), viewType);
                break;

            default:
                break;
        }

        // For a type not listed above, vh and binding both stay null and null is returned, so the
        // view model must report only the types handled here.
        if (vh != null) {
            // These are set only after construction, so the DetailHolder constructor can use
            // itemView but never mBinding or mViewModel.
            vh.mBinding = binding;
            vh.mViewModel = mViewModel;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each cast below assumes the binding class that onCreateViewHolder inflated for the same
        // type. A layout change in one switch must be mirrored in the other.
        int type = getItemViewType(position);

        // TYPE_GET_QR_CODE and TYPE_TICKET_DESC have no case here, so no order is bound to their
        // layouts. Their only setup happens in the DetailHolder constructor.
        DetailHolder detailHolder = (DetailHolder) holder;
        // Every section binds the same order object, so all rows reflect one order at a time.
        Order order = mViewModel.getOrder();
        switch (type) {
            case OrderDetailViewModel.TYPE_COUNT_DOWN:
                ((ItemOrderDetailTimerBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_SHOW:
                ((ItemOrderShowBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_ORDER_INFO:
                ((ItemOrderDetailOrderInfoBinding) detailHolder.mBinding).setOrder(order);
                ((ItemOrderDetailOrderInfoBinding) detailHolder.mBinding).setVm(mViewModel);
                break;
            case OrderDetailViewModel.TYPE_CROWD_STATUS:
                ((ItemOrderCrowdStatusBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_CROWD_EXPRESS:
                ((ItemOrderCrowdExpressBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_CROWD_ADDRESS:
                ((ItemOrderCrowdAddressBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_CROWD_COMMENT:
                ((ItemOrderCrowdCommentBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_CROWD_INFO:
                ((ItemOrderCrowdInfoBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_CROWD_ORDER_INFO:
                ((ItemOrderCrowdOrderInfoBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_CROWD_DESC:
                ((ItemOrderCrowdDescBinding) detailHolder.mBinding).setOrder(order);
                break;
            case OrderDetailViewModel.TYPE_ORDER_DELETE:
                ((ItemOrderDeleteBinding) detailHolder.mBinding).setOrder(order);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the sections the view model has enabled, so getItemViewType receives
        // positions from 0 up to that count.
        return mViewModel.getEnableCounts();
    }

    @Override
    public int getItemViewType(int position) {
        // The mapping from position to section lives entirely in the view model, and the adapter
        // adds no logic of its own.
        return mViewModel.getItemViewType(position);
    }

    /**
     * One holder class serves every section. mType is fixed at creation and picks the onClick
     * branch, while onCreateViewHolder fills in mBinding and mViewModel afterwards.
     */
    public static class DetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final int mType;
        private ViewDataBinding mBinding;
        public OrderDetailViewModel mViewModel;

        public DetailHolder(View itemView, int type) {
            super(itemView);
            this.mType = type;
            // Which views get click listeners depends on the type. TYPE_CROWD_INFO listens on two
            // child views, which onClick tells apart by view id. TYPE_ORDER_DELETE listens only on
            // its delete text.
            switch (type) {
                case OrderDetailViewModel.TYPE_SHOW:
                    itemView.setOnClickListener(this);
                    break;
                case OrderDetailViewModel.TYPE_GET_QR_CODE:
                    itemView.setOnClickListener(this);
                    break;
                case OrderDetailViewModel.TYPE_TICKET_DESC:
                    // Ticket-desc rows get no listener. Their two text views are styled once,
                    // here, by the view model's static tintDesc, with no order involved.
                    TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_ticket_desc);
                    TextView tvMobile = (TextView) itemView.findViewById(R.id.tv_ticket_mobile);
                    OrderDetailViewModel.tintDesc(tvDesc, tvMobile);
                    break;
                case OrderDetailViewModel.TYPE_CROWD_EXPRESS:
                    itemView.setOnClickListener(this);
                    break;
                case OrderDetailViewModel.TYPE_CROWD_INFO:
                    itemView.findViewById(R.id.cl_container).setOnClickListener(this);
                    itemView.findViewById(R.id.exchange).setOnClickListener(this);
                    break;
                case OrderDetailViewModel.TYPE_ORDER_DELETE:
                    // This case has no break and falls through to default, which only breaks.
                    itemView.findViewById(R.id.tv_delete).setOnClickListener(this);
                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // These are read at tap time, not bind time, so a click acts on whatever order and
            // logistics info the view model holds at that moment.
            Order order = mViewModel.getOrder();
            LogisticsInfo logisticsInfo = mViewModel.getLogisticsInfo();
            // Branches on the section type given at construction. Only the crowd-info branch also
            // checks which view was tapped.
            switch (mType) {
                case OrderDetailViewModel.TYPE_SHOW:
                    if (order != null) {
                        ShowStartInfo showStartInfo = order.getFirstShowStartInfo();
                        if (showStartInfo != null) {
                            Router.openShowStartDetailActivity(v.getContext(), showStartInfo);
                        }
                    }
                    break;
                case OrderDetailViewModel.TYPE_GET_QR_CODE:
                    if (order != null) {
                        // The dialog needs a first show ticket. QRCodeDialog receives that
                        // ticket's URL together with a fixed caption naming the source of the
                        // ticket info.
                        ShowStartTicket ticket = order.getFirstShowStartTicket();
                        if (ticket != null) {
                            QRCodeDialog.showDialog(v.getContext(), ticket.getTicket_url(), "取票信息来自秀动网");
                        }
                    }
                    break;

                case OrderDetailViewModel.TYPE_CROWD_EXPRESS: //物流信息跳转Web
                    if (logisticsInfo != null) {
                        String com = logisticsInfo.getCom();
                        String nu = logisticsInfo.getNu();

                        // Both the carrier code and the tracking number are required. They become
                        // the type and postid query parameters of a tracking web page, which is
                        // opened through Jump.
                        if (com != null && nu != null) {
                            String url = "https://m.kuaidi100.com/index_all.html?type=" + com + "&postid=" + nu;
                            Jump.openUrlForWebActivity(v.getContext(), url);
                        }
                    }
                    break;
                case OrderDetailViewModel.TYPE_CROWD_INFO: //项目信息和兑换

                    if (v.getId() == R.id.cl_container) {
                        // Needs a first crowd info with a non-empty cf_id. A project flagged as
                        // deleted shows a cancellation toast instead of opening.
                        if ((order != null) && (order.getFirstCrowdInfo() != null)
                                && (!StringUtils.isEmpty(order.getFirstCrowdInfo().getCf_id()))) {
                            if (order.getFirstCrowdInfo().isDelete()) {
                                ToastUtils.showShortToast("该众筹因不可抗原因已取消");
                            } else {
                                Router.openCrowdProjectActivity(v.getContext(), order.getFirstCrowdInfo().getCf_id());
                            }

                        }

                    } else if (v.getId() == R.id.exchange) {
                        // Exchange needs an order id and a crowd info that is not flagged
                        // isCanNotClickExchange. Any last refund info, whatever its status, opens
                        // the exchange progress screen. With no refund info, the exchange screen
                        // opens with the order and true.
                        if (order != null &&
                                !StringUtils.isEmpty(order.getOrderId()) &&
                                order.getFirstCrowdInfo() != null &&
                                !order.getFirstCrowdInfo().isCanNotClickExchange()
                                ) {
                            if (order.getLastRefund_info() != null) {
                                Router.openExchangeProgressActivity(v.getContext(), order.getOrderId());
                            } else {
                                Router.openProductExchangeActivity(v.getContext(), order.getOrderId(), order, true);
                            }
                        }
                    }

                    break;


                case OrderDetailViewModel.TYPE_ORDER_DELETE:

                    if (order != null && !StringUtils.isEmpty(order.getOrderId()) ) {
                        boolean isShowRefundingText = false;

                        // Same refunding-text rule as the list screen: status STATUS_WAITING,
                        // STATUS_REFUNDING or STATUS_REPLACING turns it on, and missing refund
                        // info leaves it off.
                        if (order.getLastRefund_info() != null ){

                            int refundStatus = order.getLastRefund_info().getStatus();
                            if ( refundStatus == RefundInfo.STATUS_WAITING
                                 || refundStatus == RefundInfo.STATUS_REFUNDING
                                 || refundStatus == RefundInfo.STATUS_REPLACING) {
                                isShowRefundingText = true;
                            }

                        }

                        DialogUtils.showDeleteOrderDialog(v.getContext(), isShowRefundingText, new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {

                                // Uses the order captured when the delete text was tapped, not a
                                // fresh read from the view model.
                                final String orderId = order.getOrderId();

                                UserAccess.deleteOrder(orderId).subscribe(new ApiSubscribe<Void>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // A failed request changes nothing and shows the error's
                                        // message in a toast.
                                        ToastUtils.showShortToast(e.getMessage());
                                    }

                                    @Override
                                    public void onNext(Void aVoid) {
                                        super.onNext(aVoid);
                                        // Nothing here changes the rows or closes the screen. The
                                        // deletion is announced only through OrderDeleteMessage
                                        // carrying this id, followed by a success toast.
                                        EventBus.getDefault().post(new OrderDeleteMessage().setOrderId(orderId));
                                        ToastUtils.showShortToast("订单删除成功");

                                    }
                                });
                            }
                        });


                    }

                // TYPE_ORDER_DELETE has no break and reaches this default, which only breaks.
                default:
                    break;
            }
        }
    }
}

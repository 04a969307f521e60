/*
 * Shows a user's orders as a RecyclerView list, reading either the paid or the unpaid list from
 * MyOrderListViewModel on every call rather than keeping a copy. getItemViewType returns the first
 * receipt's third goods type, onCreateViewHolder turns that value into one of three holders, and
 * onBindViewHolder sets the order at the same position on that holder's binding. The show and
 * crowd holders read the bound order back when tapped, either to open a detail screen or to
 * confirm and send a delete request. A successful delete is announced through an
 * OrderDeleteMessage on the default EventBus.
 */
package com.ralnozo.musician.module.order.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.order.RefundInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemMyCrowdOrderBinding;
import com.ralnozo.musician.databinding.ItemMyDefaultOrderBinding;
import com.ralnozo.musician.databinding.ItemMyOrderBinding;
import com.ralnozo.musician.message.order.OrderDeleteMessage;
import com.ralnozo.musician.module.order.vm.MyOrderListViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 我的订单列表
 */

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values for mType. Only PAID_ORDER_LIST is ever tested, so any other value, not just
     * UNPAID_ORDER_LIST, selects the unpaid list.
     */
    public static final int PAID_ORDER_LIST = 0;
    public static final int UNPAID_ORDER_LIST = 1;
    /**
     * Owns both order lists, which the adapter only reads. After the view model changes a list,
     * the adapter must be notified before RecyclerView redraws.
     */
    private MyOrderListViewModel mViewModel;
    private int mType ;


    public MyOrderAdapter(MyOrderListViewModel myOrderListViewModel , int type) {
        mViewModel = myOrderListViewModel;
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is the third goods type of the order's first receipt
        RecyclerView.ViewHolder viewHolder;
        // viewType is the first receipt's third goods type: SHOW_STAR gets the show layout, CROWD
        // the crowd layout, and any other value the plain default layout.
        switch (viewType){
            case Order.THIRD_GOODS_TYPE.SHOW_STAR:
                viewHolder = new MyOrderHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.item_my_order, parent, false)
                );
                break;
            case Order.THIRD_GOODS_TYPE.CROWD:
                viewHolder = new MyCrowdOrderHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.item_my_crowd_order, parent, false)
                );
                break;
            default:
                viewHolder = new MyDefaultOrderHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_my_default_order, parent, false)
                );
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        List<Order> orders;
        if (mType == PAID_ORDER_LIST){
            orders = mViewModel.getPaidList();
        } else {
            orders = mViewModel.getUnpaidList();
        }
        // There is no null or range check here. RecyclerView only binds positions below
        // getItemCount, and getItemCount returns 0 when the chosen list is null.
        Order order = orders.get(position);

        // The holder class, fixed by the view type, decides which bindings get the order. Show and
        // crowd rows also pass it to their included section layout.
        if (holder instanceof MyOrderHolder) {
            ((MyOrderHolder)holder).mBinding.setOrder(order);
            ((MyOrderHolder)holder).mBinding.inOrderShow.setOrder(order);
        } else if (holder instanceof MyCrowdOrderHolder){
            ((MyCrowdOrderHolder)holder).mBinding.setOrder(order);
            ((MyCrowdOrderHolder)holder).mBinding.inOrderCrowd.setOrder(order);
        } else if (holder instanceof MyDefaultOrderHolder){
            ((MyDefaultOrderHolder)holder).mBinding.setOrder(order);
        }

    }

    @Override
    public int getItemViewType(int position) {

        List<Order> orders;
        if (mType == PAID_ORDER_LIST){
            orders = mViewModel.getPaidList();
        } else {
            orders = mViewModel.getUnpaidList();
        }

        Order order = orders.get(position);


        // The first receipt's goods type decides the layout of the whole row, whatever the order's
        // other receipts hold. For example, a CROWD first receipt always gives the crowd layout.
        return order.getFirstReceipt().getThirdGoodsType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 rows, in both branches.
        if (mType == PAID_ORDER_LIST){
            return mViewModel.getPaidList() != null ? mViewModel.getPaidList().size() : 0;
        } else {
            return mViewModel.getUnpaidList() != null ? mViewModel.getUnpaidList().size() : 0;
        }
    }

    /**
     * Holder for show-order rows. Tapping the row opens the order detail, and tapping the delete
     * icon asks for confirmation before deleting.
     */
    public class MyOrderHolder extends BindHolder<ItemMyOrderBinding> implements View.OnClickListener {

        public MyOrderHolder(ItemMyOrderBinding binding) {
            super(binding);
            binding.getRoot().setOnClickListener(this);
            binding.ivDelete.setOnClickListener(this);
            // Clears the included show section's background, so the section takes on the look of
            // the row beneath it.
            binding.inOrderShow.clContainer.setBackgroundResource(R.color.transparent);
        }


        @Override
        public void onClick(View v) {
            // The order comes from the binding, which onBindViewHolder sets. In every branch, a
            // tap while no order is bound does nothing.
            Order order = mBinding.getOrder();

            switch (v.getId()) {
                case R.id.iv_delete:
                    final Order finalOrder = order;
                    if (finalOrder != null) {
                        final String orderId = finalOrder.getOrderId();
                        if (!TextUtils.isEmpty(orderId)) {
                            // Show orders always pass false, so this dialog never gets the
                            // refunding text that the crowd holder can ask for.
                            DialogUtils.showDeleteOrderDialog(v.getContext(), false, new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // Runs only after the user confirms. orderId was already
                                    // checked to be non-empty before the dialog opened.
                                    UserAccess.deleteOrder(orderId).subscribe(new ApiSubscribe<Void>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            ToastUtils.showShortToast(e.getMessage());
                                        }

                                        @Override
                                        public void onNext(Void aVoid) {
                                            super.onNext(aVoid);
                                            // The row is not removed here. The deletion is
                                            // announced only through OrderDeleteMessage carrying
                                            // this id, followed by a success toast.
                                            EventBus.getDefault().post(new OrderDeleteMessage().setOrderId(orderId));
                                            ToastUtils.showShortToast("订单删除成功");

                                        }
                                    });
                                }
                            });
                        }
                    }
                    break;

                // Taps reported with the in_order_show id open the show's detail page, and only
                // when the order has a first show info.
                case R.id.in_order_show:
                    if (order != null) {
                        ShowStartInfo showStartInfo = order.getFirstShowStartInfo();
                        if (showStartInfo != null) {
                            Router.openShowStartDetailActivity(mBinding.getRoot().getContext(), showStartInfo);
                        }
                    }
                    break;

                // Any other id, such as the row root's, opens the order detail screen with false
                // as the last argument.
                default:
                    if (order != null) {
                        Router.openOrderDetailActivity(mBinding.getRoot().getContext(), order.getOrderId() ,false);
                    }
                    break;
            }
        }

    }

    /**
     * Holder for crowd-order rows. It has the same root and delete listeners as MyOrderHolder but
     * no show-detail branch, and its delete dialog may show refunding text.
     */
    public class MyCrowdOrderHolder extends BindHolder<ItemMyCrowdOrderBinding> implements View.OnClickListener {

        public MyCrowdOrderHolder(ItemMyCrowdOrderBinding binding) {
            super(binding);
            binding.getRoot().setOnClickListener(this);
            binding.ivDelete.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            Order order = mBinding.getOrder();

            switch (v.getId()) {
                case R.id.iv_delete:
                    if (order != null) {
                        final String orderId = order.getOrderId();
                        if (!TextUtils.isEmpty(orderId)) {
                            boolean isShowRefundingText = false;

                            // With no refund info the flag stays false. Only a last refund status
                            // of STATUS_WAITING, STATUS_REFUNDING or STATUS_REPLACING turns it on.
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
                                    // The delete flow is the same as in the show holder: an error
                                    // shows its message in a toast, and success posts
                                    // OrderDeleteMessage and then shows a success toast.
                                    UserAccess.deleteOrder(orderId).subscribe(new ApiSubscribe<Void>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            ToastUtils.showShortToast(e.getMessage());
                                        }

                                        @Override
                                        public void onNext(Void aVoid) {
                                            super.onNext(aVoid);
                                            EventBus.getDefault().post(new OrderDeleteMessage().setOrderId(orderId));
                                            ToastUtils.showShortToast("订单删除成功");

                                        }
                                    });
                                }
                            });
                        }
                    }
                    break;

                default:
                    if (order != null) {
                    // Crowd rows also open the order detail with false as the last argument.
                    Router.openOrderDetailActivity(mBinding.getRoot().getContext(), order.getOrderId(),false);
                    }
                    break;
            }
        }

    }

    /**
     * Default rows register no click listener, so tapping them opens nothing.
     */
    public class MyDefaultOrderHolder extends BindHolder<ItemMyDefaultOrderBinding>{

        public MyDefaultOrderHolder(ItemMyDefaultOrderBinding binding) {
            super(binding);
        }

    }

}

/*
 * Keeps two paged order lists, one per request kind, and announces each change over EventBus as an
 * OrderListMessage instead of returning data. Each response callback stores the page response,
 * resets or appends to the matching list, clears every order's update-by-detail flag and restarts
 * every countdown. When a list is reset, the countdowns of the dropped orders are stopped first.
 * deleteOrder and stopAllOrdersCountDown work on the same lists, and only the two lists are
 * written to the parcel.
 */
package com.ralnozo.musician.module.order.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.OrderListMessage;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListViewModel extends BaseViewModel {
    /**
     * Latest paid-side page response; this class reads only its total count. It is transient and
     * not parceled, so after a restore it is null and isPaidListCanPull reports false until a new
     * response arrives.
     */
    private transient PagingModel<Order> mPaidBean;
    private List<Order> mPaidList;
    private transient PagingModel<Order> mUnpaidBean;
    private List<Order> mUnpaidList;

    /**
     * Page 0 is a fresh load that rebuilds the list; any other page is appended. For example, page
     * 0 with 20 orders and then page 1 with 20 orders leaves 40 in mPaidList.
     */
    public void requestPaidList(int page, int pageSize) {
        UserAccess.getOrderList(page,pageSize,1)
                .subscribe(new ApiSubscribe<PagingModel<Order>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure leaves mPaidList and mPaidBean untouched; listeners get only
                        // the error change type.
                        sendMessage(Message.GET_PAID_ORDER_LIST_ERROR);
                    }

                    @Override
                    public void onNext(PagingModel<Order> bean) {
                        super.onNext(bean);
                        mPaidBean = bean;
                        List<Order> aimList = null;
                        if (null != bean)
                            aimList = bean.getList();

                        // A null list also forces a rebuild, so a first response for a later page
                        // still starts from an empty list instead of failing on addAll.
                        if (null == mPaidList || 0 == page) {
                            // The old orders are about to be dropped, so their countdowns are
                            // stopped while they can still be reached.
                            stopOrdersCountDown(mPaidList);
                            mPaidList = new ArrayList<>();
                        }

                        if (null != aimList) {
                            mPaidList.addAll(aimList);
                            // arraySize carries the size of this page only, not the list total; a
                            // null page list sends 0 instead.
                            sendMessage(Message.GET_PAID_ORDER_LIST_SUCCESS,aimList.size());
                        }
                        else
                            sendMessage(Message.GET_PAID_ORDER_LIST_SUCCESS);
                        //置空标记
                        setRefreshOrigin(mPaidList);
                        // Runs over the whole list, so orders from earlier pages get
                        // refreshCountDown again on every appended page.
                        startOrdersCountDown(mPaidList);
                    }
                });
    }

    public PagingModel<Order> getPaidBean() {
        return mPaidBean;
    }

    public List<Order> getPaidList() {
        return mPaidList;
    }

    public boolean isPaidListCanPull() {
        // More pages exist while the loaded count is below the server total. For example, 40 of 45
        // gives true and 45 of 45 gives false.
        return null != mPaidBean && null != mPaidList && mPaidList.size() < mPaidBean.getTotal_count();
    }


    public void requestUnpaidList(int page, int pageSize) {
        UserAccess.getOrderList(page,pageSize,2)
                .subscribe(new ApiSubscribe<PagingModel<Order>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendMessage(Message.GET_UNPAID_ORDER_LIST_ERROR);
                    }

                    @Override
                    public void onNext(PagingModel<Order> bean) {
                        super.onNext(bean);
                        mUnpaidBean = bean;
                        List<Order> aimList = null;
                        if (null != bean)
                            aimList = bean.getList();

                        // Same reset-or-append rules as the paid request, kept in separate fields
                        // so the two lists page independently.
                        if (null == mUnpaidList || 0 == page) {
                            stopOrdersCountDown(mUnpaidList);
                            mUnpaidList = new ArrayList<>();
                        }

                        if (null != aimList) {
                            mUnpaidList.addAll(aimList);
                            sendMessage(Message.GET_UNPAID_ORDER_LIST_SUCCESS,aimList.size());
                        }
                        else
                            sendMessage(Message.GET_UNPAID_ORDER_LIST_SUCCESS);

                        setRefreshOrigin(mUnpaidList);
                        startOrdersCountDown(mUnpaidList);
                    }
                });
    }

    public PagingModel<Order> getUnpaidBean() {
        return mUnpaidBean;
    }

    public List<Order> getUnpaidList() {
        return mUnpaidList;
    }

    public boolean isUnpaidListCanPull() {
        return null != mUnpaidBean && null != mUnpaidList && mUnpaidList.size() < mUnpaidBean.getTotal_count();
    }


    private void sendMessage(int msgID) {
        sendMessage(msgID,0);
    }

    /**
     * arraySize is the number of orders added, 0 when none is known, or -1 after a deletion;
     * changeType carries the Message id.
     */
    private void sendMessage(int msgID, int arraySize) {
        OrderListMessage message = new OrderListMessage();
        message.setArraySize(arraySize);
        message.setChangeType(msgID);

        EventBus.getDefault().post(message);
    }

    private void setRefreshOrigin(List<Order> orders) {
        if (null == orders)
            return;

        for (Order vo : orders) {
            vo.setUpdateByDetail(false);
        }
    }

    private void startOrdersCountDown(List<Order> ordersWithIn) {
        if (null == ordersWithIn)
            return;

        for (Order vo : ordersWithIn) {
            vo.refreshCountDown();
        }
    }

    private void stopOrdersCountDown(List<Order> ordersWithIn) {
        if (null == ordersWithIn)
            return;

        for (Order vo : ordersWithIn) {
            vo.stopCountDown();
        }
    }

    public void stopAllOrdersCountDown() {
        if (null != mPaidList) {
            for (Order vo : mPaidList) {
                vo.stopCountDown();
            }
        }

        if (null != mUnpaidList) {
            for (Order vo : mUnpaidList) {
                vo.stopCountDown();
            }
        }
    }

    /**
     * Removes at most one order with a matching id from each list and stops its countdown first; a
     * list without a match posts nothing. TextUtils.equals treats two nulls as equal, so a null id
     * removes an order whose id is null.
     */
    public void deleteOrder(String orderId) {
        if (null != mPaidList) {
            ListIterator<Order> iterator = mPaidList.listIterator();
            while (iterator.hasNext()) {
                Order order = iterator.next();
                if (TextUtils.equals(orderId,order.getOrderId())) {
                    order.stopCountDown();
                    iterator.remove();

                    sendMessage(Message.GET_PAID_ORDER_LIST_SUCCESS,-1);
                    break;
                }
            }
        }

        if (null != mUnpaidList) {
            ListIterator<Order> iterator = mUnpaidList.listIterator();
            while (iterator.hasNext()) {
                Order order = iterator.next();
                if (TextUtils.equals(orderId,order.getOrderId())) {
                    order.stopCountDown();
                    iterator.remove();
                    sendMessage(Message.GET_UNPAID_ORDER_LIST_SUCCESS,-1);
                    break;
                }
            }
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two lists are written, paid first; the Parcel constructor must read them back
        // in this same order.
        dest.writeTypedList(this.mPaidList);
        dest.writeTypedList(this.mUnpaidList);
    }

    public MyOrderListViewModel() {
    }

    protected MyOrderListViewModel(Parcel in) {
        this.mPaidList = in.createTypedArrayList(Order.CREATOR);
        this.mUnpaidList = in.createTypedArrayList(Order.CREATOR);
    }

    public static final Parcelable.Creator<MyOrderListViewModel> CREATOR = new Parcelable.Creator<MyOrderListViewModel>() {
        @Override
        public MyOrderListViewModel createFromParcel(Parcel source) {
            return new MyOrderListViewModel(source);
        }

        @Override
        public MyOrderListViewModel[] newArray(int size) {
            return new MyOrderListViewModel[size];
        }
    };
}

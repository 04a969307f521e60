/*
 * Turns one Order into the rows and action-button flags that an order-detail screen binds to.
 * setOrder is the entry point: it clears the row table, forwards the order's status changes to
 * notifyChange, restarts the order's countdowns, and fills mEnableTypes from the first receipt's
 * goods type and pledges type. An adapter then reads getEnableCounts and getItemViewType, which
 * walk that table in index order. The @Bindable getters recompute button visibility from the order
 * status on every call. The static tintDesc styles two TextViews and makes the second one start a
 * phone call.
 */
package com.ralnozo.musician.module.order.vm;

import android.content.Intent;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.crowd.CrowdPledges;
import com.ralnozo.musician.bean.order.LogisticsInfo;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.Arrays;
import java.util.List;

public class OrderDetailViewModel extends BaseViewModel {
    private Order mOrder;
    /**
     * Row table indexed by the TYPE_ constants. A true slot shows that row, and rows appear in
     * ascending index order.
     */
    private boolean[] mEnableTypes = new boolean[20];
    public static final String IS_JUMP_ORDER_LIST = "IS_JUMP_ORDER_LIST";

    /*  各项View的类型  */
    //=========================innerType 为0开始
    public static final int TYPE_COUNT_DOWN = 0;
    public static final int TYPE_SHOW = 1;
    public static final int TYPE_GET_QR_CODE = 2;
    public static final int TYPE_ORDER_INFO = 3;
    public static final int TYPE_TICKET_DESC = 4;

    /**
     * Rows 5 to 11 belong to crowd orders; onOrderChanged never switches on TYPE_ORDER_DELETE.
     */
    public static final int TYPE_CROWD_STATUS = 5;
    public static final int TYPE_CROWD_EXPRESS = 6;
    public static final int TYPE_CROWD_ADDRESS = 7;
    public static final int TYPE_CROWD_COMMENT = 8;
    public static final int TYPE_CROWD_INFO = 9;
    public static final int TYPE_CROWD_ORDER_INFO = 10;
    public static final int TYPE_CROWD_DESC = 11;
    public static final int TYPE_ORDER_DELETE = 12;

    //=========================判断二维码 显示状态
    private static int[] mShowQRStatus = { Order.STATUS.ALREADY_PAID , Order.STATUS.SHIPPED ,Order.STATUS.COMPLETE };
    private static int[] mShowDeleteAction = { Order.STATUS.COMPLETE ,Order.STATUS.CLOSED };

    private LogisticsInfo mLogisticsInfo;

    /**
     * Colours the first occurrence of the fixed phrase in tvTicketDesc. Then it colours
     * tvTicketMobile from the first "400" to the end of its text and makes that range clickable.
     * Both searches expect their literal in the views' current text, so fill the views before
     * calling this.
     */
    public static void tintDesc(TextView tvTicketDesc, final TextView tvTicketMobile) {
        // Without LinkMovementMethod, the ClickableSpan below would receive no clicks.
        tvTicketMobile.setMovementMethod(LinkMovementMethod.getInstance());

        String srcDesc = tvTicketDesc.getText().toString();
        String tintDesc = "不支持退换";
        SpannableStringBuilder ssb0 = new SpannableStringBuilder(srcDesc);
        int start0 = srcDesc.indexOf(tintDesc);
        ForegroundColorSpan span0 = new ForegroundColorSpan(ResUtils.getColor(R.color.text_dark));
        ssb0.setSpan(span0,start0,start0 + tintDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTicketDesc.setText(ssb0);

        final String srcMobile = tvTicketMobile.getText().toString();
        String tintMobile = "400";
        SpannableStringBuilder ssb = new SpannableStringBuilder(srcMobile);
        int start = srcMobile.indexOf(tintMobile);
        final int color = ResUtils.getColor(R.color.text_dark);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // The span runs to the end of the text, not just over the three matched characters.
        ssb.setSpan(span,start,srcMobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan tv = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(final View widget) {
                DialogUtils.showCallPhone(widget.getContext(), new DialogUtils.DialogOnClickListener() {
                    @Override
                    public void onCancel() {

                    }
                    @Override
                    public void onConfirm() {
                        // Starting the call can throw, for example when call permission is
                        // missing; the exception is printed and swallowed, so the click cannot
                        // crash the app.
                        try {
                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000"));
                            widget.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        ssb.setSpan(tv,start,srcMobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTicketMobile.setText(ssb);
    }

    public interface StatusChangeListener {
        void onStatusChanged();
    }

    @Bindable
    public Order getOrder() {
        return mOrder;
    }

    /**
     * Every row is reset first, so a null order, or an order of another goods type, shows no rows.
     * The listener makes later status changes on the order refresh all bindings.
     */
    public void setOrder(Order order) {
        mOrder = order;
        for (int i = 0; i < mEnableTypes.length; i++) {
            mEnableTypes[i] = false;
        }
        if (null != mOrder) {
            mOrder.setStatusChangeListener(new StatusChangeListener() {
                @Override
                public void onStatusChanged() {
                    notifyChange();
                }
            });

            mOrder.refreshCountDown();
            mOrder.refreshReceivedCountDown();
            onOrderChanged();
        }
        // Runs even when the order is null, so bound views clear.
        notifyChange();
    }

    @Bindable
    public LogisticsInfo getLogisticsInfo() {
        return mLogisticsInfo;
    }

    public void setLogisticsInfo(LogisticsInfo logisticsInfo) {
        this.mLogisticsInfo = logisticsInfo;
        if (null != mOrder)
            mOrder.setLogisticsInfo(logisticsInfo);
    }

    private void onOrderChanged() {
        // Only the first receipt decides the rows. With no receipt, or a goods type other than
        // SHOW_STAR or CROWD, no row is enabled and the count is 0.
        List<Order.ReceiptInfo> infoList = mOrder.getReceiptInfoList();
        if(null == infoList || infoList.isEmpty())
            return;

        Order.ReceiptInfo info = infoList.get(0);
        if (Order.THIRD_GOODS_TYPE.SHOW_STAR == info.getThirdGoodsType()) {
            mEnableTypes[TYPE_COUNT_DOWN] = true;
            mEnableTypes[TYPE_SHOW] = true;
            // The QR row needs status ALREADY_PAID, SHIPPED or COMPLETE; the other show rows are
            // always on.
            mEnableTypes[TYPE_GET_QR_CODE] = inStatus(mShowQRStatus);
            mEnableTypes[TYPE_ORDER_INFO] = true;
            mEnableTypes[TYPE_TICKET_DESC] = true;
        }
        else if (Order.THIRD_GOODS_TYPE.CROWD == info.getThirdGoodsType()) {
            mEnableTypes[TYPE_CROWD_STATUS] = true;
            if (null != mOrder && null != mOrder.getFirstReceipt() && null != mOrder.getFirstReceipt().getPledges_info()) {
                int type = mOrder.getFirstReceipt().getPledges_info().getPledgesType();
                // For PLEDGES_TYPE_SELFLESS, the express, address and comment rows stay off. The
                // express row also needs PLEDGES_TYPE_ENTITY and status SHIPPED or COMPLETE.
                if (CrowdPledges.PLEDGES_TYPE_SELFLESS != type) {
                    if (CrowdPledges.PLEDGES_TYPE_ENTITY == type)
                        mEnableTypes[TYPE_CROWD_EXPRESS] = inStatus(new int[]{Order.STATUS.SHIPPED,Order.STATUS.COMPLETE});
                    mEnableTypes[TYPE_CROWD_ADDRESS] = true;
                    if (!StringUtils.isEmpty(mOrder.getDescription()))
                        mEnableTypes[TYPE_CROWD_COMMENT] = true;
                }
            }
            // These three crowd rows are on whether or not pledges info is present.
            mEnableTypes[TYPE_CROWD_INFO] = true;
            mEnableTypes[TYPE_CROWD_ORDER_INFO] = true;
            mEnableTypes[TYPE_CROWD_DESC] = true;
        }
    }

    public boolean inStatus(int[] array) {
        return (null != mOrder && null != mOrder.getFirstReceipt() &&
                Arrays.binarySearch(array,mOrder.getStatus()) > -1);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public OrderDetailViewModel() {
    }

    protected OrderDetailViewModel(Parcel in) {
    }

    public void onActivityDestroy() {

    }

    /**
     * Counts the true slots, which is the number of rows. For example, a show order outside the QR
     * statuses has slots 0, 1, 3 and 4 on, so the count is 4.
     */
    public int getEnableCounts() {
        int total = 0;
        for (boolean enable : mEnableTypes) {
            if (enable)
                total ++ ;
        }
        return total;
    }

    /**
     * Maps an adapter position to the index of the position-th true slot. With slots 0, 1, 3 and 4
     * on, position 2 skips slots 0 and 1 and returns 3, which is TYPE_ORDER_INFO. A position past
     * the last row falls back to TYPE_COUNT_DOWN.
     */
    public int getItemViewType(int position) {
        int cntP = 0;
        for (int i = 0; i < mEnableTypes.length; i++) {
            if (mEnableTypes[i]) {
                if (cntP == position)
                    return i;
                else
                    cntP ++;
            }
        }
        return TYPE_COUNT_DOWN;
    }

    @Bindable
    public boolean getShowActionDelete() {
        // Depends only on the order's allow-delete flag, not on its status.
        return null != mOrder && mOrder.getAllowDelete();
    }

    @Bindable
    public boolean getShowActionPayAndCancel() {
        return inStatus(new int[]{Order.STATUS.NOT_PAID});
    }

    @Bindable
    public boolean getShowActionLayout() {
        // Applies only to goods type SHOW_STAR, and needs status NOT_PAID or an order that allows
        // deletion.
        return null != mOrder && null != mOrder.getFirstReceipt() &&
                Order.THIRD_GOODS_TYPE.SHOW_STAR == mOrder.getFirstReceipt().getThirdGoodsType() &&
                (inStatus(new int[]{Order.STATUS.NOT_PAID}) || mOrder.getAllowDelete());
    }

    private boolean isSelfCrowd() {
        // Returns false when the order, the first receipt or the pledges info is null.
        return null != mOrder && null != mOrder.getFirstReceipt() && null != mOrder.getFirstReceipt().getPledges_info() &&
                CrowdPledges.PLEDGES_TYPE_SELFLESS == mOrder.getFirstReceipt().getPledges_info().getPledgesType();
    }

    @Bindable
    public boolean getShowCrowdActionLayout() {
        // Hidden at status ALREADY_PAID, and at status SHIPPED when the pledges type is
        // PLEDGES_TYPE_SELFLESS.
        return null != mOrder && null != mOrder.getFirstReceipt() && null != mOrder.getFirstCrowdInfo()
                && null != mOrder.getFirstCrowdInfo().getProject_status() && Order.THIRD_GOODS_TYPE.CROWD == mOrder.getFirstReceipt().getThirdGoodsType() &&
                !(Order.STATUS.ALREADY_PAID == mOrder.getStatus() ||
                        (Order.STATUS.SHIPPED == mOrder.getStatus() && isSelfCrowd()));
    }

    @Bindable
    public boolean getShowCrowdLittleButton() {
        // Every crowd button check starts from getShowCrowdActionLayout, which has already checked
        // mOrder for null, so the mOrder.getStatus calls after it never see a null order.
        return getShowCrowdActionLayout() &&
                (Order.STATUS.CANCEL == mOrder.getStatus() || Order.STATUS.CLOSED == mOrder.getStatus() || Order.STATUS.COMPLETE == mOrder.getStatus());
    }

    @Bindable
    public boolean getShowCrowdCustomerServiceButton() {
        // The little-button check already allows only CANCEL, CLOSED or COMPLETE, so this reduces
        // to a COMPLETE order that is not selfless.
        return getShowCrowdLittleButton() && Order.STATUS.COMPLETE == mOrder.getStatus() && !isSelfCrowd();
    }

    @Bindable
    public boolean getShowCrowdReceivedButton() {
        return getShowCrowdActionLayout() && !isSelfCrowd() && Order.STATUS.SHIPPED == mOrder.getStatus();
    }

    @Bindable
    public boolean getShowCrowdCancelButton() {
        // Cancel and pay use the same condition, so they are shown and hidden together.
        return getShowCrowdActionLayout() && Order.STATUS.NOT_PAID == mOrder.getStatus();
    }

    @Bindable
    public boolean getShowCrowdPayButton() {
        return getShowCrowdActionLayout() && Order.STATUS.NOT_PAID == mOrder.getStatus();
    }

    @Bindable
    public boolean isCustomerServiceEnable() {
        // Only a value of 1 enables customer service; a null order gives false.
        return null != mOrder ? 1 == mOrder.getCanCustomer() : false;
    }

    @Bindable
    public boolean getShowPayTime() {
        // Also needs a first receipt, through inStatus.
        return inStatus(new int[]{Order.STATUS.SHIPPED,Order.STATUS.COMPLETE});
    }
}

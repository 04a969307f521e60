/*
 * Holds one order and turns its raw codes into display values for data binding: status labels,
 * formatted times, pay and receipt countdown text, refund button text and logistics lines. Most
 * derived getters read the first ReceiptInfo in receiptInfoList. Refund text reads either the last
 * order-level refund_info entry or that receipt's lastRefundInfo. Two inner CountDownTimers tick
 * once a second and write the remaining seconds back through setCountdown or
 * setCountdowndeliverTime, which fire property notifications. When they finish, they move the
 * status to CANCEL or COMPLETE through setStatus, which notifies every property and then the
 * status listener. The order travels between components as a Parcelable, and as a cache entry it
 * is keyed by orderId and merged field by field in update.
 */
package com.ralnozo.musician.bean.order;

import android.databinding.Bindable;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.crowd.CrowdOrderInfo;
import com.ralnozo.musician.bean.crowd.CrowdPledges;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.showstart.ShowStartTicket;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.datalayer.bean.cache.BaseCacheModel;
import com.ralnozo.musician.module.order.vm.OrderDetailViewModel;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.util.FmtUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;

import java.util.List;

/*订单详情*/
public class Order extends BaseCacheModel {
    private String orderId;
    private double price;
    /**
     * Holds one of the STATUS codes. Nearly every derived getter reads it, and setStatus is the
     * setter that lets bound views and the listener hear of a change.
     */
    private int status;
    /**
     * Epoch seconds as a decimal string; the *Fmt getters parse it and multiply by 1000 to get the
     * milliseconds DateFormat expects.
     */
    private String createtime;
    private int mainPayType;
    private int integral;
    /**
     * Remaining seconds to pay. The pay timer starts from countdown * 1000 ms and rewrites this
     * field with whole seconds on every tick.
     */
    private long countdown;
    /**
     * Remaining seconds until receipt is confirmed automatically, counted down by
     * ReceivedCountDownTimer in the same way as countdown.
     */
    private long countdowndeliverTime;
    private long receiveTime;
    private String paymentTime;
    /**
     * Only the first entry is read by the derived getters in this class; a null or empty list
     * makes them fall back to their defaults.
     */
    private List<ReceiptInfo> receiptInfoList;
    private String description;
    private String consigneeName;
    private String detailAddress;
    private String mobile;
    private String email;
    private int payType;
    private String expressCompany;
    private String expressCompanyCode;
    private String expressNumber;
    /**
     * The last entry is the order-level refund record that decides the crowd exchange button.
     */
    private List<RefundInfo> refund_info;
    private Complain complain;
    /**
     * transient keeps the running timers out of Java serialization; refreshCountDown and
     * refreshReceivedCountDown create them afresh.
     */
    private transient PayCountDownTimer mTimer;
    private transient ReceivedCountDownTimer mReceivedTimer;
    /**
     * Called from setStatus after each status change, including the changes the timers make when
     * they finish.
     */
    private OrderDetailViewModel.StatusChangeListener mStatusChangeListener;

    /*当前显示订单类型*/
    @Bindable
    public String getShowType() {
        // Default label when there are no receipts; otherwise the first receipt alone decides the
        // label.
        String result = "订单";
        if (receiptInfoList != null && !receiptInfoList.isEmpty()) {
            ReceiptInfo info = receiptInfoList.get(0);
            result = info.getShowType();
        }
        return result;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Bindable
    public double getPrice() {
        return price;
    }

    @Bindable
    public String getPriceString() {
        return StringUtils.formatPrice(price);
    }

    @Bindable
    public String getPriceStr() {
        return FmtUtils.fmtPrice(price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    @Bindable
    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and null stops the
     * callbacks from setStatus.
     */
    public void setStatusChangeListener(OrderDetailViewModel.StatusChangeListener statusChangeListener) {
        mStatusChangeListener = statusChangeListener;
    }

    public OrderDetailViewModel.StatusChangeListener getStatusChangeListener() {
        return mStatusChangeListener;
    }

    @Bindable
    public boolean getAllowDelete() {
        boolean result = false;
        // Only cancelled, completed or closed orders may be deleted; every other status, including
        // unknown codes, gives false.
        switch (status) {
            case STATUS.CANCEL:
            case STATUS.COMPLETE:
            case STATUS.CLOSED:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Bindable
    public ShowStartInfo getFirstShowStartInfo() {
        ReceiptInfo receiptInfo = getFirstReceipt();
        return receiptInfo != null ? receiptInfo.getShowstart_info() : null;
    }

    @Bindable
    public ShowStartTicket getFirstShowStartTicket() {
        ReceiptInfo receiptInfo = getFirstReceipt();
        return receiptInfo != null ? receiptInfo.getTicket_info() : null;
    }

    @Bindable
    public CrowdOrderInfo getFirstCrowdInfo() {
        ReceiptInfo receiptInfo = getFirstReceipt();
        return receiptInfo != null ? receiptInfo.getCrowd_info() : null;
    }

    @Bindable
    public ReceiptInfo getFirstReceipt() {
        // Returns null for a null or empty list, so every getFirst* getter here returns null in
        // that case too.
        return (receiptInfoList != null && !receiptInfoList.isEmpty() ? receiptInfoList.get(0) : null);
    }

    @Bindable
    public String getCrowdOrderStatus(){
        // 仅供显示的状态, 原状态不动
        String result = "未知";
        // All four checks must pass or the label stays 未知. The null checks come first, so the
        // later calls are never made on a null receipt or crowd info.
        if (getFirstReceipt() != null
                && getFirstCrowdInfo() != null
                && getFirstCrowdInfo().getProject_status() != null
                && getFirstReceipt().getThirdGoodsType() == THIRD_GOODS_TYPE.CROWD) {
            // The order status is mapped here; the project status was only checked for null.
            int state = getStatus();

            switch (state) {
                case STATUS.NOT_PAID:
                    result = "待支付";
                    break;
                case STATUS.ALREADY_PAID:
                    result = "已付款";
                    break;
                case STATUS.SHIPPED: // 无私支持档位已发货时显示为"交易成功"
                    result = "已发货";
                    if (isSelflessPledges()) {
                        result = "交易成功";
                    }
                    break;
                case STATUS.COMPLETE:
                    result = "交易成功";
                    break;
                case STATUS.CANCEL:
                case STATUS.CLOSED:
                    result = "交易关闭";
                    break;
            }
        }
        return result;
    }

    /**
     * Selfless pledges show 交易成功 once shipped and get no automatic-receipt timer in
     * getShowReceivedTimer.
     */
    private boolean isSelflessPledges() {
        return getFirstReceipt() != null
                && getFirstReceipt().getPledges_info() != null
                && getFirstReceipt().getPledges_info().getPledgesType() == CrowdPledges.PLEDGES_TYPE_SELFLESS;
    }

    @Bindable
    public String getStatusStr() {
        String statusStr = "未知";
        // Codes without a case, such as CLOSED, keep 未知. SHIPPED shows the same 交易成功 as COMPLETE.
        switch (status) {
            case STATUS.NOT_PAID:
                statusStr = "待支付";
                break;
            case STATUS.ALREADY_PAID:
                statusStr = "已付款";
                break;
            case STATUS.COMPLETE:
                statusStr = "交易成功";
                break;
            case STATUS.CANCEL:
                statusStr = "交易关闭";
                break;
            case STATUS.SHIPPED:
                statusStr = "交易成功";
                break;
        }
        return statusStr;
    }

    public void setStatus(int status) {
        // The field is set first so that notifyChange and the listener both see the new status.
        // notifyChange refreshes every bound property because most derived getters depend on
        // status.
        this.status = status;
        notifyChange();
        /*状态变更回调*/
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onStatusChanged();
        }
    }

    /**
     * Chooses the refund source in getCrowdExchangeButtonText when both exist: true prefers
     * refund_info, false prefers the first receipt's lastRefundInfo.
     */
    private boolean isUpdateByDetail;

    public void setUpdateByDetail(boolean isUpdateByDetail) {
        this.isUpdateByDetail = isUpdateByDetail;
    }

    @Bindable
    public String getCreatetime() {
        return createtime;
    }

    @Bindable
    public String getCreatetimeFmt() {
        String fmt = "未知";
        try {
            // A null or non-numeric createtime throws NumberFormatException, which is caught below
            // so 未知 is returned. For example, "1500000000" is formatted from 1500000000000 ms.
            long time = Long.parseLong(createtime);
            fmt = DateFormat.format("yyyy年MM月dd日 HH:mm:ss", time * 1000).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fmt;
    }

    @Bindable
    public String getCrowdCreatetimeFmt() {
        String fmt = "未知";
        try {
            long time = Long.parseLong(createtime);
            // Same parsing as getCreatetimeFmt, with a dash-separated pattern instead.
            fmt = DateFormat.format("yyyy-MM-dd HH:mm:ss", time * 1000).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fmt;
    }

    @Bindable
    public boolean getShowPaymentInfo() {
        // Payment info is hidden only for unpaid and cancelled orders; CLOSED orders still show
        // it.
        return status != STATUS.NOT_PAID && status != STATUS.CANCEL;
    }

    @Bindable
    public boolean getShowCrowdExchangeStatus() {
        // True when either refund source exists. getShowCrowdExchangeButton, by contrast, ignores
        // the receipt-level record.
        return getLastRefund_info() != null || getLastRefundInfo() != null;
    }

    /**
     * Physical pledges, PLEDGES_TYPE_ENTITY, show the button once shipped. Otherwise it shows only
     * when the order-level refund list has an entry. A receipt-level refund alone does not count
     * here.
     */
    @Bindable
    public boolean getShowCrowdExchangeButton() {
        if (getFirstReceipt() != null && getFirstReceipt().getPledges_info() != null) {
            int pledgesType = getFirstReceipt().getPledges_info().getPledgesType();
            // 实物档位并且已发货了, 显示
            if (pledgesType == CrowdPledges.PLEDGES_TYPE_ENTITY && status == STATUS.SHIPPED) {
                return true;
            }
        }

        // 其余情况仅在有退换记录时显示
        return getLastRefund_info() != null;
    }

    /**
     * When both refund sources exist, isUpdateByDetail picks the order-level refund_info list over
     * the first receipt's lastRefundInfo. The RefundInfo STATUS_ codes map to fixed labels. Any
     * other code, or no refund at all, shows the apply label. The local status hides the order
     * status field.
     */
    @Bindable
    public CharSequence getCrowdExchangeButtonText() {
        if (getLastRefund_info() != null || getLastRefundInfo() != null) {
            int status = -1;
            // Example: with both records present and isUpdateByDetail false, the receipt-level
            // status is used; getLastRefundInfo has already ensured that status is not 0.
            if (getLastRefund_info() != null && getLastRefundInfo() != null) {
                if (isUpdateByDetail) {
                    status = getLastRefund_info().getStatus();
                } else {
                    status = getLastRefundInfo().getStatus();
                }
            } else if (getLastRefund_info() != null) {
                status = getLastRefund_info().getStatus();
            } else {
                status = getLastRefundInfo().getStatus();
            }

            switch (status) {
                case RefundInfo.STATUS_REFUNDING: {
                    return "退款中";
                }
                case RefundInfo.STATUS_REFUNDED: {
                    return "已退款";
                }
                case RefundInfo.STATUS_REJECTED: {
                    return "已驳回";
                }
                case RefundInfo.STATUS_REPLACING: {
                    return "换货中";
                }
                case RefundInfo.STATUS_REPLACED: {
                    return "已换货";
                }
                case RefundInfo.STATUS_REVOKE: {
                    return "已撤销";
                }
                case RefundInfo.STATUS_CLOSED: {
                    return "服务关闭";
                }
                case RefundInfo.STATUS_WAITING: {
                    return "待审核";
                }
                default:
                    break;
            }
        }

        return "申请退换";
    }

    @Bindable
    public String getPaymentTime() {
        return paymentTime;
    }

    @Bindable
    public String getCrowdPaymentTimeFmt() {
        String fmt = "未知";
        try {
            // paymentTime is epoch seconds in a string; a null or unparsable value leaves 未知.
            long time = Long.parseLong(paymentTime);
            fmt = DateFormat.format("yyyy-MM-dd HH:mm:ss", time * 1000).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fmt;
    }

    @Bindable
    public String getCrowdPaymentType() {
        String result = "其它方式";
        // Any payType without a case, including 0, keeps 其它方式.
        switch (payType) {
            case 1:
                result = "支付宝支付";
                break;
            case 2:
                result = "微信支付";
                break;
            case 3:
                result = "百度钱包快捷支付";
                break;
            case 7:
                result = "招行一网通支付";
                break;
        }

        return result;
    }

    @Bindable
    public String getNotice() {
        // Reads a string resource through the application context returned by
        // MusicianApplicationLike.getContext().
        String notice = MusicianApplicationLike.getContext().getResources().getString(R.string.crowd_notice_2_normal);
        // Only crowd model "2" switches to the preview notice; a missing, empty or different model
        // keeps the normal one.
        if (getFirstCrowdInfo() != null
                && !StringUtils.isEmpty(getFirstCrowdInfo().getModel())
                && getFirstCrowdInfo().getModel().equals("2")) {
            notice = MusicianApplicationLike.getContext().getResources().getString(R.string.crowd_notice_2_preview);
        }
        return notice;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getMainPayType() {
        return mainPayType;
    }

    public void setMainPayType(int mainPayType) {
        this.mainPayType = mainPayType;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    @Bindable
    public long getCountdown() {
        return countdown;
    }

    @Bindable
    public long getDeliveryTime() {
        return deliveryTime;
    }

    @Bindable
    public long getCountdowndeliverTime() {
        return countdowndeliverTime;
    }

    @Bindable
    public boolean isShowCountdownFmt() {
        // Needs both the unpaid status and a positive remaining time. Once the timer writes 0,
        // this turns false and getPayTimer switches to its expired text.
        return status == STATUS.NOT_PAID && getCountdown() > 0;
    }

    @Bindable
    public boolean isShowReceivedCountdownFmt() {
        return status == STATUS.SHIPPED && getCountdowndeliverTime() > 0;
    }

    @Bindable
    public boolean getShowPayTimer() {
        // True for unpaid, cancelled and closed orders; getPayTimer chooses the text shown for
        // each of them.
        return status == STATUS.NOT_PAID || status == STATUS.CANCEL || status == STATUS.CLOSED;
    }

    @Bindable
    public boolean getShowReceivedTimer() {
        // Hidden for selfless pledges even when shipped, matching their 交易成功 label in
        // getCrowdOrderStatus.
        return !isSelflessPledges() && status == STATUS.SHIPPED;
    }

    @Bindable
    public String getCountdownFmt() {
        // countdown is in seconds while FmtUtils receives milliseconds; for example, 90 becomes
        // 90000.
        return "倒计时: " + FmtUtils.fmtCountDown(getCountdown() * 1000);
    }

    /**
     * Shown only for PLEDGES_TYPE_ENTITY orders that are shipped or complete and have both an
     * express company code and an express number.
     */
    @Bindable
    public boolean getShowExpressAndAddress() {
        boolean result = false;

        if (getFirstReceipt() != null
                && getFirstReceipt().getPledges_info() != null) {
            int pledgesType = getFirstReceipt().getPledges_info().getPledgesType();
            if (pledgesType == CrowdPledges.PLEDGES_TYPE_ENTITY) {
                // The express fields are checked for null only, so empty strings still count as
                // present.
                result = (status == STATUS.SHIPPED || status == STATUS.COMPLETE)
                        && expressCompanyCode != null && expressNumber != null;
            }
        }
        return result;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
        // countdownFmt and payTimer are derived from countdown, so they are notified with it on
        // every timer tick.
        notifyPropertyChanged(BR.countdown);
        notifyPropertyChanged(BR.countdownFmt);
        notifyPropertyChanged(BR.payTimer);
    }

    /**
     * Only accessors, the Parcel and update touch it; no derived getter here reads it.
     */
    private long deliveryTime;

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
        notifyPropertyChanged(BR.deliveryTime);
    }

    public void setCountdowndeliverTime(long countdown) {
        // receivedTimer is built from this value, so it is notified with it on every tick.
        countdowndeliverTime = countdown;
        notifyPropertyChanged(BR.countdowndeliverTime);
        notifyPropertyChanged(BR.receivedTimer);
    }

    @Bindable
    public List<ReceiptInfo> getReceiptInfoList() {
        return receiptInfoList;
    }

    public void setReceiptInfoList(List<ReceiptInfo> receiptInfoList) {
        this.receiptInfoList = receiptInfoList;
    }

    @Bindable
    public boolean isOrderCancel() {
        // Cancelled and closed orders are both reported as cancelled here.
        return status == STATUS.CANCEL || status == STATUS.CLOSED;
    }

    /*物流信息*/
    private LogisticsInfo logisticsInfo;

    /**
     * The three express strings are derived from logisticsInfo, so each is notified along with it.
     */
    public void setLogisticsInfo(LogisticsInfo logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
        notifyPropertyChanged(BR.logisticsInfo);
        notifyPropertyChanged(BR.expressCompanyString);
        notifyPropertyChanged(BR.expressNumberString);
        notifyPropertyChanged(BR.expressStatus);
    }

    @Bindable
    public LogisticsInfo getLogisticsInfo() {
        return logisticsInfo;
    }

    @Bindable
    public String getExpressCompanyString() {
        String expressCompanyString;
        // A missing record or a missing company code shows 暂无信息; otherwise the company name is
        // shown.
        if (logisticsInfo == null || logisticsInfo.getCom() == null) {
            expressCompanyString = "暂无信息";
        } else {
            expressCompanyString = logisticsInfo.getComName();
        }
        return expressCompanyString;
    }

    @Bindable
    public String getExpressNumberString() {
        String expressCodeString = "物流单号：";
        // The 物流单号： prefix is always kept, and only the suffix changes.
        if (logisticsInfo == null || logisticsInfo.getNu() == null) {
            expressCodeString += "暂无信息";
        } else {
            expressCodeString += logisticsInfo.getNu();
        }
        return expressCodeString;
    }

    @Bindable
    public String getExpressStatus() {
        // Only the first data entry is shown; a missing record, an empty list or a null context
        // gives the placeholder.
        if (logisticsInfo == null || logisticsInfo.getData() == null || logisticsInfo.getData().size() <= 0) {
            return "暂未获取到物流状态";
        }

        String context = logisticsInfo.getData().get(0).getContext();
        if (context != null) {
            return context;
        }

        return "暂未获取到物流状态";
    }

    @Bindable
    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    @Bindable
    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Bindable
    public CharSequence getComment() {
        String title = "备注：";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(title);
        // A null description leaves just the 备注： prefix.
        ssb.append(description == null ? new String("") : description);
        return ssb;
    }

    @Bindable
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Bindable
    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    @Bindable
    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    @Bindable
    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    @Bindable
    public List<RefundInfo> getRefund_info() {
        return refund_info;
    }

    @Bindable
    public RefundInfo getLastRefund_info() {
        // Only the last element is considered; a null last element returns null even if earlier
        // entries exist.
        if (refund_info != null && refund_info.size() > 0
                && refund_info.get(refund_info.size() - 1) != null) {
            return refund_info.get(refund_info.size() - 1);
        }
        return null;
    }

    @Bindable
    public RefundInfo getLastRefundInfo() {
        ReceiptInfo info = getFirstReceipt();
        // A record whose status is 0 counts as no refund, so callers get null.
        if (info != null && info.getLastRefundInfo() != null
                && info.getLastRefundInfo().getStatus() != 0) {
            return info.getLastRefundInfo();
        }
        return null;
    }

    public Complain getComplain() {
        return complain;
    }

    public void setComplain(Complain complain) {
        this.complain = complain;
    }

    /**
     * Cancels any running pay timer first so two timers never write countdown at once, then starts
     * a new one from countdown seconds converted to ms. status and countdown must already hold
     * their values, since canCountDown reads both.
     */
    public void refreshCountDown() {
        stopCountDown();
        if (canCountDown()) {
            mTimer = new PayCountDownTimer(countdown * 1000);
            mTimer.start();
        }
    }

    /**
     * Until this is called, a started timer keeps calling setCountdown every second and finally
     * setStatus(CANCEL).
     */
    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private boolean canCountDown() {
        return getStatus() == STATUS.NOT_PAID && countdown > 0;
    }

    /**
     * Same pattern as refreshCountDown for the shipped state: stop the old timer, then start a new
     * one only when canReceivedCountDown holds.
     */
    public void refreshReceivedCountDown() {
        stopReceivedCountDown();
        if (canReceivedCountDown()) {
            // countdowndeliverTime is in seconds; for example, 3600 starts a 3600000 ms timer.
            mReceivedTimer = new ReceivedCountDownTimer(countdowndeliverTime * 1000);
            mReceivedTimer.start();
        }
    }

    /**
     * Until this is called, a started timer keeps updating countdowndeliverTime and finally sets
     * the status to COMPLETE.
     */
    public void stopReceivedCountDown() {
        if (mReceivedTimer != null) {
            mReceivedTimer.cancel();
            mReceivedTimer = null;
        }
    }

    private boolean canReceivedCountDown() {
        return getStatus() == STATUS.SHIPPED && getCountdowndeliverTime() > 0;
    }

    @Bindable
    public CharSequence getPayTimer() {
        String countDowning = "支付倒计时还有 ";
        String countDownOver = "该订单已失效, 请重新下单";
        String projectClose = "项目已结束";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (isShowCountdownFmt()) {
            ssb.append(countDowning);
            // start and end bracket only the formatted time, so only it turns red.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either edge uncoloured.
            int start = ssb.length();
            ssb.append(FmtUtils.fmtCountDown(getCountdown() * 1000));
            int end = ssb.length();

            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.app_red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // When not counting down, closed orders show 项目已结束 and every other status shows the
            // expired-order text.
            if (status == STATUS.CLOSED) {
                ssb.append(projectClose);
            } else {
                ssb.append(countDownOver);
            }
        }

        return ssb;
    }

    @Bindable
    public CharSequence getReceivedTimer() {
        String countDowning = "还剩 ";
        String countDowningAfter = " 自动确认收货";
        String countDownOver = "";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Outside the shipped state, or at zero seconds, the text is empty.
        if (isShowReceivedCountdownFmt()) {
            ssb.append(countDowning);
            ssb.append(FmtUtils.fmtReceivedCountDown(getCountdowndeliverTime() * 1000));
            ssb.append(countDowningAfter);
        } else {
            ssb.append(countDownOver);
        }

        return ssb;
    }

    public Order() {
    }

    private int canCustomer;

    @Bindable
    public int getCanCustomer() {
        return canCustomer;
    }

    public void setCanCustomer(int canCustomer) {
        this.canCustomer = canCustomer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in Order(Parcel) exactly. Timers, the
        // listener and isUpdateByDetail are not written, so an order created from a Parcel starts
        // without them.
        dest.writeString(this.orderId);
        dest.writeDouble(this.price);
        dest.writeInt(this.status);
        dest.writeString(this.createtime);
        dest.writeInt(this.mainPayType);
        dest.writeInt(this.integral);
        dest.writeLong(this.countdown);
        dest.writeLong(this.deliveryTime);
        dest.writeLong(this.countdowndeliverTime);
        dest.writeLong(this.receiveTime);
        dest.writeInt(this.canCustomer);
        dest.writeString(this.paymentTime);
        dest.writeTypedList(this.receiptInfoList);
        dest.writeString(this.description);
        dest.writeString(this.consigneeName);
        dest.writeString(this.detailAddress);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeInt(this.payType);
        dest.writeString(this.expressCompany);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.expressNumber);
        dest.writeTypedList(this.refund_info);
        // Nested objects are written with writeParcelable and read back with their own class
        // loader in the constructor.
        dest.writeParcelable(this.logisticsInfo, flags);
        dest.writeParcelable(this.complain, flags);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; a field added to one method has
     * to be added at the same position in the other.
     */
    protected Order(Parcel in) {
        this.orderId = in.readString();
        this.price = in.readDouble();
        this.status = in.readInt();
        this.createtime = in.readString();
        this.mainPayType = in.readInt();
        this.integral = in.readInt();
        this.countdown = in.readLong();
        this.deliveryTime = in.readLong();
        this.countdowndeliverTime = in.readLong();
        this.receiveTime = in.readLong();
        this.canCustomer = in.readInt();
        this.paymentTime = in.readString();
        this.receiptInfoList = in.createTypedArrayList(ReceiptInfo.CREATOR);
        this.description = in.readString();
        this.consigneeName = in.readString();
        this.detailAddress = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.payType = in.readInt();
        this.expressCompany = in.readString();
        this.expressCompanyCode = in.readString();
        this.expressNumber = in.readString();
        this.refund_info = in.createTypedArrayList(RefundInfo.CREATOR);
        this.logisticsInfo = in.readParcelable(LogisticsInfo.class.getClassLoader());
        this.complain = in.readParcelable(Complain.class.getClassLoader());
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * An inner, non-static class so it can call the enclosing order's setters; it ticks every 1000
     * ms.
     */
    private class ReceivedCountDownTimer extends CountDownTimer {
        public ReceivedCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Milliseconds are turned back into whole seconds; for example, 59500 becomes 59.
            setCountdowndeliverTime(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            setCountdowndeliverTime(0);
            // Reaching zero completes the order, and setStatus then notifies the views and the
            // listener.
            setStatus(Order.STATUS.COMPLETE);
        }
    }

    private class PayCountDownTimer extends CountDownTimer {
        public PayCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setCountdown(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            setCountdown(0);
            // Reaching zero cancels the unpaid order, which also makes getPayTimer show the
            // expired text.
            setStatus(STATUS.CANCEL);
        }
    }

    /*购物详情信息*/
    public static class ReceiptInfo extends BaseModel {
        /**
         * These type codes hold the same values as THIRD_GOODS_TYPE.CROWD and
         * THIRD_GOODS_TYPE.SHOW_STAR.
         */
        public static final int ORDER_TYPE_CROWD = 3;
        public static final int ORDER_TYPE_TICKET = 2;

        private int goodsId;
        private String goodsName;
        private String picUrl;
        private double goodsPrice;
        private int goodsPoint;
        private int goodsNum;
        private String thirdGoodsId;
        /**
         * Compared with THIRD_GOODS_TYPE values in getShowType and in Order.getCrowdOrderStatus.
         */
        private int thirdGoodsType;
        private ShowStartInfo showstart_info;
        private ShowStartTicket ticket_info;
        private CrowdOrderInfo crowd_info;
        private CrowdPledges pledges_info;
        /**
         * Receipt-level refund record; Order.getLastRefundInfo ignores it when its status is 0.
         */
        private RefundInfo lastRefundInfo;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsPoint() {
            return goodsPoint;
        }

        public void setGoodsPoint(int goodsPoint) {
            this.goodsPoint = goodsPoint;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getThirdGoodsId() {
            return thirdGoodsId;
        }

        public void setThirdGoodsId(String thirdGoodsId) {
            this.thirdGoodsId = thirdGoodsId;
        }

        public int getThirdGoodsType() {
            return thirdGoodsType;
        }

        public void setThirdGoodsType(int thirdGoodsType) {
            this.thirdGoodsType = thirdGoodsType;
        }

        public ShowStartInfo getShowstart_info() {
            return showstart_info;
        }

        public void setShowstart_info(ShowStartInfo showstart_info) {
            this.showstart_info = showstart_info;
        }

        public ShowStartTicket getTicket_info() {
            return ticket_info;
        }

        public void setTicket_info(ShowStartTicket ticket_info) {
            this.ticket_info = ticket_info;
        }

        public CrowdOrderInfo getCrowd_info() {
            return crowd_info;
        }

        public void setCrowd_info(CrowdOrderInfo crowd_info) {
            this.crowd_info = crowd_info;
        }

        public CrowdPledges getPledges_info() {
            return pledges_info;
        }

        public void setPledges_info(CrowdPledges pledges_info) {
            this.pledges_info = pledges_info;
        }

        public RefundInfo getLastRefundInfo() {
            return lastRefundInfo;
        }

        public void setLastRefundInfo(RefundInfo lastRefundInfo) {
            this.lastRefundInfo = lastRefundInfo;
        }

        public String getShowType() {
            // Stays 订单 when the type is SHOW_STAR or CROWD but the matching info object is null;
            // unknown types give 缺省订单.
            String result = "订单";
            switch (thirdGoodsType) {
                case THIRD_GOODS_TYPE.SHOW_STAR: {
                    if (ticket_info != null) {
                        String roleName = ticket_info.getName();
                        if (TextUtils.isEmpty(roleName)) {
                            result = "演出票";
                        } else {
                            // The non-empty ticket name is inserted into the
                            // order_show_type_showstar format resource.
                            result = ResUtils.fmtStringFromRes(R.string.order_show_type_showstar, roleName);
                        }
                    }
                    break;
                }
                case THIRD_GOODS_TYPE.CROWD: {
                    if (crowd_info != null) {
                        result = "众筹";
                    }
                    break;
                }
                default: {
                    result = "缺省订单";
                    break;
                }
            }

            return result;
        }

        @Bindable
        public String getPrice() {
            // Unlike Order.getPriceString, this adds the ¥ sign in front of the formatted goods
            // price.
            return "¥" + StringUtils.formatPrice(goodsPrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in ReceiptInfo(Parcel).
            dest.writeInt(this.goodsId);
            dest.writeString(this.goodsName);
            dest.writeString(this.picUrl);
            dest.writeDouble(this.goodsPrice);
            dest.writeInt(this.goodsPoint);
            dest.writeInt(this.goodsNum);
            dest.writeString(this.thirdGoodsId);
            dest.writeInt(this.thirdGoodsType);
            dest.writeParcelable(this.showstart_info, flags);
            dest.writeParcelable(this.ticket_info, flags);
            dest.writeParcelable(this.crowd_info, flags);
            dest.writeParcelable(this.pledges_info, flags);
            dest.writeParcelable(this.lastRefundInfo, flags);
        }

        public ReceiptInfo() {
        }

        protected ReceiptInfo(Parcel in) {
            this.goodsId = in.readInt();
            this.goodsName = in.readString();
            this.picUrl = in.readString();
            this.goodsPrice = in.readDouble();
            this.goodsPoint = in.readInt();
            this.goodsNum = in.readInt();
            this.thirdGoodsId = in.readString();
            this.thirdGoodsType = in.readInt();
            this.showstart_info = in.readParcelable(ShowStartInfo.class.getClassLoader());
            this.ticket_info = in.readParcelable(ShowStartTicket.class.getClassLoader());
            this.crowd_info = in.readParcelable(CrowdOrderInfo.class.getClassLoader());
            this.pledges_info = in.readParcelable(CrowdPledges.class.getClassLoader());
            this.lastRefundInfo = in.readParcelable(RefundInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<ReceiptInfo> CREATOR = new Parcelable.Creator<ReceiptInfo>() {
            @Override
            public ReceiptInfo createFromParcel(Parcel source) {
                return new ReceiptInfo(source);
            }

            @Override
            public ReceiptInfo[] newArray(int size) {
                return new ReceiptInfo[size];
            }
        };
    }

    /**
     * Values compared with ReceiptInfo.thirdGoodsType.
     */
    public static final class THIRD_GOODS_TYPE {
        /*演出票*/
        public static final int SHOW_STAR = 2;
        /*众筹订单*/
        public static final int CROWD = 3;
    }

    /*订单状态*/
    public static final class STATUS {
        /*待支付*/
        public static final int NOT_PAID = 0;
        /*已付款*/
        public static final int ALREADY_PAID = 1;
        /*已发货*/
        public static final int SHIPPED = 6;
        /*交易完成*/
        public static final int COMPLETE = 9;
        /*已取消*/
        public static final int CANCEL = 4;
        /*已关闭*/
        public static final int CLOSED = 10;
    }

    /**
     * Starts at 5, and the static block adds 5, 2, 9 and 10, so after class initialisation it is
     * 31.
     */
    public static int CACHE_SIZE = 5;

    static {
        CACHE_SIZE += 5;
        CACHE_SIZE += 2;
        CACHE_SIZE += 9;
        CACHE_SIZE += 10;
    }

    @NonNull
    @Override
    public String getCacheKey() {
        // Cache entries are keyed by orderId, so two orders with the same id share one key.
        return orderId;
    }

    @NonNull
    @Override
    public Cacheable getSafeCacheable(int levelDeepLimit) {
        // Returns this object itself, whatever levelDeepLimit is.
        return this;
    }

    @Override
    public void update(Cacheable cacheable) {
        // The base update runs first, even when cacheable is null or of another class.
        super.update(cacheable);
        // An exact class match is required, so an instance of a subclass is not merged.
        if (cacheable == null || getClass() != cacheable.getClass()) {
            return;
        }

        Order that = (Order) cacheable;
        // Without update info, nothing is merged and no change is notified.
        if (!that.hasUpdateInfo()) {
            return;
        }
        // Each field is copied only when canNeedUpdate approves its name. The string must match
        // the field name, so a new field needs its own branch here. logisticsInfo, the timers and
        // the listener are not merged.
        if (that.canNeedUpdate("orderId")) {
            this.orderId = that.orderId;
        }
        if (that.canNeedUpdate("price")) {
            this.price = that.price;
        }
        if (that.canNeedUpdate("status")) {
            // Status is assigned directly rather than through setStatus, so the status listener is
            // not called during a merge.
            this.status = that.status;
        }
        if (that.canNeedUpdate("createtime")) {
            this.createtime = that.createtime;
        }
        if (that.canNeedUpdate("mainPayType")) {
            this.mainPayType = that.mainPayType;
        }
        if (that.canNeedUpdate("integral")) {
            this.integral = that.integral;
        }
        if (that.canNeedUpdate("countdown")) {
            this.countdown = that.countdown;
        }
        if (that.canNeedUpdate("paymentTime")) {
            this.paymentTime = that.paymentTime;
        }
        if (that.canNeedUpdate("countdowndeliverTime")) {
            this.countdowndeliverTime = that.countdowndeliverTime;
        }
        if (that.canNeedUpdate("receiptInfoList")) {
            // The list is shared by reference with the other order, not copied.
            this.receiptInfoList = that.receiptInfoList;
        }
        if (that.canNeedUpdate("description")) {
            this.description = that.description;
        }
        if (that.canNeedUpdate("consigneeName")) {
            this.consigneeName = that.consigneeName;
        }
        if (that.canNeedUpdate("detailAddress")) {
            this.detailAddress = that.detailAddress;
        }
        if (that.canNeedUpdate("mobile")) {
            this.mobile = that.mobile;
        }
        if (that.canNeedUpdate("email")) {
            this.email = that.email;
        }
        if (that.canNeedUpdate("payType")) {
            this.payType = that.payType;
        }
        if (that.canNeedUpdate("expressCompany")) {
            this.expressCompany = that.expressCompany;
        }
        if (that.canNeedUpdate("expressCompanyCode")) {
            this.expressCompanyCode = that.expressCompanyCode;
        }
        if (that.canNeedUpdate("expressNumber")) {
            this.expressNumber = that.expressNumber;
        }
        if (that.canNeedUpdate("refund_info")) {
            this.refund_info = that.refund_info;
        }
        if (that.canNeedUpdate("deliveryTime")) {
            this.deliveryTime = that.deliveryTime;
        }
        if (that.canNeedUpdate("receiveTime")) {
            this.receiveTime = that.receiveTime;
        }
        if (that.canNeedUpdate("canCustomer")) {
            this.canCustomer = that.canCustomer;
        }
        if (that.canNeedUpdate("complain")) {
            this.complain = that.complain;
        }

        // A single notifyChange after all the copies refreshes every bound property. Running
        // timers are not restarted, so a merged countdown takes effect only after refreshCountDown
        // or refreshReceivedCountDown.
        this.notifyChange();
    }
}

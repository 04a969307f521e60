/*
 * Lets the UI list the usable payment methods, start a payment, and report the outcome to the
 * show-start screen through EventBus. requestPayTypeList filters the cached list from
 * getMallPayType and keeps the result in mPayTypeList, which getPayTypeList returns. pay and
 * payByOrderId map a PayType code to a PayManager channel and both hand PayManager the shared
 * mPayResponseListener. Its callbacks become ShowStartPayCallBackMessage posts, plus toasts on
 * failure or error. The Parcelable parts carry no state.
 */
package com.ralnozo.musician.module.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.PayManager;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.music.pay.entity.response.PayShowResponseEntity;
import com.ralnozo.music.pay.listener.PayResponseListener;
import com.ralnozo.music.pay.utils.PayTypeExchangeUtil;
import com.ralnozo.musician.R;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.util.PreferencesUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayViewModel extends BaseViewModel {

    private List<PayType> mPayTypeList;

    /**
     * Shared by both pay paths. Each callback posts one message whose change type comes from
     * Message, and the failure and error callbacks also show a toast.
     */
    private PayResponseListener<BasePayResponseEntity> mPayResponseListener = new PayResponseListener<BasePayResponseEntity>() {
        @Override
        public void onSuccess(BasePayResponseEntity payResponseEntity) {
            // 返回主体单号
            sendPayCallBackMessage(Message.GET_SHOW_START_PAY_SUCCESS, payResponseEntity.getOrderId());
        }

        @Override
        public void handleMessage(int errorType) {
            // Code 0 posts the PRE change type and 1 the POST one; any other code posts nothing.
            switch (errorType) {

                case 0:
                    sendPayCallBackMessage(Message.GET_SHOW_START_PAY_PRE);
                    break;
                case 1:
                    sendPayCallBackMessage(Message.GET_SHOW_START_PAY_POST);
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFail(BasePayResponseEntity entity) {
            // 返回主体单号
            sendPayCallBackMessage(Message.GET_SHOW_START_PAY_FAIL, entity.getOrderId());
            // A user cancel shows only the pay_undone text. Otherwise the text starts as the
            // generic failure text, is replaced by the server's errmsg when that is non-empty, and
            // becomes the fixed wallet-missing text whenever errcode is 4, even if errmsg was set.
            if (!entity.isUserCancel()) {
                String errMsg = "支付失败";
                if (!StringUtils.isEmpty(entity.getErrmsg())) {
                    errMsg = entity.getErrmsg();
                }
                if (entity.getErrcode() == 4) {
                    errMsg = "未安装支付宝钱包";
                }
                ToastUtils.showShortToast(errMsg);
            } else {
                ToastUtils.showShortToast(R.string.pay_undone);
            }
        }

        @Override
        public void onError(Integer... errorType) {
            // The error message is posted first, without an order id. Only the first errorType
            // value picks the toast: 0 shows pay_uninstall_wx, while any other value, or no value
            // at all, shows pay_unknow_error.
            sendPayCallBackMessage(Message.GET_SHOW_START_PAY_ERROR);
            if (errorType != null && errorType.length > 0) {
                switch (errorType[0]) {
                    case 0:
                        ToastUtils.showShortToast(R.string.pay_uninstall_wx);
                        break;
                    default:
                        ToastUtils.showShortToast(R.string.pay_unknow_error);
                        break;
                }
            } else {
                ToastUtils.showShortToast(R.string.pay_unknow_error);
            }
        }
    };

    /**
     * Returns null until requestPayTypeList has run on this instance.
     */
    public List<PayType> getPayTypeList() {
        return mPayTypeList;
    }

    /**
     * Keeps an item only if three things hold: its code appears in musicianPayList (a null list
     * applies no code filter), isShow() is true, and the app version code lies in the item's
     * version range. The result replaces mPayTypeList and is sorted by PayType's natural order. If
     * getMallPayType returns null, an empty list is returned.
     */
    public List<PayType> requestPayTypeList(Context context, List<Integer> musicianPayList) {
        List<PayType> mallPayList = getMallPayType();

        mPayTypeList = new ArrayList<>();
        if (mallPayList != null) {
            // Stays 0 if the package lookup throws. Then only items whose start version is empty,
            // unparsable or at most 0 pass the range test.
            int currentVersionCode = 0;
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
                currentVersionCode = pi.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (PayType item : mallPayList) {
                // Empty or unparsable bounds stay 0: a start of 0 sets no minimum, and an end of 0
                // sets no maximum. For example, version code 150 with start "140" and end "" is
                // kept, but with end "145" it is dropped.
                int showStartVersion = 0;
                int showEndVersion = 0;
                if (!StringUtils.isEmpty(item.getStartVersion())) {
                    try {
                        showStartVersion = Integer.parseInt(item.getStartVersion());
                    } catch (Exception e) {
                    }
                }

                if (!StringUtils.isEmpty(item.getEndVersion())) {
                    try {
                        showEndVersion = Integer.parseInt(item.getEndVersion());
                    } catch (Exception e) {
                    }
                }

                if (musicianPayList != null) {
                    for (int i = 0; i < musicianPayList.size(); i++) {
                        // The break stops at the first match, so an item is added at most once
                        // even if its code repeats in musicianPayList.
                        if (item.getPayType() == musicianPayList.get(i) && item.isShow() && currentVersionCode >= showStartVersion && (showEndVersion == 0 || currentVersionCode <= showEndVersion)) {
                            mPayTypeList.add(item);
                            break;
                        }
                    }
                } else {
                    if (item.isShow() && currentVersionCode >= showStartVersion && (showEndVersion == 0 || currentVersionCode <= showEndVersion)) {
                        mPayTypeList.add(item);
                    }
                }
            }
            Collections.sort(mPayTypeList);
        }
        return mPayTypeList;
    }

    private List<PayType> getMallPayType() {
        // Seeds the preference cache from PayManager's list only when the cache is null, then
        // always asks PayManager for a fresh list. A successful refresh overwrites the cache. The
        // return value is read right after startPayShow is called, so a refresh that completes
        // later only shows on a later call.
        if (PreferencesUtils.getInstance().getPayTypeList() == null) {
            List<PayType> payTypeList = PayManager.getInstance().getPayTypeList();
            if (payTypeList != null) {
                PreferencesUtils.getInstance().setPayTypeList(new ArrayList<>(payTypeList));
            }

        }
        PayManager.getInstance().startPayShow(new PayResponseListener<PayShowResponseEntity>() {
            @Override
            public void onSuccess(PayShowResponseEntity entity) {
                if (entity != null) {
                    List<PayType> data = entity.getData();
                    if (data != null) {
                        PreferencesUtils.getInstance().setPayTypeList(new ArrayList<>(data));
                    }
                }
            }

            @Override
            public void handleMessage(int errorType) {

            }

            @Override
            public void onFail(PayShowResponseEntity entity) {

            }

            @Override
            public void onError(Integer... errorType) {

            }
        });

        return PreferencesUtils.getInstance().getPayTypeList();

    }

    /**
     * Writes into the caller's map in place: the return URL for codes 1 and 7, then the pay type
     * and client type. It then posts to PayUtils.URL with fresh headers. A null payType, or any
     * code other than 1, 2 and 7, leaves the channel null, shows the upgrade-required toast and
     * sends no request.
     */
    public void pay(Activity activity, PayType payType, Map<String, String> params) {
        PayManager.PayChannel payChannel = null;
        if (payType != null) {
            switch (payType.getPayType()) {
                case 1:
                    payChannel = PayManager.PayChannel.ALIPAY;
                    params.put(PayUtils.RETURN_URL, PayUtils.RETURN_URL_VALUE_FOR_ALIPAY);
                    break;

                case 2:
                    payChannel = PayManager.PayChannel.WECHAT;
                    break;

                case 7:
                    payChannel = PayManager.PayChannel.CMB;
                    params.put(PayUtils.RETURN_URL, PayUtils.RETURN_URL_VALUE_FOR_CMB);
                    break;
                default:
                    break;
            }
        }
        // Called before the null check, so it also receives a null channel; its result is used
        // only when the channel is set.
        int client_type = PayTypeExchangeUtil.getPayClientType(payChannel);
        if (payChannel != null) {
            params.put(PayUtils.PAY_TYPE, String.valueOf(PayTypeExchangeUtil.getPayType(payChannel)));
            params.put(PayUtils.PAY_CLIENT_TYPE, String.valueOf(client_type));

            String url = PayUtils.URL;
            Map<String, String> header = PayUtils.getPayHeaderParams();
            int successCode = 22000;
            // The return URL argument is read back from params. For WECHAT it is null unless the
            // caller's map already held a RETURN_URL entry.
            PayManager.getInstance().startPay(payChannel, activity, url, params, header, null, successCode,
                    params.get(PayUtils.RETURN_URL), false, false, mPayResponseListener);
        } else {
            ToastUtils.showShortToast("暂不支持使用该支付方式，请升级客户端");
        }
    }

    /**
     * Pays an existing order by its id instead of posting parameters. The code-to-channel mapping
     * is the same as in pay(), and the return URL stays null for WECHAT and for unmapped codes.
     */
    public void payByOrderId(Activity activity, PayType payType, String orderId) {
        PayManager.PayChannel payChannel = null;
        String returnUrl = null;
        if (payType != null) {
            switch (payType.getPayType()) {
                case 1:
                    payChannel = PayManager.PayChannel.ALIPAY;
                    returnUrl = PayUtils.RETURN_URL_VALUE_FOR_ALIPAY;
                    break;

                case 2:
                    payChannel = PayManager.PayChannel.WECHAT;
                    break;

                case 7:
                    payChannel = PayManager.PayChannel.CMB;
                    returnUrl = PayUtils.RETURN_URL_VALUE_FOR_CMB;
                    break;
                default:
                    break;
            }
        }

        if (payChannel != null) {
            PayManager.getInstance().startPay(payChannel, activity, orderId, returnUrl,
                    PayUtils.PAY_TIMEOUT_VALUE, false, 0, 0, null, null, mPayResponseListener);
        } else {
            ToastUtils.showShortToast("暂不支持使用该支付方式，请升级客户端");
        }

    }

    /**
     * 本地发送接口回调给showstart界面，不带单号
     *
     * @param mChangeType
     */
    public void sendPayCallBackMessage(int mChangeType) {
        ShowStartPayCallBackMessage message = new ShowStartPayCallBackMessage(null);
        message.setChangeType(mChangeType);
        EventBus.getDefault().post(message);
    }

    /**
     * 本地发送接口回调给showstart界面，带主体单号
     *
     * @param mChangeType
     * @param mOrderId
     */
    public void sendPayCallBackMessage(int mChangeType, String mOrderId) {
        ShowStartPayCallBackMessage message = new ShowStartPayCallBackMessage(mOrderId);
        message.setChangeType(mChangeType);
        EventBus.getDefault().post(message);
    }

    /**
     * Reads nothing from the parcel, and writeToParcel writes nothing. An instance rebuilt from a
     * parcel therefore starts with mPayTypeList null.
     */
    protected PayViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<PayViewModel> CREATOR = new Parcelable.Creator<PayViewModel>() {
        @Override
        public PayViewModel createFromParcel(Parcel source) {
            return new PayViewModel(source);
        }

        @Override
        public PayViewModel[] newArray(int size) {
            return new PayViewModel[size];
        }
    };

    public PayViewModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

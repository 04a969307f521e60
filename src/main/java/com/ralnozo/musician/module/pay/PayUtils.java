/*
 * Holds the request-key names, goods-type codes and endpoint used to build a payment request, plus
 * a builder for the HTTP headers sent with it. PayViewModel fills a parameter map with these keys,
 * then passes URL and getPayHeaderParams() to PayManager along with that map. The two return-URL
 * values are read from Config once, when this class is first initialized.
 */
package com.ralnozo.musician.module.pay;

import com.baidu.android.common.util.DeviceId;
import com.ralnozo.music.pay.config.Config;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.common.ApiConfig;
import com.ralnozo.musician.sapi.AccountManager;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {

    /**
     * Handed by payByOrderId to PayManager.startPay as its timeout argument; PayManager defines
     * the unit.
     */
    public static final int PAY_TIMEOUT_VALUE = 300;

    public static final String GOODS_TYPE_REWARD = "1";
    public static final String GOODS_TYPE_SHOWSTART = "2";
    public static final String GOODS_TYPE_CROWD = "3";


    /**
     * Endpoint that pay() posts the filled parameter map to.
     */
    public static final String URL = ApiConfig.HOST + "tpay/pay_params";

    public static final String COUNT = "count";
    public static final String GOODS_TYPE = "goods_type";

    public static final String PAY_TYPE = "pay_type";
    public static final String PAY_CODE = "pay_code";
    public static final String PAY_CLIENT_TYPE = "pay_client_type";
    public static final String ACTUAL_PAY = "actual_pay";
    public static final String CONSIGNEE_ID = "consignee_id";

    public static final String USER_IP = "user_ip";
    public static final String RETURN_URL = "return_url";
    public static final String REMARK = "remark";

    /**
     * pay() stores one of these under RETURN_URL according to the channel, then reads the same
     * entry back and passes it to startPay.
     */
    public static final String RETURN_URL_VALUE_FOR_CMB = Config.CMB_PAY_SUCCESS_CALLBACK_URL;
    public static final String RETURN_URL_VALUE_FOR_ALIPAY = Config.getAliPaySignSchemeUrl();

    public class ShowStartParam {
        /**
         * Keys for show-start orders; its COUNT holds the same string as the outer COUNT key.
         */
        public static final String TICKET_ID = "ticket_id";//票据id
        public static final String NAME = "name";//收货人姓名
        public static final String PHONE = "phone";//收货人电话
        public static final String COUNT = "count";
    }

    /**
     * Builds a new map on every call, so the timestamp is current and the token is the account's
     * token at that moment. The token goes out as a "token=" value in the Cookie header, and
     * deviceid comes from DeviceId for the application context.
     */
    public static Map<String, String> getPayHeaderParams() {
        Map<String, String> params = new HashMap<>();

        String cookie = "token=" + AccountManager.getInstance().getToken();
        String deviceId = DeviceId.getDeviceID(MusicianApplicationLike.getContext());

        params.put("version", "1.4.5");
        params.put("versioncode", String.valueOf(145));
        params.put("from", "1");
        params.put("tn", "json");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("deviceid", deviceId);
        params.put("Cookie", cookie);
        return params;
    }

}

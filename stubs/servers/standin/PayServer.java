package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the pay (trade system) server behind com.ralnozo.music.pay.config.Config
 * (HOST_ONLINE) and ApiConfig.PayHost: unifiedOrder, payShow, payFeedback, aliPaySign,
 * aliPayUnsign, aliPaySignInfo, and the CMB pay page. A plain billing stand-in: it hands out the
 * channel parameters of the app's own unpaid orders (made by tpay/pay_params on the API
 * stand-in) and never takes money or marks an order paid. Answers are
 * {"errcode":0,"errmsg":"","data":...}.
 */
public final class PayServer extends HttpStandIn {
    private final ApiServer api;
    /** Every payFeedback received: one parameter map each. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();

    public PayServer(ApiServer api) {
        this.api = api;
    }

    public synchronized PayServer start(int port) throws IOException {
        listen(port, this::handle);
        api.payBase = url();
        return this;
    }

    private static JsonObject answer(int code, String msg, Object data) {
        return Json.obj("errcode", code, "errmsg", msg, "data", data);
    }

    private Object handle(Http.Req req) {
        ApiData d = api.data;
        synchronized (d) {
            String name = req.path.substring(req.path.lastIndexOf('/') + 1);
            switch (name) {
                case "payShow": {
                    JsonArray types = new JsonArray();
                    for (JsonObject t : d.all("pay_types")) {
                        types.add(Json.publicCopy(t));
                    }
                    return answer(0, "", types);
                }
                case "unifiedOrder": {
                    String orderId = req.param("orderId");
                    JsonObject order = d.find("orders", "orderId", orderId);
                    if (order != null) {
                        ShopRoutes.expire(api, order);
                    }
                    if (order == null || Json.num(order, "status") != ShopRoutes.NOT_PAID) {
                        return answer(1001, "订单不存在或已关闭", null);
                    }
                    int payType = req.intParam("payType", 0);
                    String amount = String.valueOf(Json.num(order, "actual_pay"));
                    String nonce = UUID.randomUUID().toString().replace("-", "");
                    switch (payType) {
                        // Pay type 1 returns an Alipay-style order string whose sign is only an
                        // MD5 of the order id and amount. Alipay's app payment checks for a
                        // merchant RSA signature instead, so this string cannot start a real
                        // payment.
                        case 1:
                            return answer(0, "", Json.obj("orderId", orderId, "orderInfoString", "out_trade_no=\"" + orderId
                                    + "\"&total_fee=\"" + amount + "\"&notify_url=\"" + url() + "notify\"&sign=\""
                                    + ShopRoutes.md5(orderId + amount) + "\""));
                        case 2:
                            // Pay type 2 returns fixed placeholder app and partner ids and a
                            // prepayId made up here. WeChat Pay issues the prepayId from its own
                            // unified order, so these parameters cannot open a real WeChat
                            // payment.
                            return answer(0, "", Json.obj("orderId", orderId, "appId", "YOUR_WECHAT_APP_ID", "partnerId", "0000000000",
                                    "prepayId", "wx" + nonce.substring(0, 20), "nonceStr", nonce,
                                    "timestamp", String.valueOf(ApiData.now()), "packageValue", "Sign=WXPay",
                                    "sign", ShopRoutes.md5(orderId + nonce).toUpperCase()));
                        case 7:
                            return answer(0, "", Json.obj("payType", 7, "orderId", orderId, "redirectUrl", url() + "cmb/pay",
                                    "postData", "orderId=" + orderId + "&amount=" + amount));
                        default:
                            return answer(1002, "不支持的支付方式", null);
                    }
                }
                case "pay":
                    return Http.Raw.text(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"></head><body>"
                            + "<p>订单 " + req.param("orderId", "") + " 未支付</p></body></html>");
                case "payFeedback":
                    feedback.add(req.form);
                    return answer(0, "", null);
                case "aliPaySign":
                    return answer(0, "", Json.obj("redirectUrl", url() + "alipay/sign?scene=" + req.param("signScene", "")));
                case "aliPayUnsign":
                    return answer(0, "", null);
                case "aliPaySignInfo":
                    return answer(0, "", Json.obj("payType", req.intParam("payType", 1), "status", 0, "scene", req.param("scene")));
                case "sign":
                    return Http.Raw.text(200, "text/html; charset=utf-8", "<html><body>未签约</body></html>");
                default:
                    return Http.Raw.text(404, "text/plain", "not found");
            }
        }
    }
}

package standin;

import com.google.gson.JsonObject;

/** A payment made outside the app, for the tests that need a paid order: the order record of the API stand-in says paid. */
public final class PaidOrder {
    private PaidOrder() {
    }

    /** Marks the unpaid order paid with the pay type (1 Alipay, 2 WeChat, 7 CMB); false when there is no such unpaid order. */
    public static boolean mark(Servers servers, String orderId, int payType) {
        synchronized (servers.api.data) {
            JsonObject o = servers.api.data.find("orders", "orderId", orderId);
            if (o == null || Json.num(o, "status") != ShopRoutes.NOT_PAID) {
                return false;
            }
            o.addProperty("status", ShopRoutes.PAID);
            o.addProperty("pay_type", payType);
            o.addProperty("paymentTime", String.valueOf(ApiData.now()));
            return true;
        }
    }
}

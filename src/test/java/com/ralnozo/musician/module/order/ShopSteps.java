package com.ralnozo.musician.module.order;

import static com.ralnozo.musician.AppHost.settle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.musician.AppHost;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Steps the shop tests (shows, crowdfunding, addresses, orders) share. */
public final class ShopSteps {

    private ShopSteps() {
    }

    /** Signs in the seeded fan "听风的人" the way the passport login page does, through its bridge. */
    public static void logIn() throws Exception {
        AppHost.logIn("13800000001");
        for (int i = 0; i < 100 && !"听风的人".equals(UserPreferencesController.getInstance().getUserName()); i++) {
            settle(1000);
        }
    }

    /** The shown view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The edit fields under the view, in order. */
    public static List<EditText> fields(View v) {
        List<EditText> out = new ArrayList<>();
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(fields(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Has the signed-in user order show 6001's ticket through the API stand-in's pay-parameter
     * call (as PayViewModel.pay does before handing over to a channel); the order is unpaid.
     */
    public static String orderTicket(String ticketId, int count) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppHost.servers().api.url()
                + "tpay/pay_params").openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "token=" + com.ralnozo.musician.sapi.AccountManager.getInstance().getToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String form = "goods_type=2&pay_code=6001&ticket_id=" + ticketId + "&count=" + count + "&actual_pay=" + (8000 * count)
                + "&name=" + java.net.URLEncoder.encode("王听风", "UTF-8") + "&phone=13800000001&pay_type=1";
        c.getOutputStream().write(form.getBytes("UTF-8"));
        String answer = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return new JSONObject(answer).getJSONObject("data").getString("orderId");
    }
}

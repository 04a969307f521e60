// Stand-in for the JD pay SDK's payment page (com.jdpaysdk.author). Billing stand-in: it pays
// nothing and answers cancelled.
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorActivity extends Activity {

    static final String EXTRA_ORDER_ID = "orderId";
    public static final String RESULT_EXTRA = "jdpay_Result";
    private static final int RESULT_CODE = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        try {
            JSONObject result = new JSONObject();
            result.put("payStatus", "JDP_PAY_CANCEL");
            data.putExtra(RESULT_EXTRA, result.toString());
        } catch (JSONException ignored) {
        }
        setResult(RESULT_CODE, data);
        finish();
    }
}

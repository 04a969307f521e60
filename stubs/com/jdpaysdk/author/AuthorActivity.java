// Stand-in for the JD pay SDK's payment page (com.jdpaysdk.author). Billing stand-in: it pays
// nothing and answers cancelled; only a test's own call to answerWith sets another status.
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

    private static volatile String sPayStatus;

    /** For tests only: the payStatus later payments answer with; null goes back to cancelled. */
    public static void answerWith(String payStatus) {
        sPayStatus = payStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String status = sPayStatus != null ? sPayStatus : "JDP_PAY_CANCEL";
        Intent data = new Intent();
        try {
            JSONObject result = new JSONObject();
            result.put("payStatus", status);
            data.putExtra(RESULT_EXTRA, result.toString());
        } catch (JSONException ignored) {
        }
        setResult(RESULT_CODE, data);
        finish();
    }
}

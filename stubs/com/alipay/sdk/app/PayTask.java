// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Billing stand-in: every payment
// answers unpaid (cancelled by the user); only a test's own call to answerWith sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> sAnswer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer every later payV2 gives; null goes back to unpaid. */
    public static void answerWith(Map<String, String> answer) {
        sAnswer = answer;
    }

    /** Blocks like the real call would; answers resultStatus 6001 (cancelled) unless a test set another. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = sAnswer;
        if (answer != null) {
            return new HashMap<String, String>(answer);
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}

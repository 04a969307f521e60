// Stand-in for the JD pay SDK's JDPayAuthor (com.jdpaysdk.author). Billing stand-in: the payment
// answers unpaid (cancelled) through the caller's onActivityResult, as the real SDK's page would.
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;

public class JDPayAuthor {

    public static final int REQUEST_CODE = 1024;

    /** Opens AuthorActivity, which closes at once with result code 1024 and a cancelled status. */
    public void author(Activity activity, String orderId, String merchant, String appId, String signData) {
        Intent intent = new Intent(activity, AuthorActivity.class);
        intent.putExtra(AuthorActivity.EXTRA_ORDER_ID, orderId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}

// Stand-in for the Baidu analytics SDK (com.baidu.mobstat.StatService). Plain: events are only logged
// locally, nothing is sent anywhere.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    private static String sAppChannel;

    public static void setAppChannel(String channel) {
        sAppChannel = channel;
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
        Log.d(TAG, "event " + eventId + " label " + label + " x" + acc + " channel " + sAppChannel);
    }
}

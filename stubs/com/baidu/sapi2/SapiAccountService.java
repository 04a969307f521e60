// Stand-in for the Baidu passport SDK (com.baidu.sapi2), which no registry serves. Plain: there is no
// Baidu account service here, so no Baidu session ever exists and sign-in answers cancelled.
package com.baidu.sapi2;

import android.os.Handler;
import android.os.Looper;

import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.result.GetUserInfoResult;

public class SapiAccountService {

    /** No Baidu account service is reachable: start, failure, finish, on the main thread. */
    public void getUserInfo(final GetUserInfoCallback callback, String bduss) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GetUserInfoResult result = new GetUserInfoResult();
                result.setResultCode(GetUserInfoResult.ERROR_CODE_NETWORK_UNAVAILABLE);
                result.setResultMsg("网络不可用");
                callback.onStart();
                callback.onFailure(result);
                callback.onFinish();
            }
        });
    }
}

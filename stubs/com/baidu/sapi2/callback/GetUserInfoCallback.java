// Stand-in for the Baidu passport SDK (com.baidu.sapi2), which no registry serves. Plain: there is no
// Baidu account service here, so no Baidu session ever exists and sign-in answers cancelled.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.GetUserInfoResult;

public interface GetUserInfoCallback {

    void onStart();

    void onFinish();

    void onSuccess(GetUserInfoResult result);

    void onFailure(GetUserInfoResult result);

    void onBdussExpired(GetUserInfoResult result);
}

// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves.
// Plain: it behaves as on a device without QQ, and every sign-in or share answers cancelled.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

/** The QQ user profile call. */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    /** Without QQ there is no session to read a profile with: answers cancelled on the main thread. */
    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }
}

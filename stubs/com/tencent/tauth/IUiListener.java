// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves.
// Plain: it behaves as on a device without QQ, and every sign-in or share answers cancelled.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

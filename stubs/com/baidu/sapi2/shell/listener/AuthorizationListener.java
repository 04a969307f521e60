// Stand-in for the Baidu passport SDK (com.baidu.sapi2), which no registry serves. Plain: there is no
// Baidu account service here, so no Baidu session ever exists and sign-in answers cancelled.
package com.baidu.sapi2.shell.listener;

public abstract class AuthorizationListener {

    public abstract void onSuccess();

    public abstract void onFailed(int errorCode, String errorMsg);
}

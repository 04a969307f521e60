// Stand-in for the Baidu passport SDK (com.baidu.sapi2), which no registry serves. Plain: there is no
// Baidu account service here, so no Baidu session ever exists and sign-in answers cancelled.
package com.baidu.sapi2;

public class SapiAccountManager {

    private static final SapiAccountManager INSTANCE = new SapiAccountManager();

    private final SapiAccountService mAccountService = new SapiAccountService();
    private SapiAccount mSession;

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLogin() {
        return mSession != null;
    }

    public synchronized SapiAccount getSession() {
        return mSession;
    }

    public synchronized void logout() {
        mSession = null;
    }

    public SapiAccountService getAccountService() {
        return mAccountService;
    }
}

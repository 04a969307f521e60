// Stand-in for the Baidu passport SDK (com.baidu.sapi2), which no registry serves. Plain: there is no
// Baidu account service here, so no Baidu session ever exists and sign-in answers cancelled.
package com.baidu.sapi2;

public class SapiAccount {
    public String uid;
    public String displayname;
    public String bduss;
}

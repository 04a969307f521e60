/*
 * Constants for third-party login and sharing: app identifiers for QQ, WeChat and Weibo, plus the
 * activity class registered to handle their results.
 */
package com.ralnozo.musician.application.constant;

import com.ralnozo.thirdpartyshare.TShareHandlerActivity;

public interface ShareAppKey {

    /**
     * QQ Key
     */
    String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * 微信 Key
     */
    String WXCHAT_APP_ID = "YOUR_WXCHAT_APP_ID";

    /**
     * 新浪微博 Key
     */
    String WEIBO_KEY = "YOUR_WEIBO_KEY";

    /**
     * 负责接收第三方登陆，分享注册的Activity
     */
    Class HANDLE_CLASS = TShareHandlerActivity.class;

}

/*
 * Handles the WeChat SDK callback after a WeChat authorization and uses it to drive the
 * PassportManager login chain. The activity's intent is passed to the SDK's handleIntent with this
 * activity as handler, and the SDK then calls onResp. A successful SendAuth response carries a
 * code, which login exchanges first for a login response and then for user info. What follows
 * depends on the third-login type: an open-id check, a third-party registration, or a registration
 * update. Results and failures go to the shared third-login listener held by PassportManager, and
 * the activity finishes once a step ends the flow.
 */
package com.ralnozo.music.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.entity.response.CheckOpenIdResponseEntity;
import com.ralnozo.music.entity.response.LoginResponseEntity;
import com.ralnozo.music.entity.response.WeChatResponseEntity;
import com.ralnozo.music.listener.ResponseListener;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WeChatHandlerActivity extends Activity implements IWXAPIEventHandler {

    public WeChatHandlerActivity() {
    }

    private void handleIntent(Intent intent) {
        PassportManager.getInstance().getApiWeChat().handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs on an existing instance. setIntent makes later getIntent() calls return
        // this new intent instead of the one that created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The listener gets message 5 for every response, before errCode or type is checked.
        if(PassportManager.getInstance().getThirdLoginListener() != null) {
            PassportManager.getInstance().getThirdLoginListener().handleMessage(5);
        }

        // Only ERR_OK together with a SendAuth-type response goes on to login. Any other type or
        // error code just closes the activity.
        if(baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // 1: SendAuth response
            if(baseResp.getType() == 1){
                String code = ((SendAuth.Resp) baseResp).code;
                login(PassportManager.getInstance().getThirdLoginType(), code);
            } else {
                this.finish();
            }
        } else if(baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            this.finish();
        }
    }

    /**
     * Chains the requests in order. getWeChatLoginResponse reports to loginListener, whose success
     * calls getWeChatUserInfoResponse with userInfoListener, whose success then branches on type.
     * userInfoListener is declared first because loginListener captures it, and type is final so
     * both anonymous listeners can read it.
     */
    private void login(final PassportManager.ThirdLoginType type, String code) {
        // For the first request only SUB counts as a sub-login; NORMAL and TWICE both send false.
        boolean isSubLogin = (type == PassportManager.ThirdLoginType.SUB);

        ResponseListener<WeChatResponseEntity> userInfoListener = new ResponseListener<WeChatResponseEntity>() {
            @Override
            public void onSuccess(WeChatResponseEntity weChatResponseEntity) {
                // In auth mode the user-info entity goes straight to the listener's onSuccess and
                // none of the type branches run.
                boolean isForAuth = PassportManager.getInstance().isForAuth();
                if(!isForAuth) {
                    switch (type) {
                        // checkOpenId is called without waiting for its result, and the activity
                        // closes right away.
                        case NORMAL:
                            //第一次拿到LoginOpenId
                            PassportManager.getInstance().checkOpenId();
                            WeChatHandlerActivity.this.finish();
                            break;
                        case SUB:
                            //第一次拿到用户信息，需要check OpenId
                            PassportManager.getInstance().getCheckOpenIdResponse(UserPreferencesController.getInstance().getSubOpenId(), new ResponseListener<CheckOpenIdResponseEntity>() {
                                @Override
                                public void onSuccess(CheckOpenIdResponseEntity weChatResponseEntity) {
                                    if(PassportManager.getInstance().getThirdLoginListener() != null) {
                                        PassportManager.getInstance().getThirdLoginListener().handleMessage(1);
                                    }

                                    PassportManager.getInstance().startWeChatLogin(null);
                                    WeChatHandlerActivity.this.finish();
                                }

                                @Override
                                public void onFail(CheckOpenIdResponseEntity checkOpenIdResponseEntity) {
                                    if(checkOpenIdResponseEntity.getError_code() == 1) {//error_code=1 时走第三方登录注册
                                        // The name is stored first because the registration call
                                        // below reads it back through getThirdName().
                                        UserPreferencesController.getInstance().setThirdName("weixin");

                                        PassportManager.getInstance().getThirdLoginResponse(UserPreferencesController.getInstance().getThirdId(), UserPreferencesController.getInstance().getThirdName(), UserPreferencesController.getInstance().getThirdLoginNickName(),
                                                UserPreferencesController.getInstance().getThirdLoginSex(),
                                                UserPreferencesController.getInstance().getThirdLoginHeadImageUrl(), PassportManager.getInstance().getThirdLoginListener());

                                        // The registration result goes to the third-login listener
                                        // passed in, not to this activity, so the activity closes
                                        // without waiting.
                                        WeChatHandlerActivity.this.finish();
                                    } else {
                                        // Other error codes are copied into a LoginResponseEntity,
                                        // so the listener receives the same entity type as it does
                                        // for a failed login.
                                        if(PassportManager.getInstance().getThirdLoginListener() != null) {
                                            LoginResponseEntity entity = new LoginResponseEntity();
                                            entity.setError_code(checkOpenIdResponseEntity.getError_code());
                                            entity.setError_msg(checkOpenIdResponseEntity.getError_msg());
                                            PassportManager.getInstance().getThirdLoginListener().onFail(entity);
                                        }

                                        WeChatHandlerActivity.this.finish();
                                    }
                                }

                                @Override
                                public void onError(Integer... integers) {
                                    if(PassportManager.getInstance().getThirdLoginListener() != null) {
                                        PassportManager.getInstance().getThirdLoginListener().onError(integers);
                                    }
                                    WeChatHandlerActivity.this.finish();
                                }
                            });
                            break;
                        case TWICE:
                            //第二次登录success，需要用PassportManager.getInstance().getRegThirdUpdateResponse
                            PassportManager.getInstance().getRegThirdUpdateResponse(UserPreferencesController.getInstance().getSubOpenId(), UserPreferencesController.getInstance().getThirdId(), UserPreferencesController.getInstance().getThirdName(),
                                    UserPreferencesController.getInstance().getThirdLoginNickName(), UserPreferencesController.getInstance().getThirdLoginSex(), UserPreferencesController.getInstance().getThirdLoginHeadImageUrl(), PassportManager.getInstance().getThirdLoginListener());
                            // As with registration, the update result is delivered to the
                            // third-login listener, so the activity finishes at once.
                            WeChatHandlerActivity.this.finish();
                            break;
                    }
                } else {
                    if(PassportManager.getInstance().getThirdLoginListener() != null)
                        PassportManager.getInstance().getThirdLoginListener().onSuccess(weChatResponseEntity);

                    WeChatHandlerActivity.this.finish();
                }
            }

            @Override
            public void onFail(WeChatResponseEntity weChatResponseEntity) {
                // Outside auth mode, the code and message are rewrapped in a LoginResponseEntity;
                // in auth mode the WeChat entity is passed through unchanged. The activity
                // finishes whether or not a listener is set.
                if(PassportManager.getInstance().getThirdLoginListener() != null) {
                    boolean isForAuth = PassportManager.getInstance().isForAuth();
                    if (!isForAuth) {
                        LoginResponseEntity entity = new LoginResponseEntity();
                        entity.setError_code(weChatResponseEntity.getError_code());
                        entity.setError_msg(weChatResponseEntity.getError_msg());
                        PassportManager.getInstance().getThirdLoginListener().onFail(entity);
                    } else {
                        PassportManager.getInstance().getThirdLoginListener().onFail(weChatResponseEntity);
                    }
                }
                WeChatHandlerActivity.this.finish();
            }

            @Override
            public void onError(Integer... integers) {
                if(PassportManager.getInstance().getThirdLoginListener() != null) {
                    PassportManager.getInstance().getThirdLoginListener().onError(integers);
                }
                WeChatHandlerActivity.this.finish();
            }
        };


        // First step of the chain; it runs when getWeChatLoginResponse answers.
        ResponseListener<WeChatResponseEntity> loginListener = new ResponseListener<WeChatResponseEntity>() {
            @Override
            public void onSuccess(WeChatResponseEntity weChatResponseEntity) {
                boolean isForAuth = PassportManager.getInstance().isForAuth();
                if(!isForAuth) {
                    // NORMAL and TWICE ask for user info as non-sub and SUB asks as sub. The type
                    // itself is still read again inside userInfoListener.
                    boolean isSub;
                    switch (type) {
                        case NORMAL:
                            isSub = false;
                            break;
                        case TWICE:
                            isSub = false;
                            break;
                        case SUB:
                            isSub = true;
                            break;
                        default:
                            return;
                    }

                    PassportManager.getInstance().getWeChatUserInfoResponse(isSub, userInfoListener);
                } else {
                    // In auth mode the login response entity itself is used to fetch user info, in
                    // place of the isSub flag.
                    PassportManager.getInstance().getWeChatUserInfoResponse(weChatResponseEntity, userInfoListener);
                }
            }

            @Override
            public void onFail(WeChatResponseEntity weChatResponseEntity) {
                // Same wrapping rule as the user-info step: a LoginResponseEntity outside auth
                // mode, the raw WeChat entity in auth mode.
                if(PassportManager.getInstance().getThirdLoginListener() != null) {
                    boolean isForAuth = PassportManager.getInstance().isForAuth();
                    if(!isForAuth) {
                        LoginResponseEntity entity = new LoginResponseEntity();
                        entity.setError_code(weChatResponseEntity.getError_code());
                        entity.setError_msg(weChatResponseEntity.getError_msg());
                        PassportManager.getInstance().getThirdLoginListener().onFail(entity);
                    } else {
                        PassportManager.getInstance().getThirdLoginListener().onFail(weChatResponseEntity);
                    }
                }
                WeChatHandlerActivity.this.finish();
            }

            @Override
            public void onError(Integer... integers) {
                if(PassportManager.getInstance().getThirdLoginListener() != null) {
                    PassportManager.getInstance().getThirdLoginListener().onError(integers);
                }
                WeChatHandlerActivity.this.finish();
            }
        };

        // Starts the chain; nothing more happens here until loginListener is called back.
        PassportManager.getInstance().getWeChatLoginResponse(isSubLogin, code, loginListener);
    }
}

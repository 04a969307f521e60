/*
 * Bridges account pages shown in a WebView to the native account code. Each static handler
 * receives an entity JSON object and a control JSON object and parses both with JsonUtil. It then
 * reports an outcome to one shared ResponseListener. Every handler first turns the control object
 * into a close flag and hands the listener that flag plus the stored JavaScriptCallback. It then
 * stores tokens through UserPreferencesController, starts a login through PassportManager or
 * BaiduAccountManager, or sends an integer code through onSuccess or handleMessage. The context,
 * listener and callback live in static fields, so createInstance must run before getInstance
 * returns an object, and setListener must run before any handler for an outcome to be delivered.
 */
package com.ralnozo.music.listener;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.music.baidu.utils.BaiduAccountManager;
import com.ralnozo.music.entity.response.JavaScriptControlResponseEntity;
import com.ralnozo.music.entity.response.JavaScriptEntityResponseEntity;
import com.ralnozo.music.entity.response.LoginResponseEntity;
import com.ralnozo.music.entity.response.UserInfoResponseEntity;
import com.ralnozo.music.pay.utils.JsonUtil;
import com.ralnozo.music.utils.StringUtils;

import org.json.JSONObject;

/**
 * Holds no instance state: every field and every handler is static, so the object from getInstance
 * serves only as a handle for calling setListener and setCallback.
 */
public final class JavaScriptListener {
	
	/**
	 * Kept from the first createInstance call until destroyInstance. getInstance refuses to build
	 * an instance while it is null, the Baidu handler passes it on, and the QQ and Weibo handlers
	 * use it only when it is an Activity.
	 */
	private static Context mContext;
	/** 登陆监听器 */
	private static ResponseListener mListener;
	/** JS回调函数 */
	private static JavaScriptCallback mCallback;
	/** 对象 */
	private static JavaScriptListener mJsListener;
	
	/**
	 * 创建对象实例
	 * @param context
	 */
	public static synchronized void createInstance(Context context) {
		// Only the first context is kept; later calls are ignored until destroyInstance resets the
		// field, so switching to another context requires destroying first.
		if(mContext == null)
			mContext = context;
	}
	
	/**
	 * 获取对象实例
	 * @return
	 */
	public static synchronized JavaScriptListener getInstance() {
		// Returns null when createInstance has not run since the last destroyInstance; otherwise
		// builds one shared instance lazily and returns that same one on later calls.
		if(mContext != null && mJsListener == null)
			mJsListener = new JavaScriptListener();
		return mJsListener;
	}
	
	/**
	 * 销毁对象实例
	 */
	public static synchronized void destroyInstance() {
		// After this reset, getInstance returns null until createInstance runs again, and every
		// handler skips its listener calls because mListener is null.
		mContext = null;
		mJsListener = null;
		mListener = null;
		mCallback = null;
	}
	
	/**
	 * 私有化构造函数
	 */
	private JavaScriptListener() {}
	
	/**
	 * 设置监听器
	 * @param listener
	 */
	public void setListener(ResponseListener listener) {
		// Although called on an instance, this writes the static field, so the last listener set
		// serves every handler, including user-info requests that are still pending.
		mListener = listener;
	}
	
	/**
	 * 设置回调
	 * @param callback
	 */
	public void setCallback(JavaScriptCallback callback) {
		// Also static. No handler calls the callback itself; every handler passes it to the
		// listener through setJavaScriptCallback.
		mCallback = callback;
	}

	/**
	 * 手机号登录成功
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onLoginSuccess(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		// A null argument leaves its string null, and the branches below then take the same paths
		// as empty JSON.
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				// Parse failures are swallowed, so malformed control JSON behaves like no control
				// JSON: controlEntity stays null and the close flag keeps its default.
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		// Worked cases: getIsNotNeedClose() returning 1 gives false. Returning 0, any other value
		// such as 2, or a null control entity all leave true.
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			// The listener receives the callback, the control entity (possibly null) and the close
			// flag before any outcome below is reported, including outcomes that arrive later from
			// the user-info request.
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		// Branch order: empty entity JSON or an unparseable entity reports onError() with no
		// codes; a parsed entity with an empty token reports onError(0); a present token stores
		// credentials and fetches user info.
		if(!StringUtils.isEmpty(entityJsonString)) {
			JavaScriptEntityResponseEntity entity = null;
			try {
				entity = JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
			if(entity != null) {
				if(!StringUtils.isEmpty(entity.getData().getToken_())) {
					final LoginResponseEntity loginEntity = new LoginResponseEntity(entity);
					// Stored user info is cleared before the token, login id and refresh token are
					// written, so these keys hold this login's values when the user-info request
					// runs.
					UserPreferencesController.getInstance().removeAllUserInfo();
					UserPreferencesController.getInstance().setToken(loginEntity.getToken());
					UserPreferencesController.getInstance().setLoginId(loginEntity.getLoginId());
					UserPreferencesController.getInstance().setRefreshToken(loginEntity.getRefreshToken());
					// Success is reported only after the user-info request finishes, so the
					// bind-phone flag can be taken from PassportManager's state at that moment.
					PassportManager.getInstance().getUserInfoResponse(new ResponseListener<UserInfoResponseEntity>() {

						@Override
						public void onSuccess(UserInfoResponseEntity response) {
							// Only ever sets true; a false answer leaves whatever value
							// LoginResponseEntity was built with.
							if(PassportManager.getInstance().isBindPhone())
								loginEntity.setBindPhone(true);
							// mListener is read when the response arrives, not captured at call
							// time. A listener replaced in the meantime receives the result
							// instead, and one cleared by destroyInstance means the result is
							// dropped.
							if(mListener != null) {
								mListener.onSuccess(loginEntity);
							}
						}

						@Override
						public void onFail(UserInfoResponseEntity response) {
							// A user-info failure is reported as a login failure carrying the
							// server's error code and message, while the tokens just stored stay
							// in place.
							loginEntity.setError_code(response.getError_code());
							loginEntity.setError_msg(response.getError_msg());
							if(mListener != null) {
								mListener.onFail(loginEntity);
							}
						}

						@Override
						public void onError(Integer... errorCode) {
							// Error codes from the user-info request are forwarded unchanged.
							if(mListener != null) {
								mListener.onError(errorCode);
							}
						}
						
					});
				}else {
					if(mListener != null) {
						// The 0 distinguishes a parsed entity without a token from the no-argument
						// onError() used when the entity JSON is missing or cannot be parsed.
						mListener.onError(0);
					}
				}
			}else {
				if(mListener != null) {
					mListener.onError();
				}
			}
		}else {
			if(mListener != null) {
				mListener.onError();
			}
		}
	}
	
	/**
	 * 第三方登录成功
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onThirdLoginSuccess(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			JavaScriptEntityResponseEntity entity = null;
			try {
				entity = JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
			if(entity != null) {
				// Same flow as onLoginSuccess; only the stored fields differ.
				if(!StringUtils.isEmpty(entity.getData().getToken_())) {
					final LoginResponseEntity loginEntity = new LoginResponseEntity(entity);
					UserPreferencesController.getInstance().removeAllUserInfo();
					UserPreferencesController.getInstance().setToken(loginEntity.getToken());
					// A third-party login stores the third id and third name in place of the login
					// id.
					UserPreferencesController.getInstance().setThirdId(loginEntity.getThirdId());
					UserPreferencesController.getInstance().setThirdName(loginEntity.getThirdName());
					UserPreferencesController.getInstance().setRefreshToken(loginEntity.getRefreshToken());
					// User-info outcomes are reported exactly as in onLoginSuccess, including the
					// bind-phone check and the copied error code and message on failure.
					PassportManager.getInstance().getUserInfoResponse(new ResponseListener<UserInfoResponseEntity>() {

						@Override
						public void onSuccess(UserInfoResponseEntity response) {
							if(PassportManager.getInstance().isBindPhone())
								loginEntity.setBindPhone(true);
							if(mListener != null) {
								mListener.onSuccess(loginEntity);
							}
						}

						@Override
						public void onFail(UserInfoResponseEntity response) {
							loginEntity.setError_code(response.getError_code());
							loginEntity.setError_msg(response.getError_msg());
							if(mListener != null) {
								mListener.onFail(loginEntity);
							}
						}

						@Override
						public void onError(Integer... errorCode) {
							if(mListener != null) {
								mListener.onError(errorCode);
							}
						}
						
					});
				}else {
					// onError(0) again marks a parsed entity whose token is empty.
					if(mListener != null) {
						mListener.onError(0);
					}
				}
			}else {
				if(mListener != null) {
					mListener.onError();
				}
			}
		}else {
			if(mListener != null) {
				mListener.onError();
			}
		}
	}
	
	/**
	 * 登录失败
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onLoginError(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		// A missing or unparseable entity is reported as onError() with no codes, as in the login
		// handlers.
		if(!StringUtils.isEmpty(entityJsonString)) {
			JavaScriptEntityResponseEntity entity = null;
			try {
				entity = JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
			if(entity != null) {
				// A parsed error entity is wrapped and reported through onFail. Unlike the success
				// handlers, there is no token check and no user-info request.
				final LoginResponseEntity loginEntity = new LoginResponseEntity(entity);
				// A failed login also clears any previously stored user info before the failure is
				// reported.
				UserPreferencesController.getInstance().removeAllUserInfo();
				if(mListener != null) {
					mListener.onFail(loginEntity);
				}
			}else {
				if(mListener != null) {
					mListener.onError();
				}
			}
		}else {
			if(mListener != null) {
				mListener.onError();
			}
		}
	}
	
	/**
	 * 注册成功
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onRegisterSuccess(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// Reported whatever the entity JSON holds, and nothing is stored. onSuccess receives 0
		// here, 1 after a password change, 2 after binding a phone and 3 after a registration
		// update, so the listener can tell these flows apart by the integer.
		if(mListener != null) {
			mListener.onSuccess(0);
		}
	}
	
	/**
	 * 手机号登录密码更改成功
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onPasswordSuccess(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			JavaScriptEntityResponseEntity entity = null;
			try {
				entity = JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
			// Unlike the login handlers, stored user info is not cleared. Only the token and
			// refresh token are overwritten and the need-update flag is set false, then
			// onSuccess(1) is reported at once without a user-info request.
			if(entity != null) {
				UserPreferencesController.getInstance().setToken(entity.getData().getToken_());
				UserPreferencesController.getInstance().setRefreshToken(entity.getData().getRefresh_token());
				UserPreferencesController.getInstance().setNeedUpate(false);
				if(mListener != null) {
					mListener.onSuccess(1);
				}
			}else {
				if(mListener != null) {
					mListener.onError();
				}
			}
		}else {
			if(mListener != null) {
				mListener.onError();
			}
		}
	}
	
	/**
	 * 用户资料修改成功
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onModifyUserSuccess(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// The shared listener goes straight to the user-info request, so it receives that
		// request's own success, fail or error outcome rather than an integer code.
		PassportManager.getInstance().getUserInfoResponse(mListener);
	}
	
	/**
	 * 绑定手机号成功
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onBindPhoneSuccess(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			JavaScriptEntityResponseEntity entity = null;
			try {
				entity = JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
			if(entity != null) {
				// Tokens from the entity replace the stored ones, and the need-update flag is
				// cleared before user info is refreshed.
				UserPreferencesController.getInstance().setToken(entity.getData().getToken_());
				UserPreferencesController.getInstance().setRefreshToken(entity.getData().getRefresh_token());
				UserPreferencesController.getInstance().setNeedUpate(false);
				// Every refresh outcome, including fail and error, reports onSuccess(2), so the
				// listener sees the bind as successful whether or not the refresh worked; the
				// response object is ignored.
				PassportManager.getInstance().getUserInfoResponse(new ResponseListener<UserInfoResponseEntity>() {

					@Override
					public void onSuccess(UserInfoResponseEntity response) {
						if(mListener != null) {
							mListener.onSuccess(2);
						}
					}

					@Override
					public void onFail(UserInfoResponseEntity response) {
						if(mListener != null) {
							mListener.onSuccess(2);
						}
					}

					@Override
					public void onError(Integer... errorCode) {
						if(mListener != null) {
							mListener.onSuccess(2);
						}
					}
					
				});
			}else {
				if(mListener != null) {
					mListener.onError();
				}
			}
		}else {
			if(mListener != null) {
				mListener.onError();
			}
		}
	}
	
	/**
	 * 取消绑定, 关闭界面,进入引导页
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onCancelBindPhone(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		// Declared outside the parse block because the message chosen below depends on whether
		// parsing produced an entity.
		JavaScriptEntityResponseEntity entity = null;
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				entity = JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		if(mListener != null) {
			// "baidu".equals(...) is false for a null third name. A missing name, an unparsed
			// entity or any other provider therefore sends handleMessage(2), and only a third name
			// of exactly "baidu" sends 10.
			if(entity != null && "baidu".equals(entity.getData().getThird_name()))
				mListener.handleMessage(10);
			else
				mListener.handleMessage(2);
		}
	}
	
	/**
	 * 注册补登成功
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onRegUpdateSuccess(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			JavaScriptEntityResponseEntity entity = null;
			try {
				entity = JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
			if(entity != null) {
				// Same storing steps as onBindPhoneSuccess: the tokens are replaced and the
				// need-update flag is cleared.
				UserPreferencesController.getInstance().setToken(entity.getData().getToken_());
				UserPreferencesController.getInstance().setRefreshToken(entity.getData().getRefresh_token());
				UserPreferencesController.getInstance().setNeedUpate(false);
				// Every refresh outcome reports onSuccess(3), so success does not depend on the
				// user-info result.
				PassportManager.getInstance().getUserInfoResponse(new ResponseListener<UserInfoResponseEntity>() {

					@Override
					public void onSuccess(UserInfoResponseEntity response) {
						if(mListener != null) {
							mListener.onSuccess(3);
						}
					}

					@Override
					public void onFail(UserInfoResponseEntity response) {
						if(mListener != null) {
							mListener.onSuccess(3);
						}
					}

					@Override
					public void onError(Integer... errorCode) {
						if(mListener != null) {
							mListener.onSuccess(3);
						}
					}
				});
			}else {
				if(mListener != null) {
					mListener.onError();
				}
			}
		}else {
			if(mListener != null) {
				mListener.onError();
			}
		}
	}
	
	/**
	 * 放弃绑定手机号操作\修改成功\取消绑定
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onCancelUpdate(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			JavaScriptEntityResponseEntity entity = null;
			try {
				entity = JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// The need-update flag is set true only when PassportManager reports a login; without one
		// the flag is left unchanged, and handleMessage(3) is sent in both cases.
		if(PassportManager.getInstance().isLogin()) {
			UserPreferencesController.getInstance().setNeedUpate(true);
		}
		if(mListener != null) {
			mListener.handleMessage(3);
		}
	}
	
	/**
	 * 开始微信登录
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onWeChatLogin(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		
		// This handler reports nothing itself; PassportManager delivers the WeChat login outcome
		// to the shared listener, which is null if none was set.
		PassportManager.getInstance().startWeChatLogin(mListener);
	}
	
	/**
	 * 在裸用户已登录情况下请求微信登录Code
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onSubWeChatLogin(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// Uses startSubWeChatLogin rather than startWeChatLogin; results again go straight to the
		// shared listener.
		PassportManager.getInstance().startSubWeChatLogin(mListener);
	}
	
	/**
	 * 开始百度三方登录
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onBaiduLogin(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// Receives the stored context, which is null before createInstance or after
		// destroyInstance.
		BaiduAccountManager.getInstance().login(mContext, mListener);
	}
	
	/**
	 * 开始QQ登录
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onQQLogin(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// QQ login starts only when the stored context is an Activity. Otherwise, including when
		// it is null, nothing starts and the listener gets no outcome from this call.
		if(mContext instanceof Activity)
			PassportManager.getInstance().startQQLogin((Activity) mContext, mListener);
	}
	
	/**
	 * 在裸用户已登录情况下请求QQ登录Code
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onSubQQLogin(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// Goes through the same startQQLogin call and the same Activity check as onQQLogin.
		if(mContext instanceof Activity)
			PassportManager.getInstance().startQQLogin((Activity) mContext, mListener);
	}
	
	/**
	 * 开始微博登录
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onWeiboLogin(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// Same rule as the QQ handlers: Weibo login starts only when the stored context is an
		// Activity, and otherwise nothing is reported.
		if(mContext instanceof Activity)
			PassportManager.getInstance().startWeiboLogin((Activity) mContext, mListener);
	}
	
	/**
	 * 在裸用户已登录情况下请求微博登录Code
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onSubWeiboLogin(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		// Same call and Activity check as onWeiboLogin.
		if(mContext instanceof Activity)
			PassportManager.getInstance().startWeiboLogin((Activity) mContext, mListener);
	}
	
	/**
	 * 关闭界面,进入引导页
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 */
	public static void onClose(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		if(!StringUtils.isEmpty(entityJsonString)) {
			try {
				JavaScriptEntityResponseEntity entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
			}catch(Exception e) { }
		}
		if(mListener != null) {
			// Sent as code 0 whatever the entity JSON holds. The other handleMessage codes here
			// are 2 or 10 from onCancelBindPhone and 3 from onCancelUpdate.
			mListener.handleMessage(0);
		}
	}
	
	/**
	 * 
	 * 描述：服务强制新用户授权
	 * @param webview
	 * @param entityJson
	 * @param controlJson
	 *
	 */
	public static void onOtherThirdLogin(WebView webview, final JSONObject entityJson, JSONObject controlJson) {
		final Gson gson = new Gson();
		String entityJsonString = null;
		String controlJsonString = null;
		if(entityJson != null)
			entityJsonString = entityJson.toString();
		if(controlJson != null)
			controlJsonString = controlJson.toString();
		JavaScriptControlResponseEntity controlEntity = null;
		if(!StringUtils.isEmpty(controlJsonString)) {
			try {
				controlEntity = JsonUtil.parseJsonToBean(controlJsonString, JavaScriptControlResponseEntity.class);
			} catch(Exception e) { }
		}
		boolean isNeedClose = true;
		// 0 是自动关闭 1 是当前窗口存在
		if(controlEntity != null) {
			if(controlEntity.getIsNotNeedClose() == 1) {
				isNeedClose = false;
			}else {
				isNeedClose = true;
			}
		}
		if(mListener != null) {
			mListener.setJavaScriptCallback(mCallback, controlEntity);
			mListener.setIsNeedClose(isNeedClose);
		}
		// Declared outside the try so that a failed parse leaves it null for the check below.
		JavaScriptEntityResponseEntity entity = null;
		try {
			// Unlike the other handlers, the string is parsed without an emptiness check; any
			// exception thrown here is caught and leaves entity null.
			entity =  JsonUtil.parseJsonToBean(entityJsonString, JavaScriptEntityResponseEntity.class);
		}catch(Exception e) { }
		// When the entity or its data is missing, nothing is reported to the listener at all.
		if(entity != null && entity.getData() != null) {
			String thirdName = entity.getData().getThird_name();
			// The raw entityJson object, not the parsed entity, is forwarded along with the third
			// name. The outcome is left to PassportManager and the shared listener.
			PassportManager.getInstance().startOtherThirdLogin(thirdName, entityJson, mListener);
		}
	}
	
	
}

/*
 * Sends the pay module's HTTP requests through VolleyHelper and hands each parsed reply to a
 * PayResponseListener. createInstance must store a Context before getInstance can build the single
 * instance. That instance's constructor configures VolleyHelper once. Each request method takes a
 * URL from Config and skips the call entirely when the URL or its input is empty. Otherwise it
 * passes loadData an IHelperAction: setLoadParams fills the request and onDataLoaded parses the
 * reply, both branching on a small integer tag that loadData echoes back. Replies with errcode 0
 * (or a caller-given code for auth) go to onSuccess, other codes to onFail, and failed loads or
 * null data to onError.
 */
package com.ralnozo.music.pay.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.control.VolleyHelper;
import com.android.volley.core.VolleyConfiguration;
import com.android.volley.json.GsonFactory;
import com.ralnozo.music.pay.PayManager;
import com.ralnozo.music.pay.config.Config;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.request.AliPayAgreementSignRequestEntity;
import com.ralnozo.music.pay.entity.request.PayFeedbackRequestEntity;
import com.ralnozo.music.pay.entity.request.PayRequestEntity;
import com.ralnozo.music.pay.entity.request.PayShowRequestEntity;
import com.ralnozo.music.pay.entity.response.AliPaySignInfoResponseEntity;
import com.ralnozo.music.pay.entity.response.AliPaySignResponseEntity;
import com.ralnozo.music.pay.entity.response.AliPayUnifiedOrderPayResponseEntity;
import com.ralnozo.music.pay.entity.response.AliPayWithholdPayResponseEntity;
import com.ralnozo.music.pay.entity.response.AuthPayResponseEntity;
import com.ralnozo.music.pay.entity.response.CmbUnifiedOrderPayResponseEntity;
import com.ralnozo.music.pay.entity.response.JDUnifiedOrderPayResponseEntity;
import com.ralnozo.music.pay.entity.response.PayShowResponseEntity;
import com.ralnozo.music.pay.entity.response.WeChatUnifiedOrderPayResponseEntity;
import com.ralnozo.music.pay.listener.PayResponseListener;
import com.ralnozo.music.pay.utils.JsonUtil;
import com.ralnozo.music.pay.utils.StringUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state; every request method builds its own anonymous callback that captures
 * that method's arguments.
 */
public final class NetworkHelper {
	/**
	 * Created lazily by getInstance and never cleared once set.
	 */
	private static NetworkHelper mManager;
	/**
	 * Only the application context is stored, so this static field does not hold on to an
	 * Activity.
	 */
	private static Context mContext;

	/**
	 * Only the first call takes effect; later calls keep the first application context even if
	 * another Context is passed.
	 */
	public static synchronized void createInstance(Context context) {
		if (mContext == null) {
			mContext = context.getApplicationContext();
		}
	}

	/**
	 * createInstance must run first, because until mContext is set this returns null. Being
	 * synchronized, it also keeps two threads from each building an instance.
	 */
	public static synchronized NetworkHelper getInstance() {
		if (mContext != null && null == mManager) {
			mManager = new NetworkHelper();
		}
		return mManager;
	}

	/**
	 * Runs once, from getInstance, with mContext already set. It configures VolleyHelper before
	 * any request is loaded: debug off, no HTTP connection cache, and Gson as the JSON converter.
	 */
	private NetworkHelper() {
		VolleyConfiguration configuration = new VolleyConfiguration.Builder(mContext).builderIsDebug(false).builderHasNoHttpConnectCache(true).builderJsonConvertFactory(new GsonFactory()).build();
		VolleyHelper.getInstance().init(configuration);
	}

	/**
	 * 获取签权的响应
	 * @param params
	 * @param headers
	 * @param responseEntity
	 * @param successCode
	 * @param isGet
	 * @param listener
	 */
	public void getAuthResponse(final Map<String, String> params, final Map<String, String> headers, final AuthPayResponseEntity responseEntity, final int successCode, boolean isGet, final PayResponseListener listener) {
		// A local final with a constant initializer is a compile-time constant, so it can serve as
		// the case label below; 0 tags the auth request.
		final int networkNum = 0;
		String url = Config.API_AUTH;
		// With an empty URL or a null or empty params map nothing is sent, and the listener is
		// never called.
		if (!StringUtils.isEmpty(url) && null != params && 0 != params.size()) {
			// isGet only picks the HTTP verb; the same params and headers are attached either way.
			VolleyHelper.getInstance().loadData(isGet ? Request.Method.GET : Request.Method.POST, new VolleyHelper.IHelperAction() {
				@Override
				public void setLoadParams(Request request, int netWorkNum) {
					switch (netWorkNum) {
						case networkNum:
							// Each entry is copied inside its own try. An entry whose key or value
							// throws, for example a null value on toString, is logged and skipped
							// while the remaining entries still go out.
							for (Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator(); iter.hasNext(); ) {
								try {
									Map.Entry<String, String> entry = iter.next();
									request.setParams(entry.getKey().toString(), entry.getValue().toString());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							// Headers are optional; a null or empty map just sends the request
							// without extra headers.
							if (null != headers && 0 != headers.size()) {
								for (Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator(); iter.hasNext(); ) {
									try {
										Map.Entry<String, String> entry = iter.next();
										request.setHeaders(entry.getKey().toString(), entry.getValue().toString());
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
							break;

						default:
							break;
					}
				}

				@Override
				public <T> void onDataLoaded(boolean resutl, T dataObject, int netWorkNum, VolleyError vError) {
					// A failed load or null body is reported as onError before any parsing, so
					// onFail only follows a reply the server actually returned.
					if (dataObject == null || !resutl) {
						if (listener != null) {
							listener.onError();
						}
						return;
					}
					// The caller supplies the entity that gets filled in; without one there is
					// nothing to parse into, so this case is reported as onError.
					if (null != responseEntity) {
						switch (netWorkNum) {
							case networkNum:
								String stringData = (String) dataObject;
								try {
									// If the body is not valid JSON, the exception is only logged.
									// The listener still receives the entity in whatever state it
									// was passed in or parse left it.
									JSONObject jsonObj = new JSONObject(stringData);
									responseEntity.parse(jsonObj);
								} catch (JSONException e) {
									e.printStackTrace();
								}

								if (listener != null) {
									// The success code comes from the caller rather than the fixed
									// 0 used elsewhere. For example, with successCode 200, a reply
									// whose errcode is 0 goes to onFail.
									if (responseEntity.getErrcode() != successCode) {
										listener.onFail(responseEntity);
									} else {
										listener.onSuccess(responseEntity);
									}
								}
								break;

							default:
								break;
						}
					} else {
						if (listener != null) {
							listener.onError();
						}
					}
				}
			}, url, networkNum);
		}

	}

	public void getUnionPayResponse(final Map<String, String> params, final PayResponseListener listener) {
		// Tag 1 marks the union pay request.
		final int networkNum = 1;
		String url = Config.API_UNION_PAY;
		if (!StringUtils.isEmpty(url) && null != params && 0 != params.size()) {
			// Unlike auth, a bad entry here throws out of setLoadParams.
			VolleyHelper.getInstance().loadData(Request.Method.POST, new VolleyHelper.IHelperAction() {
				@Override
				public void setLoadParams(Request request, int netWorkNum) {
					switch (netWorkNum) {
						case networkNum:
							for (Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator(); iter.hasNext(); ) {
								Map.Entry<String, String> entry = iter.next();
								request.setParams(entry.getKey().toString(), entry.getValue().toString());
							}
							break;

						default:
							break;
					}
				}

				@Override
				public <T> void onDataLoaded(boolean resutl, T dataObject, int netWorkNum, VolleyError vError) {
					// Same guard as auth: a failed load or null data means onError, and nothing is
					// parsed.
					if (dataObject == null || !resutl) {
						if (listener != null) {
							listener.onError();
						}
						return;
					}

					switch (netWorkNum) {
						case networkNum:
							String jsonData = (String) dataObject;
							// The reply class is chosen from PayManager's channel when the reply
							// arrives, not when the request was made. Changing the channel while a
							// request is in flight therefore changes how its reply is parsed.
							switch (PayManager.getInstance().getPayChannel()) {
								case ALIPAY:
									try {
										// For ALIPAY, the withhold flag chooses between the
										// withhold and unified-order reply types. Any exception
										// from either parse is caught here and reported as
										// onError.
										if (PayManager.getInstance().isWithholdPay()) {
											AliPayWithholdPayResponseEntity responseEntity = JsonUtil.parseJsonToBean(jsonData, AliPayWithholdPayResponseEntity.class);
											if (listener != null) {
												if (responseEntity.getErrcode() != 0) {
													listener.onFail(responseEntity);
												} else {
													listener.onSuccess(responseEntity);
												}
											}
										} else {
											AliPayUnifiedOrderPayResponseEntity responseEntity = JsonUtil.parseJsonToBean(jsonData, AliPayUnifiedOrderPayResponseEntity.class);
											if (listener != null) {
												if (responseEntity.getErrcode() != 0) {
													listener.onFail(responseEntity);
												} else {
													listener.onSuccess(responseEntity);
												}
											}
										}
									} catch (Exception e) {
										if (listener != null) {
											listener.onError();
										}
									}
									break;

								case WECHAT:
									// Every channel treats errcode 0 as the only success value.
									WeChatUnifiedOrderPayResponseEntity responseEntity = JsonUtil.parseJsonToBean(jsonData, WeChatUnifiedOrderPayResponseEntity.class);
									if (listener != null) {
										if (responseEntity.getErrcode() != 0) {
											listener.onFail(responseEntity);
										} else {
											listener.onSuccess(responseEntity);
										}
									}
									break;
								case CMB:
									CmbUnifiedOrderPayResponseEntity responseEntity2 = JsonUtil.parseJsonToBean(jsonData, CmbUnifiedOrderPayResponseEntity.class);
									if (listener != null) {
										if (responseEntity2.getErrcode() != 0) {
											listener.onFail(responseEntity2);
										} else {
											listener.onSuccess(responseEntity2);
										}
									}
									break;
								case JD:
									JDUnifiedOrderPayResponseEntity responseEntity3 = JsonUtil.parseJsonToBean(jsonData, JDUnifiedOrderPayResponseEntity.class);
									if (listener != null) {
										if (responseEntity3.getErrcode() != 0) {
											listener.onFail(responseEntity3);
										} else {
											listener.onSuccess(responseEntity3);
										}
									}
									break;
							}

							break;

						default:
							break;
					}
				}
			}, url, networkNum);
		}

	}

	/**
	 * Posts the pay request built from requestEntity. Its reply is dispatched by channel and
	 * withhold flag the same way as in getUnionPayResponse.
	 */
	public void getPayResponse(final PayRequestEntity requestEntity, final PayResponseListener listener) {
		// Tag 4 marks this request.
		final int networkNum = 4;
		String url = Config.getApiPay();
		if (!StringUtils.isEmpty(url) && null != requestEntity) {
			VolleyHelper.getInstance().loadData(Request.Method.POST, new VolleyHelper.IHelperAction() {
				@Override
				public void setLoadParams(Request request, int netWorkNum) {
					switch (netWorkNum) {
						case networkNum:
							// Numeric fields are sent as decimal strings; for example, a payType
							// of 2 is sent as "2".
							request.setParams("orderId", requestEntity.getOrderId());
							request.setParams("payType", String.valueOf(requestEntity.getPayType()));
							request.setParams("payClientType", String.valueOf(requestEntity.getPayClientType()));
							request.setParams("clientType", String.valueOf(requestEntity.getClientType()));
							// Optional fields are left out rather than sent empty: null strings
							// are skipped, and a payTimeout of 0 means no payTimeout param.
							if (requestEntity.getUserIP() != null) {
								request.setParams("userIp", requestEntity.getUserIP());
							}

							if (requestEntity.getReturnUrl() != null) {
								request.setParams("returnUrl", requestEntity.getReturnUrl());
							}

							if (requestEntity.getPayTimeout() != 0) {
								request.setParams("payTimeout", String.valueOf(requestEntity.getPayTimeout()));
							}

							// Withhold payments add extPayType, signMethod and, when present,
							// signScene. The same PayManager flag later picks the reply class, so
							// the request and the parse agree only if the flag stays unchanged
							// until the reply arrives.
							if (PayManager.getInstance().isWithholdPay()) {
								request.setParams("extPayType", String.valueOf(requestEntity.getPayMode()));
								request.setParams("signMethod", String.valueOf(requestEntity.getAliPaySignType()));
								if (requestEntity.getSignScene() != null) {
									request.setParams("signScene", requestEntity.getSignScene());
								}
							}
							if (requestEntity.getPayMerchant() != null) {
								request.setParams("payMerchant", requestEntity.getPayMerchant());
							}

							break;

						default:
							break;
					}
				}

				@Override
				public <T> void onDataLoaded(boolean resutl, T dataObject, int netWorkNum, VolleyError vError) {
					if (dataObject == null || !resutl) {
						if (listener != null) {
							listener.onError();
						}
						return;
					}

					switch (netWorkNum) {
						case networkNum:
							String jsonData = (String) dataObject;
							// The channel and withhold flag are read again at reply time, just as
							// in getUnionPayResponse.
							switch (PayManager.getInstance().getPayChannel()) {
								case ALIPAY:
									try {
										if (PayManager.getInstance().isWithholdPay()) {
											AliPayWithholdPayResponseEntity responseEntity = JsonUtil.parseJsonToBean(jsonData, AliPayWithholdPayResponseEntity.class);
											if (listener != null) {
												if (responseEntity.getErrcode() != 0) {
													listener.onFail(responseEntity);
												} else {
													listener.onSuccess(responseEntity);
												}
											}
										} else {
											AliPayUnifiedOrderPayResponseEntity responseEntity = JsonUtil.parseJsonToBean(jsonData, AliPayUnifiedOrderPayResponseEntity.class);
											if (listener != null) {
												if (responseEntity.getErrcode() != 0) {
													listener.onFail(responseEntity);
												} else {
													listener.onSuccess(responseEntity);
												}
											}
										}
									} catch (Exception e) {
										if (listener != null) {
											listener.onError();
										}
									}

									break;

								case WECHAT:
									WeChatUnifiedOrderPayResponseEntity responseEntity = JsonUtil.parseJsonToBean(jsonData, WeChatUnifiedOrderPayResponseEntity.class);
									if (listener != null) {
										if (responseEntity.getErrcode() != 0) {
											listener.onFail(responseEntity);
										} else {
											listener.onSuccess(responseEntity);
										}
									}
									break;
								case CMB:
									CmbUnifiedOrderPayResponseEntity responseEntity2 = JsonUtil.parseJsonToBean(jsonData, CmbUnifiedOrderPayResponseEntity.class);
									if (listener != null) {
										if (responseEntity2.getErrcode() != 0) {
											listener.onFail(responseEntity2);
										} else {
											listener.onSuccess(responseEntity2);
										}
									}
									break;
								case JD:
									JDUnifiedOrderPayResponseEntity responseEntity3 = JsonUtil.parseJsonToBean(jsonData, JDUnifiedOrderPayResponseEntity.class);
									if (listener != null) {
										if (responseEntity3.getErrcode() != 0) {
											listener.onFail(responseEntity3);
										} else {
											listener.onSuccess(responseEntity3);
										}
									}
									break;
							}

							break;

						default:
							break;
					}
				}
			}, url, networkNum);
		}
	}

	/**
	 * The caller's networkNum both picks the endpoint and tags the request: 5 uses the sign URL, 6
	 * the unsign URL, and 7 the sign-info URL.
	 */
	public void getAliPaySignResponse(final AliPayAgreementSignRequestEntity requestEntity, final int networkNum, final PayResponseListener listener) {
		String url = null;
		switch (networkNum) {
			case 5:
				url = Config.getApiAliPaySign();
				break;
			case 6:
				url = Config.getApiAliPayUnsign();
				break;
			case 7:
				url = Config.getApiAliPaySignInfo();
				break;
			// Any other number leaves url null, so the empty-URL check below skips the request and
			// the listener is never called.
			default:
				break;
		}

		if (!StringUtils.isEmpty(url) && null != requestEntity) {
			VolleyHelper.getInstance().loadData(Request.Method.POST, new VolleyHelper.IHelperAction() {
				@Override
				public void setLoadParams(Request request, int netWorkNum) {
					// All three bodies send appId, payType and token, and send bduss only when it
					// is non-empty. Only case 5 sends payClientType, signMethod and returnUrl.
					switch (netWorkNum) {
						case 5:
							request.setParams("appId", String.valueOf(requestEntity.getAppId()));
							request.setParams("payType", String.valueOf(requestEntity.getPayType()));
							request.setParams("payClientType", String.valueOf(requestEntity.getPayClientType()));
							request.setParams("signScene", requestEntity.getSignScene());
							request.setParams("signMethod", String.valueOf(requestEntity.getSignMethod()));
							if (requestEntity.getReturnUrl() != null) {
								request.setParams("returnUrl", requestEntity.getReturnUrl());
							}
							request.setParams("token", requestEntity.getToken());
							if (!StringUtils.isEmpty(requestEntity.getBduss())) {
								request.setParams("bduss", requestEntity.getBduss());
							}
							break;

						case 6:
							request.setParams("appId", String.valueOf(requestEntity.getAppId()));
							request.setParams("payType", String.valueOf(requestEntity.getPayType()));
							request.setParams("signScene", requestEntity.getSignScene());
							request.setParams("token", requestEntity.getToken());
							if (!StringUtils.isEmpty(requestEntity.getBduss())) {
								request.setParams("bduss", requestEntity.getBduss());
							}
							break;

						case 7:
							request.setParams("appId", String.valueOf(requestEntity.getAppId()));
							request.setParams("payType", String.valueOf(requestEntity.getPayType()));
							// The sign-info endpoint receives the sign scene under the key
							// "scene", not "signScene" as in cases 5 and 6.
							request.setParams("scene", requestEntity.getSignScene());
							request.setParams("token", requestEntity.getToken());
							if (!StringUtils.isEmpty(requestEntity.getBduss())) {
								request.setParams("bduss", requestEntity.getBduss());
							}
							break;

						default:
							break;

					}
				}

				@Override
				public <T> void onDataLoaded(boolean resutl, T dataObject, int netWorkNum, VolleyError vError) {
					// The guard is written in the opposite order from the other methods, but the
					// outcome is the same: no data or a failed load leads to onError.
					if (dataObject != null && resutl) {
						String jsonData = (String) dataObject;
						switch (netWorkNum) {
							case 5:
								AliPaySignResponseEntity responseEntity = JsonUtil.parseJsonToBean(jsonData, AliPaySignResponseEntity.class);
								if (listener != null) {
									if (responseEntity.getErrcode() != 0) {
										listener.onFail(responseEntity);
									} else {
										listener.onSuccess(responseEntity);
									}
								}
								break;

							case 6:
								// The unsign reply is read only for its base fields, so it is
								// parsed as BasePayResponseEntity.
								BasePayResponseEntity responseEntity2 = JsonUtil.parseJsonToBean(jsonData, BasePayResponseEntity.class);
								if (listener != null) {
									if (responseEntity2.getErrcode() != 0) {
										listener.onFail(responseEntity2);
									} else {
										listener.onSuccess(responseEntity2);
									}
								}
								break;

							case 7:
								AliPaySignInfoResponseEntity responseEntity3 = JsonUtil.parseJsonToBean(jsonData, AliPaySignInfoResponseEntity.class);
								if (listener != null) {
									if (responseEntity3.getErrcode() != 0) {
										listener.onFail(responseEntity3);
									} else {
										// When the server reports success but sends no data, a
										// default record is built from the request with status 0,
										// so onSuccess always gets non-null data. For example, a
										// request with payType 3 and scene "x" yields data with
										// payType 3, status 0 and scene "x".
										if (responseEntity3.getData() == null) {
											AliPaySignInfoResponseEntity.AliPaySignInfo aliPaySignInfo = new AliPaySignInfoResponseEntity.AliPaySignInfo();
											aliPaySignInfo.setPayType(requestEntity.getPayType());
											aliPaySignInfo.setStatus(0);
											aliPaySignInfo.setScene(requestEntity.getSignScene());
											responseEntity3.setData(aliPaySignInfo);
										}
										listener.onSuccess(responseEntity3);
									}
								}
								break;

							default:
								break;
						}
					} else {
						if (listener != null) {
							listener.onError();
						}
					}
				}
			}, url, networkNum);
		}
	}

	/**
	 * Requests the pay-show data for the given appId and clientType; the listener is typed to
	 * PayShowResponseEntity.
	 */
	public void getPayShowResponse(final PayShowRequestEntity requestEntity, final PayResponseListener<PayShowResponseEntity> listener) {
		// Tag 2 marks this request.
		final int networkNum = 2;
		String url = Config.getApiPayShow();
		if (!StringUtils.isEmpty(url) && null != requestEntity) {
			VolleyHelper.getInstance().loadData(Request.Method.POST, new VolleyHelper.IHelperAction() {
				@Override
				public void setLoadParams(Request request, int netWorkNum) {
					switch (netWorkNum) {
						case networkNum:
							request.setParams("appId", String.valueOf(requestEntity.getAppId()));
							request.setParams("clientType", String.valueOf(requestEntity.getClientType()));
							break;

						default:
							break;
					}
				}

				@Override
				public <T> void onDataLoaded(boolean resutl, T dataObject, int netWorkNum, VolleyError vError) {
					if (dataObject == null || !resutl) {
						if (listener != null) {
							listener.onError();
						}
						return;
					}

					switch (netWorkNum) {
						case networkNum:
							// A fresh entity is built for each reply. On invalid JSON the
							// exception is only logged, and this unparsed entity still reaches the
							// listener, routed by whatever errcode it holds by default.
							PayShowResponseEntity responseEntity = new PayShowResponseEntity();
							String stringData = (String) dataObject;
							try {
								JSONObject jsonObj = new JSONObject(stringData);
								responseEntity.parse(jsonObj);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (listener != null) {
								if (responseEntity.getErrcode() != 0) {
									listener.onFail(responseEntity);
								} else {
									listener.onSuccess(responseEntity);
								}
							}
							break;

						default:
							break;
					}
				}
			}, url, networkNum);
		}
	}

	/**
	 * Posts clientType, payType, orderId, errCode and errMsg from requestEntity; the listener is
	 * typed to BasePayResponseEntity.
	 */
	public void getPayFeedbackResponse(final PayFeedbackRequestEntity requestEntity, final PayResponseListener<BasePayResponseEntity> listener) {
		// Tag 3 marks this request.
		final int networkNum = 3;
		String url = Config.getApiPayFeedback();
		if (!StringUtils.isEmpty(url) && null != requestEntity) {
			// Unlike the other requests, this one also passes BasePayResponseEntity.class to
			// loadData, so the loaded object arrives already as that type rather than as a string.
			VolleyHelper.getInstance().loadData(Request.Method.POST, new VolleyHelper.IHelperAction() {
				@Override
				public void setLoadParams(Request request, int netWorkNum) {
					switch (netWorkNum) {
						case networkNum:
							request.setParams("clientType", String.valueOf(requestEntity.getClientType()));
							request.setParams("payType", String.valueOf(requestEntity.getPayType()));
							request.setParams("orderId", requestEntity.getOrderId());
							request.setParams("errCode", requestEntity.getErrCode());
							request.setParams("errMsg", requestEntity.getErrMsg());
							break;

						default:
							break;
					}
				}

				@Override
				public <T> void onDataLoaded(boolean resutl, T dataObject, int netWorkNum, VolleyError vError) {
					if (dataObject == null || !resutl) {
						if (listener != null) {
							listener.onError();
						}
						return;
					}

					switch (netWorkNum) {
						case networkNum:
							// This cast relies on the class passed to loadData; no string parsing
							// happens for this request.
							BasePayResponseEntity responseEntity = (BasePayResponseEntity) dataObject;
							if (listener != null) {
								if (responseEntity.getErrcode() != 0) {
									listener.onFail(responseEntity);
								} else {
									listener.onSuccess(responseEntity);
								}
							}
							break;

						default:
							break;
					}
				}
			}, url, BasePayResponseEntity.class, networkNum);
		}
	}
}

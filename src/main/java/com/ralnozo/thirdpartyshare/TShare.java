/*
 * Singleton entry point for sharing. init creates the instance from the application context and
 * then builds a main-thread Handler, a cached thread pool, the WeChat and QQ SDK objects and the
 * handler class from the settings. sendReq checks the platform and builds a TransactionImpl. It
 * gives that transaction a filter chain and callback list, stores it under the request's UUID and
 * starts dispatch. TShareHandlerActivity later looks the transaction up by that UUID and releases
 * it once results are dispatched. Until init runs, the pool, handler and SDK getters return null.
 */
package com.ralnozo.thirdpartyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ralnozo.thirdpartyshare.platform.PlatformFactory;
import com.ralnozo.thirdpartyshare.platform.PlatformFilter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 程序入口
 */

public class TShare implements IShareService {

    private static final String TAG = "TShare";

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile TShare sTShare;
    /**
     * Static so getWXAPI can re-register with the same WeChat app id later.
     */
    private static TShareSetting sSetting;
    private ExecutorService mThreadPool;
    private Handler mUIHandler;

    private IWXAPI mWXAPI;
    private Tencent mTencentAPI;
    private Class mHandleClass;

    private List<IFilter> mFilters = new ArrayList<>();
    private List<TShareCallback> mTShareCallbacks = new ArrayList<>();

    private final Context mContext;
    /**
     * An entry lives from sendReq until releaseTransaction; a request that never gets a result
     * keeps its entry.
     */
    private HashMap<UUID, TransactionImpl> mTransactionHashMap = new HashMap<>();

    private TShare(Context context) {
        this.mContext = context;
    }

    /**
     * 初始化调用
     *
     * @param context 上下文
     * @param setting 配置类{@link TShareSetting}，提供第三方调用库需要的参数
     */
    public static void init(Context context, TShareSetting setting) {
        // getInstance must run first so getShare is non-null; a second init replaces the handler,
        // pool and SDK objects.
        getInstance(context);
        getShare().initWithSetting(setting);
    }

    public static IShareService getInstance(Context context) {
        // A null context throws even if the singleton already exists.
        if (context == null) throw new NullPointerException();

        if (sTShare == null) {
            synchronized (TShare.class) {
                if (sTShare == null) {
                    // The application context is stored, so contexts passed in later calls are
                    // ignored for the instance itself.
                    sTShare = new TShare(context.getApplicationContext());
                }
            }
        }
        return sTShare;
    }

    /**
     * Package-private access that skips the context check; it is null before the first
     * getInstance.
     */
    static TShare getShare() {
        return sTShare;
    }


    private void initWithSetting(TShareSetting setting) {
        sSetting = setting;
        mUIHandler = new Handler(Looper.getMainLooper());
        mThreadPool = Executors.newCachedThreadPool();

        mWXAPI = WXAPIFactory.createWXAPI(mContext, setting.WXAppID, setting.WXCheckSignature);
        // The registration result is only logged; sharing continues even if it is false.
        boolean wxRegister = mWXAPI.registerApp(setting.WXAppID);
        Log.d(TAG, "wxRegister = " + wxRegister);

        mTencentAPI = Tencent.createInstance(setting.QQAppID, mContext);

        mHandleClass = setting.handleClass;
    }


    @Override
    public TShareReq obtainReq(final String platform) {
        // A null or empty name throws, while an unsupported name returns null: obtainReq("Foo")
        // gives null, but obtainReq("") throws.
        if (TextUtils.isEmpty(platform)) throw new NullPointerException();
        // Each request gets a fresh random UUID, which later keys the transaction map and the
        // handler intent.
        return PlatformFactory.getSupportPlatforms().contains(platform) ? new TShareReq(UUID.randomUUID(), platform) : null;
    }

    @Override
    public void sendReq(final Context context, final TShareReq req) {
        if (req == null) throw new NullPointerException();

        // Unlike obtainReq, an unsupported platform here throws IllegalArgumentException instead
        // of returning null.
        if (!PlatformFactory.getSupportPlatforms().contains(req.getPlatform())) {
            throw new IllegalArgumentException("不支持的平台类型");
        }

        TransactionImpl transaction = new TransactionImpl(context, req);
        // Order matters: with global filters [A, B] and request filters [C], the chain is A, B, C,
        // PlatformFilter. New lists are built, so later changes to the global lists do not touch
        // this transaction.
        ArrayList<IFilter> iFilters = new ArrayList<>();
        iFilters.addAll(mFilters);
        iFilters.addAll(req.mFilters);
        //最后加platform的拦截器，用于执行平台来进行回调
        iFilters.add(new PlatformFilter());
        transaction.setFilters(iFilters);

        // Callbacks follow the same order: global ones first, then the request's own.
        ArrayList<TShareCallback> callbacks = new ArrayList<>();
        callbacks.addAll(mTShareCallbacks);
        callbacks.addAll(req.mTShareCallbacks);
        transaction.setCallbacks(callbacks);

        // Stored before dispatch so the handler activity can find the transaction by UUID once the
        // share starts.
        mTransactionHashMap.put(req.getId(), transaction);

        // The platform is built with the stored application context, not the caller's context.
        transaction.setPlatform(PlatformFactory.createPlatform(mContext, req.getPlatform()));
        transaction.startDispatch();
    }

    public TransactionImpl getTransaction(UUID uuid) {
        return mTransactionHashMap.get(uuid);
    }

    void releaseTransaction(UUID uuid) {
        mTransactionHashMap.remove(uuid);
    }

    @Override
    public IShareService addGlobalFilter(IFilter filter) {
        if (filter != null) {
            mFilters.add(filter);
        }
        return this;
    }

    @Override
    public IShareService removeGlobalFilter(IFilter filter) {
        if (filter != null) {
            mFilters.remove(filter);
        }
        return this;
    }

    @Override
    public IShareService addGlobalCallback(TShareCallback tShareCallback) {
        if (tShareCallback != null) {
            mTShareCallbacks.add(tShareCallback);
        }
        return this;
    }

    @Override
    public IShareService removeGlobalCallback(TShareCallback tShareCallback) {
        if (tShareCallback != null) {
            mTShareCallbacks.remove(tShareCallback);
        }
        return this;
    }

    public IWXAPI getWXAPI() {
        // Registers the app again on every call once init has run.
        if (mWXAPI != null && sSetting != null) {
            mWXAPI.registerApp(sSetting.WXAppID);
        }
        return mWXAPI;
    }

    public Tencent getTencentAPI() {
        return mTencentAPI;
    }

    public Class getHandleClass() {
        return mHandleClass;
    }

    /**
     * Null until init has run.
     */
    ExecutorService getThreadPool() {
        return mThreadPool;
    }

    /**
     * Posts to the main looper; null until init.
     */
    Handler getUIHandler() {
        return mUIHandler;
    }

}

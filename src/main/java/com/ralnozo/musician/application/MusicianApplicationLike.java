/*
 * Acts as the Tinker application delegate: onBaseContextAttached installs MultiDex and then
 * Tinker, and onCreate finds the current process name and stops early unless it equals
 * MAIN_THREAD. In that process it stores the application context in sContext and runs a fixed
 * sequence of initialisers, then hands crash and push setup to a background task. Activity
 * lifecycle callbacks keep the activities list current, and both onTerminate and the EventBus
 * subscriber onExitApp finish every activity in it. The low-memory callbacks shrink the parcel
 * cache.
 */
package com.ralnozo.musician.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.baidu.sapi2.SapiAccountManager;
import com.github.moduth.blockcanary.BlockCanary;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;
import com.sina.weibo.sdk.utils.LogUtil;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.ralnozo.crm.analytics.AnalyticsManager;
import com.ralnozo.music.PassportManager;
import com.ralnozo.music.config.Config;
import com.ralnozo.music.config.Constant;
import com.ralnozo.music.pay.PayManager;
import com.ralnozo.musician.application.asnytask.AsyncTaskManager;
import com.ralnozo.musician.application.asnytask.SimpleTask;
import com.ralnozo.musician.application.bind.DefaultComponent;
import com.ralnozo.musician.application.constant.ShareAppKey;
import com.ralnozo.musician.application.setting.ParcelCacheSetting;
import com.ralnozo.musician.common.ApiConfig;
import com.ralnozo.musician.message.ExitAppMessage;
import com.ralnozo.musician.mispush.MisPushManager;
import com.ralnozo.musician.module.app.TimeConsumingViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.login.BaiduLoginActivity;
import com.ralnozo.musician.net.access.cache.SongCacheService;
import com.ralnozo.musician.net.access.cache.UserCacheService;
import com.ralnozo.musician.parcelcache.cache.CacheManager;
import com.ralnozo.musician.share.ShareImageFilter;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.ChannelUtil;
import com.ralnozo.musician.util.CheckUtils;
import com.ralnozo.musician.util.EnvironmentUtilities;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.PreferencesUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.util.helper.CrashHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.factory.DefaultModelFactory;
import com.ralnozo.thirdpartyshare.BaseFilter;
import com.ralnozo.thirdpartyshare.IShareService;
import com.ralnozo.thirdpartyshare.ITransaction;
import com.ralnozo.thirdpartyshare.TShare;
import com.ralnozo.thirdpartyshare.TShareCallback;
import com.ralnozo.thirdpartyshare.TShareReq;
import com.ralnozo.thirdpartyshare.TShareRsp;
import com.ralnozo.thirdpartyshare.TShareSetting;
import com.ralnozo.utils.MusicianUtils;
import com.ralnozo.xpress.XPressConfig;
import com.ralnozo.xpress.XPressManager;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

public class MusicianApplicationLike extends DefaultApplicationLike {

    /**
     * Tag passed to the Weibo SDK LogUtil calls that trace the process check in onCreate.
     */
    private static final String TAG = "com.ralnozo.musician.application.MusicianApplication";

    /**
     * Compared against the running process name in onCreate; only a process with exactly this name
     * gets initialised.
     */
    private static final String MAIN_THREAD = "com.ralnozo.musician";
    /**
     * Application context, set in onCreate before any initialiser runs, so static callers such as
     * initUtils and the QQ share filter can read it through getContext.
     */
    private static Context sContext;
    private TimeConsumingViewModel mTimeConsumingViewModel;

    /**
     * Stays null unless initAppChecks runs outside the LeakCanary analyzer process.
     */
    private static RefWatcher sRefWatcher;

    private ParcelCacheSetting mSetting;

    /**
     * Passes the Tinker loader arguments through unchanged; the loader builds this delegate and
     * forwards the Application callbacks to it.
     */
    public MusicianApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        // MultiDex is installed before Tinker so that classes in secondary dex files are loadable
        // when Tinker sets up its reporters, listener and patch service.
        super.onBaseContextAttached(base);
        // you must install multiDex whatever tinker is installed!
        MultiDex.install(base);
        // 安装tinker
        TinkerInstaller.install(this, new DefaultLoadReporter(getApplication()), new DefaultPatchReporter(getApplication()), new DefaultPatchListener(getApplication()), TinkerResultService.class, new UpgradePatch());
        Tinker tinker = Tinker.with(getApplication());
    }

    /**
     * This delegate is not itself an Application, so registration goes to the wrapped Application;
     * the callback API exists from API 14, which is why the annotation is there.
     */
    @TargetApi(14)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Returns null until onCreate has run in the process named by MAIN_THREAD.
     */
    public static Context getContext() {
        return sContext;
    }

    public static RefWatcher getRefWatcher() {
        return sRefWatcher;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // If the lookup fails, processName is null and the equals check below treats it as a
        // non-main process. For example, a process named "com.ralnozo.musician:push" also returns
        // early.
        String processName = getProccessName(android.os.Process.myPid());

        LogUtil.v(TAG, "processName: " + processName);
        //只在主进程中做初始化操作，不然会在其他进程中多次执行重复的操作。
        if (!MAIN_THREAD.equals(processName)) {
            LogUtil.v(TAG, "ingnore!!!");
            return;
        }
        // Must be set before initAppForMainProcess, because initUtils and the share filter read it
        // through getContext.
        sContext = getApplication().getApplicationContext();

        initAppForMainProcess();
        // Runs in the main process as well, after the main initialisation, and only schedules
        // background work.
        initAppForMisPushProcess();
    }

    /**
     * Order matters: initSharePref must precede initChooseApi, which reads UserPreferencesUtils,
     * and initChooseApi must precede initRalnozoSDK, which branches on the ApiConfig.HOST it may
     * overwrite. initMVVMFramework must run before any getViewModel call below.
     */
    private void initAppForMainProcess() {
        // 初始化
        initUtils();
        // RxJavaPlugins accepts a single global error handler, and this runs once because it is on
        // the main-process-only path.
        initRxJavaCrashHandler();
        initEventBus();
        initMVVMFramework();
        initDataBindingComponent();
        initCache();
        initCRM();
        initShareSDK();
        initLogger();
        initSharePref();
        initChooseApi();
        initRalnozoSDK();

        // Passport is created before the pay SDK and before the login-state check at the end of
        // this method, which reads PassportManager.
        PassportManager.createInstance(getApplication());
        PassportManager.getInstance().init(Constant.TplStyle.MUSICIAN, BaiduLoginActivity.class);
        PayManager.createInstance(getApplication());
        // A null pay-type list stored in preferences makes the pay SDK initialise with true; a
        // stored list passes false.
        if (PreferencesUtils.getInstance().getPayTypeList() == null){
            PayManager.getInstance().init(com.ralnozo.music.pay.config.Constant.TplStyle.MUSICIAN, true);

        } else {
            PayManager.getInstance().init(com.ralnozo.music.pay.config.Constant.TplStyle.MUSICIAN, false);
        }
        initMtjChannel();

        // Downloads go to the music download directory; XPressManager must be initialised before
        // the download view model is requested.
        XPressConfig.XPressConfigBuilder builder = new XPressConfig.XPressConfigBuilder(getApplication().getApplicationContext());
        builder.setBasePath(EnvironmentUtilities.getDownloadMusicPath());
        XPressManager.getInstance().init(builder.build());
        ViewModelManager.getInstance().getViewModel("ViewModel User download");

        //Activity生命周期监听
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            // Removing destroyed activities keeps the list limited to live instances, so onExitApp
            // does not finish activities that are already gone.
            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }
        });


        // Both logins are read after PassportManager is created above.
        boolean isLogin = PassportManager.getInstance().isLogin();
        boolean isBaiduLogin = SapiAccountManager.getInstance().isLogin();
        // Handles the case where the app session is gone but the Baidu account session remains,
        // for example isLogin false and isBaiduLogin true. The user is told to log in again, and
        // only the Baidu session is logged out, so the two states agree.
        if (!isLogin && isBaiduLogin){
            MineViewModel mineViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
            ToastUtils.showShortToast("用户信息过期，请重新登录");
            mineViewModel.logoutOnlyForBaidu();
        }
    }

    private void initUtils() {
        MusicianUtils.init(getContext());
    }

    /**
     * Errors that reach RxJava's plugin hook are logged with their stack trace rather than
     * rethrown.
     */
    private void initRxJavaCrashHandler(){
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                LogUtils.e("RXJAVA", "全局错误处理", e);
            }
        });
    }

    private void initAppForMisPushProcess() {
        // CrashHelper and MisPushManager set up on an IO thread from AsyncTaskManager, so onCreate
        // returns without waiting for them.
        SimpleTask task = new SimpleTask() {
            @Override
            protected void doInBackground() {
                CrashHelper.init();
                MisPushManager.getInstance().init();
            }
        };
        AsyncTaskManager.doIo(task);
    }

    /**
     * 初始化服务器
     */
    private void initChooseApi() {
        // The stored API host overrides ApiConfig.HOST only in debug builds and only when it is
        // non-empty. An empty string keeps the default host.
        if (AppUtils.isDebugVersion() && !TextUtils.isEmpty(UserPreferencesUtils.getInstance().getCurrentApi())) {
            ApiConfig.HOST = UserPreferencesUtils.getInstance().getCurrentApi();
        }
    }

    /**
     * Returns true only inside LeakCanary's heap-analysis process. In any other process it
     * installs LeakCanary, which sets sRefWatcher, starts BlockCanary with AppBlockCanaryContext
     * and enables StrictMode.
     */
    private boolean initAppChecks() {
        boolean isInAnalyzerProcess = false;
        // 内存泄漏检测工具初始化
        if (LeakCanary.isInAnalyzerProcess(getApplication())) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            isInAnalyzerProcess = true;
        } else {
            sRefWatcher = LeakCanary.install(getApplication());
            //卡顿检测工具初始化
            BlockCanary.install(getApplication(), new AppBlockCanaryContext()).start();
            //开启sStrictMode模式
            enableStrictMode();
        }

        return isInAnalyzerProcess;
    }

    /**
     * 启用sStrictMode策略
     */
    public static void enableStrictMode() {
        // The specific detectors are combined with detectAll on the next line, so every
        // thread-policy check applies. Violations are only logged, for the calling thread's policy
        // and for the VM policy.
        StrictMode.ThreadPolicy.Builder threadPolicyBuilder =
                new StrictMode.ThreadPolicy.Builder()
                        .detectCustomSlowCalls()
                        .detectDiskReads()
                        .detectDiskWrites()
                        .detectNetwork();

        StrictMode.setThreadPolicy(threadPolicyBuilder.detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .detectAll()
                .penaltyLog()
                .build());
    }

    private void initLogger() {
        // methodCount(3) prints three stack frames per log entry, and LogLevel.NONE suppresses all
        // Logger output.
        Settings s = Logger.init("musician");
        s.methodCount(3);
        s.logLevel(LogLevel.NONE);//设置日志等级
    }

    private void initSharePref() {
        UserPreferencesUtils.init(getApplication().getApplicationContext());
    }

    private void initMVVMFramework() {
        // The factory is registered before any getViewModel call. The first lookup records the
        // application creation time in the time-consuming view model.
        ViewModelManager.init(getApplication().getApplicationContext()).addFactory(new DefaultModelFactory());
        mTimeConsumingViewModel = (TimeConsumingViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Sys timeconsuming");
        mTimeConsumingViewModel.setmAppCreateTime(System.currentTimeMillis());
    }

    private void initDataBindingComponent() {
        //绑定Binding组件
        DataBindingUtil.setDefaultComponent(DefaultComponent.getInstance());
    }

    private void initEventBus() {
        // throwSubscriberException(false) makes subscriber exceptions get logged instead of
        // rethrown. installDefaultEventBus has to run before anything calls EventBus.getDefault,
        // or EventBus rejects it. Registering this object routes ExitAppMessage to onExitApp.
        EventBusIndex index = new EventBusIndex();
        EventBus.builder()
                .throwSubscriberException(false)
                .addIndex(index)
                .installDefaultEventBus();
        EventBus.getDefault().register(this);
    }

    /**
     * 缓存
     */
    private void initCache() {
        // CacheManager.init must come before getInstance. The user cache service is added before
        // the song cache service.
        mSetting = new ParcelCacheSetting(getApplication().getApplicationContext());
        CacheManager.init(mSetting);

        CacheManager manager = CacheManager.getInstance();
        manager.addCacheService(new UserCacheService());
        manager.addCacheService(new SongCacheService());

    }

    private void initCRM() {
        AnalyticsManager.getInstance().init(getApplication().getApplicationContext());
    }

    private void initShareSDK() {

        TShareSetting tShareSetting = new TShareSetting()
                .setWXAppID("YOUR_WECHAT_APP_ID")        // 设置微信appId
                .setQQAppID("YOUR_QQ_APP_ID")            // 设置QQappId
                .setWeiBoAppKey("YOUR_WEIBO_APP_KEY")    // 设置微博appKey
                .setHandleClass(ShareAppKey.HANDLE_CLASS);      // 设置回调处理类的类名
        TShare.init(getApplication(), tShareSetting);

        // Global filters apply to every share request: first the image filter, then the QQ
        // availability check.
        IShareService iShareService = TShare.getInstance(getApplication());
        iShareService.addGlobalFilter(new ShareImageFilter());

        // 添加一个全局过滤器，用于检查QQ是否安装
        iShareService.addGlobalFilter(new BaseFilter() {
            @Override
            protected void onSendFilter(ITransaction it) {
                super.onSendFilter(it);

                TShareReq req = it.getReq();
                TShareRsp rsp = req.getRsp();
                // A share to the "TencentQQ" platform without an installed QQ client gets error
                // code 4 and a message, and is rejected before it is sent. Any other platform
                // passes through unchanged.
                if (TextUtils.equals("TencentQQ", req.getPlatform())
                        && !CheckUtils.isQQClientAvailable(MusicianApplicationLike.getContext())) {
                    rsp.setErrorCode(4);
                    rsp.setErrorMsg("未安装QQ");
                    it.reject(req);
                }
            }
        });

        // 全局的分享回调，此处可对该回调的结果做统一的处理，比如额外添加提示等；
        iShareService.addGlobalCallback(new TShareCallback() {
            // Every share outcome is reported with a toast and an error-level log entry. onError
            // shows the error message carried in the request's response.
            @Override
            public void onError(TShareReq tShareReq) {
                TShareRsp rsp = tShareReq.getRsp();
                ToastUtils.showShortToast(rsp.getErrorMsg());
                LogUtils.e("onError " + tShareReq.toString());
            }

            @Override
            public void onSuccess(TShareReq tShareReq) {
                ToastUtils.showShortToast("分享成功");
                LogUtils.e("onSuccess " + tShareReq.toString());
            }

            @Override
            public void onCancel(TShareReq tShareReq) {
                ToastUtils.showShortToast("分享取消");
                LogUtils.e("onCancel " + tShareReq.toString());
            }
        });
    }

    /**
     * Reports the build channel read by ChannelUtil to the StatService analytics SDK.
     */
    private void initMtjChannel() {
        StatService.setAppChannel(ChannelUtil.getChannel(getApplication()));
    }

    /**
     * 初始支付sdk的HOST地址
     */
    private void initRalnozoSDK() {
        // Selects the pay SDK host and its debug flag from ApiConfig.HOST, which initChooseApi may
        // already have replaced. The first host turns debug mode off, and each of the other three
        // turns it on and points payments at its own pay host. Any other HOST leaves both settings
        // as they were.
        if (ApiConfig.HOST.equals("http://music.example/")) {
            Config.DEBUG_MODE = false;
            com.ralnozo.music.pay.config.Config.HOST_ONLINE = "https://payment.example/tradesystemapi/v1/tradeSystem/pay/";
        } else if (ApiConfig.HOST.equals("http://192.168.0.64:8903/")) {
            Config.DEBUG_MODE = true;
            com.ralnozo.music.pay.config.Config.HOST_ONLINE = "http://192.168.3.14:9302/v1/tradeSystem/pay/";
        } else if (ApiConfig.HOST.equals("http://192.168.217.122:80/")) {
            Config.DEBUG_MODE = true;
            com.ralnozo.music.pay.config.Config.HOST_ONLINE = "http://192.168.217.121:10002/v1/tradeSystem/pay/";
        } else if (ApiConfig.HOST.equals("http://192.168.217.16:8088/")) {
            Config.DEBUG_MODE = true;
            com.ralnozo.music.pay.config.Config.HOST_ONLINE = "http://192.168.218.114:8081/v1/tradeSystem/pay/";
        }
    }

    private void resetData() {
    }

    /**
     * Both memory callbacks resize the parcel cache without checking the trim level.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        CacheManager.resizeCache();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        CacheManager.resizeCache();
    }

    /**
     * Filled and emptied by the lifecycle callbacks registered in initAppForMainProcess, in
     * creation order.
     */
    private List<Activity> activities = new ArrayList<>();

    /**
     * Exceptions from the list are caught and ignored, so a lifecycle callback never fails because
     * of this call.
     */
    public void addActivity(Activity activity) {
        try {
            activities.add(activity);
        } catch (Exception e) {
        }
    }

    public void removeActivity(Activity activity) {
        try {
            activities.remove(activity);
        } catch (Exception e) {

        }

    }

    /**
     * The platform does not call onTerminate on production devices. When it is called, every
     * tracked activity is finished and the VM exits with status 0.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        for (Activity activity : activities) {
            activity.finish();
        }
        System.exit(0);
    }

    /**
     * Delivered on the main thread, the same thread as the lifecycle callbacks that change
     * activities. Every tracked activity is finished, and the process exits only when the message
     * asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitApp(ExitAppMessage message) {
        for (Activity activity : activities) {
            activity.finish();
        }
        if (message.isKillProcess()) {
            System.exit(0);
        }
    }

    /**
     * Matches the pid against the running app processes and returns that process's name. It
     * returns null when no process matches or when any Throwable is raised, such as a null process
     * list.
     */
    private String getProccessName(int pid) {
        try {
            ActivityManager mActivityManager = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}

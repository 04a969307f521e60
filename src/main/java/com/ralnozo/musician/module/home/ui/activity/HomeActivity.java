/*
 * Hosts the app's bottom-tab navigation and reacts to app-wide events posted on the EventBus main
 * thread. A tab click only asks HomeViewModel to change tab; the fragment swap here is done in
 * onTabChange when a TabChangeHomeMsg arrives. onTabChange hides the current fragment, shows the
 * target one (creating and adding it by tag on first use), updates the selected tab views and
 * adjusts status-bar colouring. Login, logout, push and download events refresh the cached user,
 * the create button and the red-dot tip on the mine tab. Push payloads that arrive in the launch
 * or new intent are forwarded to an activity inside this app.
 */
package com.ralnozo.musician.module.home.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.music.pay.utils.WeChatPayUtil;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.user.MessageStatus;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ActivityHomeBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.home.TabChangeHomeMsg;
import com.ralnozo.musician.message.push.PushFansChangeMessage;
import com.ralnozo.musician.message.user.DownloadSuccessMessage;
import com.ralnozo.musician.message.user.OtherRedPointRefreshMessage;
import com.ralnozo.musician.message.user.UserInfoChangeMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.module.app.TimeConsumingViewModel;
import com.ralnozo.musician.module.download.DownloadService;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicEditorActivity;
import com.ralnozo.musician.module.dynamic.ui.fragment.DynamicFragment;
import com.ralnozo.musician.module.home.ui.fragment.HomeFragment;
import com.ralnozo.musician.module.home.ui.fragment.MineFragment;
import com.ralnozo.musician.module.home.vm.HomeViewModel;
import com.ralnozo.musician.module.home.vm.MessageViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.icon.IconText;
import com.ralnozo.musician.module.message.ui.fragment.MessageFragment;
import com.ralnozo.musician.module.sys.vm.SysConfigViewModel;
import com.ralnozo.musician.module.update.UpdateDialogFragment;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.PhoneUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StatusBarUtil;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.utils.DeviceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends MusicianActivity {
    private ActivityHomeBinding mBinding;
    private HomeViewModel mHomeViewModel;
    private MessageViewModel mMessageViewModel;
    private User user;
    private boolean currentMineTab;
    private MineViewModel mMineViewModel;
    private TimeConsumingViewModel mTimeConsumingViewModel;

    /**
     * Static flag that is true from onCreate until onDestroy, readable by other classes without a
     * reference to this activity.
     */
    public static boolean hasRunning;

    @Override
    public boolean isInmmerseActivity() {
        return ViewUtils.checkSupportImmerseStateBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasRunning = true;
        // The three view models are shared instances looked up by string key from
        // ViewModelManager, not objects owned by this activity.
        mHomeViewModel = (HomeViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home");
        mMessageViewModel = (MessageViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home message");
        mMineViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The tab icons are set up and the home tab is requested before the click handlers and
        // user data are wired, so the first screen is the home tab.
        initMenuIcons();
        // 初始化导航按钮对应的内容区域
        mHomeViewModel.changeToTab("TAB_HOME");
        ViewUtils.setClick(this, mBinding.flTabHome, mBinding.flTabDynamic, mBinding.flTabMessage,
                mBinding.flTabMine, mBinding.flTabCreate);
        initData();
        isShowMineTip();
        // Runs the update check passing false; the result is handled inside UpdateDialogFragment.
        UpdateDialogFragment.checkUpdate(this, false);
        // Reports device and network details at start-up; both callbacks only delegate to
        // ApiSubscribe, so the outcome does not affect this screen.
        HomeAccess.getDeviceStart(PhoneUtils.getDeviceIMEI(), DeviceUtils.getSystemVersion(),
                DeviceUtils.getBrand(), NetWorkUtils.getCurNetworkTypeString(),
                DeviceUtils.getModel(), WeChatPayUtil.getIp()).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
        SysConfigViewModel sysConfigViewModel = (SysConfigViewModel) ViewModelManager.getInstance().
                getViewModel("ViewModel Sys sysconfig");
        sysConfigViewModel.getSysConfig();
        //启动时请求下载列表,下载service
        DownloadService.requestDownloading(this.getApplicationContext());
        // A push payload carried by the launching intent is handled once the rest of onCreate has
        // set up the screen.
        jumpWithPush(this.getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Applies the same push forwarding when an intent is delivered to this existing instance
        // instead of creating a new one.
        jumpWithPush(intent);
    }

    private void jumpWithPush(Intent intent) {
        // Launches the nested intent only if it resolves to an activity in this app's own package;
        // otherwise it is dropped silently.
        if (intent != null && intent.getParcelableExtra("PUSH_INTENT") != null) {
            Intent push_intent = intent.getParcelableExtra("PUSH_INTENT");
            ComponentName target = push_intent.resolveActivity(getPackageManager());
            if (target == null || !getPackageName().equals(target.getPackageName())) {
                return;
            }
            // Clears the read and write URI-grant flags and pins the resolved component, so the
            // forwarded intent starts exactly that activity and grants no URI access.
            push_intent.setFlags(push_intent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            push_intent.setComponent(target);
            startActivity(push_intent);
        }
    }

    private void initMenuIcons() {
        // Each nav icon holds two glyph and colour pairs: index 0 gets the plain glyph in the nav
        // colour, and index 1 gets the _selected glyph in app red.
        mBinding.iconRecommend.setText(new IconText()
                .setText(0, ResUtils.getStringFromRes(R.string.icon_recommend))
                .setText(1, ResUtils.getStringFromRes(R.string.icon_recommend_selected))
                .setColor(0, ResUtils.getColor(R.color.icon_nav_color))
                .setColor(1, ResUtils.getColor(R.color.app_red))
        );

        mBinding.iconDynamic.setText(new IconText()
                .setText(0, ResUtils.getStringFromRes(R.string.icon_dynamic))
                .setText(1, ResUtils.getStringFromRes(R.string.icon_dynamic_selected))
                .setColor(0, ResUtils.getColor(R.color.icon_nav_color))
                .setColor(1, ResUtils.getColor(R.color.app_red))
        );

        mBinding.iconMessage.setText(new IconText()
                .setText(0, ResUtils.getStringFromRes(R.string.icon_message))
                .setText(1, ResUtils.getStringFromRes(R.string.icon_message_selected))
                .setColor(0, ResUtils.getColor(R.color.icon_nav_color))
                .setColor(1, ResUtils.getColor(R.color.app_red))
        );

        mBinding.iconMine.setText(new IconText()
                .setText(0, ResUtils.getStringFromRes(R.string.icon_mine))
                .setText(1, ResUtils.getStringFromRes(R.string.icon_mine_selected))
                .setColor(0, ResUtils.getColor(R.color.icon_nav_color))
                .setColor(1, ResUtils.getColor(R.color.app_red))
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(UserInfoChangeMsg message) {
        initData();
        isShowMineTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(UserLogoutSucessMsg message) {
        // On logout the create button is hidden, message counts are reset to an empty
        // MessageStatus and the fans flag is cleared before the tip is recomputed.
        mBinding.setShowcreate(false);
        mBinding.setInfo(new MessageStatus());
        UserPreferencesUtils.getInstance().setHasFans(false);
        isShowMineTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(UserLoginSucessMsg message) {
        initData();
        // After login the message status is refreshed with a bare subscriber, so only the
        // request's side effects on the view model matter.
        mMessageViewModel.refreshMessageStatus(true).subscribe(new ApiSubscribe<>());
    }

    private void initData() {
        // The user is reloaded before the check below. The create button appears only for an
        // artist, and a null user hides it.
        mMineViewModel.getUserFromNatvie();
        mBinding.setShowcreate(mMineViewModel.getUser() != null && mMineViewModel.getUser().isArtist());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Except for the create tab, each case only asks HomeViewModel for the new tab; the create
        // tab opens the dynamic editor and logs a statistics event instead.
        switch (view.getId()) {
            case R.id.flTabHome:
                mHomeViewModel.changeToTab("TAB_HOME");
                break;
            case R.id.flTabDynamic:
                mHomeViewModel.changeToTab("TAB_DYNAMIC");
                break;
            case R.id.flTabCreate:
                StatService.onEvent(getApplicationContext(), "tab_dynamic_publish", "eventLabel", 1);
                Intent intent = new Intent(this, DynamicEditorActivity.class);
                startActivity(intent);
                break;
            case R.id.flTabMessage:
                mHomeViewModel.changeToTab("TAB_MESSAGE");
                break;
            case R.id.flTabMine:
                mHomeViewModel.changeToTab("TAB_MINE");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabChangeHomeMsg msg) {
        String changeToTab = msg.getChangeToTab();
        String currentTab = msg.getCurrentTab();
        // An empty target, or a target equal to the current tab, is ignored, so repeated taps on
        // the active tab do nothing here.
        if (TextUtils.isEmpty(changeToTab) || changeToTab.equals(currentTab)) {
            return;
        }
        changeToTab(currentTab, changeToTab);
        // currentMineTab is true only when the target tab is the mine tab.
        if (!StringUtils.isEmpty(changeToTab) && changeToTab.equals("TAB_MINE")) {
            currentMineTab = true;
        } else {
            currentMineTab = false;
        }
        // Status-bar colouring is adjusted only when the activity draws under an immersive status
        // bar.
        if (isInmmerseActivity()) {
            if (!StringUtils.isEmpty(changeToTab)) {
                if (changeToTab.equals("TAB_HOME")) {
                    // Checking the tag first means notifyStatusColor is called only on a home
                    // fragment already in the manager, and getFragment is not left to create one
                    // here.
                    Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("TAB_HOME");
                    if (findFragmentByTag != null) {
                        HomeFragment fr = (HomeFragment) getFragment("TAB_HOME");
                        if (fr != null) {
                            fr.notifyStatusColor();
                        }
                    }
                } else {
                    // Chooses the light-status-bar method from the device: 1 for Xiaomi, 2 for
                    // Meizu, 3 for any other device on API 23 or higher, and 0 (nothing applied)
                    // otherwise. For example, a non-Xiaomi, non-Meizu phone on API 22 gets 0 and
                    // keeps its status bar unchanged.
                    int type = 0;
                    if (DeviceUtils.isXiaoMi()) {
                        type = 1;
                    } else if (DeviceUtils.isMeizu()) {
                        type = 2;
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        type = 3;
                    }
                    if (type != 0) {
                        StatusBarUtil.statusBarLightMode(this, type);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(DynamicInfoMsg msg) {
        int type = msg.getChangeType();
        switch (type) {
            // Only thumb and comment push changes refresh the bound message info; other change
            // types are ignored.
            case Message.PUSH_INFO_THUMB_AND_COMMENT:
                mBinding.setInfo(mMessageViewModel.getMessageStatus());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushFansChangeMessage(PushFansChangeMessage msg) {
        isShowMineTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadSuccessMessage(DownloadSuccessMessage msg) {
        isShowMineTip();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherRedPointRefreshMessage(OtherRedPointRefreshMessage msg) {
        isShowMineTip();
    }

    private void isShowMineTip() {
        // The mine-tab red dot shows if any of four conditions holds: a download exists, there are
        // new fans, a rewardable user has the wallet point flag set, or the Tpass tip is pending.
        // For example, with the wallet flag on but a user who is not rewardable, that term is
        // false and the dot depends on the other three.
        mBinding.setShowfanstip(UserPreferencesUtils.getInstance().isHasDownload()
                || UserPreferencesUtils.getInstance().isHasFans()
                || ((mMineViewModel != null
                && mMineViewModel.getUser() != null
                && mMineViewModel.getUser().isIs_rewardable())
                && UserPreferencesUtils.getInstance().isShowWalletPoint())
                || UserPreferencesUtils.getInstance().isShowTpassTip()
        );
    }

    /**
     * 返回键将任务移到后台而不是退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled this way (repeat count 0); held or repeated presses
        // fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The image loader's memory cache is cleared before the task goes to the background.
            ImageLoader.clearMemory(this);
            // moveTaskToBack(false) succeeds only when this activity is the root of its task. If
            // it returns false, the default back handling runs instead.
            if (!moveTaskToBack(false)) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changeToTab(String currentTab, String toTab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The old tab is hidden and the new one shown in two separate transactions.
        // commitAllowingStateLoss lets them run even after state has been saved, at the cost of
        // not being restored.
        if (!TextUtils.isEmpty(currentTab)) {
            Fragment currentFragment = getFragment(currentTab);
            if (currentFragment != null) {
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
        }
        Fragment toFragment = getFragment(toTab);
        if (toFragment != null) {
            fragmentManager.beginTransaction().show(toFragment).commitAllowingStateLoss();
        }
        // The selected state of the tab views is updated even if either fragment lookup returned
        // null.
        changeTabStyle(currentTab, toTab);

    }


    private void changeTabStyle(String currentTab, String toTab) {
        View currentTabView = getTabView(currentTab);
        View toTabView = getTabView(toTab);
        if (currentTabView != null) {
            currentTabView.setSelected(false);
        }
        if (toTabView != null) {
            toTabView.setSelected(true);
        }
    }

    /**
     * Tab ids map to their clickable tab containers; unknown or empty ids return null, which
     * changeTabStyle skips.
     */
    private View getTabView(String tabId) {
        View tabView = null;
        if (!TextUtils.isEmpty(tabId)) {
            switch (tabId) {
                case "TAB_HOME":
                    tabView = mBinding.flTabHome;
                    break;
                case "TAB_DYNAMIC":
                    tabView = mBinding.flTabDynamic;
                    break;
                case "TAB_MESSAGE":
                    tabView = mBinding.flTabMessage;
                    break;
                case "TAB_MINE":
                    tabView = mBinding.flTabMine;
                    break;
                default:
                    break;
            }
        }
        return tabView;
    }


    /**
     * The tab id doubles as the fragment tag, so the same strings must be used in getTabView,
     * createFragment and HomeViewModel.
     */
    private Fragment getFragment(String currentTab) {
        Fragment currentFragment = null;
        if (!TextUtils.isEmpty(currentTab)) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            currentFragment = fragmentManager.findFragmentByTag(currentTab);
            // On first use the fragment is created and added to flContainer under its tab tag;
            // later lookups find it by that tag instead of creating another.
            if (currentFragment == null) {
                currentFragment = createFragment(currentTab);
                fragmentManager.beginTransaction().add(R.id.flContainer, currentFragment, currentTab).commitAllowingStateLoss();
            }
        }
        return currentFragment;
    }

    /**
     * 创建不同的Fragment
     */
    private Fragment createFragment(String currentTab) {
        // A statistics event is logged each time a tab's fragment is created here, not on every
        // switch to that tab.
        Fragment currentFragment = null;
        switch (currentTab) {
            case "TAB_HOME":
                currentFragment = HomeFragment.getInstance();
                StatService.onEvent(this.getApplicationContext(), "tab_discover", "eventLabel", 1);
                break;
            case "TAB_DYNAMIC":
                currentFragment = DynamicFragment.getInstance();
                StatService.onEvent(this.getApplicationContext(), "tab_dynamic", "eventLabel", 1);
                break;
            case "TAB_MESSAGE":
                currentFragment = MessageFragment.getInstance();
                StatService.onEvent(this.getApplicationContext(), "tab_message", "eventLabel", 1);
                break;
            case "TAB_MINE":
                currentFragment = MineFragment.getInstance();
                StatService.onEvent(this.getApplicationContext(), "tab_mine", "eventLabel", 1);
                break;
            default:
                break;
        }
        return currentFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Message counts are refreshed on every resume, so the badges follow changes made on other
        // screens.
        mMessageViewModel.refreshMessageStatus(true).subscribe(new ApiSubscribe<>());
        String currentTab = mHomeViewModel.getCurrentTab();
        if (!TextUtils.isEmpty(currentTab)) {
            Fragment currentFragment = getFragment(currentTab);
            if (currentFragment != null) {
                // onHiddenChanged(false) is called by hand so the visible tab's fragment reacts as
                // if it had just been shown when the activity returns to the front.
                currentFragment.onHiddenChanged(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hasRunning is cleared and the home view model's task is cleaned when the activity is
        // destroyed, since that shared view model outlives it.
        hasRunning = false;
        mHomeViewModel.cleanTask();
    }
}

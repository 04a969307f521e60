/*
 * Builds the "mine" tab: a title bar, plus a user header and a menu that sit in view stubs and are
 * inflated only after a background task has read the locally stored user. onCreate prepares the
 * title bar display, onCreateView binds the root layout, and onViewCreated fetches the shared view
 * model and runs the load on an IO task. That task's onPostExecute sets the inflate listeners
 * before making both stubs visible. EventBus subscribers rebind the view model and user, or toggle
 * red-point tips, when user, login, push or download messages arrive. Tab resume and hide times
 * are written to a shared timing view model.
 */
package com.ralnozo.musician.module.home.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.asnytask.AsyncTaskManager;
import com.ralnozo.musician.application.asnytask.SimpleTask;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.FragmentMineBinding;
import com.ralnozo.musician.databinding.FragmentMineHeaderBinding;
import com.ralnozo.musician.databinding.FragmentMineMenuBinding;
import com.ralnozo.musician.message.push.PushFansChangeMessage;
import com.ralnozo.musician.message.user.DownloadSuccessMessage;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;
import com.ralnozo.musician.message.user.OtherRedPointRefreshMessage;
import com.ralnozo.musician.message.user.UserInfoChangeMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.mispush.MisPushManager;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.app.TimeConsumingViewModel;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.timing.TimingClosureViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BasicTabFragment {
    /**
     * Bundle key under which onCreate looks for a previously saved TitleBarDisplay.
     */
    private static final String IS_TITLE_DISPLAY    = "IS_TITLE_DISPLAY";
    private FragmentMineBinding         mBinding;
    private MineViewModel               mViewModel;
    private TitleBarDisplay             mTitleDisplay;
    /**
     * Stays null until the header stub inflates, so code outside the inflate listener checks it
     * before use.
     */
    private FragmentMineHeaderBinding   mHeaderBinding;
    /**
     * Like the header binding, this is null until the menu stub inflates.
     */
    private FragmentMineMenuBinding     mMenuBinding;
    /**
     * Fetched in onCreate and used by onResume and onHiddenChanged to record when the tab is
     * resumed and when it is hidden.
     */
    private TimeConsumingViewModel      mTimeConsumingViewModel;

    /**
     * Takes no arguments, so there is no argument bundle to read back later.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    public MineFragment() {

    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTimeConsumingViewModel = (TimeConsumingViewModel) ViewModelManager.getInstance()
                .getViewModel("ViewModel Sys timeconsuming");

        // A saved display is reused when present; otherwise a fresh one is created below.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }

        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        // These flags are applied after the restore as well, so a restored display still ends up
        // showing the player icon and title, hiding search and the divider line, and carrying an
        // empty title.
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowIvSearch(false);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setTitle("");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // Looks up the immerse view model by the key " inmmerse ", spaces included, so the key
        // must match exactly how it was registered.
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared view model looked up by string key. refreshUser, refrshData and both click
        // handlers all read the user and login state from it.
        mViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        // The task's user field carries the locally stored user from doInBackground to the inflate
        // listeners that run after onPostExecute.
        SimpleTask userTask = new SimpleTask() {
            User user;
            @Override
            protected void doInBackground() {
                // Reads the user from local storage off the main thread. The same object is later
                // handed to both the header and the menu bindings.
                user = mViewModel.getUserFromNatvie();
                mBinding.setVm(mViewModel);
            }

            @Override
            protected void onPostExecute() {
                // Requests fresh user info, but only when the view model reports a login.
                refreshUser();
                // The listener has to be set before the stub is made visible further down, because
                // that visibility change is what inflates the stub and fires onInflate. Set later,
                // the binding would never be created.
                mBinding.stubRlHeader.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(final ViewStub stub, final View inflated) {
                        mHeaderBinding = DataBindingUtil.bind(inflated);
                        // Uses the local snapshot loaded in the background. refrshData later
                        // replaces it with mViewModel.getUser().
                        mHeaderBinding.setUser(user);
                        mHeaderBinding.setVm(mViewModel);
                        // The fans red point starts from the flag stored in preferences.
                        mHeaderBinding.setShowfanstip(UserPreferencesUtils.getInstance().isHasFans());
                        // One listener is shared by every header view passed after it, and the
                        // view id chooses the action.
                        ViewUtils.setClick(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // Any exception, for example a NullPointerException from getUid()
                                // when getUser() returns null, is caught. A refresh request is
                                // then posted instead, which onRefreshUserInfo turns into
                                // refreshUser.
                                try {
                                    switch (v.getId()) {
                                        // The user row and the avatar lead to the same user home
                                        // screen.
                                        case R.id.rl_user:
                                        case R.id.iv_avatar:
                                            Router.openUserHomeActivity(v.getContext(), mViewModel.getUser().getUid());
                                            break;
                                        case R.id.tv_edit:
                                        case R.id.ll_edit:
                                            Router.openUserEditActivity(v.getContext());
                                            break;
                                        case R.id.layout_dynamic:
                                            // Same screen as the avatar, but opened on the
                                            // "page_dymanic" page.
                                            Router.openUserHomeActivity(v.getContext(), mViewModel.getUser().getUid(), "page_dymanic");
                                            break;
                                        case R.id.layout_follow:
                                            Router.openUserFollowActivity(v.getContext(), mViewModel.getUser().getUid());
                                            break;
                                        case R.id.layout_fans:
                                            // Clears the fans tip in three places: the binding,
                                            // preferences, and other red points (through
                                            // OtherRedPointRefreshMessage). Then it opens the fans
                                            // list.
                                            mHeaderBinding.setShowfanstip(false);
                                            UserPreferencesUtils.getInstance().setHasFans(false);
                                            EventBus.getDefault().post(new OtherRedPointRefreshMessage());
                                            Router.openUserFansActivity(v.getContext(), mViewModel.getUser().getUid());
                                            break;
                                        case R.id.layout_login:
                                            Router.openLoginActivity(v.getContext());
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
                                }
                            }
                        }, mHeaderBinding.layoutLogin,
                                mHeaderBinding.rlUser,
                                mHeaderBinding.ivAvatar,
                                mHeaderBinding.tvEdit,
                                mHeaderBinding.llEdit,
                                mHeaderBinding.layoutDynamic,
                                mHeaderBinding.layoutFollow,
                                mHeaderBinding.layoutFans);


                    }
                });

                // Same pattern as the header: the listener must be in place before the stub is
                // made visible.
                mBinding.stubMenu.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(final ViewStub stub, final View inflated) {
                        mMenuBinding = DataBindingUtil.bind(inflated);
                        mMenuBinding.setVm(mViewModel);
                        mMenuBinding.setTimingVM(TimingClosureViewModel.getInstance());
                        // The download view model is looked up by its own string key, while the
                        // timing view model above comes from a singleton.
                        mMenuBinding.setDownloadVM((DownloadViewModel) ViewModelManager.getInstance()
                                .getViewModel("ViewModel User download"));
                        mMenuBinding.setUser(user);
                        // Both menu tips start from the flags stored in preferences.
                        mMenuBinding.setShowdownloadtip(UserPreferencesUtils.getInstance().isHasDownload());
                        mMenuBinding.setShowtpasstip(UserPreferencesUtils.getInstance().isShowTpassTip());
                        ViewUtils.setClick(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                try {
                                    switch (v.getId()) {
                                        // Favorite, order, wallet and payment record check the
                                        // login first and send logged-out users to the login
                                        // screen instead.
                                        case R.id.layout_favorite:
                                            if (mViewModel.isLogin()) {
                                                Router.openUserFavoriteActivity(v.getContext());
                                            } else {
                                                Router.openLoginActivity(v.getContext());
                                            }
                                            break;
                                        case R.id.layout_down:
                                            // The download tip is cleared whether or not the user
                                            // is logged in.
                                            mMenuBinding.setShowdownloadtip(false);
                                            UserPreferencesUtils.getInstance().setHasDownload(false);
                                            EventBus.getDefault().post(new OtherRedPointRefreshMessage());
                                            Router.openDownloadActivity(v.getContext());
                                            break;
                                        case R.id.layout_order:
                                            if (mViewModel.isLogin()) {
                                                Router.openMyOrdersActivity(v.getContext());
                                            } else {
                                                Router.openLoginActivity(v.getContext());
                                            }
                                            break;
                                        case R.id.layout_wallet:
                                            if (mViewModel.isLogin()) {
                                                Router.openWalletActivity(v.getContext());
                                                // The wallet red point is hidden and persisted only
                                                // when the wallet actually opens, so tapping it
                                                // while logged out leaves the point showing.
                                                mMenuBinding.tvWalletPoint.setVisibility(View.GONE);
                                                UserPreferencesUtils.getInstance().setShowWalletPoint(false);
                                                EventBus.getDefault().post(new OtherRedPointRefreshMessage());
                                            } else {
                                                Router.openLoginActivity(v.getContext());
                                            }
                                            break;
                                        case R.id.layout_payment_record:
                                            if (mViewModel.isLogin()) {
                                                Router.openPaymentRecordActivity(v.getContext());
                                            } else {
                                                Router.openLoginActivity(v.getContext());
                                            }
                                            break;
                                        // Become musician, timing closure, setting and about open
                                        // with no login check.
                                        case R.id.layout_become_musician:
                                            Router.openBecomeMusicianActivity(v.getContext());
                                            break;
                                        case R.id.layout_timing_closure:
                                            Router.openTimingClosureActivity(v.getContext());
                                            break;
                                        case R.id.layout_setting:
                                            Router.openSettingActivity(v.getContext());
                                            break;
                                        case R.id.layout_about:
                                            Router.openAboutActivity(v.getContext());
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    // Same recovery as in the header: any failure while handling
                                    // the tap becomes a user-info refresh request.
                                    EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
                                }
                            }
                        }, mMenuBinding.layoutDown,
                                mMenuBinding.layoutFavorite,
                                mMenuBinding.layoutBecomeMusician,
                                mMenuBinding.layoutWallet,
                                mMenuBinding.layoutPaymentRecord,
                                mMenuBinding.layoutOrder,
                                mMenuBinding.layoutTimingClosure,
                                mMenuBinding.layoutSetting,
                                mMenuBinding.layoutAbout);

                    }
                });
                // Making each stub visible inflates it and triggers the listeners set above, the
                // header first and then the menu.
                mBinding.stubRlHeader.getViewStub().setVisibility(View.VISIBLE);
                mBinding.stubMenu.getViewStub().setVisibility(View.VISIBLE);
            }
        };
        // Runs the task through the IO helper with an empty parameter array. onPostExecute then
        // does the view work.
        AsyncTaskManager.doIo(userTask, new Void[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计
        mTimeConsumingViewModel.setmTabOnResumeTime(System.currentTimeMillis());
    }

    /**
     * Rebinds the view model and the current user from the view model. Header and menu are updated
     * only if their stubs have inflated; otherwise their inflate listeners bind them later.
     */
    private void refrshData() {
        mBinding.setVm(mViewModel);
        if (mHeaderBinding != null) {
            mHeaderBinding.setVm(mViewModel);
            mHeaderBinding.setUser(mViewModel.getUser());
        }
        if (mMenuBinding != null) {
            mMenuBinding.setVm(mViewModel);
            mMenuBinding.setUser(mViewModel.getUser());
        }
        // Runs last, so the gender icon reflects the user that was just bound.
        updateGenderIcon();
    }

    /**
     * A user info change and a logout both refresh the bindings in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(UserInfoChangeMsg message) {
        refrshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(UserLogoutSucessMsg message) {
        refrshData();
    }

    /**
     * After login, this requests fresh user info and then starts the push manager's init on the IO
     * thread, off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(UserLoginSucessMsg message) {
        refreshUser();
        //登录结束后
        SimpleTask task = new SimpleTask() {
            @Override
            protected void doInBackground() {
                MisPushManager.getInstance().init();
            }
        };
        AsyncTaskManager.doIo(task, new Void[0]);
    }

    /**
     * Target of the refresh requests posted by the click handlers and by onHiddenChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(NeedRefreshUserInfoMsg message) {
        refreshUser();
    }

    /**
     * A fans-change push shows the fans tip in the header only. It does not write the preference
     * flag, so the tip's initial state on the next header inflation still comes from preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushFansChangeMessage(PushFansChangeMessage msg) {
        if (mHeaderBinding != null) {
            mHeaderBinding.setShowfanstip(true);
        }
    }

    /**
     * A finished download shows the menu's download tip only if the menu is already inflated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadSuccessMessage(DownloadSuccessMessage msg) {
        if (mMenuBinding != null) {
            mMenuBinding.setShowdownloadtip(true);
        }
    }

    /**
     * Does nothing when logged out. When logged in, it asks the view model to fetch user info.
     */
    public void refreshUser() {
        if (mViewModel.isLogin()) {
            mViewModel.getUserInfo();
        }
    }


    /**
     * Maps gender codes to the header icon: "0" gives a transparent background, "1" my_icon_boy,
     * "2" my_icon_girl, "3" my_icon_zuhe. For example, a user whose gender is "2" gets
     * my_icon_girl. Any other value leaves the previous background unchanged.
     */
    public void updateGenderIcon() {
        if (mHeaderBinding != null && mViewModel.getUser() != null) {
            String gender = mViewModel.getUser().getGender();
            if (gender.equals("0")) {
                mHeaderBinding.ivGender.setBackgroundResource(R.color.transparent);
            } else if (gender.equals("1")) {
                mHeaderBinding.ivGender.setBackgroundResource(R.drawable.my_icon_boy);
            } else if (gender.equals("2")) {
                mHeaderBinding.ivGender.setBackgroundResource(R.drawable.my_icon_girl);
            } else if (gender.equals("3")) {
                mHeaderBinding.ivGender.setBackgroundResource(R.drawable.my_icon_zuhe);
            }
        }
    }

    /**
     * Applies the rotation angle passed in by the base class to the title bar's player icon.
     */
    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records the moment the tab is hidden, as the counterpart of the resume time set in
        // onResume.
        if (hidden) {
            //埋点
            mTimeConsumingViewModel.setmTabOnPauseTime(System.currentTimeMillis());
        }

        // On both hide and show, the download tip is reset from preferences, so a tip cleared
        // elsewhere disappears here too.
        if (mMenuBinding != null) {
            mMenuBinding.setShowdownloadtip(UserPreferencesUtils.getInstance().isHasDownload());
        }
        // When the tab becomes visible and the network is connected, this posts a refresh request,
        // which reaches refreshUser through onRefreshUserInfo.
        if (!hidden && NetWorkUtils.isConnected()) {
            EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
        }
    }


}

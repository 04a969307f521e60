/*
 * Hosts a recommendation page as a child fragment and restyles the title bar and status bar around
 * it. In onCreate the fragment picks a status bar mode from the device and builds a scroll
 * listener. The recommendation page drives that listener to fade the title background, swap icon
 * colours and show the title. A RecommendChangedMessage switches between the normal title bar and
 * the no-network title bar. setIsLightStatus is the single point where the light or dark status
 * bar choice changes. It records the scroll-driven choice so the normal bar can get it back after
 * an error clears.
 */
package com.ralnozo.musician.module.home.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.FragmentHomeBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.RecommendChangedMessage;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.app.TimeConsumingViewModel;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.RecommendScrollListener;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.StatusBarUtil;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.utils.DeviceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页外壳，承载推荐页并根据滚动和网络状态控制标题栏与状态栏样式。
 */
public class HomeFragment extends BasicTabFragment {
    private RecommendScrollListener mScrollListener;
    private TimeConsumingViewModel mTimeConsumingViewModel;
    private FragmentHomeBinding mBinding;
    /**
     * Zero means no status bar tinting; 1, 2 or 3 is chosen in onCreate and passed unchanged to
     * StatusBarUtil.
     */
    private int mStatusType;
    /**
     * Starts false, so the first notifyStatusColor call applies dark mode.
     */
    private boolean mIsLightStatus;
    //标题栏背景色
    private String mTitleBackgroundColor;
    //正常网络下状态栏是否为浅色模式
    private boolean mNormalNetworkLightStatus;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private static final String TAB_NAME = "TAB_NAME";
    /**
     * Title settings bound to the normal title bar; its hide-line flag is updated on every scroll.
     */
    private TitleBarDisplay mTitleDisplay;
    /**
     * Title settings bound to the no-network bar, which always shows its title and divider line.
     */
    private TitleBarDisplay mNoNetworkTitleDisplay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
            mNoNetworkTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        // Either display may be missing after restore or on a first launch, so each gets a fresh
        // default here.
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        if (mNoNetworkTitleDisplay == null) {
            mNoNetworkTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();
        mTimeConsumingViewModel = (TimeConsumingViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Sys timeconsuming");
        mStatusType = 0;
        // A mode is chosen only for an immersive HomeActivity; otherwise mStatusType stays 0 and
        // notifyStatusColor does nothing.
        if (isInmmerseActivity()) {
            if (DeviceUtils.isXiaoMi()) {
                mStatusType = 1;
            } else if (DeviceUtils.isMeizu()) {
                mStatusType = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mStatusType = 3;
            }
        }

        notifyStatusColor();
        //初始标题栏背景为透明
        mTitleBackgroundColor = "#00ffffff";
        // The listener dereferences mBinding, so it works only after onCreateView has inflated the
        // layout and set the icon tags.
        mScrollListener = new RecommendScrollListener() {
            @Override
            public void isShowIcon(boolean isShow) {
                // The status bar style changes only when the player icon actually changes
                // visibility, so repeated calls with the same flag leave it alone.
                if (isShow) {
                    if (mBinding.titleBar.ivSearch.getVisibility() != View.VISIBLE) {
                        mBinding.titleBar.ivSearch.setVisibility(View.VISIBLE);
                    }
                    if (mBinding.titleBar.ivPlayer.getVisibility() != View.VISIBLE) {
                        mBinding.titleBar.ivPlayer.setVisibility(View.VISIBLE);
                        setIsLightStatus(false, true);
                    }
                } else {
                    if (mBinding.titleBar.ivSearch.getVisibility() == View.VISIBLE) {
                        mBinding.titleBar.ivSearch.setVisibility(View.GONE);
                    }
                    if (mBinding.titleBar.ivPlayer.getVisibility() == View.VISIBLE) {
                        mBinding.titleBar.ivPlayer.setVisibility(View.GONE);
                        setIsLightStatus(true, true);
                    }
                }
            }

            @Override
            public void onScroll(int distance) {
                String trans;
                int threshold;
                boolean isIconBlack = false;
                boolean isShowTitle = false;
                // The fade distance is 150dp minus the title bar height, and also minus the status
                // bar height when the immersive bar is supported. For example, 450px minus 144px
                // minus 75px gives a threshold of 231px.
                if (ViewUtils.checkSupportImmerseStateBar()) {
                    threshold = DensityUtil.dip2px(150)
                            - (getResources().getDimensionPixelOffset(R.dimen.titleBarHeight)
                            + ViewUtils.getStatusBarHeight());
                } else {
                    threshold = DensityUtil.dip2px(150)
                            - getResources().getDimensionPixelOffset(R.dimen.titleBarHeight);
                }
                if (distance <= 0) {
                    trans = "00";
                } else if (distance <= threshold) {
                    // With a threshold of 231 and a distance of 115, the percent is about 0.498
                    // and the alpha is 126, which is "7e" in hex. Because 115 is at least 231/2,
                    // which is 115, the icons turn black.
                    float percent =  (float)distance / threshold;
                    trans = Integer.toHexString((int) (255 * percent));
                    // Single-digit hex alpha values such as "a" are padded to "0a" so that the
                    // colour string keeps the #AARRGGBB form.
                    if (trans.length() == 1) {
                        trans = "0" + trans;
                    }
                    if (distance >= threshold / 2) {
                        isIconBlack = true;
                    }
                } else {
                    trans = Integer.toHexString(255);
                    isIconBlack = true;
                    isShowTitle = true;
                }
                if (trans.length() == 2) {
                    // The colour is white with a scroll-driven alpha, from "#00ffffff"
                    // (transparent) to "#ffffffff" (opaque). The same value is applied to the
                    // immersive image and the title bar so the two match.
                    mTitleBackgroundColor = "#" + trans + "ffffff";
                    mBinding.immerseImage.setImageDrawable(new ColorDrawable(Color.parseColor(mTitleBackgroundColor)));
                    mBinding.titleBar.llTitlebar.setBackgroundColor(Color.parseColor(mTitleBackgroundColor));
                }
                if (isIconBlack) {
                    // The tag on ivSearch records whether the black icons are showing, so the
                    // image resources are reloaded only on a change. The tags are set to Boolean
                    // in onCreateView, and the unboxing depends on that.
                    if (!(Boolean) mBinding.titleBar.ivSearch.getTag()) {
                        mBinding.titleBar.ivSearch.setImageResource(R.drawable.home_icon_search_black);
                        mBinding.titleBar.ivPlayer.setImageResource(R.drawable.home_icon_bar_black);
                        mBinding.titleBar.ivSearch.setTag(Boolean.valueOf(true));
                        mBinding.titleBar.ivPlayer.setTag(Boolean.valueOf(true));
                    }
                    // A light status bar is used over the whitened title, and the choice is
                    // recorded as the normal-network state.
                    setIsLightStatus(true, true);
                } else {
                    if ((Boolean) mBinding.titleBar.ivSearch.getTag()) {
                        mBinding.titleBar.ivSearch.setImageResource(R.drawable.home_icon_search);
                        mBinding.titleBar.ivPlayer.setImageResource(R.drawable.home_icon_bar);
                        mBinding.titleBar.ivSearch.setTag(Boolean.valueOf(false));
                        mBinding.titleBar.ivPlayer.setTag(Boolean.valueOf(false));
                    }
                    setIsLightStatus(false, true);
                }
                if (isShowTitle) {
                    if (mBinding.titleBar.tvTitle.getVisibility() != View.VISIBLE) {
                        mBinding.titleBar.tvTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBinding.titleBar.tvTitle.getVisibility() == View.VISIBLE) {
                        mBinding.titleBar.tvTitle.setVisibility(View.INVISIBLE);
                    }
                }
                // The divider line shows only once the title bar is fully opaque and the title is
                // visible.
                mTitleDisplay.setHideLine(!isShowTitle);
            }
        };
    }

    /**
     *
     * @param isLightStatus 是否显示浅色状态
     * @param isRecordNormal 是否记录正常状态下的颜色
     */
    private void setIsLightStatus(boolean isLightStatus, boolean isRecordNormal) {
        // Nothing happens when the value is unchanged, which avoids repeated StatusBarUtil calls
        // on every scroll event.
        if (mIsLightStatus != isLightStatus) {
            mIsLightStatus = isLightStatus;
            // Error handling passes false here, so its forced light mode does not overwrite the
            // value that STATE_ALL_CHANGE restores.
            if (isRecordNormal) {
                //记录状态栏的颜色，以便网络变化时恢复
                mNormalNetworkLightStatus = mIsLightStatus;
            }
            notifyStatusColor();
        }
    }

    public void notifyStatusColor() {
        // This is skipped while the fragment is detached or when no status mode was chosen.
        if (getActivity() != null && mStatusType != 0) {
            if (mIsLightStatus) {
                StatusBarUtil.statusBarLightMode(getActivity(), mStatusType);
            } else {
                StatusBarUtil.statusBarDarkMode(getActivity(), mStatusType);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timestamp goes to a shared view model, which then reports the app time that is
        // logged below.
        mTimeConsumingViewModel.setmHomeActivityOnResumeTime(System.currentTimeMillis());
        // The current scroll colour is reapplied to the immersive image when the fragment comes
        // back.
        mBinding.immerseImage.setImageDrawable(new ColorDrawable(Color.parseColor(mTitleBackgroundColor)));
        Log.v("devuser", "time:" + mTimeConsumingViewModel.appTime());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is timed, by storing the pause time in the shared view model.
        if (hidden) {
            mTimeConsumingViewModel.setmTabOnPauseTime(System.currentTimeMillis());
        }

    }

    /**
     * Both bars show the player and search icons and the same title. They differ only in title
     * visibility and divider line.
     */
    private void initTitleDisplay() {
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowIvSearch(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setTitle("发现");

        mNoNetworkTitleDisplay.setShowIvPlayer(true);
        mNoNetworkTitleDisplay.setShowIvSearch(true);
        mNoNetworkTitleDisplay.setShowTvTitle(true);
        mNoNetworkTitleDisplay.setHideLine(false);
        mNoNetworkTitleDisplay.setTitle("发现");
    }

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.noNetworkTitleBar.setDisplay(mNoNetworkTitleDisplay);
        // The normal bar starts with the non-black icons, and its tags are set to false to match,
        // so onScroll can compare them.
        mBinding.titleBar.ivSearch.setImageResource(R.drawable.home_icon_search);
        mBinding.titleBar.ivPlayer.setImageResource(R.drawable.home_icon_bar);
        mBinding.titleBar.ivSearch.setTag(Boolean.valueOf(false));
        mBinding.titleBar.ivPlayer.setTag(Boolean.valueOf(false));
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
        // Both bars get the same click handling, so behaviour does not depend on which bar is
        // visible.
        initTitleBarListener(mBinding.titleBar);
        initTitleBarListener(mBinding.noNetworkTitleBar);
        mBinding.noNetworkTitleBar.llTitlebar.setVisibility(View.GONE);
        mBinding.titleBar.llTitlebar.setVisibility(View.VISIBLE);
        // Without status bar tinting, a faint dark overlay is drawn over the immersive image so
        // light content stays visible.
        if (mStatusType == 0) {
            mBinding.immerseImage.setColorFilter(Color.parseColor("#0D000000"), PorterDuff.Mode.SRC_OVER);
        }
        FragmentManager fm = getChildFragmentManager();
        RecommendFragment recommendFragment = RecommendFragment.getInstance();
        // The listener is handed to the child before the commit, so scroll callbacks reach this
        // fragment.
        recommendFragment.setScrollListener(mScrollListener);
        // The container's content is replaced, so recreating the view does not stack a second
        // recommendation page.
        fm.beginTransaction().replace(R.id.fl_container, recommendFragment).commit();
        return mBinding.getRoot();
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Both player icons are rotated so that the hidden bar is already in step when the bars
        // swap.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
        PlayRotationManager.rotationPlayIcon(mBinding.noNetworkTitleBar.ivPlayer, degree);
    }

    /**
     * This runs on the main thread because it changes view visibility and status bar mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendChanged(RecommendChangedMessage message) {
        int type = message.getChangeType();
        switch (type) {
            case Message.STATE_ALL_CHANGE:
                LogUtils.d("Message.STATE_ALL_CHANGE");
                if (mBinding.titleBar.llTitlebar.getVisibility() != View.VISIBLE) {
                    mBinding.noNetworkTitleBar.llTitlebar.setVisibility(View.GONE);
                    mBinding.titleBar.llTitlebar.setVisibility(View.VISIBLE);
                    // The light or dark mode that scrolling last recorded is restored, and false
                    // keeps the normal-network value as it is.
                    setIsLightStatus(mNormalNetworkLightStatus, false);
                }
                break;
            case Message.STATE_ERROR:
                LogUtils.d("Message.STATE_ERROR");
                if (mBinding.noNetworkTitleBar.llTitlebar.getVisibility() != View.VISIBLE) {
                    mBinding.titleBar.llTitlebar.setVisibility(View.GONE);
                    mBinding.noNetworkTitleBar.llTitlebar.setVisibility(View.VISIBLE);
                    // The no-network bar is shown with a light status bar, without recording this
                    // as the normal state.
                    setIsLightStatus(true, false);
                }
                break;
        }
    }

    private boolean isInmmerseActivity() {
        boolean inmmerseActivity = false;
        // This returns false when the fragment is detached or hosted by any activity other than
        // HomeActivity.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            HomeActivity homeActivity = ((HomeActivity) getActivity());
            inmmerseActivity = homeActivity.isInmmerseActivity();
        }
        return inmmerseActivity;
    }
}

/*
 * Base activity that builds a shared frame around each screen: a data-bound layout with a title
 * bar, a content container and an immerse container, plus status bar styling chosen from
 * FrameworkViewModel flags. onCreate runs a fixed sequence of hooks that subclasses override,
 * filling the containers through inflateContentView and inflateImmerseView and loading data in
 * requestData. The title bar's back and player buttons are handled here. The player icon is
 * rotated on each rotation update while the title bar shows it.
 */
package com.ralnozo.musician.module.framework;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.IRotationUpdate;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.databinding.ActivityFrameworkBinding;
import com.ralnozo.musician.databinding.IncludeTitleBarFrameworkBinding;
import com.ralnozo.musician.message.GlobalMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.StateBarUtils;
import com.ralnozo.musician.util.ViewUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * <h1>基础框架FrameWorkActivity, 实现了对沉浸式标题栏和非沉浸式标题栏的切换控制</h1>
 * <p/>
 * FrameWorkAcitivity的沉浸式状态栏控制:
 * 如果FrameworkViewModel.supportImmerse & PageStyleMask中含有FLAG_IMMERSE
 * 规定该页面含有沉浸式状态栏
 * <p/>
 * FrameWorkActivity的沉浸式标题栏控制:
 * 1.获取PageStyleMask, 如果PageStyleMask中
 * 含有FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK的标记, 然后调用
 * {@link ViewUtils#setTranslateStatusBarAndMask(Activity)}
 * 如果PageStyleMask中不含该标记, 调用{@link ViewUtils#setTranslateStatusBar(Activity)}方法
 */

public class FrameworkActivity extends MusicianActivity implements View.OnClickListener, IRotationUpdate {
    /**
     * Created with the activity, so flags added in initFrameworkSetting are in place before the
     * layout binds to it.
     */
    private FrameworkViewModel mFrameworkViewModel = new FrameworkViewModel();
    private ActivityFrameworkBinding mFrameworkBinding;
    private View mContentView;
    private View mImmerseView;

    public FrameworkViewModel getFrameworkViewModel() {
        return mFrameworkViewModel;
    }

    public View getContentView() {
        return mContentView;
    }

    public View getImmerseView() {
        return mImmerseView;
    }

    public ActivityFrameworkBinding getFrameworkBinding() {
        return mFrameworkBinding;
    }

    public TitleBarDisplay getTitleBarDisplay() {
        return mFrameworkViewModel.getDisplay();
    }

    @Override
    protected boolean interruptParentImmerse() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: flags are set before initImmerse reads them, window styling is applied
        // before setContentView in inflateView, and initListener needs the binding that
        // inflateView creates.
        receiverIntent();
        initFrameworkSetting();
        initImmerse();
        inflateView();
        initViews();
        initListener();
        setBasicData();
        requestData();
    }

    /**
     * 用DataBinding设置布局, 并将子类提供的内容区和沉浸区view
     * 分别添加到contentContainer和immerseContainer中去
     */
    protected void inflateView() {
        mFrameworkBinding = DataBindingUtil.setContentView(this, R.layout.activity_framework);
        mFrameworkBinding.setVm(mFrameworkViewModel);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Both hooks return null by default, and a null view leaves its container empty.
        mContentView = inflateContentView(layoutInflater);
        mImmerseView = inflateImmerseView(layoutInflater);
        if (mContentView != null)
            mFrameworkBinding.contentContainer.addView(mContentView);
        if (mImmerseView != null)
            mFrameworkBinding.immerseContainer.addView(mImmerseView);
    }

    /**
     * 沉浸式状态栏 | 魅族修改状态为与白色
     */
    private void initImmerse() {
        // Two cases: below API 23 without FLAG_IMMERSE, the status bar is made white, with dark
        // icons where a vendor call succeeds; with FLAG_IMMERSE at any API level, it is made
        // translucent and supportDark is recorded. At API 23 or above without FLAG_IMMERSE nothing
        // is changed.
        if (mFrameworkViewModel.isSupportImmerse()) {
            boolean setSuc = false;       //魅族是否成功设置深色状态栏图标
            boolean miuiSuc = false;      //小米是否成功设置深色状态栏
            if (Build.VERSION.SDK_INT < 23 && !mFrameworkViewModel.checkFlag(FrameworkViewModel.FLAG_IMMERSE)) {
                if (ViewUtils.checkLolipopUp()) {    // sdk大于21, 才能做魅族和小米的状态栏修改
                    setSuc = StateBarUtils.setMeizuStatusBarDarkIcon(this, true);
                    miuiSuc = StateBarUtils.setMiuiStatusBarDarkMode(this, true);
                }
                // If neither vendor call returned true, setSafeWhiteStatusBar is used instead of
                // setWhiteStaturBar.
                if (!setSuc && !miuiSuc) {
                    ViewUtils.setSafeWhiteStatusBar(this);
                } else {
                    ViewUtils.setWhiteStaturBar(this);
                    if (setSuc)    //魅族, 修改成黑色字体
                        StateBarUtils.setMeizuStatusBarDarkIcon(this, true);
                }
            } else if (mFrameworkViewModel.checkFlag(FrameworkViewModel.FLAG_IMMERSE)) {
                setSuc = StateBarUtils.setMeizuStatusBarDarkIcon(this, true);
                boolean setSuc2 = StateBarUtils.setMiuiStatusBarDarkMode(this, true);
                // Example: at API 22, a Meizu call returning true and a MIUI call returning false
                // give supportDark true, so the view model drops the dark immerse drawable; at API
                // 23 or above supportDark is true whatever the vendor calls return.
                mFrameworkViewModel.setSupportDark(setSuc || setSuc2 || Build.VERSION.SDK_INT >= 23);
                if (mFrameworkViewModel.checkFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK)) {// 使用到具有蒙 版的沉浸式状态栏
                    ViewUtils.setTranslateStatusBarAndMask(this);
                } else {
                    ViewUtils.setTranslateStatusBar(this);
                    // The Meizu dark icon call is repeated after the window change, and only when
                    // it succeeded the first time.
                    if (setSuc)    //魅族, 修改成黑色字体
                        StateBarUtils.setMeizuStatusBarDarkIcon(this, true);
                }
            }
        }
    }

    @Override
    protected void receiverIntent() {

    }

    protected void initFrameworkSetting() {
        // With the default of true, every subclass gets FLAG_IMMERSE unless it overrides
        // isInmmerseFrameworkActivity to return false.
        if (isInmmerseFrameworkActivity())        //开启沉浸式flag
            mFrameworkViewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE);
    }

    /**
     * FrameworkActivity是否开启沉浸式
     *
     * @return true时添加FLAG_IMMERSE
     */
    protected boolean isInmmerseFrameworkActivity() {
        return true;
    }

    /**
     * 让子类为内容区赋值
     */
    protected View inflateContentView(LayoutInflater layoutInflater) {
        return null;
    }

    protected View inflateImmerseView(LayoutInflater layoutInflater) {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {
        IncludeTitleBarFrameworkBinding titleBar = mFrameworkBinding.titleBar;
        // Reads mFrameworkBinding, so it has to run after inflateView.
        setViewsOnClick(titleBar.ivPlayBack, titleBar.ivPlayer);
    }

    @Override
    public void onClick(View v) {
        IncludeTitleBarFrameworkBinding titleBar = mFrameworkBinding.titleBar;
        if (v == titleBar.ivPlayBack) {
            if (dispatchFinish())//如果返回false, 使用默认的finish方法
                return;
            finish();
        } else if (v == titleBar.ivPlayer) {
            PlayActivity.actionStart(this);
        }
    }

    @Override
    protected void setBasicData() {

    }

    /**
     * 请求数据
     */
    protected void requestData() {

    }

    /**
     * 当获取到数据的时候回调
     */
    protected void onDataChanged() {

    }

    public void setViewsOnClick(View... views) {
        if (views != null) {
            for (View view : views) {
                // Every view gets this activity as its listener, and onClick tells the views apart
                // by comparing them with the title bar views.
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    @Subscribe
    public void onGlobal(GlobalMessage msg) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRotationUpdate(int degree) {
        // Skips updates until inflateView has bound the layout, and rotates the icon only while
        // the title bar displays the player icon.
        if (mFrameworkBinding != null) {
            if (mFrameworkViewModel.getDisplay().isShowIvPlayer()) {
                PlayRotationManager.rotationPlayIcon(mFrameworkBinding.titleBar.ivPlayer, degree);
            }
        }
    }
}

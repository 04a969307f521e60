/*
 * Runs the multi-step flow for opening rewards: it shows a form page, an ID-card upload page, then
 * a success or failure page, all in one fragment container. The current page lives in a shared
 * OpenRewardViewModel, and a property callback on its currentPage swaps the fragment and updates
 * the title bar whenever the page changes. On start the activity loads the real user info over the
 * network and hands it to the view model, showing a loading or no-network state view meanwhile.
 * Back presses and title-bar taps either step back from the ID-card page or close the activity.
 */
package com.ralnozo.musician.module.reward.open;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.user.RealUserInfo;
import com.ralnozo.musician.databinding.ActivityOpenRewardBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class OpenRewardActivity extends MusicianActivity {
    private OpenRewardViewModel mVM;
    private ActivityOpenRewardBinding mBinding;
    private Observable.OnPropertyChangedCallback mVMCallback;
    private TitleBarDisplay mDisplay;
    private String mTitle;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        // The view model is fetched from the shared manager by a string key, and onDestroy
        // releases it with the same key, so the two strings must stay identical.
        mVM = (OpenRewardViewModel) ViewModelManager.getInstance().getViewModel("Reward  open reward");
        // Only changes to BR.currentPage reach onPageChanged; other property notifications from
        // the view model are ignored.
        mVMCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // current page property id
                if (i == BR.currentPage) {
                    onPageChanged();
                }
            }
        };
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_open_reward);
        mDisplay = new TitleBarDisplay();
        mBinding.inTitle.setDisplay(mDisplay);

        // With an immersive status bar the content would draw under the bar, so the top padding is
        // raised to the bar height and the bar is tinted to match.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        // This text view is reused as a completion button and only becomes visible on the success
        // and failure pages, through showIconBack(false).
        mBinding.inTitle.tvCancle.setText(R.string.complete);
        mTitle = "开通赞赏";
        mDisplay.setTitle(mTitle);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowTvTitle(true);
        mDisplay.setHideLine(true);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Uses mVM and mVMCallback, so receiverIntent must already have run; the callback is
        // removed again in onDestroy.
        mVM.addOnPropertyChangedCallback(mVMCallback);
        mBinding.inTitle.ivPlayBack.setOnClickListener(this);
        mBinding.inTitle.tvCancle.setOnClickListener(this);
        mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
        // The state view stays in loading until requestData either hides it or switches it to
        // no-network.
        mBinding.stateRoot.changeState("STATE_LOADING");
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();

        // Fires the callback without changing the page, so onPageChanged shows the fragment for
        // the initial page; this works only if the callback is already registered.
        mVM.notifyPropertyChanged(BR.currentPage);
    }

    @Override
    protected void requestData(boolean isRefresh) {
        super.requestData(isRefresh);
        // Without a connection no request is made; the no-network view offers tv_reload, which
        // calls requestData(true) again through onClick.
        if (!NetWorkUtils.isConnected()) {
            mBinding.stateRoot.changeState("STATE_NO_NETWORK");
            mBinding.stateRoot.setVisibility(View.VISIBLE);
            return;
        }
        UserAccess.getRealUserInfo().subscribe(new ApiSubscribe<RealUserInfo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.stateRoot.changeState("STATE_NO_NETWORK");
                mBinding.stateRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(RealUserInfo realUserInfo) {
                super.onNext(realUserInfo);
                mBinding.stateRoot.setVisibility(View.GONE);
                // Hiding the state view reveals the fragment container, and the fetched info is
                // kept in the view model for the step fragments.
                mVM.setRealUserInfo(realUserInfo);
            }
        });
    }

    public void onPageChanged() {

        // Each page switch hides the keyboard, so input left open on a form page does not cover
        // the next one.
        KeyboardUtils.hideSoftInput(this);

        FragmentManager fm = getSupportFragmentManager();

        Fragment fragment = null;
        // A page outside PAGE_PERSONAL_INFORMATION to PAGE_FAILURE leaves the fragment null, so
        // the container keeps its current content.
        switch (mVM.getCurrentPage()) {
            case OpenRewardViewModel.PAGE_PERSONAL_INFORMATION:
                fragment = PersonalInformationFragment.newInstance();
                // The suffix marks the step, so the first page's title reads the base title
                // followed by (1/3), and the ID-card page's by (2/3).
                mDisplay.setTitle(mTitle + "(1/3)");
                showIconBack(true);
                break;
            case OpenRewardViewModel.PAGE_ID_CARD:
                fragment = UploadIDCardFragment.newInstance();
                mDisplay.setTitle(mTitle + "(2/3)");
                showIconBack(true);
                break;
            case OpenRewardViewModel.PAGE_SUCCESS:
                fragment = OpenRewardCompleteFragment.newInstance(true, null);
                mDisplay.setTitle(mTitle);
                showIconBack(false);
                break;
            case OpenRewardViewModel.PAGE_FAILURE:
                fragment = OpenRewardCompleteFragment.newInstance(false, mVM.getFailureReason());
                mDisplay.setTitle(mTitle + "(失败)");
                showIconBack(false);
                break;
        }

        if (fragment != null) {
            // replace drops whatever fragment the container held, so only one step is ever shown.
            fm.beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * 条件显示什么图标
     *
     * @param isShowIcon 如果要显示返回图标则true，否则显示完成文字
     */
    private void showIconBack(boolean isShowIcon) {
        // true shows the back icon and hides the completion text; false does the reverse, as on
        // the result pages.
        mDisplay.setShowPlayBack(isShowIcon);
        mDisplay.setShowTvCancle(!isShowIcon);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                requestData(true);
                break;
            case R.id.iv_PlayBack:
            case R.id.tvCancle:
                // The back icon and the completion text lead to the same exit path.
                dispatchFinish();
                break;
        }
    }

    @Override
    public boolean isInterceptBack() {
        return true;
    }

    @Override
    public void onInterceptBack() {
        // Back is intercepted so the ID-card page can step back inside the flow instead of closing
        // it.
        toFinish();
    }

    private void toFinish() {
        // Back on PAGE_ID_CARD returns to PAGE_PERSONAL_INFORMATION through the view model. Every
        // other page closes the activity.
        if (mVM.getCurrentPage() == OpenRewardViewModel.PAGE_ID_CARD) {
            mVM.back();
        } else if (mVM.getCurrentPage() == OpenRewardViewModel.PAGE_SUCCESS || mVM.getCurrentPage() == OpenRewardViewModel.PAGE_FAILURE) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops the view model from calling onPageChanged on a destroyed
        // activity before the view model itself is released.
        mVM.removeOnPropertyChangedCallback(mVMCallback);
        ViewModelManager.getInstance()
                .requestDestroyViewModel("Reward  open reward");
    }
}

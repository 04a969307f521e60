/*
 * Shows the message tab, with entries for comment, praise, income and assistant messages and a
 * login prompt for logged-out users. onCreate prepares the title-bar settings, restoring them from
 * saved state if present, before onCreateView binds them along with shared view models looked up
 * by key. Resume and hide events record tab timing for the time-consuming view model. Showing the
 * tab starts a status refresh, and the PUSH_INFO_THUMB_AND_COMMENT event rebinds the resulting
 * status.
 */
package com.ralnozo.musician.module.message.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.FragmentHomeMessageBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.app.TimeConsumingViewModel;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.ui.fragment.BasicTabFragment;
import com.ralnozo.musician.module.home.vm.MessageViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.message.ui.activity.CommonActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的信息页面
 */
public class MessageFragment extends BasicTabFragment {
    /**
     * Bundle key used in onCreate to restore the title-bar display.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private FragmentHomeMessageBinding mBinding;
    private MessageViewModel mMessageViewModel;
    private MineViewModel mMineViewModel;
    private TimeConsumingViewModel mTimeConsumingViewModel;
    private TitleBarDisplay mTitleDisplay;

    /**
     * Returns a new fragment on every call; no instance is cached.
     */
    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mMessageViewModel = (MessageViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home message");
        mMineViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        mTimeConsumingViewModel = (TimeConsumingViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Sys timeconsuming");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_message, container, false);
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
        mBinding.setVm(mMineViewModel);
        ViewUtils.setClick(this, mBinding.rlComment, mBinding.rlPraise, mBinding.rlIncome, mBinding.llMessage, mBinding.tvMessageLogin, mBinding.titleBar.ivPlayer);
        // mTitleDisplay is non-null here because onCreate runs before onCreateView and always
        // assigns it.
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // Binds the status current at creation; later changes arrive through onMessageChanged.
        mBinding.setStatus(mMessageViewModel.getMessageStatus());
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restored display is reused, but the player icon, the title flag and the title text
        // are forced on every create.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(getString(R.string.message));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause timestamp recorded in onHiddenChanged when the tab is hidden.
        mTimeConsumingViewModel.setmTabOnResumeTime(System.currentTimeMillis());
        onRefreshView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab records the pause time, closing the interval opened in onResume.
        if (hidden) {
            mTimeConsumingViewModel.setmTabOnPauseTime(System.currentTimeMillis());
        } else {
            // Refreshes status with clean=true each time the tab is shown. The empty subscriber
            // discards the result; the binding is updated by PUSH_INFO_THUMB_AND_COMMENT.
            mMessageViewModel.refreshMessageStatus(true).subscribe(new ApiSubscribe<>());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(DynamicInfoMsg msg) {
        int type = msg.getChangeType();
        switch (type) {
            // 刷新消息
            case Message.PUSH_INFO_THUMB_AND_COMMENT:
                // Re-reads the status from the view model so the bound indicators reflect the
                // latest push.
                mBinding.setStatus(mMessageViewModel.getMessageStatus());
                break;
        }
    }

    private void onRefreshView() {
        // Login state is checked only on resume, so logging in elsewhere takes effect when this
        // tab resumes.
        if (AccountManager.getInstance().isLogin()) {
            mBinding.flMessage.setVisibility(View.VISIBLE);
            mBinding.flNoLogin.setVisibility(View.GONE);
        } else {
            mBinding.flMessage.setVisibility(View.GONE);
            mBinding.flNoLogin.setVisibility(View.VISIBLE);
        }
    }

    private void showIncomeDialog() {
        // Confirming opens the reward activity; cancelling does nothing.
        DialogUtils.showInComeDialog(getContext(), new DialogUtils.DialogOnClickListener() {
            @Override
            public void onConfirm() {
                Router.openOpenRewardActivity(MessageFragment.this.getContext());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each entry opens CommonActivity with a type key and a title: "comment", "praise",
        // "income" or "message". The login text opens the login screen instead.
        switch (v.getId()) {
            //评论消息
            case R.id.rl_Comment:
                CommonActivity.actionStart(MessageFragment.this.getContext(), "comment", getString(R.string.menu_comment));
                break;
            //点赞消息
            case R.id.rl_Praise:
                CommonActivity.actionStart(MessageFragment.this.getContext(), "praise", getString(R.string.parise));
                break;
            //收入消息
            case R.id.rl_income:
                CommonActivity.actionStart(MessageFragment.this.getContext(), "income", "收入");
                break;
            //音乐号消息记录
            case R.id.ll_Message:
                CommonActivity.actionStart(MessageFragment.this.getContext(), "message", ResUtils.getStringFromRes(R.string.musician_assistant));
                break;
            //跳转登陆
            case R.id.tv_message_login:
                Router.openLoginActivity(MessageFragment.this.getContext());
                break;
        }
    }

    @Override
    public void onRotationUpdate(int rotation) {
        super.onRotationUpdate(rotation);
        // Rotates the title bar's player icon to the given rotation.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, rotation);
    }
}

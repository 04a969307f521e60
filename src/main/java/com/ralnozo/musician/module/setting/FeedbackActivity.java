/*
 * Collects a feedback text and a contact from the user and posts them to the server. A Feedback
 * bean bound to the layout holds the entered values together with posting and success flags. The
 * submit button reads those flags to decide whether to warn, wait, close or send, and sendFeedback
 * sets them from the request's start, error and completion. The same button therefore first sends
 * and, after a successful send, closes the screen.
 */
package com.ralnozo.musician.module.setting;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.Feedback;
import com.ralnozo.musician.databinding.ActivityFeedbackBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

/**
 * 问题反馈
 */
public class FeedbackActivity extends MusicianActivity {

    private ActivityFeedbackBinding mBinding;
    private TitleBarDisplay mDisplay;
    private Feedback mFeedback;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // The bean is created here and bound to the layout, so it exists before onClick or
        // sendFeedback read it.
        mFeedback = new Feedback();
        mBinding.setFb(mFeedback);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mDisplay = new TitleBarDisplay();
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowTvTitle(true);
        mDisplay.setTitle(getString(R.string.feedback));
        mBinding.titleBar.setDisplay(mDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        setBackView(mBinding.titleBar.ivPlayBack);
        ViewUtils.setClick(this, mBinding.tvSubmit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // Order matters: invalid input is rejected first; after a successful send the
                // button closes the screen; while a request is running it only shows a wait
                // message, so one tap cannot send twice; otherwise it sends.
                if (!mFeedback.isCheckInput()) {
                    ToastUtils.showShortToast(R.string.feedback_content_not_null);
                } else if (mFeedback.isSuccess()) {
                    finish();
                } else if (mFeedback.isPosting()) {
                    ToastUtils.showShortToast(getString(R.string.feedbacking_wait));
                } else {
                    sendFeedback();
                }
                break;
        }
    }

    private void sendFeedback() {
        // Hides the keyboard for both inputs before the request starts.
        KeyboardUtils.hideSoftInput(mBinding.etContact);
        KeyboardUtils.hideSoftInput(mBinding.etFeedback);
        // Posts the contact and feedback read from the bean. onStart marks posting; onError clears
        // posting and success so the next tap retries; onCompleted marks success so the next tap
        // finishes the activity. The response value itself is not read here.
        UserAccess.addFeedback(mFeedback.getContact(), mFeedback.getFeedback()).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                mFeedback.setPosting(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mFeedback.setPosting(false);
                mFeedback.setSuccess(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mFeedback.setPosting(false);
                mFeedback.setSuccess(true);
            }
        });
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData(boolean isFirst) {
        super.requestData(isFirst);
    }
}

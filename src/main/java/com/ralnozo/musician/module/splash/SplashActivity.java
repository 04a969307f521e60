/*
 * Shows the splash layout, then after 3800 ms or a tap on the skip view opens the help screen or
 * the home screen and finishes itself. onCreate sets up the handler and binding and resets the
 * shared timed-pause view model. onResume checks the launch intent for push data and schedules one
 * TO_HOME message. handleMessage, reached through the handler host, picks where to go. A push
 * launch sets isNotShowHelp, which skips help and makes goToHome pass the push result on to
 * HomeActivity.
 */
package com.ralnozo.musician.module.splash;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.common.Constants;
import com.ralnozo.musician.databinding.ActivitySplashBinding;
import com.ralnozo.musician.mispush.base.PushStrategy;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.timing.TimingClosureViewModel;
import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.SafeHandler;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.util.ViewUtils;

public class SplashActivity extends MusicianActivity implements SafeHandler.IHandlerHost {

    private static final int TO_HOME = 1;

    /**
     * Created in onCreate and set to null in onDestroy once its queue is emptied, so no pending
     * TO_HOME message runs after the activity is gone.
     */
    private SafeHandler mHandler;

    private ActivitySplashBinding mBinding;
    /**
     * Set once push data is found in the launch intent and never cleared here; while it is true
     * the help screen is skipped.
     */
    private boolean isNotShowHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new SafeHandler(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        ViewUtils.setClick(this, mBinding.tvSkip);
        settingSFIcon();
        // Starting the app resets any timed-pause countdown held in the shared timing view model.
        TimingClosureViewModel.getInstance().clean();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Message message = mHandler.obtainMessage(TO_HOME);
        //分发 由推送点击进入
        if (PushStrategy.getInstance().pushDistribute(getIntent()) != null) {
            isNotShowHelp = true;
        }
        // Removing earlier TO_HOME messages before posting makes each resume restart the 3800 ms
        // wait instead of queuing a second navigation.
        mHandler.removeMessages(TO_HOME);
        mHandler.sendMessageDelayed(message, 3800);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.tvSkip) {
            // Drops the pending delayed message so the skip leads to a single navigation, sent at
            // once.
            mHandler.removeMessages(TO_HOME);
            Message message = mHandler.obtainMessage(TO_HOME);
            mHandler.sendMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CrmUtils.sendCRMStartUp();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TO_HOME:
                // Help is shown only when the app was not opened from a push and the user
                // preference still asks for it.
                if (!isNotShowHelp && UserPreferencesUtils.getInstance().isShowHelp()) {//帮助提示页
                    goToHelp();
                } else {
                    goToHome();
                }
                break;
            default:
                break;
        }

    }

    private void goToHelp() {
        Intent intent = new Intent(this, HelperActivity.class);
        startActivity(intent);
        finish();
    }

    private void goToHome() {
        try {
            Intent intent = new Intent(this, HomeActivity.class);
            if (isNotShowHelp) {
                // pushDistribute is called again on the same intent, and its result travels to
                // HomeActivity as the PUSH_INTENT extra.
                intent.putExtra("PUSH_INTENT", PushStrategy.getInstance().pushDistribute(getIntent()));
            }
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void settingSFIcon() {
        // A NONE value, or one not listed below, leaves ivSf with whatever image the layout gives
        // it.
        if (Constants.APP_SP_ICON != Constants.SFIcon.NONE) {
            if (Constants.APP_SP_ICON == Constants.SFIcon.BAIDU) {
                mBinding.ivSf.setImageResource(R.drawable.sf_baidu);
            } else if (Constants.APP_SP_ICON == Constants.SFIcon.TENCENT) {
                mBinding.ivSf.setImageResource(R.drawable.sf_tencent);
            } else if (Constants.APP_SP_ICON == Constants.SFIcon.PP) {
                mBinding.ivSf.setImageResource(R.drawable.sf_pp);
            } else if (Constants.APP_SP_ICON == Constants.SFIcon.HUAWEI) {
                mBinding.ivSf.setImageResource(R.drawable.sf_huawei);
            } else if (Constants.APP_SP_ICON == Constants.SFIcon.ZS_360) {
                mBinding.ivSf.setImageResource(R.drawable.sf_360);
            }
        }
    }

}

/*
 * Shows the final result of opening rewards, either success or failure with a reason. newInstance
 * stores the outcome in the fragment arguments, and onViewCreated reads them back, reshapes the
 * layout for failure and, on success, posts an event asking for user info to be refreshed. The
 * next button closes the host activity.
 */
package com.ralnozo.musician.module.reward.open;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.databinding.FragmentOpenRewardCompleteBinding;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;

import org.greenrobot.eventbus.EventBus;

public class OpenRewardCompleteFragment extends MusicianFragment {

    public static final String IS_SUCCESS = "is_success";
    public static final String FAILURE_REASON = "failure_reason";
    private FragmentOpenRewardCompleteBinding mBinding;
    private boolean isSuccess;
    private String failureReason;


    /**
     * failureReason may be null, as the activity passes for the success page.
     */
    public static OpenRewardCompleteFragment newInstance(boolean isSuccess, String failureReason) {

        Bundle args = new Bundle();
        args.putBoolean(IS_SUCCESS, isSuccess);
        args.putString(FAILURE_REASON, failureReason);
        OpenRewardCompleteFragment fragment = new OpenRewardCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_open_reward_complete, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isSuccess = getArguments().getBoolean(IS_SUCCESS, false);
        // The default string covers both a missing key and the null reason stored on the success
        // path.
        failureReason = getArguments().getString(FAILURE_REASON, "未知");

        if (!isSuccess) {
            mBinding.resultIcon.setVisibility(View.GONE);
            mBinding.resultTitle.setText(getString(R.string.open_reward_failure));
            mBinding.resultText.setGravity(Gravity.CENTER_HORIZONTAL);
            // The reason is appended to the failure hint text, and the result is centered
            // horizontally because the text may be long.
            mBinding.resultText.setText(getString(R.string.open_reward_failure_hint) + failureReason + "。");
        }
        mBinding.tvNext.setOnClickListener(this);

        if (isSuccess) {
            // Posted from onViewCreated, so a success page whose view is recreated posts the
            // refresh event again.
            EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_next:
                // Finishes the whole host activity rather than popping this fragment, ending the
                // flow.
                getActivity().finish();
                break;
        }
    }
}
